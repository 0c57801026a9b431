// Stand-in for Forge's ForgeCapabilities: the item handler capability that pipes and hoppers ask for.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

public final class ForgeCapabilities {
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>();

    private ForgeCapabilities() {}
}
