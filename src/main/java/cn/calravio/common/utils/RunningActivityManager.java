/*
 * Tracks activities in a static list in the order they were added and treats the last entry as the
 * top of the stack. Lookups by name compare each activity's canonical class name and return the
 * first match in that order.
 */
package cn.calravio.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RunningActivityManager {

    private static List<Activity> activityList = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        // contains keeps each activity at most once, so a repeated add does not move it to the
        // end.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    // 将当前activity移除
    public static void removeActivity(Activity activity) {
        if (activity != null && activityList.contains(activity)) {
            activityList.remove(activity);
        }
    }


    /**
     * 是不是当前的activity
     */
    public static boolean isTopActivity(Activity activity) {

        Activity topActivity = RunningActivityManager.getTopActivity();

        // Compares by identity, and is false when the list is empty.
        if (topActivity != null) {
            if (activity == topActivity) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 获取当前Activity
     */
    public static Activity getTopActivity() {
        int size = activityList.size();
        if (size == 0) {
            return null;
        } else {
            Activity topActivity = activityList.get(size - 1);
            // When the last entry is finishing or destroyed, the one before it is returned without
            // checking that one's own state. With a single entry, that entry is returned even if
            // it is finishing.
            if (topActivity.isFinishing() || topActivity.isDestroyed()) {
                if (size - 2 >= 0) {
                    topActivity = activityList.get(size - 2);
                }
            }
            return topActivity;
        }
    }

    /**
     * 获取倒数第二个Activity
     */
    public static Activity getSecondActivity() {
        try {
            if (activityList.size() < 2) {
                return null;
            } else {
                // Returns the second-to-last entry by position only, with no finishing or
                // destroyed check.
                return activityList.get(activityList.size() - 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void finishAllOutActivity(String activityName) {
        if (!TextUtils.isEmpty(activityName) && activityList != null) {
            for (Activity activity : activityList) {
                // Every tracked activity whose class differs from activityName is asked to finish,
                // including several instances of other classes; instances of the named class are
                // kept.
                if (!activityName.equals(activity.getClass().getCanonicalName())) {
                    activity.finish();
                }
            }
        }
    }

    public static boolean isActivityRunning(String activityName) {
        boolean isActivityRunning = false;
        if (!TextUtils.isEmpty(activityName) && activityList != null) {
            for (Activity activity : activityList) {
                if (activityName.equals(activity.getClass().getCanonicalName())) {
                    isActivityRunning = true;
                    break;
                }
            }
        }
        return isActivityRunning;
    }

    public static Activity getActivity(String activityName) {
        Activity mActivity = null;
        if (!TextUtils.isEmpty(activityName) && activityList != null) {
            for (Activity activity : activityList) {
                if (activityName.equals(activity.getClass().getCanonicalName())) {
                    mActivity = activity;
                    break;
                }
            }
        }
        return mActivity;
    }
}
