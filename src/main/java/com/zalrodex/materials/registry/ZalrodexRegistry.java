package com.zalrodex.materials.registry;

import com.zalrodex.blocks.MaterialBlock;
import com.zalrodex.items.MaterialItem;
import com.zalrodex.items.MaterialShape;
import com.zalrodex.materials.flags.MaterialFlag;
import com.zalrodex.materials.material.Material;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Central deferred-registration hub for all material items and blocks in the mod.
 *
 * ── Generated IDs ─────────────────────────────────────────────────
 *
 *   items:  <material>_<shape>, e.g. iron_ingot, iron_dust, iron_nugget, …
 *   blocks: <material>_block, <material>_casing
 */
public final class ZalrodexRegistry {

    private static final Logger LOGGER = LogManager.getLogger("ZalrodexRegistry");

    // ── Deferred register handles ────────────────────────────────────────────

    public static final DeferredRegister<Item>  ITEMS  =
        DeferredRegister.create(ForgeRegistries.ITEMS,  "zalrodex");

    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, "zalrodex");

    // ── Runtime maps (populated by registerItems() / registerBlocks()) ───────

    private static final Map<String, RegistryObject<MaterialItem>>  ITEM_MAP  = new HashMap<>();
    private static final Map<String, RegistryObject<MaterialBlock>> BLOCK_MAP = new HashMap<>();

    private ZalrodexRegistry() {}

    // ── Lifecycle ────────────────────────────────────────────────────────────

    /**
     * Populate the registers and attach them to the mod event bus.
     */
    public static void init(IEventBus bus) {
        // Both loops only queue suppliers. They run before the registers are attached, so every
        // entry is in place when the registry events fire.
        registerItems();
        registerBlocks();

        ITEMS.register(bus);
        BLOCKS.register(bus);

        // The item count covers material items only. Block items queued in registerBlock are not
        // in ITEM_MAP.
        LOGGER.info("ZalrodexRegistry initialised — {} items, {} blocks.",
            ITEM_MAP.size(), BLOCK_MAP.size());
    }

    // ── Items ────────────────────────────────────────────────────────────────

    private static void registerItems() {
        for (Material material : MaterialRegistry.getAll()) {

            for (MaterialShape shape : MaterialShape.values()) {
                // Skip shapes the material doesn't produce
                if (!shouldGenerateItem(material, shape)) continue;

                String id = material.getName() + "_" + shape.getName();

                // Construction is deferred: MaterialItem is built only when the item registry
                // event fires.
                RegistryObject<MaterialItem> ro = ITEMS.register(id,
                    () -> new MaterialItem(material, shape));

                ITEM_MAP.put(id, ro);
            }
        }
        LOGGER.info("Queued {} material items.", ITEM_MAP.size());
    }

    /**
     * INGOT, INGOT_HOT and NUGGET depend on isIngot() alone. FINE_WIRE and FOIL also need their
     * flag, so a flagged non-ingot material gets neither.
     */
    private static boolean shouldGenerateItem(Material material, MaterialShape shape) {
        return switch (shape) {
            case INGOT      -> material.isIngot();
            case INGOT_HOT  -> material.isIngot(); // all ingots get a hot variant
            case NUGGET     -> material.isIngot();
            case DUST,
                 SMALL_DUST,
                 TINY_DUST   -> material.isDust();
            case GEM        -> material.isGem();
            case FINE_WIRE  -> material.isIngot() && material.hasFlag(MaterialFlag.GENERATE_FINE_WIRE);
            case FOIL       -> material.isIngot() && material.hasFlag(MaterialFlag.GENERATE_FOIL);
            // Any other shape is gated only by its own flag, so a shape with no flag never yields
            // an item.
            default         -> {
                MaterialFlag flag = shape.getFlag();
                yield flag != null && material.hasFlag(flag);
            }
        };
    }

    // ── Blocks ───────────────────────────────────────────────────────────────

    private static void registerBlocks() {
        for (Material material : MaterialRegistry.getAll()) {

            // Ingot wins over gem: a material that is both gets a single METAL block under
            // <material>_block.
            if (material.isIngot()) {
                registerBlock(material, MaterialBlock.BlockType.METAL, "block");
            } else if (material.isGem()) {
                registerBlock(material, MaterialBlock.BlockType.GEM, "block");
            }

            // Machine casings for ingot materials of tier 2 and above
            if (material.isIngot() && material.getTier() >= 2) {
                // Tier 1 and below get no casing. A tier-2 ingot material "steel" gets
                // steel_casing.
                registerBlock(material, MaterialBlock.BlockType.MACHINE_CASING, "casing");
            }
        }
        LOGGER.info("Queued {} material blocks.", BLOCK_MAP.size());
    }

    private static void registerBlock(Material material,
                                      MaterialBlock.BlockType type,
                                      String suffix) {
        String id = material.getName() + "_" + suffix;

        RegistryObject<MaterialBlock> blockRo = BLOCKS.register(id,
            () -> new MaterialBlock(material, type));

        // The block item below is not put in ITEM_MAP, so getItem and hasItem never see it. Its
        // supplier reads blockRo only at item registration, which Forge runs after blocks.
        BLOCK_MAP.put(id, blockRo);

        // Each block also gets a block item under the same id
        ITEMS.register(id, () -> new MaterialBlock.BlockItemImpl(blockRo.get()));
    }

    // ── Lookup helpers ───────────────────────────────────────────────────────

    /**
     * Get the registered MaterialItem for a material + shape pair.
     * Returns {@code null} if that combination was not generated.
     */
    public static MaterialItem getItem(Material material, MaterialShape shape) {
        // This uses the same id scheme as registerItems, e.g. iron_ingot. ro.get() only succeeds
        // once the item registry has been filled.
        String id = material.getName() + "_" + shape.getName();
        RegistryObject<MaterialItem> ro = ITEM_MAP.get(id);
        return ro != null ? ro.get() : null;
    }

    /**
     * Get the registered MaterialBlock for a material + suffix.
     * Returns {@code null} if not generated.
     */
    public static MaterialBlock getBlock(Material material, String suffix) {
        // The suffix must be "block" or "casing" to match registerBlock. Any other suffix returns
        // null.
        String id = material.getName() + "_" + suffix;
        RegistryObject<MaterialBlock> ro = BLOCK_MAP.get(id);
        return ro != null ? ro.get() : null;
    }

    /** True if an item was registered for this material + shape. */
    public static boolean hasItem(Material material, MaterialShape shape) {
        // This works right after init(), before any registry event, since it reads only the map.
        return ITEM_MAP.containsKey(material.getName() + "_" + shape.getName());
    }
}
