// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    private final Inventory inventory = new Inventory();
    public final List<ItemStack> dropped = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();
    public ItemStack offHand = ItemStack.EMPTY;
    public boolean spectator;
    public boolean abilitiesSent;
    public Player(Level level) { super(level); }
    public Inventory m_150109_() { return inventory; }

    // The main hand holds the first slot.
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(0) : offHand;
    }
    public boolean m_5833_() { return spectator; }
    public void m_6885_() { abilitiesSent = true; }
    /**
     * The stack is only recorded in a list, and no item entity is spawned as the game does.
     */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) { dropped.add(stack); }
    /**
     * Chat and action-bar messages both go into one list, and the flag is ignored.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
}
