/*
 * Opens the vanilla written-book viewer over the given stack. It is marked client-only, so only
 * client-side code may call it.
 */
package ru.telravia.smartshahed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ShahedBookClientHooks {
    private ShahedBookClientHooks() {
    }

    public static void openManual(ItemStack stack) {
        Minecraft.m_91087_().m_91152_(new BookViewScreen(new BookViewScreen.WrittenBookAccess(stack)));
    }
}
