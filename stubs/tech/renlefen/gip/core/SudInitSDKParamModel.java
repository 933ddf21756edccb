// Stand-in for the Sud game SDK (tech.renlefen.gip.core): what SudMGP.initSDK is given.
package tech.renlefen.gip.core;

import android.content.Context;

public class SudInitSDKParamModel {
    public Context context;
    public String appId;
    public String appKey;
    public boolean isTestEnv;
    public String userId;
}
