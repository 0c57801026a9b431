/*
 * Declares the two test blocks, their block items and their block entity types through three
 * DeferredRegisters. Each entry is a supplier, so nothing is built until register(bus) has
 * attached the registers and the registry events fire. The item and block entity suppliers call
 * TEST_GENERATOR.get() or TEST_MACHINE.get(), so they depend on those blocks already being in the
 * registry when they run. The two block entity types are the entries that the block classes pass
 * to their tickers.
 */
package com.zalrodex.energy.block;

import com.zalrodex.energy.blockentity.TestGeneratorBlockEntity;
import com.zalrodex.energy.blockentity.TestMachineBlockEntity;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for Zalrodex test machine blocks and block entities.
 */
public final class TestMachineBlocks {

    /**
     * All three registers use the "zalrodex" namespace. Reusing the path "test_generator" in each
     * is allowed because every registry keeps its own ids.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "zalrodex");
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "zalrodex");
    public static final DeferredRegister<BlockEntityType<?>> BES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "zalrodex");

    // -------------------------------------------------------------------------
    // Blocks
    // -------------------------------------------------------------------------

    public static final RegistryObject<Block> TEST_GENERATOR =
            BLOCKS.register("test_generator", () -> new TestGeneratorBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283784_)
                            .m_60978_(3.0f)
                            .m_60918_(SoundType.f_56743_)
                            .m_60999_()));

    /**
     * Built the same way as TEST_GENERATOR, apart from the MapColor constant.
     */
    public static final RegistryObject<Block> TEST_MACHINE =
            BLOCKS.register("test_machine", () -> new TestMachineBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283743_)
                            .m_60978_(3.0f)
                            .m_60918_(SoundType.f_56743_)
                            .m_60999_()));

    // -------------------------------------------------------------------------
    // Items
    // -------------------------------------------------------------------------

    public static final RegistryObject<Item> TEST_GENERATOR_ITEM =
            ITEMS.register("test_generator", () -> new BlockItem(TEST_GENERATOR.get(), new Item.Properties()));

    /**
     * TEST_MACHINE.get() runs inside the supplier rather than at class load, so the block is
     * already registered when the item is made.
     */
    public static final RegistryObject<Item> TEST_MACHINE_ITEM =
            ITEMS.register("test_machine", () -> new BlockItem(TEST_MACHINE.get(), new Item.Properties()));

    // -------------------------------------------------------------------------
    // Block Entities
    // -------------------------------------------------------------------------

    public static final RegistryObject<BlockEntityType<TestGeneratorBlockEntity>> TEST_GENERATOR_BE =
            BES.register("test_generator", () -> BlockEntityType.Builder.m_155273_(
                    TestGeneratorBlockEntity::new, TEST_GENERATOR.get())
                    .m_58966_(null));

    /**
     * The type is bound to TEST_MACHINE alone. TestMachineBlock's ticker passes this entry on as
     * BlockEntityType<TestMachineBlockEntity>.
     */
    public static final RegistryObject<BlockEntityType<TestMachineBlockEntity>> TEST_MACHINE_BE =
            BES.register("test_machine", () -> BlockEntityType.Builder.m_155273_(
                    TestMachineBlockEntity::new, TEST_MACHINE.get())
                    .m_58966_(null));

    /**
     * Must be called once with the bus that fires the registry events; until then no
     * RegistryObject here holds a value, and calling get() on one fails.
     */
    public static void register(IEventBus bus) {
        // Each of BLOCKS, ITEMS and BES is attached here; leaving one out would leave its entries
        // unregistered while the others still register.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BES.register(bus);
    }
}
