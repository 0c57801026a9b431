/*
 * Starts the mod once inside this JVM. load builds the mod on its own event bus and posts the
 * registry, setup and colour-handler events in a fixed order. It then gives the JEI and Jade
 * plugins to their hosts. The bus, both colour events and both hosts are public statics, so tests
 * can read back what the mod put into them. runData reuses that load and then posts the
 * data-gathering event; main chooses between that data run and a plain load that logs what was
 * registered.
 */
package com.zalrodex.example;

import com.mojang.logging.LogUtils;
import com.zalrodex.Zalrodex;
import com.zalrodex.blocks.MaterialBlock;
import com.zalrodex.blocks.MaterialBlockColorHandler;
import com.zalrodex.energy.compat.IEUJadePlugin;
import com.zalrodex.energy.jei.IEUJeiPlugin;
import com.zalrodex.items.MaterialColorHandler;
import com.zalrodex.items.MaterialItem;
import com.zalrodex.materials.registry.MaterialRegistry;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import mezz.jei.library.JeiHost;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;

import snownee.jade.JadeHost;

/**
 * Does the hosts' part of a client start, as Forge, JEI and Jade would, in the stand-ins under
 * stubs/. With the arguments {@code data <folder>} it then runs the data generators into that
 * folder, as Forge's data run does.
 */
public final class ZalrodexStart {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Every mod-side event in load and runData is posted on this bus, and the mod's constructor
     * receives this same bus through its loading context.
     */
    public static final IEventBus MOD_BUS = new EventBus();
    /**
     * The posted colour events are kept here so callers can ask them for a tint later, as
     * ModLoadingTest does with getColor for iron and steel.
     */
    public static final RegisterColorHandlersEvent.Block BLOCK_COLORS = new RegisterColorHandlersEvent.Block();
    public static final RegisterColorHandlersEvent.Item ITEM_COLORS = new RegisterColorHandlersEvent.Item();
    public static final JeiHost JEI = new JeiHost();
    public static final JadeHost JADE = new JadeHost();
    /**
     * Read and written only inside the synchronized load, so two threads cannot both run the
     * setup.
     */
    private static boolean loaded;

    private ZalrodexStart() {}

    /** Loads the mod once per JVM: its registries are static. */
    public static synchronized void load() {
        // Later calls return at once, which lets every test class call load in its @BeforeAll and
        // share the one start.
        if (loaded) return;
        // The flag is set before any step runs, so a load that throws part way is not tried again
        // on the next call.
        loaded = true;
        // This is set before client setup is posted, and ModLoadingTest expects the log line
        // "User: Dev" from that setup.
        Minecraft.m_91087_().user = new User("Dev");
        new Zalrodex(new FMLJavaModLoadingContext(MOD_BUS));
        // These static-listener classes must be on the bus before the setup and colour events
        // below are posted, or their handlers would miss them.
        MOD_BUS.register(Zalrodex.ClientModEvents.class);
        MOD_BUS.register(MaterialColorHandler.class);
        MOD_BUS.register(MaterialBlockColorHandler.class);
        // One RegisterEvent is posted per key, in list order, so blocks come before items and
        // fluid types come before fluids.
        for (var key : List.of(ForgeRegistries.Keys.BLOCKS, ForgeRegistries.Keys.ITEMS,
                ForgeRegistries.Keys.BLOCK_ENTITY_TYPES, ForgeRegistries.Keys.MENU_TYPES,
                ForgeRegistries.Keys.FLUID_TYPES, ForgeRegistries.Keys.FLUIDS, Registries.f_279569_)) {
            MOD_BUS.post(new RegisterEvent(key));
        }
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new FMLClientSetupEvent());
        MOD_BUS.post(BLOCK_COLORS);
        MOD_BUS.post(ITEM_COLORS);
        // This event goes to the game bus MinecraftForge.EVENT_BUS rather than MOD_BUS, and only
        // after all mod-bus setup has run.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        // The plugins are handed over last, once every registry and setup event has been posted.
        JEI.load(new IEUJeiPlugin());
        JADE.load(new IEUJadePlugin());
    }

    /** Writes the data generators' output under the folder, as Forge's data run does. */
    public static void runData(Path output) throws IOException {
        // This call does nothing if the mod is already loaded, so tests can call runData after
        // their @BeforeAll.
        load();
        DataGenerator generator = new DataGenerator(output);
        MOD_BUS.post(new GatherDataEvent(generator, new ExistingFileHelper(), true));
        generator.run();
    }

    public static void main(String[] args) throws IOException {
        // Only exactly two arguments with "data" first select the data run; any other arguments
        // fall through to a plain load.
        if (args.length == 2 && args[0].equals("data")) {
            runData(Path.of(args[1]));
            LOGGER.info("Data written under {}", Path.of(args[1]).toAbsolutePath());
            return;
        }
        load();
        CreativeModeTab tab = Zalrodex.MATERIALS_TAB.get();
        // Items and blocks are counted by their class across every namespace. The casts to
        // ForgeRegistry give access to getEntries.
        LOGGER.info("Loaded {} materials, {} material items, {} material blocks.", MaterialRegistry.size(),
                ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getEntries().values().stream().filter(MaterialItem.class::isInstance).count(),
                ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).getEntries().values().stream().filter(MaterialBlock.class::isInstance).count());
        LOGGER.info("Creative tab \"{}\": icon {}, {} entries.", tab.getDisplayName().getString(),
                ForgeRegistries.ITEMS.getKey(tab.getIconItem().m_41720_()), tab.getDisplayItems().size());
    }
}
