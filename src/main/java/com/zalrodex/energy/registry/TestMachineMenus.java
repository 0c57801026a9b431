/*
 * Registers one menu type, "test_machine", through a Forge deferred register; MENUS must be
 * registered on the mod event bus before TEST_MACHINE_MENU can be resolved.
 */
package com.zalrodex.energy.registry;

import com.zalrodex.energy.menu.TestMachineMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TestMachineMenus {

    /**
     * Registered ids take the "zalrodex" namespace, giving "zalrodex:test_machine".
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "zalrodex");

    /**
     * IForgeMenuType.create passes a window id, the player inventory and a buffer of extra data
     * from the server, so TestMachineMenu needs a constructor taking those three arguments.
     */
    public static final RegistryObject<MenuType<TestMachineMenu>> TEST_MACHINE_MENU =
            MENUS.register("test_machine",
                    () -> IForgeMenuType.create(TestMachineMenu::new));
}
