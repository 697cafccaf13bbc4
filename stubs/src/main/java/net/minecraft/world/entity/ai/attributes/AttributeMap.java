// Stand-in for Minecraft's AttributeMap: only what Sculks of Arda calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

/**
 * Holds base values only; Minecraft's version also applies modifiers.
 */
public class AttributeMap {
    private final Map<Holder<Attribute>, Double> values;

    public AttributeMap(AttributeSupplier supplier) {
        values = new HashMap<>(supplier.values);
    }

    public double getValue(Holder<Attribute> attribute) {
        Double value = values.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return value;
    }
}
