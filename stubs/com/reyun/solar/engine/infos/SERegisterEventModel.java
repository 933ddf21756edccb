// Stand-in for SolarEngine (com.reyun.solar.engine): a registration event.
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SERegisterEventModel {
    public SERegisterEventModel(String type, String status, JSONObject customProperties) {
    }
}
