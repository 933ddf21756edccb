/*
 * Maps each window context to its WindowProxy in a weak map guarded by its own lock, creating
 * proxies on demand. init starts the skin service on every call but registers the lifecycle
 * callback only the first time, and that callback removes a destroyed activity's proxy.
 * applyThemeSkin copies the proxies under the lock and re-applies each outside it.
 */
package org.elvedor.component.skin.page;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.elvedor.component.skin.service.IThemeSkinOptionFactory;
import org.elvedor.component.skin.service.ThemeSkinService;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one {@link WindowProxy} per window (activity, or another context for views outside one)
 * and drops it when the activity is destroyed.
 */
public final class WindowManager {
    private static final WindowManager INSTANCE = new WindowManager();

    /**
     * Weak keys let a context that is no longer referenced drop out even without a destroy
     * callback.
     */
    private final Map<Context, WindowProxy> proxies = new WeakHashMap<>();
    private volatile boolean initialized;

    private WindowManager() {
    }

    public static WindowManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void init(@NonNull Application application, @NonNull IThemeSkinOptionFactory optionFactory) {
        // Called before the initialized check, so a repeated init still reaches the service.
        ThemeSkinService.getInstance().init(application, optionFactory);
        if (initialized) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                synchronized (proxies) {
                    proxies.remove(activity);
                }
            }
        });
    }

    @NonNull
    public WindowProxy getWindowProxy(@NonNull Context context) {
        // Views are often inflated with a wrapper around the activity, such as a themed context;
        // unwrapping lets them share the activity's proxy.
        Context key = findActivity(context);
        if (key == null) {
            key = context;
        }
        synchronized (proxies) {
            WindowProxy proxy = proxies.get(key);
            if (proxy == null) {
                // A context with no activity behind it, such as the application, gets a proxy
                // whose installLayoutFactory does nothing.
                proxy = new WindowProxy(key instanceof Activity ? (Activity) key : null);
                proxies.put(key, proxy);
            }
            return proxy;
        }
    }

    /**
     * Re-applies the current skin to the registered views of every window. Main thread only.
     */
    public void applyThemeSkin() {
        ArrayList<WindowProxy> all;
        synchronized (proxies) {
            // The copy lets proxies apply their skin without holding this lock, so a proxy created
            // meanwhile does not disturb the loop.
            all = new ArrayList<>(proxies.values());
        }
        for (WindowProxy proxy : all) {
            proxy.applyThemeSkin();
        }
    }

    @Nullable
    private static Activity findActivity(Context context) {
        // Walks the base-context chain until an activity appears; a context that is not a wrapper
        // ends the walk and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
