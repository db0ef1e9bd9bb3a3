/*
 * Reports whether a held stack must be re-equipped by comparing the item and the RadioUUID tag
 * entries.
 */
package ru.telravia.smartshahed;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Стеки одного предмета считаются разными, если у них разный RadioUUID. */
public final class RadioReequipFix {
    private RadioReequipFix() {}

    public static boolean shouldReequip(ItemStack current, ItemStack reference, boolean itemChanged) {
        if (itemChanged || current.m_41720_() != reference.m_41720_()) return true;
        // Two stacks without a tag, or both without RadioUUID, count as equal and give false.
        return !Objects.equals(identity(current), identity(reference));
    }

    private static Object identity(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? null : tag.m_128423_("RadioUUID");
    }
}
