// Stand-in for the game's Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen screen;
    public static Minecraft m_91087_() { return INSTANCE; }

    // The screen is rebuilt at the window's GUI size each time it is shown, then Forge lets
    // listeners add their widgets.
    public void m_91152_(Screen screen) {
        this.screen = screen;
        screen.f_96543_ = 427;
        screen.f_96544_ = 240;
        screen.children.clear();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
    }
}
