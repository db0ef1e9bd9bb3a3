// Stand-in for the game's BookViewScreen.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class BookViewScreen extends Screen {
    public final BookAccess access;

    public BookViewScreen(BookAccess access) { this.access = access; }

    public interface BookAccess { List<String> pages(); }

    // Each page is a JSON text component, so one that is not valid JSON fails here.
    public static class WrittenBookAccess implements BookAccess {
        private final List<String> pages = new ArrayList<>();

        public WrittenBookAccess(ItemStack stack) {
            for (Tag page : (ListTag) stack.m_41783_().m_128423_("pages")) {
                pages.add(JsonParser.parseString(((StringTag) page).value()).getAsJsonObject().get("text").getAsString());
            }
        }
        public List<String> pages() { return pages; }
    }
}
