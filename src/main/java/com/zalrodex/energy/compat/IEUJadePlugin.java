package com.zalrodex.energy.compat;

import com.zalrodex.energy.block.TestGeneratorBlock;
import com.zalrodex.energy.block.TestMachineBlock;
import com.zalrodex.energy.blockentity.IEUBlockEntity;
import com.zalrodex.energy.blockentity.TestGeneratorBlockEntity;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

/**
 * Jade (WAILA) integration for IEU machines.
 * <p>
 * Shows:
 * - Machine tier and power requirements
 * - Current energy input and quality
 * - Processing progress
 * - Recipe compatibility status
 * - Heat level
 */
@WailaPlugin
public class IEUJadePlugin implements IWailaPlugin
{
    @Override
    public void register(IWailaCommonRegistration registration)
    {
        // Server data is keyed on block entity classes, while the tooltip components below are
        // keyed on block classes. A new machine needs both registrations, or its tooltip stays
        // empty.
        registration.registerBlockDataProvider(new IEUJadeProvider(), IEUBlockEntity.class);
        registration.registerBlockDataProvider(new IEUJadeProvider(), TestGeneratorBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration)
    {
        // Each registration gets its own provider instance. The provider keeps no instance state,
        // so separate instances behave the same.
        registration.registerBlockComponent(new IEUJadeProvider(), TestGeneratorBlock.class);
        registration.registerBlockComponent(new IEUJadeProvider(), TestMachineBlock.class);
    }
}
