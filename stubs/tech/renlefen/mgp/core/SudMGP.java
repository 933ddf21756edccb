// Stand-in for the Sud game SDK (tech.renlefen.mgp.core); the real one runs the game engine natively,
// which cannot run here. initSDK succeeds, and loadMG gives a game whose view is empty and which accepts
// every call; no game runs, so it never calls the app back.
package tech.renlefen.mgp.core;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import tech.renlefen.gip.core.ISudFSMMG;
import tech.renlefen.gip.core.ISudFSTAPP;
import tech.renlefen.gip.core.ISudListenerInitSDK;
import tech.renlefen.gip.core.ISudListenerNotifyStateChange;
import tech.renlefen.gip.core.SudInitSDKParamModel;

public final class SudMGP {
    private SudMGP() {
    }

    public static void initSDK(SudInitSDKParamModel model, ISudListenerInitSDK listener) {
        listener.onSuccess();
    }

    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long gameId,
                                    String language, ISudFSMMG listener) {
        final View view = new FrameLayout(activity);
        return new ISudFSTAPP() {
            @Override
            public View getGameView() {
                return view;
            }

            @Override
            public boolean pauseMG() {
                return true;
            }

            @Override
            public boolean playMG() {
                return true;
            }

            @Override
            public boolean destroyMG() {
                return true;
            }

            @Override
            public void updateCode(String newCode, ISudListenerNotifyStateChange notify) {
            }

            @Override
            public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange notify) {
            }
        };
    }
}
