// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class Items {
    /** The item registry's default: what an unknown id resolves to. */
    public static final Item f_41852_ = vanilla("air");
    public static final Item f_42416_ = vanilla("iron_ingot");
    public static final Item f_42417_ = vanilla("gold_ingot");
    public static final Item f_151052_ = vanilla("copper_ingot");
    public static final Item f_151050_ = vanilla("raw_iron");
    public static final Item f_41834_ = vanilla("iron_ore");
    public static final Item f_42415_ = vanilla("diamond");
    public static final Item f_42418_ = vanilla("netherite_ingot");
    public static final Item f_42686_ = vanilla("nether_star");
    public static final Item f_42153_ = vanilla("furnace");

    private Items() {}

    private static Item vanilla(String id) {
        Item item = new Item(new Item.Properties());
        ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
