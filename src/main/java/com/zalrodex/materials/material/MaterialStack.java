package com.zalrodex.materials.material;

/**
 * Immutable pairing of a {@link Material} and an amount.
 *
 * <p>Used by Material compositions (e.g., bronze = 3× copper + 1× tin)</p>
 */
public class MaterialStack {

    /** The material, never null. */
    public final Material material;

    /**
     * The amount in abstract units.
     */
    public final long amount;

    /**
     * @param material the material (must not be null)
     * @param amount   units, must be positive
     */
    public MaterialStack(Material material, long amount) {
        if (material == null)
            throw new IllegalArgumentException("material must not be null");
        if (amount <= 0)
            throw new IllegalArgumentException("amount must be positive, got: " + amount);
        this.material = material;
        this.amount   = amount;
    }

    /** Convenience constructor defaulting to 1 unit. */
    public MaterialStack(Material material) {
        this(material, 1);
    }

    /**
     * Returns a new stack with the same material but a different amount.
     * Does not modify this stack - since it's immutable.
     */
    public MaterialStack withAmount(long newAmount) {
        return new MaterialStack(material, newAmount);
    }

    /**
     * Multiply the amount by a factor. Useful for scaling recipes.
     */
    public MaterialStack multiply(long factor) {
        // The factor must be positive. Overflow is not checked: a product that wraps to zero or
        // below is rejected by the constructor, while one that wraps to a positive value is kept.
        return new MaterialStack(material, amount * factor);
    }

    @Override
    public String toString() {
        return material.getName() + "×" + amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MaterialStack ms)) return false;
        // Material does not override equals, so stacks match only for the same Material instance
        // and the same amount.
        return amount == ms.amount && material.equals(ms.material);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal stacks always hash alike.
        return 31 * material.hashCode() + Long.hashCode(amount);
    }
}
