// Stand-in for SolarEngine (com.reyun.solar.engine): the result of SolarEngineManager.initialize.
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
