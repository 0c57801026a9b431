// Stand-in for Forge's NetworkHooks: opens a menu on the server, then on the client from the packet's data, and the client's screen. The stand-in has one world for both sides.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    private static int nextContainerId;

    private NetworkHooks() {}

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int id = ++nextContainerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.getInventory(), player);
        player.containerMenu = menu;
        FriendlyByteBuf data = new FriendlyByteBuf();
        data.writeBlockPos(pos);
        AbstractContainerMenu clientMenu = menu.getType().create(id, player.getInventory(), data);
        Minecraft.m_91087_().screen = MenuScreens.create(clientMenu, player.getInventory(), provider.m_5446_());
    }
}
