// Stand-in for Jade's BlockAccessor: the block looked at, its block entity and the data its server sent.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockAccessor {
    BlockEntity getBlockEntity();

    CompoundTag getServerData();
}
