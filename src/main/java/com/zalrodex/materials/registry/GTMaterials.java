/*
 * Defines each built-in material as a public static final constant: a Material.Builder is given an
 * id, configured through chained calls, finished with build(), and the result is passed to
 * MaterialRegistry.register, whose return value the field keeps. Java runs these static
 * initializers in declaration order the first time the class is initialized, so each registration
 * happens exactly then. Alloys name earlier constants in components, so their position in the file
 * matters. If any initializer throws, class initialization fails with ExceptionInInitializerError,
 * and later uses of the class raise NoClassDefFoundError instead of retrying.
 */
package com.zalrodex.materials.registry;

import com.zalrodex.materials.flags.MaterialFlag;
import com.zalrodex.materials.material.Material;

/**
 * Built-in material definitions, registered when the class is loaded.
 */
public final class GTMaterials {

    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * constants and init.
     */
    private GTMaterials() {}

    // ── Elements ──────────────────────────────────────────────────────────

    public static final Material HYDROGEN = MaterialRegistry.register(new Material.Builder("hydrogen")
            .fluid(14).color(0xFFFFFF).flags(MaterialFlag.GENERATE_DUST).build());

    /**
     * Only fluid and color are set, and there is no flags call, so helium gets whatever flag state
     * Material.Builder starts with, unlike hydrogen above, which adds GENERATE_DUST.
     */
    public static final Material HELIUM = MaterialRegistry.register(new Material.Builder("helium")
            .fluid(4).color(0xE8FF8C).build());

    /**
     * Lithium sets both ingot and fluid and asks for plate and foil but no rod, so its generated
     * parts differ from magnesium's plate and rod further down.
     */
    public static final Material LITHIUM = MaterialRegistry.register(new Material.Builder("lithium")
            .ingot(1).fluid(453).color(0xE1DCE0)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_FOIL).build());

    /**
     * CARBON must stay above STEEL, which names it in components. During class initialization a
     * static final field read before its own initializer has run is still null, so moving this
     * declaration below STEEL would pass a null component to the builder.
     */
    public static final Material CARBON = MaterialRegistry.register(new Material.Builder("carbon")
            .dust().color(0x141414)
            .flags(MaterialFlag.GENERATE_DUST).build());

    /**
     * Nitrogen and the oxygen and chlorine entries that follow set only a fluid value and a color,
     * with no flags.
     */
    public static final Material NITROGEN = MaterialRegistry.register(new Material.Builder("nitrogen")
            .fluid(63).color(0x00BCD4).build());

    public static final Material OXYGEN = MaterialRegistry.register(new Material.Builder("oxygen")
            .fluid(54).color(0x4FC3F7).build());

    /**
     * Sodium uses dust() with no fluid call. It is the same pattern as carbon and calcium, all
     * three adding only GENERATE_DUST.
     */
    public static final Material SODIUM = MaterialRegistry.register(new Material.Builder("sodium")
            .dust().color(0xEEEEEE)
            .flags(MaterialFlag.GENERATE_DUST).build());

    public static final Material MAGNESIUM = MaterialRegistry.register(new Material.Builder("magnesium")
            .ingot(1).fluid(923).color(0xFAF0C8)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_ROD).build());

    /**
     * Aluminium is the first element here to call name(...), so its display name is passed to the
     * builder directly instead of being left to whatever the builder does with the id alone. It
     * also sets tier(2) and the broadest flag list among the tier-2 elements, including
     * GENERATE_FINE_WIRE.
     */
    public static final Material ALUMINIUM = MaterialRegistry.register(new Material.Builder("aluminium")
            .name("Aluminium").ingot(1).fluid(933).color(0x80C8F0).tier(2)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_DOUBLE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_FOIL,
                   MaterialFlag.GENERATE_GEAR, MaterialFlag.GENERATE_FINE_WIRE).build());

    /**
     * Silicon uses ingot and fluid together with plate and foil flags, the same shape as lithium,
     * differing only in the numbers and color passed.
     */
    public static final Material SILICON = MaterialRegistry.register(new Material.Builder("silicon")
            .ingot(1).fluid(1687).color(0x3C3C50)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_FOIL).build());

    /**
     * Sulfur combines dust() with a fluid(...) call. Among the other dust materials in this file,
     * carbon, sodium, calcium and sodium hydroxide set no fluid.
     */
    public static final Material SULFUR = MaterialRegistry.register(new Material.Builder("sulfur")
            .dust().fluid(388).color(0xC8C800)
            .flags(MaterialFlag.GENERATE_DUST).build());

    public static final Material CHLORINE = MaterialRegistry.register(new Material.Builder("chlorine")
            .fluid(172).color(0xBDFF72).build());

    public static final Material CALCIUM = MaterialRegistry.register(new Material.Builder("calcium")
            .dust().color(0xF0F0E4)
            .flags(MaterialFlag.GENERATE_DUST).build());

    /**
     * Titanium's list includes GENERATE_DENSE_PLATE, GENERATE_LONG_ROD and GENERATE_ROTOR
     * together, which only the higher-tier metals and some alloys in this file request.
     */
    public static final Material TITANIUM = MaterialRegistry.register(new Material.Builder("titanium")
            .ingot(3).fluid(1941).color(0xCC99FF).tier(4)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_DOUBLE_PLATE, MaterialFlag.GENERATE_DENSE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.GENERATE_LONG_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_ROTOR,
                   MaterialFlag.GENERATE_GEAR, MaterialFlag.GENERATE_FOIL).build());

    /**
     * CHROMIUM must be declared above STAINLESS_STEEL, which lists it as a component. Moving it
     * below would give that builder a null reference during class initialization.
     */
    public static final Material CHROMIUM = MaterialRegistry.register(new Material.Builder("chromium")
            .ingot(3).fluid(2180).color(0xEEEEAA).tier(3)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.GENERATE_BOLT_SCREW,
                   MaterialFlag.GENERATE_SCREW).build());

    /**
     * MANGANESE is also a STAINLESS_STEEL component and has the same ordering requirement as
     * chromium above.
     */
    public static final Material MANGANESE = MaterialRegistry.register(new Material.Builder("manganese")
            .ingot(2).fluid(1519).color(0xCDE0C8)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_ROD).build());

    /**
     * IRON is referenced by STEEL, INVAR and STAINLESS_STEEL, and indirectly by TUNGSTENSTEEL
     * through STEEL, so it must stay above all four. It is the first entry with ore(1, 1), and it
     * has no GENERATE_HOT_INGOT.
     */
    public static final Material IRON = MaterialRegistry.register(new Material.Builder("iron")
            .ingot(1).fluid(1811).color(0xC8C8C8).tier(1)
            .ore(1, 1)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_LONG_ROD, MaterialFlag.GENERATE_BOLT_SCREW,
                   MaterialFlag.GENERATE_SCREW, MaterialFlag.GENERATE_RING,
                   MaterialFlag.GENERATE_GEAR, MaterialFlag.GENERATE_ROTOR,
                   MaterialFlag.GENERATE_FINE_WIRE).build());

    /**
     * Cobalt, nickel and the following ore metals repeat the iron pattern of ingot, fluid, color,
     * tier, ore(1, 1) and a flag list. Only the numbers and the chosen flags differ.
     */
    public static final Material COBALT = MaterialRegistry.register(new Material.Builder("cobalt")
            .ingot(2).fluid(1768).color(0x5050FA).tier(2)
            .ore(1, 1)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.GENERATE_BOLT_SCREW,
                   MaterialFlag.GENERATE_SCREW, MaterialFlag.GENERATE_RING,
                   MaterialFlag.GENERATE_GEAR).build());

    /**
     * NICKEL feeds INVAR, STAINLESS_STEEL and CUPRONICKEL, so it must be initialized before any of
     * them.
     */
    public static final Material NICKEL = MaterialRegistry.register(new Material.Builder("nickel")
            .ingot(2).fluid(1728).color(0xC8C8FA).tier(2)
            .ore(1, 1)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.GENERATE_BOLT_SCREW,
                   MaterialFlag.GENERATE_SCREW, MaterialFlag.GENERATE_RING,
                   MaterialFlag.GENERATE_GEAR, MaterialFlag.GENERATE_FOIL).build());

    /**
     * COPPER is a component of BRONZE and CUPRONICKEL and must stay above both. It is the first
     * material to call wire(...). Its three integers are passed to the builder as written, as with
     * every other wire call in this file.
     */
    public static final Material COPPER = MaterialRegistry.register(new Material.Builder("copper")
            .ingot(1).fluid(1358).color(0xFF6400).tier(1)
            .ore(1, 1)
            .wire(8, 1, 2)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_FOIL,
                   MaterialFlag.GENERATE_FINE_WIRE, MaterialFlag.GENERATE_GEAR).build());

    /**
     * Zinc calls tier(1) after color and before ore on a separate line. It takes no screw, ring or
     * gear flags, unlike the other tier-1 ore metals.
     */
    public static final Material ZINC = MaterialRegistry.register(new Material.Builder("zinc")
            .ingot(1).fluid(693).color(0xFAF0F0)
            .tier(1).ore(1, 1)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_FOIL).build());

    /**
     * TIN is BRONZE's second component, so it has to precede BRONZE. Its wire(8, 2, 1) swaps the
     * last two values that copper passes.
     */
    public static final Material TIN = MaterialRegistry.register(new Material.Builder("tin")
            .ingot(1).fluid(505).color(0xDCDCDC).tier(1)
            .ore(1, 1)
            .wire(8, 2, 1)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_FOIL,
                   MaterialFlag.GENERATE_FINE_WIRE, MaterialFlag.GENERATE_GEAR).build());

    /**
     * SILVER is a component of ELECTRUM and must be declared before it.
     */
    public static final Material SILVER = MaterialRegistry.register(new Material.Builder("silver")
            .ingot(2).fluid(1235).color(0xDCDCFF).tier(2)
            .ore(1, 1)
            .wire(16, 1, 1)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_FOIL,
                   MaterialFlag.GENERATE_FINE_WIRE, MaterialFlag.GENERATE_GEAR).build());

    /**
     * TUNGSTEN is TUNGSTENSTEEL's second component and must stay above it. It has no ore call, so
     * only the listed flags and ingot/fluid settings apply.
     */
    public static final Material TUNGSTEN = MaterialRegistry.register(new Material.Builder("tungsten")
            .ingot(3).fluid(3695).color(0x323232).tier(4)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_DENSE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_LONG_ROD, MaterialFlag.GENERATE_BOLT_SCREW,
                   MaterialFlag.GENERATE_SCREW, MaterialFlag.GENERATE_RING,
                   MaterialFlag.GENERATE_FOIL, MaterialFlag.GENERATE_FINE_WIRE,
                   MaterialFlag.GENERATE_GEAR).build());

    /**
     * Iridium passes ingot(4) and tier(5), the highest values among the ore-bearing elements here.
     */
    public static final Material IRIDIUM = MaterialRegistry.register(new Material.Builder("iridium")
            .ingot(4).fluid(2719).color(0xF0F0F5).tier(5)
            .ore(1, 1)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_DENSE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_GEAR).build());

    /**
     * Platinum's wire(128, 1, 1) has the largest first wire argument in the file. The others pass
     * 8, 16 or 32.
     */
    public static final Material PLATINUM = MaterialRegistry.register(new Material.Builder("platinum")
            .ingot(2).fluid(2041).color(0xFFFFC8).tier(3)
            .ore(1, 1)
            .wire(128, 1, 1)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.GENERATE_BOLT_SCREW,
                   MaterialFlag.GENERATE_SCREW, MaterialFlag.GENERATE_RING,
                   MaterialFlag.GENERATE_FOIL, MaterialFlag.GENERATE_FINE_WIRE,
                   MaterialFlag.GENERATE_GEAR).build());

    /**
     * GOLD must precede ELECTRUM, its first component.
     */
    public static final Material GOLD = MaterialRegistry.register(new Material.Builder("gold")
            .ingot(2).fluid(1337).color(0xFFFF1E).tier(2)
            .ore(1, 1)
            .wire(32, 3, 2)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_FOIL,
                   MaterialFlag.GENERATE_FINE_WIRE, MaterialFlag.GENERATE_GEAR).build());

    /**
     * Lead calls wire(...) but does not request GENERATE_FINE_WIRE or GENERATE_GEAR, unlike
     * copper, tin, silver and gold.
     */
    public static final Material LEAD = MaterialRegistry.register(new Material.Builder("lead")
            .ingot(1).fluid(600).color(0x8C648C).tier(1)
            .ore(1, 1)
            .wire(8, 2, 2)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_FOIL).build());

    /**
     * The three isotope entries set a display name through name(...) and carry
     * MaterialFlag.RADIOACTIVE. Of the three, only this one calls ore(1, 1).
     */
    public static final Material URANIUM_238 = MaterialRegistry.register(new Material.Builder("uranium_238")
            .name("Uranium-238").ingot(3).fluid(1405).color(0x32F032).tier(3)
            .ore(1, 1)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.GENERATE_DENSE_PLATE,
                   MaterialFlag.RADIOACTIVE).build());

    /**
     * Uranium-235 passes the same fluid(1405) as Uranium-238 but a different color and tier, and
     * it has no ore or dense-plate settings.
     */
    public static final Material URANIUM_235 = MaterialRegistry.register(new Material.Builder("uranium_235")
            .name("Uranium-235").ingot(3).fluid(1405).color(0x46FA46).tier(4)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.RADIOACTIVE).build());

    /**
     * Plutonium-239 mirrors Uranium-235's flag set and adds ingot(4) and tier(5).
     */
    public static final Material PLUTONIUM_239 = MaterialRegistry.register(new Material.Builder("plutonium_239")
            .name("Plutonium-239").ingot(4).fluid(913).color(0xF03232).tier(5)
            .flags(MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.RADIOACTIVE).build());

    // ── Alloys & Compounds ───────────────────────────────────────────────

    public static final Material STEEL = MaterialRegistry.register(new Material.Builder("steel")
            .name("Steel").ingot(2).fluid(1811).color(0x808080).tier(2)
            .flags(MaterialFlag.IS_ALLOY,
                   MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_DOUBLE_PLATE, MaterialFlag.GENERATE_DENSE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.GENERATE_LONG_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_GEAR,
                   MaterialFlag.GENERATE_ROTOR, MaterialFlag.GENERATE_SPRING,
                   MaterialFlag.GENERATE_SPRING_SMALL)
            .components(IRON, 1, CARBON, 1).build());

    /**
     * components takes alternating material constants and integers, so this call pairs COPPER with
     * 3 and TIN with 1. Both must already hold non-null values when this initializer runs.
     */
    public static final Material BRONZE = MaterialRegistry.register(new Material.Builder("bronze")
            .name("Bronze").ingot(1).fluid(1000).color(0xFF8000).tier(1)
            .flags(MaterialFlag.IS_ALLOY,
                   MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_DOUBLE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.GENERATE_BOLT_SCREW,
                   MaterialFlag.GENERATE_SCREW, MaterialFlag.GENERATE_RING,
                   MaterialFlag.GENERATE_GEAR, MaterialFlag.GENERATE_ROTOR)
            .components(COPPER, 3, TIN, 1).build());

    /**
     * Invar pairs IRON with 2 and NICKEL with 1. It and steel are the tier-2 alloys that request
     * GENERATE_HOT_INGOT.
     */
    public static final Material INVAR = MaterialRegistry.register(new Material.Builder("invar")
            .name("Invar").ingot(2).fluid(1700).color(0xB4B478).tier(2)
            .flags(MaterialFlag.IS_ALLOY,
                   MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_DOUBLE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_GEAR,
                   MaterialFlag.GENERATE_ROTOR)
            .components(IRON, 2, NICKEL, 1).build());

    /**
     * Stainless steel names four components in one call: IRON with 6, and CHROMIUM, MANGANESE and
     * NICKEL with 1 each. All four must be declared above.
     */
    public static final Material STAINLESS_STEEL = MaterialRegistry.register(new Material.Builder("stainless_steel")
            .name("Stainless Steel").ingot(3).fluid(2000).color(0xC8C8DC).tier(3)
            .flags(MaterialFlag.IS_ALLOY,
                   MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_DOUBLE_PLATE, MaterialFlag.GENERATE_DENSE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.GENERATE_LONG_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_GEAR,
                   MaterialFlag.GENERATE_ROTOR, MaterialFlag.GENERATE_SPRING,
                   MaterialFlag.GENERATE_FOIL)
            .components(IRON, 6, CHROMIUM, 1, MANGANESE, 1, NICKEL, 1).build());

    /**
     * Tungstensteel depends on STEEL, itself an alloy, so the required order is a chain: IRON and
     * CARBON before STEEL, then STEEL and TUNGSTEN before this field.
     */
    public static final Material TUNGSTENSTEEL = MaterialRegistry.register(new Material.Builder("tungstensteel")
            .name("Tungstensteel").ingot(4).fluid(3000).color(0x6464A0).tier(4)
            .flags(MaterialFlag.IS_ALLOY,
                   MaterialFlag.GENERATE_HOT_INGOT, MaterialFlag.GENERATE_PLATE,
                   MaterialFlag.GENERATE_DOUBLE_PLATE, MaterialFlag.GENERATE_DENSE_PLATE,
                   MaterialFlag.GENERATE_ROD, MaterialFlag.GENERATE_LONG_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_GEAR,
                   MaterialFlag.GENERATE_ROTOR, MaterialFlag.GENERATE_SPRING,
                   MaterialFlag.GENERATE_FOIL)
            .components(STEEL, 1, TUNGSTEN, 1).build());

    /**
     * Electrum calls wire(32, 2, 2) after flags and before components. Its components, GOLD and
     * SILVER, are both declared in the elements section above.
     */
    public static final Material ELECTRUM = MaterialRegistry.register(new Material.Builder("electrum")
            .name("Electrum").ingot(2).fluid(1200).color(0xFFFF64).tier(2)
            .flags(MaterialFlag.IS_ALLOY,
                   MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_BOLT_SCREW, MaterialFlag.GENERATE_SCREW,
                   MaterialFlag.GENERATE_RING, MaterialFlag.GENERATE_FOIL,
                   MaterialFlag.GENERATE_FINE_WIRE)
            .wire(32, 2, 2)
            .components(GOLD, 1, SILVER, 1).build());

    /**
     * Cupronickel has the shortest alloy flag list, only plate, rod and fine wire besides
     * IS_ALLOY. It reuses COPPER and NICKEL, so both must precede it.
     */
    public static final Material CUPRONICKEL = MaterialRegistry.register(new Material.Builder("cupronickel")
            .name("Cupronickel").ingot(1).fluid(1200).color(0xE39680).tier(1)
            .flags(MaterialFlag.IS_ALLOY,
                   MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_ROD,
                   MaterialFlag.GENERATE_FINE_WIRE)
            .wire(8, 1, 1)
            .components(COPPER, 1, NICKEL, 1).build());

    // ── Gems ──────────────────────────────────────────────────────────────

    public static final Material DIAMOND = MaterialRegistry.register(new Material.Builder("diamond")
            .gem().color(0xC8FFFF)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_LENS,
                   MaterialFlag.GENERATE_GEAR).build());

    /**
     * Ruby requests plate and lens only. DIAMOND and EMERALD also add GENERATE_GEAR.
     */
    public static final Material RUBY = MaterialRegistry.register(new Material.Builder("ruby")
            .gem().color(0xFF6464)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_LENS).build());

    public static final Material EMERALD = MaterialRegistry.register(new Material.Builder("emerald")
            .gem().color(0x208040)
            .flags(MaterialFlag.GENERATE_PLATE, MaterialFlag.GENERATE_LENS,
                   MaterialFlag.GENERATE_GEAR).build());

    // ── Fluids & Chemicals ────────────────────────────────────────────────

    public static final Material WATER = MaterialRegistry.register(new Material.Builder("water")
            .fluid(273).color(0x0000FF).build());

    /**
     * Lava and sulfuric acid follow water's fluid-only pattern, with no flags call.
     */
    public static final Material LAVA = MaterialRegistry.register(new Material.Builder("lava")
            .fluid(1400).color(0xFF3000).build());

    public static final Material SULFURIC_ACID = MaterialRegistry.register(new Material.Builder("sulfuric_acid")
            .fluid(283).color(0xFFFFAA).build());

    /**
     * Sodium hydroxide sits with the fluids but is configured like the dust elements, with dust()
     * and GENERATE_DUST and no fluid call.
     */
    public static final Material SODIUM_HYDROXIDE = MaterialRegistry.register(new Material.Builder("sodium_hydroxide")
            .dust().color(0xEFEFEF)
            .flags(MaterialFlag.GENERATE_DUST).build());

    /**
     * Calling any static method triggers class initialization if it has not run, so this empty
     * call runs every register call above, in declaration order. Repeated calls do nothing further
     * because the JVM initializes a class only once per class loader.
     */
    public static void init() {
        // Materials are registered via static initializers.
        // This method exists just to force class loading.
    }
}
