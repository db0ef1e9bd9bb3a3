// Stand-in for the game's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.events.GuiEventListener;

public class Screen {
    public static boolean shiftDown;
    public final List<GuiEventListener> children = new ArrayList<>();
    public int f_96543_;
    public int f_96544_;
    /**
     * The game reads the keyboard's shift state; this returns a flag that callers set.
     */
    public static boolean m_96638_() { return shiftDown; }
}
