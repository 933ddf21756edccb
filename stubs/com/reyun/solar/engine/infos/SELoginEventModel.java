// Stand-in for SolarEngine (com.reyun.solar.engine): a login event.
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SELoginEventModel {
    public SELoginEventModel(String type, String status, JSONObject customProperties) {
    }
}
