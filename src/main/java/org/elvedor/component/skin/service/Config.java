package org.elvedor.component.skin.service;

/**
 * Global skin settings. performanceMode 2 and above creates views only through the registered
 * interceptors and the activity's own factory; below 2, other custom views are also created by
 * reflection so their attributes can be skinned.
 */
public final class Config {
    private static final Config INSTANCE = new Config();

    private int performanceMode;

    private Config() {
    }

    public static Config getInstance() {
        return INSTANCE;
    }

    public int getPerformanceMode() {
        return performanceMode;
    }

    public void setPerformanceMode(int performanceMode) {
        this.performanceMode = performanceMode;
    }
}
