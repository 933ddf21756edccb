// Stand-in for the Sud game SDK's wrapper (tech.renlefen.mgp.SudMGPWrapper): the app's calls into the
// loaded game; without a loaded game they are dropped.
package tech.renlefen.mgp.SudMGPWrapper.decorator;

import java.util.Collections;

import tech.renlefen.gip.core.ISudFSTAPP;
import tech.renlefen.gip.core.ISudListenerNotifyStateChange;
import tech.renlefen.mgp.SudMGPWrapper.utils.SudJsonUtils;

/**
 * Sends only two app states, background music and sound; the SDK's decorator also has senders for
 * many other app states.
 */
public class SudFSTAPPDecorator {
    private ISudFSTAPP app;

    public void setISudFSTAPP(ISudFSTAPP app) {
        this.app = app;
    }

    public void pauseMG() {
        if (app != null) app.pauseMG();
    }

    public void playMG() {
        if (app != null) app.playMG();
    }

    public void destroyMG() {
        if (app != null) {
            app.destroyMG();
            app = null;
        }
    }

    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        if (app != null) app.updateCode(code, listener);
    }

    public void notifyAPPCommonOpenBgMusic(boolean isOpen) {
        notifyStateChange("app_common_open_bg_music", isOpen);
    }

    public void notifyAPPCommonOpenSound(boolean isOpen) {
        notifyStateChange("app_common_open_sound", isOpen);
    }

    private void notifyStateChange(String state, boolean isOpen) {
        if (app != null) {
            app.notifyStateChange(state, SudJsonUtils.toJson(Collections.singletonMap("isOpen", isOpen)), null);
        }
    }
}
