// Stand-in for Jade's IServerDataProvider: writes, on the server, the data a tooltip shows.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;

public interface IServerDataProvider<T> extends IJadeProvider {
    void appendServerData(CompoundTag data, T accessor);
}
