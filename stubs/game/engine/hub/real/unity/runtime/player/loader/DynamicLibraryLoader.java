// Stand-in for the Sud game runtime (game.engine.hub): adds a downloaded native library folder to a
// class loader. The stand-in Unity player needs no native code, so nothing is loaded.
package game.engine.hub.real.unity.runtime.player.loader;

import java.io.File;

public final class DynamicLibraryLoader {
    private DynamicLibraryLoader() {
    }

    public static void load(ClassLoader classLoader, File libraryDir) {
    }
}
