// Stand-in for the Sud game SDK (tech.renlefen.gip.core): the result of SudMGP.initSDK.
package tech.renlefen.gip.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int code, String message);
}
