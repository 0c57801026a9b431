/*
 * Registers the test machine's menu type in a Forge DeferredRegister under the "zalrodex"
 * namespace, and register(bus) must run before TEST_MACHINE_MENU.get() resolves, which
 * TestMachineMenu's constructor calls.
 */
package com.zalrodex.energy.menu;

import com.zalrodex.energy.blockentity.TestMachineBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class MachineMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "zalrodex");

    public static final RegistryObject<MenuType<TestMachineMenu>> TEST_MACHINE_MENU =
            MENUS.register("test_machine", () ->
                    IForgeMenuType.create((windowId, inv, data) -> {
                        // The extra data's first value is read as a BlockPos, so whoever opens
                        // this menu must write the machine's position first.
                        BlockPos pos = data.m_130135_();
                        // The cast only succeeds when the block entity found at that position is a
                        // TestMachineBlockEntity.
                        TestMachineBlockEntity be =
                                (TestMachineBlockEntity) inv.f_35978_.m_9236_().m_7702_(pos);
                        return new TestMachineMenu(windowId, inv, be);
                    })
            );

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
