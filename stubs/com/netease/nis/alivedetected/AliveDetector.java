// Stand-in for NetEase liveness detection (com.netease.nis.alivedetected). The detection service
// and camera analysis are not available here, so starting a detection reports an error and the
// user is never passed.
package com.netease.nis.alivedetected;

import android.content.Context;
import android.view.SurfaceView;

public class AliveDetector {
    private static final AliveDetector instance = new AliveDetector();

    private DetectedListener listener;

    private AliveDetector() {
    }

    public static AliveDetector getInstance() {
        return instance;
    }

    public void init(Context context, SurfaceView surfaceView, String businessId) {
    }

    public void setDetectedListener(DetectedListener listener) {
        this.listener = listener;
    }

    public void startDetect() {
        if (listener != null) {
            listener.onError(-1, "liveness detection is unavailable", null);
        }
    }

    public void stopDetect() {
    }

    public void destroy() {
        listener = null;
    }
}
