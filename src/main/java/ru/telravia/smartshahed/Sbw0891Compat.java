/*
 * Reads a boolean from a stack's tag and returns the caller's fallback whenever it cannot read
 * one.
 */
package ru.telravia.smartshahed;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Безопасное чтение флагов из NBT предмета. */
public final class Sbw0891Compat {
    private Sbw0891Compat() {}

    public static boolean getBoolean(ItemStack stack, String key, boolean fallback) {
        if (stack == null) return fallback;
        CompoundTag tag = stack.m_41783_();
        // The fallback covers a null stack, the stack check, a missing tag and a missing key. The
        // key's stored value is used otherwise.
        return !stack.m_41619_() && tag != null && tag.m_128441_(key) ? tag.m_128471_(key) : fallback;
    }
}
