// Stand-in for the game's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;
    public Tooltip tooltip;
    private Button(OnPress onPress) { super(0, 0, 0, 0); this.onPress = onPress; }
    /**
     * The message is dropped here, though the game's button keeps it as its label.
     */
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(onPress)); }
    public void onPress() { onPress.onPress(this); }

    public interface OnPress { void onPress(Button button); }

    public record Builder(Button button) {
        public Builder m_252987_(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }
        public Builder m_257505_(Tooltip tooltip) { button.tooltip = tooltip; return this; }
        public Button m_253136_() { return button; }
    }
}
