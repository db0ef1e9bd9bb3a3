// Stand-in for the game's ConfirmLinkScreen.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

public class ConfirmLinkScreen extends Screen {
    public final BooleanConsumer callback;
    /**
     * Ignores url and trusted, which the game's screen uses.
     */
    public ConfirmLinkScreen(BooleanConsumer callback, String url, boolean trusted) {
        this.callback = callback;
    }
}
