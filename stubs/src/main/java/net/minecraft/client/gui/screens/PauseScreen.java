// Stand-in for the game's PauseScreen.
package net.minecraft.client.gui.screens;

public class PauseScreen extends Screen {}
