// Stand-in for the Sud game SDK (tech.renlefen.gip.core): a loaded game, driven by the app.
package tech.renlefen.gip.core;

import android.view.View;

public interface ISudFSTAPP {
    View getGameView();

    boolean pauseMG();

    boolean playMG();

    boolean destroyMG();

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);
}
