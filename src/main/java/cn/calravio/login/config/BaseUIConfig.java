/*
 * Shared base for configs that set up the auth page of a PhoneNumberAuthHelper. It holds the
 * activity, application context, helper and click listener that subclasses use in configAuthPage.
 * init is the factory: it returns a CustomXmlConfig only for the value 5 with a non-null listener,
 * and null otherwise. updateScreenSize fills mScreenWidthDp and mScreenHeightDp in dp for the
 * orientation in force, and initSwitchView builds a centred text view on the current activity.
 * clear drops every reference, after which getActivity returns null.
 */
package cn.calravio.login.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calravio.common.utils.DimensionUtils;
import cn.calravio.common.utils.ScreenDisplayUtils;
import cn.calravio.login.R;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import java.lang.ref.WeakReference;

/**
 * abstract 配置基类
 */
public abstract class BaseUIConfig {
    /**
     * Set only by updateScreenSize and stay 0 until it has run.
     */
    public int mScreenWidthDp, mScreenHeightDp;
    public Context mContext;
    /**
     * Held weakly so this config does not keep the activity alive. As a result, getActivity can
     * return null once the activity is collected or after clear.
     */
    private WeakReference<Activity> mWeakActivity;
    public PhoneNumberAuthHelper mAuthHelper;
    public OnXmlClickClickListener mOnXmlClickClickListener;
    public AuthUIConfig mAuthUIConfig;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper, OnXmlClickClickListener onXmlClickClickListener) {
        mWeakActivity = new WeakReference<Activity>(activity);
        // The application context is stored rather than the activity, so this strong field never
        // holds the screen itself.
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
        mOnXmlClickClickListener = onXmlClickClickListener;
    }

    /*********************** 静态方法 开始 **************************/
    public static BaseUIConfig init(int requestedOrientation, Activity activity, PhoneNumberAuthHelper authHelper, OnXmlClickClickListener onXmlClickClickListener) {
        // No config is built without a listener, so callers must handle a null result.
        if (onXmlClickClickListener == null) {
            return null;
        }
        BaseUIConfig uiConfig = null;
        // Only 5 selects a subclass; every other value leaves uiConfig null.
        switch (requestedOrientation) {
            case 5:
                uiConfig = new CustomXmlConfig(activity, authHelper, onXmlClickClickListener);
                break;
        }
        return uiConfig;
    }

    /*********************** 静态方法 结束 **************************/

    public void clear() {
        // Clears the referent and nulls the field so getActivity returns null afterwards. The null
        // check lets clear run more than once.
        if (mWeakActivity != null) {
            mWeakActivity.clear();
            mWeakActivity = null;
        }
        mContext = null;
        mAuthHelper = null;
        mOnXmlClickClickListener = null;
        mAuthUIConfig = null;
    }

    public abstract void configAuthPage();

    public void onResume() {
    }

    public Activity getActivity() {
        if (mWeakActivity != null) {
            return mWeakActivity.get();
        }
        return null;
    }

    // 切换按钮
    public View initSwitchView(int marginTop) {
        // Returns null once the activity is gone, so callers must check the result before adding
        // the view.
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        TextView switchView = new TextView(activity);
        // Width wraps the text and height is a fixed 50 dp. marginTop is taken in dp and converted
        // to px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DimensionUtils.INSTANCE.dp2px(50));
        layoutParams.setMargins(0, DimensionUtils.INSTANCE.dp2px(marginTop), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchView.setText(R.string.switch_msg);
        switchView.setTextColor(Color.BLACK);
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        switchView.setLayoutParams(layoutParams);
        return switchView;
    }

    public void updateScreenSize(int requestedOrientation) {

        int screenHeight = DimensionUtils.INSTANCE.px2dp(ScreenDisplayUtils.INSTANCE.getPhoneScreenHeight(mContext));
        int screenWidth = DimensionUtils.INSTANCE.px2dp(ScreenDisplayUtils.INSTANCE.getPhoneScreenWidth(mContext));

        // Starts from the display's current rotation. The switch below overrides it when a fixed
        // orientation is requested.
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

        // SCREEN_ORIENTATION_BEHIND is replaced by the activity's own requested orientation before
        // the switch reads it.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            requestedOrientation = getActivity().getRequestedOrientation();
        }

        // 处理requestedOrientation的屏幕方向
        switch (requestedOrientation) {
            // Landscape requests force ROTATION_90 and portrait requests force ROTATION_180, so
            // the sizes follow the requested orientation rather than how the device is held. Any
            // other value keeps the display rotation.
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                rotation = Surface.ROTATION_90;
                break;

            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                rotation = Surface.ROTATION_180;
                break;
        }

        // Odd rotations (ROTATION_90, ROTATION_270) swap the measured sizes. For example,
        // 360x780 dp measured at ROTATION_90 gives width 780 and height 360.
        switch (rotation) {
            case Surface.ROTATION_0: {
                mScreenWidthDp = screenWidth;
                mScreenHeightDp = screenHeight;
                break;
            }
            case Surface.ROTATION_90: {
                mScreenWidthDp = screenHeight;
                mScreenHeightDp = screenWidth;
                break;
            }
            case Surface.ROTATION_180: {
                mScreenWidthDp = screenWidth;
                mScreenHeightDp = screenHeight;
                break;
            }
            case Surface.ROTATION_270: {
                mScreenWidthDp = screenHeight;
                mScreenHeightDp = screenWidth;
                break;
            }
        }
    }
}
