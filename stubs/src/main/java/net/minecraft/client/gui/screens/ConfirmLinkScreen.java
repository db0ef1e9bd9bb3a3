// Stand-in for the game's ConfirmLinkScreen; the host answers through its callback.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

public class ConfirmLinkScreen extends Screen {
    public final BooleanConsumer callback;
    public ConfirmLinkScreen(BooleanConsumer callback, String url, boolean trusted) {
        this.callback = callback;
    }
}
