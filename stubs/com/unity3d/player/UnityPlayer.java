// Stand-in for the Unity player (com.unity3d.player); the real one runs the native Unity engine,
// which cannot run here. This one is an empty view that remembers its activity.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    private Activity mActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        mActivity = activity;
        currentActivity = activity;
    }
}
