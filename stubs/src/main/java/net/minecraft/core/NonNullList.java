// Stand-in for Minecraft's NonNullList: only what Sculks of Arda calls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;

public class NonNullList<E> extends AbstractList<E> {
    private final Object[] items;

    private NonNullList(Object[] items) {
        this.items = items;
    }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        Object[] items = new Object[size];
        Arrays.fill(items, fill);
        return new NonNullList<>(items);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int i) {
        return (E) items[i];
    }

    @Override
    public E set(int i, E value) {
        E old = get(i);
        items[i] = value;
        return old;
    }

    @Override
    public int size() {
        return items.length;
    }
}
