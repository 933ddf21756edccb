/*
 * Tracks every activity in the app once init registers the single instance with the Application.
 * onActivityStarted and onActivityStopped keep a count of started activities. From that count,
 * checkForegroundChange fires foreground or background callbacks only on a transition, and then
 * shown or hidden callbacks go to listeners held through weak references. Resume, pause and
 * destroy events go to a third, strongly held listener list. onActivityResumed stores the current
 * activity, and onActivityStopped clears it. All state is static and shared process-wide.
 */
package cn.calravio.chatroom.floating;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class GlobalActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds the last resumed activity strongly until that same activity stops.
     */
    public static Activity currentActivity;

    public static GlobalActivityLifecycleMonitor instance;

    /**
     * List changes through the add and remove methods are synchronized on the class, and
     * notifications iterate this list under the same lock.
     */
    public static final List<AppLifeCallback> appLifeCallbacks = new LinkedList<>();

    public static final List<SimpleRef<ActivityLifeCallback>> activityLifeCallbacks = new LinkedList<>();

    /**
     * 当前App中启动的Activity数量
     */
    public static int startedActivityCount = 0;

    /**
     * Listeners here are held strongly and are only dropped by removeActivityResumePauseCallback;
     * these methods are not synchronized.
     */
    public static final List<GlobalActivityLifecycleMonitor.ActivityResumePauseCallback> activityResumePauseCallbacks = new LinkedList<>();

    /**
     * Both flags start false, so the first check after init fires exactly one notification for
     * whichever state holds.
     */
    public static boolean wasAppForeground;

    public static boolean wasAppBackground;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 判断App是否处于前台
     */
    public static boolean isAppForeground() {

        // True while at least one activity is between onActivityStarted and onActivityStopped.
        return startedActivityCount > 0;
    }

    /**
     * 分发Activity显示/隐藏回调
     *
     * @param activity  发生变化的Activity
     * @param isShown true:该Activity显示 false:隐藏
     */
    public final void dispatchActivityLifeCallback(Activity activity, boolean isShown) {

        // Listeners that have been garbage-collected are skipped, but their slots stay in the list
        // for addActivityLifeCallback to reuse.
        for (SimpleRef<ActivityLifeCallback> callbackRef : activityLifeCallbacks) {

            ActivityLifeCallback callback = callbackRef.get();

            if (null != callback) {

                if (isShown) {

                    callback.onShown(activity);
                }
                else {

                    callback.onHidden(activity);
                }
            }
        }
    }

    /**
     * 初始化回调监听器
     */
    public static void init(Application application) {

        // Registers with the Application only on the first call; later calls are no-ops.
        if (instance == null) {

            synchronized (GlobalActivityLifecycleMonitor.class) {

                if (instance == null) {

                    instance = new GlobalActivityLifecycleMonitor();

                    application.registerActivityLifecycleCallbacks(instance);
                }
            }
        }
    }

    /**
     * 通知App进入后台
     */
    public static synchronized void notifyAppBackground() {

        // Runs the callbacks while holding the class lock, so a callback that adds or removes an
        // app callback on another thread would block until this finishes.
        for (AppLifeCallback callback : appLifeCallbacks) {

            if (callback != null) {

                callback.onAppBackground();
            }
        }
    }

    /**
     * 通知App进入前台
     */
    public static synchronized void notifyAppForeground() {

        for (AppLifeCallback callback : appLifeCallbacks) {

            if (callback != null) {

                callback.onAppForeground();
            }
        }
    }

    public static void checkForegroundChange() {

        boolean isForeground = isAppForeground();

        boolean isBackground = !isForeground;

        // Example: the first activity start makes the count 1, so foreground fires, and the flags
        // become true and false; a later stop to count 0 fires background and swaps the flags.
        if (!wasAppForeground && isForeground) {

            notifyAppForeground();
        }

        if (!wasAppBackground && isBackground) {

            notifyAppBackground();
        }

        wasAppForeground = isForeground;

        wasAppBackground = isBackground;
    }

    public static synchronized void addAppLifeCallback(AppLifeCallback callback) {

        if (null == callback) {

            return;
        }

        // Duplicates are detected with equals, and a duplicate is silently ignored.
        if (!appLifeCallbacks.contains(callback)) {

            // 在主线程上,把当前的前后台状态通知给新注册的回调
            if (Looper.getMainLooper() == Looper.myLooper()) {

                if (isAppForeground()) {

                    callback.onAppForeground();
                }
                else {

                    callback.onAppBackground();
                }
            }

            appLifeCallbacks.add(callback);
        }
    }

    public static void addActivityResumePauseCallback(ActivityResumePauseCallback callback) {

        if (null == callback) {
            return;
        }

        // Adds a listener once; a duplicate by equals is ignored.
        if (!activityResumePauseCallbacks.contains(callback)) {

            activityResumePauseCallbacks.add(callback);
        }
    }

    public static synchronized void removeAppLifeCallback(AppLifeCallback callback) {

        if (null == callback) {

            return;
        }

        // Removes the first equal entry, if there is one.
        appLifeCallbacks.remove(callback);
    }

    public static void removeActivityResumePauseCallback(ActivityResumePauseCallback callback) {

        if (null == callback) {
            return;
        }

        if (activityResumePauseCallbacks.contains(callback)) {

            activityResumePauseCallbacks.remove(callback);
        }
    }

    public static synchronized void addActivityLifeCallback(ActivityLifeCallback callback) {

        if (null == callback) {

            return;
        }

        // There is no duplicate check, so registering the same listener twice makes it fire twice.
        int activityCount = activityLifeCallbacks.size();

        for (int i = 0; i < activityCount; i++) {

            SimpleRef<ActivityLifeCallback> activityLifeCallbackRef = activityLifeCallbacks.get(i);

            // A slot is reusable when its referent was collected or its reference was cleared; the
            // first such slot found is used.
            if (!activityLifeCallbackRef.isAlive()) {
                //此引用已失效,复用该位置
                activityLifeCallbackRef.set(callback);
                return;
            }
        }

        activityLifeCallbacks.add(new SimpleRef(callback));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Increments before the check, so the first start sees a count of 1 and reports foreground
        // before onShown is dispatched.
        startedActivityCount++;

        checkForegroundChange();

        dispatchActivityLifeCallback(activity, true);
    }

    @Override
    public void onActivityResumed(Activity activity) {

        currentActivity = activity;

        for (int i = 0; i < activityResumePauseCallbacks.size(); i++) {

            activityResumePauseCallbacks.get(i).onActivityResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

        for (int i = 0; i < activityResumePauseCallbacks.size(); i++) {

            activityResumePauseCallbacks.get(i).onActivityPause(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        // Clears only if this activity is still current, because a newer activity may already have
        // resumed before this one stopped.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        // Decrements first, so stopping the last activity reaches 0 and reports background before
        // onHidden is dispatched.
        startedActivityCount--;

        checkForegroundChange();

        dispatchActivityLifeCallback(activity, false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        for (int i = 0; i < activityResumePauseCallbacks.size(); i++) {

            activityResumePauseCallbacks.get(i).onActivityDestroyed(activity);
        }
    }

    public interface AppLifeCallback {

        void onAppForeground();

        void onAppBackground();
    }

    public interface ActivityResumePauseCallback {

        void onActivityResume(Activity activity);

        void onActivityPause(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    public interface ActivityLifeCallback {

        void onShown(Activity activity);

        void onHidden(Activity activity);
    }

    /**
     * Wraps a WeakReference whose referent can be replaced in place; a null reference and a
     * collected referent both read as not alive.
     */
    public static class SimpleRef<T> {

        public WeakReference<T> reference;

        public SimpleRef(T object) {

            this.reference = new WeakReference<>(object);
        }

        public void clear() {

            // After clear, get returns null and isAlive returns false, which makes the slot
            // reusable.
            this.reference = null;
        }

        public T get() {

            return null == this.reference ? null : this.reference.get();
        }

        public boolean isAlive() {

            return null != this.reference && null != this.reference.get();
        }

        public void set(T object) {

            this.reference = new WeakReference<>(object);
        }
    }
}
