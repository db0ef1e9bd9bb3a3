// Stand-in for the game's Util; links are recorded, not opened.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class Util {
    private Util() {}
    public static OS m_137581_() { return OS.LINUX; }

    public enum OS {
        LINUX;
        public static final List<String> OPENED = new ArrayList<>();
        public void m_137646_(String uri) { OPENED.add(uri); }
    }
}
