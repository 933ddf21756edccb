// Stand-in for SolarEngine (com.reyun.solar.engine): takes an OAID from the app. Nothing reads it
// here.
package com.reyun.solar.engine.identifier.oaid;

public final class OaidManager {
    private static final OaidManager instance = new OaidManager();

    private OaidManager() {
    }

    public static OaidManager getInstance() {
        return instance;
    }

    public void setOaid(String oaid) {
    }
}
