// Stand-in for the game's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;

/**
 * Concrete and message-less here; the game's widget is abstract.
 */
public class AbstractWidget implements GuiEventListener {
    int x;
    int y;
    int width;
    int height;
    public boolean f_93624_ = true;
    public AbstractWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int m_5711_() { return width; }
    public int m_93694_() { return height; }
}
