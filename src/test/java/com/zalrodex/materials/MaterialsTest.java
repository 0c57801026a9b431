/*
 * Tests the rules of material building and the value types around materials. These cover name and
 * colour normalising, the properties a builder adds by itself, components, MaterialStack
 * arithmetic, ingot processing targets and fluid ids. Each material is built fresh inside its
 * test, so two materials named iron are separate objects.
 */
package com.zalrodex.materials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrodex.materials.flags.MaterialFlag;
import com.zalrodex.materials.material.Material;
import com.zalrodex.materials.material.MaterialStack;
import com.zalrodex.materials.properties.MaterialProperties;
import com.zalrodex.materials.registry.MaterialFluidRegistrar;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Materials built here are never registered, so the mod's own loading is not touched. */
class MaterialsTest {

    private static Material.Builder material(String name) {
        return new Material.Builder(name);
    }

    @Test
    void builderNamesColoursAndRefusesBlankNames() {
        // Blank or null names fail as soon as the builder is created, before build() is ever
        // reached.
        assertThrows(IllegalArgumentException.class, () -> material(" "));
        assertThrows(IllegalArgumentException.class, () -> material(null));
        // The name is lower-cased for the id in the zalrodex namespace. The display name turns
        // underscores into spaces and keeps only the first letter capital, and name() overrides
        // it.
        Material derived = material("Stainless_STEEL").build();
        assertEquals("stainless_steel", derived.getName());
        assertEquals("zalrodex:stainless_steel", derived.getId().toString());
        assertEquals("Stainless steel", derived.getLocalizedName());
        assertEquals("Steel", material("steel").name("Steel").build().getLocalizedName());
        // An unset colour is opaque white, and a 24-bit value gets alpha 0xFF added. A value that
        // already has an alpha byte, 0x80 here (negative as a Java int), keeps it.
        assertEquals(0xFFFFFFFF, material("plain").build().getColor());
        assertEquals(0xFF123456, material("rgb").color(0x123456).build().getColor());
        assertEquals(0x80123456, material("argb").color(0x80123456).build().getColor());
        // Flags behave as a set: GENERATE_ROD passed twice is stored once.
        Material flagged = material("flagged").flags(MaterialFlag.GENERATE_ROD, MaterialFlag.GENERATE_ROD).build();
        assertEquals(1, flagged.getFlags().size());
    }

    @Test
    void ingotAndGemBringADustUnlessOneIsThere() {
        // ingot() adds a dust property at the ingot's harvest level (2), but an explicitly set
        // dust (level 3) is kept. gem() adds a dust at level 0.
        Material ingot = material("a").ingot(2).build();
        assertTrue(ingot.isDust());
        assertEquals(2, ingot.getProperty(MaterialProperties.Dust.class).getHarvestLevel());
        assertEquals(3, material("b").dust(3).ingot(1).build().getProperty(MaterialProperties.Dust.class).getHarvestLevel());
        Material gem = material("c").gem().build();
        assertTrue(gem.isGem() && gem.isDust());
        assertEquals(0, gem.getProperty(MaterialProperties.Dust.class).getHarvestLevel());
        // getProperty throws IllegalStateException for a property the material lacks, whereas
        // findProperty reports empty.
        assertThrows(IllegalStateException.class, () -> gem.getProperty(MaterialProperties.Ingot.class));
        assertTrue(gem.findProperty(MaterialProperties.Ingot.class).isEmpty());
    }

    @Test
    void aMeltingIngotNeedsAMeltingPoint() {
        // A material that is both an ingot and a fluid must be given a melting point or build()
        // throws. A fluid on its own needs none.
        assertThrows(IllegalStateException.class, () -> material("d").ingot().fluid().build());
        assertTrue(material("e").ingot().fluid(100).build().isFluid());
        assertTrue(material("f").fluid().build().isFluid());
    }

    @Test
    void componentsComeInMaterialAmountPairs() {
        Material copper = material("copper").build();
        Material tin = material("tin").build();
        // components takes material and amount pairs, and new MaterialStack(tin) is expected to
        // mean amount 1. An odd argument count or a zero amount is IllegalArgumentException, and
        // an amount in a material's place fails as ClassCastException.
        List<MaterialStack> parts = material("bronze").components(copper, 3, tin, 1).build().getComponents();
        assertEquals(List.of(new MaterialStack(copper, 3), new MaterialStack(tin)), parts);
        assertThrows(IllegalArgumentException.class, () -> material("g").components(copper, 3, tin));
        assertThrows(ClassCastException.class, () -> material("h").components(3, copper));
        assertThrows(IllegalArgumentException.class, () -> material("i").components(copper, 0));
    }

    @Test
    void materialStacksAreImmutableAndPositive() {
        Material iron = material("iron").build();
        // A null material and a negative amount are both refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new MaterialStack(null, 1));
        assertThrows(IllegalArgumentException.class, () -> new MaterialStack(iron, -2));
        MaterialStack two = new MaterialStack(iron, 2);
        // multiply (2 × 3 = 6) and withAmount return other stacks, while two keeps amount 2.
        assertEquals(new MaterialStack(iron, 6), two.multiply(3));
        assertEquals(new MaterialStack(iron, 5), two.withAmount(5));
        assertEquals(2, two.amount);
        // Equal stacks hash alike. Two separately built iron materials still give unequal stacks,
        // so stack equality depends on the Material object and not only on its name.
        assertEquals(two.hashCode(), new MaterialStack(iron, 2).hashCode());
        assertNotEquals(two, new MaterialStack(material("iron").build(), 2));
        // Long.MAX_VALUE / 2 + 1 is 2^62, and doubling it gives 2^63, one past Long.MAX_VALUE.
        // multiply throws here instead of wrapping to a negative amount.
        assertThrows(IllegalArgumentException.class, () -> new MaterialStack(iron, Long.MAX_VALUE / 2 + 1).multiply(2));
    }

    @Test
    void ingotTargetsDefaultToTheMaterialItself() {
        Material iron = material("iron").ingot().build();
        Material steel = material("steel").ingot().build();
        MaterialProperties.Ingot ingot = iron.getProperty(MaterialProperties.Ingot.class);
        // verifyProperty fills only the targets still unset, using the material passed: smelt and
        // macerate become iron, and the arc target set to steel stays. Verifying again with steel
        // keeps the smelt target as iron, so the first verification decides.
        ingot.setArcSmeltInto(steel);
        ingot.verifyProperty(iron);
        assertSame(iron, ingot.getSmeltInto());
        assertSame(steel, ingot.getArcSmeltInto());
        assertSame(iron, ingot.getMacerateInto());
        ingot.verifyProperty(steel);
        assertSame(iron, ingot.getSmeltInto());
    }

    @Test
    void fluidIdsAreMoltenOnlyForMeltingIngots() {
        // The molten_ prefix is used only for an ingot that melts. A fluid without an ingot, a
        // fluid with a dust, and a material with no fluid at all keep the plain name, and
        // fluidLocation puts the id in the zalrodex namespace.
        assertEquals("molten_tin2", MaterialFluidRegistrar.fluidId(material("tin2").ingot().fluid(505).build()));
        assertEquals("brine", MaterialFluidRegistrar.fluidId(material("brine").fluid(273).build()));
        assertEquals("slag", MaterialFluidRegistrar.fluidId(material("slag").dust().fluid().build()));
        assertEquals("coal", MaterialFluidRegistrar.fluidId(material("coal").dust().build()));
        assertFalse(material("coal").dust().build().isFluid());
        assertEquals("zalrodex:molten_tin2",
                MaterialFluidRegistrar.fluidLocation(material("tin2").ingot().fluid(505).build()).toString());
    }
}
