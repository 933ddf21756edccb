// Stand-in for SolarEngine (com.reyun.solar.engine): analytics. There is no analytics service
// here: initialization succeeds (code 0) and events are dropped. The account id is kept, since the
// app compares against it.
package com.reyun.solar.engine;

import android.content.Context;

import com.reyun.solar.engine.infos.SELoginEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

public final class SolarEngineManager {
    private static final SolarEngineManager instance = new SolarEngineManager();

    private String accountID = "";

    private SolarEngineManager() {
    }

    public static SolarEngineManager getInstance() {
        return instance;
    }

    public void preInit(Context context, String appKey) {
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config,
                           OnInitializationCallback callback) {
        callback.onInitializationCompleted(0);
    }

    public void setChannel(String channel) {
    }

    public String getDistinctId() {
        return "";
    }

    public String getAccountID() {
        return accountID;
    }

    public void login(String accountID) {
        this.accountID = accountID;
    }

    public void logout() {
        accountID = "";
    }

    public void trackAppRegister(SERegisterEventModel event) {
    }

    public void trackAppLogin(SELoginEventModel event) {
    }
}
