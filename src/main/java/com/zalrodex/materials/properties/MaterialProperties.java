/*
 * Defines the concrete property types a Material can hold, each stored in the material's map under
 * its own class. Values passed to constructors are final. Optional links to other materials, and
 * extra settings, are filled afterwards through setters. The Fluid, Ore and Wire setters return
 * the property for chaining, while the Dust and Ingot setters return nothing. Ingot is the only
 * type that overrides verifyProperty, filling its unset targets with the owning material.
 */
package com.zalrodex.materials.properties;

import com.zalrodex.materials.material.Material;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fluids.FluidType;

/**
 * All material property implementations.
 */
public final class MaterialProperties {

    /**
     * Only a holder for the nested property types, so it cannot be instantiated.
     */
    private MaterialProperties() {}


    /**
     * Makes the material available as a dust item.
     *
     * <p>{@code directSmeltResult} stays null unless set explicitly.</p>
     */
    public static class Dust implements IMaterialProperty {
        private final int harvestLevel;
        /**
         * Stays null until setDirectSmeltResult is called, since no code in these types fills it.
         */
        private Material directSmeltResult;

        public Dust(int harvestLevel) {
            this.harvestLevel = harvestLevel;
        }

        public int      getHarvestLevel()       { return harvestLevel;       }
        public Material getDirectSmeltResult()  { return directSmeltResult;  }

        public void setDirectSmeltResult(Material m) { this.directSmeltResult = m; }
    }

    /**
     * Makes the material available as a metallic ingot.
     *
     * <p>{@code smeltInto}, {@code arcSmeltInto} and {@code macerateInto} default to the
     * material itself in {@code verifyProperty} unless set explicitly.</p>
     */
    public static class Ingot implements IMaterialProperty {
        /**
         * Null until set explicitly or until verifyProperty runs; explicit values survive that
         * call because it only fills fields that are still null.
         */
        private Material smeltInto;
        private Material arcSmeltInto;
        private Material macerateInto;

        public Material getSmeltInto()     { return smeltInto;     }
        public Material getArcSmeltInto()  { return arcSmeltInto;  }
        public Material getMacerateInto()  { return macerateInto;  }

        public void setSmeltInto(Material m)    { this.smeltInto    = m; }
        public void setArcSmeltInto(Material m) { this.arcSmeltInto = m; }
        public void setMacerateInto(Material m) { this.macerateInto = m; }

        @Override
        public void verifyProperty(Material thisMaterial) {
            if (smeltInto    == null) smeltInto    = thisMaterial;
            if (arcSmeltInto == null) arcSmeltInto = thisMaterial;
            if (macerateInto == null) macerateInto = thisMaterial;
        }
    }

    /**
     * Makes the material available as a gem.
     */
    public static class Gem implements IMaterialProperty {
    }


    /**
     * Makes the material available in fluid form.
     * A melting point of 0 means no melting point is set.
     */
    public static class Fluid implements IMaterialProperty {
        /**
         * Fixed at construction; Material.Builder refuses a value of 0 here when the material also
         * has an Ingot.
         */
        private final int      meltingPoint;
        private final FluidType.Properties fluidTypeProperties;
        /**
         * Start as false and 0 and change only through the chaining setters, so a fluid made by
         * the builder is a liquid with boiling point 0 unless set later.
         */
        private boolean isGas;
        private int     boilingPoint;

        public Fluid(int meltingPoint, FluidType.Properties fluidTypeProperties) {
            this.meltingPoint        = meltingPoint;
            this.fluidTypeProperties = fluidTypeProperties;
        }

        /**
         * Getters return stored values as they are, with no conversion or range check.
         */
        public int     getMeltingPoint()        { return meltingPoint;        }
        public int     getBoilingPoint()        { return boilingPoint;        }
        public boolean isGas()                  { return isGas;               }
        public FluidType.Properties getFluidTypeProperties() { return fluidTypeProperties; }


        public Fluid setGas(boolean gas)       { this.isGas       = gas; return this; }
        public Fluid setBoilingPoint(int k)    { this.boilingPoint = k;  return this; }
    }


    /**
     * Carries no data; its presence in the property map is all that isPlasma checks.
     */
    public static class Plasma implements IMaterialProperty {}


    public static class Ore implements IMaterialProperty {
        private final int oreMultiplier;
        private final int byProductMultiplier;
        /**
         * getByProducts returns this list itself, so callers can modify it; addByProduct appends
         * in call order and allows duplicates.
         */
        private final List<Material> byProducts = new ArrayList<>();
        /**
         * washedIn and separatedInto stay null and emissive stays false until their setters are
         * called.
         */
        private Material  washedIn;
        private Material  separatedInto;
        private boolean   emissive;

        /**
         * Multipliers are stored without range checks; Material.Builder.ore() passes 1 and 1.
         */
        public Ore(int oreMultiplier, int byProductMultiplier) {
            this.oreMultiplier        = oreMultiplier;
            this.byProductMultiplier  = byProductMultiplier;
        }

        public int           getOreMultiplier()       { return oreMultiplier;       }
        public int           getByProductMultiplier() { return byProductMultiplier; }
        public List<Material> getByProducts()         { return byProducts;          }
        public Material      getWashedIn()            { return washedIn;            }
        public Material      getSeparatedInto()       { return separatedInto;       }
        public boolean       isEmissive()             { return emissive;            }

        public Ore addByProduct(Material m) { byProducts.add(m); return this; }
        public Ore setWashedIn(Material m)       { washedIn       = m; return this; }
        public Ore setSeparatedInto(Material m)  { separatedInto  = m; return this; }
        public Ore setEmissive(boolean e)        { emissive       = e; return this; }
    }


    public static class Tool implements IMaterialProperty {
        private final float speed;
        private final float attackDamage;
        private final int   durability;
        private final int   harvestLevel;
        private final int   enchantability;

        public Tool(float speed, float attackDamage, int durability, int harvestLevel) {
            this.speed          = speed;
            this.attackDamage   = attackDamage;
            this.durability     = durability;
            this.harvestLevel   = harvestLevel;
            // Enchantability is fixed at 10 for every tool, as no constructor argument or setter
            // changes it.
            this.enchantability = 10;
        }

        public float getSpeed()          { return speed;          }
        public float getAttackDamage()   { return attackDamage;   }
        public int   getDurability()     { return durability;     }
        public int   getHarvestLevel()   { return harvestLevel;   }
        public int   getEnchantability() { return enchantability; }
    }


    public static class Wire implements IMaterialProperty {
        private final int voltage;
        private final int amperage;
        private final int lossPerBlock;
        /**
         * Starts false; only setSuperconductor changes it, returning the Wire so calls can be
         * chained after the builder creates it.
         */
        private boolean superconductor;

        public Wire(int voltage, int amperage, int lossPerBlock) {
            this.voltage       = voltage;
            this.amperage      = amperage;
            this.lossPerBlock  = lossPerBlock;
        }

        public int     getVoltage()       { return voltage;       }
        public int     getAmperage()      { return amperage;      }
        public int     getLossPerBlock()  { return lossPerBlock;  }
        public boolean isSuperconductor() { return superconductor; }

        public Wire setSuperconductor(boolean s) { this.superconductor = s; return this; }

    }

}
