/*
 * Entry point of the mod. It holds the deferred registers for blocks, items, creative tabs, fluid
 * types and fluids, and its constructor attaches them to the mod event bus while it fills the
 * material registry, freezes it and creates the per-material items, blocks and fluids. The
 * creative tab is registered as a static field, but it reads the registries only later, when its
 * icon and contents are built, so it sees the frozen material set. Data generation adds the item
 * and block model providers. The client-only nested class binds the test machine screen to its
 * menu type during client setup.
 */
package com.zalrodex;

import com.zalrodex.blocks.MaterialBlock;
import com.zalrodex.datagen.MaterialModelProvider;
import com.zalrodex.energy.block.TestMachineBlocks;
import com.zalrodex.energy.menu.MachineMenus;
import com.zalrodex.energy.menu.TestMachineScreen;
import com.zalrodex.items.MaterialItem;
import com.zalrodex.items.MaterialShape;
import com.zalrodex.materials.material.Material;
import com.zalrodex.materials.registry.GTMaterials;
import com.zalrodex.materials.registry.MaterialFluidRegistrar;
import com.zalrodex.materials.registry.ZalrodexRegistry;
import com.zalrodex.materials.registry.MaterialRegistry;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(Zalrodex.MODID)
public class Zalrodex {
    public static final String MODID = "zalrodex";
    private static final Logger LOGGER = LogUtils.getLogger();

    // ── Deferred registers ───────────────────────────────────────────────────
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);
    /**
     * Fluid types and fluids are filled by MaterialFluidRegistrar in the constructor, before both
     * registers are attached to the bus.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, MODID);
    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, MODID);

    // ── Creative tab ─────────────────────────────────────────────────────────
    public static final RegistryObject<CreativeModeTab> MATERIALS_TAB =
            CREATIVE_MODE_TABS.register("materials_tab", () ->
                    CreativeModeTab.builder()
                            .withTabsBefore(CreativeModeTabs.f_256797_)
                            .m_257941_(Component.m_237113_("Zalrodex: Material Items"))
                            .m_257737_(() -> {
                                // The icon is the iron plate if the registry made one. getItem
                                // returns null for a material/shape pair with no item, so a
                                // vanilla item stack is the fallback and the tab still gets an
                                // icon.
                                MaterialItem ironPlate = ZalrodexRegistry.getItem(GTMaterials.IRON, MaterialShape.PLATE);
                                return ironPlate != null ? ironPlate.m_7968_()
                                        : Items.f_42416_.m_7968_();
                            })
                            .m_257501_((params, output) -> {
                                // Contents are listed material by material in the registry's
                                // iteration order: first every shape that exists for the material,
                                // in enum declaration order, then its block, then its casing.
                                for (Material material : MaterialRegistry.getAll()) {
                                    for (MaterialShape shape : MaterialShape.values()) {
                                        MaterialItem item = ZalrodexRegistry.getItem(material, shape);
                                        // Not every material has every shape; a null lookup is
                                        // skipped rather than added.
                                        if (item != null) {
                                            output.m_246326_(item);
                                        }
                                    }

                                    // The suffixes "block" and "casing" are the lookup keys shared
                                    // with the color handler and the block model provider; a
                                    // material without one of them gets null.
                                    MaterialBlock block = ZalrodexRegistry.getBlock(material, "block");
                                    MaterialBlock casing = ZalrodexRegistry.getBlock(material, "casing");

                                    if (block != null) {
                                        output.m_246326_(block.m_5456_());
                                    }
                                    if (casing != null) {
                                        output.m_246326_(casing.m_5456_());
                                    }
                                }
                            })
                            .m_257652_()
            );

    // ── Constructor ──────────────────────────────────────────────────────────
    public Zalrodex(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Lifecycle
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::gatherData);

        // Register deferred registers onto the mod event bus
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // Forge game events
        MinecraftForge.EVENT_BUS.register(this);

        // Config
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // ── Material system ──────────────────────────────────────────────────
        // Order: populate registry → freeze → init item/block registers
        GTMaterials.init();
        // Materials must all be added before the freeze. ZalrodexRegistry.init then creates items
        // and blocks for that fixed set, which the tab, color handlers and datagen all iterate
        // later.
        MaterialRegistry.freeze();
        ZalrodexRegistry.init(modEventBus);
        // MaterialFluidRegistrar adds its entries to FLUID_TYPES and FLUIDS here, so those two
        // registers are attached to the bus only after it returns, unlike BLOCKS and ITEMS, which
        // were attached earlier.
        MaterialFluidRegistrar.register(FLUID_TYPES, FLUIDS);
        FLUID_TYPES.register(modEventBus);
        FLUIDS.register(modEventBus);

        // ── Energy test machine ──────────────────────────────────────────────
        TestMachineBlocks.register(modEventBus);
        // The test machine's blocks and menu type come from their own registers; the client setup
        // below reads MachineMenus.TEST_MACHINE_MENU.
        MachineMenus.register(modEventBus);
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────
    private void commonSetup(FMLCommonSetupEvent event) {
        // Reports how many materials the frozen registry holds, which shows whether
        // GTMaterials.init filled it.
        LOGGER.info("Zalrodex common setup complete. Materials registered: {}",
                MaterialRegistry.size());
    }

    private void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // Both providers are added only when the run includes client data, since models and
        // blockstates are client resources; they walk the same material registry as the creative
        // tab.
        generator.addProvider(event.includeClient(),
                new MaterialModelProvider.Items(generator.getPackOutput(), event.getExistingFileHelper()));
        generator.addProvider(event.includeClient(),
                new MaterialModelProvider.Blocks(generator.getPackOutput(), event.getExistingFileHelper()));
    }

    /**
     * Received on the Forge game bus because the constructor registers this instance there, which
     * is why the method is an instance method.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Zalrodex server starting.");
    }

    // ── Client events ────────────────────────────────────────────────────────
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        private static final Logger LOGGER = LogUtils.getLogger();

        /**
         * Runs on the mod bus in client environments only, after registration, so
         * TEST_MACHINE_MENU.get() resolves to the registered menu type; each opened menu of that
         * type is shown with a new TestMachineScreen.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Logs the client user together with the setup message.
            LOGGER.info("Zalrodex client setup complete. User: {}",
                    Minecraft.m_91087_().m_91094_().m_92546_());

            // Register the test machine screen with its menu type.
            MenuScreens.m_96206_(
                    MachineMenus.TEST_MACHINE_MENU.get(),
                    (menu, playerInv, title) -> new TestMachineScreen(menu, playerInv, title)
            );
        }
    }
}
