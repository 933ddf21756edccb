/*
 * Holds the app's skin state as one shared instance and resolves colors and drawables against the
 * skin packs of the current theme. init stores the application context and option factory;
 * switchThemeSkin then loads each pack path of the theme's option as an APK's resources, publishes
 * the new pack list, notifies observers and re-applies skins on the main thread. The getters map
 * an app resource id to its type and name, search the packs from the last, and use the app's own
 * resource when no pack has that name.
 */
package org.elvedor.component.skin.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import org.elvedor.component.skin.factory2.IExpandedFactory2;
import org.elvedor.component.skin.page.WindowManager;
import org.elvedor.component.skin.parser.IThemeSkinExecutorBuilder;
import org.elvedor.component.skin.parser.ViewSkinExecutorBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The skin state: view-creation interceptors, attribute builders, observers, and the skin packs
 * of the current theme. A resource is looked up by type and name in the packs, the last pack
 * first, and falls back to the app's own resource.
 */
public final class ThemeSkinService {
    private static final String TAG = "ThemeSkinService";
    private static final ThemeSkinService INSTANCE = new ThemeSkinService();

    /**
     * Copy-on-write lists let observers and builders be iterated on one thread while another adds
     * or removes entries, without a ConcurrentModificationException.
     */
    private final List<IExpandedFactory2> createViewInterceptor = new CopyOnWriteArrayList<>();
    private final List<IThemeSkinExecutorBuilder> builders = new CopyOnWriteArrayList<>();
    private final List<ISwitchThemeSkinObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced as a whole list by switchThemeSkin and never changed in place; it starts empty, so
     * lookups before any switch use the app's resources.
     */
    private volatile List<SkinPack> skinPacks = Collections.emptyList();
    private volatile IThemeSkinOptionFactory optionFactory;
    private volatile Context appContext;
    private volatile int currentTheme;

    private ThemeSkinService() {
        // The built-in builder is registered first, so it comes before any builder added later.
        builders.add(new ViewSkinExecutorBuilder());
    }

    public static ThemeSkinService getInstance() {
        return INSTANCE;
    }

    @NonNull
    public List<IExpandedFactory2> getCreateViewInterceptor() {
        // Returns the live list, so callers add and remove interceptors on the service itself.
        return createViewInterceptor;
    }

    public void addThemeSkinExecutorBuilder(@NonNull IThemeSkinExecutorBuilder builder) {
        builders.add(builder);
    }

    @NonNull
    public List<IThemeSkinExecutorBuilder> getThemeSkinExecutorBuilders() {
        return builders;
    }

    /**
     * An observer already in the list by equals is not added again, so it is told once per switch.
     */
    public void subscribeSwitchThemeSkin(@NonNull ISwitchThemeSkinObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unsubscribeSwitchThemeSkin(@NonNull ISwitchThemeSkinObserver observer) {
        observers.remove(observer);
    }

    /**
     * Must run before switchThemeSkin: without a context and factory a switch loads no packs and
     * only changes the theme id.
     */
    public void init(@NonNull Context context, @NonNull IThemeSkinOptionFactory factory) {
        appContext = context.getApplicationContext();
        optionFactory = factory;
    }

    public int getCurrentTheme() {
        return currentTheme;
    }

    /**
     * Loads the packs of the theme's option, then tells the observers on this thread, and on the
     * main thread re-applies every registered view and tells the observers again.
     */
    public void switchThemeSkin(int theme) {
        currentTheme = theme;
        IThemeSkinOptionFactory factory = optionFactory;
        Context context = appContext;
        List<SkinPack> packs = new ArrayList<>();
        if (factory != null && context != null) {
            Set<String> paths = factory.requireOption(theme).getStandardSkinPackPath();
            if (paths != null) {
                for (String path : paths) {
                    // Paths that are not files or fail to load are skipped, and the remaining
                    // packs keep their order.
                    SkinPack pack = SkinPack.load(context, path);
                    if (pack != null) {
                        packs.add(pack);
                    }
                }
            }
        }
        // Published only after every pack has loaded, so readers never see a half-built list.
        skinPacks = packs;
        for (ISwitchThemeSkinObserver observer : observers) {
            observer.onThemeSkinSwitch();
        }
        Runnable onUi = () -> {
            WindowManager.getInstance().applyThemeSkin();
            for (ISwitchThemeSkinObserver observer : observers) {
                observer.onThemeSkinSwitchRunOnUiThread();
            }
        };
        // On the main thread the views are re-applied before this method returns; from any other
        // thread they are updated later, when the posted runnable runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onUi.run();
        } else {
            mainHandler.post(onUi);
        }
    }

    @ColorInt
    public int getColor(@NonNull Context context, int resId) {
        return getColorStateList(context, resId).getDefaultColor();
    }

    @NonNull
    public ColorStateList getColorStateList(@NonNull Context context, int resId) {
        // Walks from the last pack down, so a later pack wins: with packs [A, B] that both define
        // the color, B's value is returned.
        for (int i = skinPacks.size() - 1; i >= 0; i--) {
            SkinPack pack = skinPacks.get(i);
            int id = pack.find(context.getResources(), resId);
            if (id != 0) {
                ColorStateList colors = ResourcesCompat.getColorStateList(pack.resources, id, null);
                if (colors != null) {
                    return colors;
                }
            }
        }
        ColorStateList colors = ContextCompat.getColorStateList(context, resId);
        // When the app resource is a plain color rather than a state list, it is wrapped as a
        // single-color list.
        return colors != null ? colors : ColorStateList.valueOf(ContextCompat.getColor(context, resId));
    }

    @Nullable
    public Drawable getDrawable(@NonNull Context context, int resId) {
        for (int i = skinPacks.size() - 1; i >= 0; i--) {
            SkinPack pack = skinPacks.get(i);
            int id = pack.find(context.getResources(), resId);
            if (id != 0) {
                Drawable drawable = ResourcesCompat.getDrawable(pack.resources, id, null);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * One skin pack: an APK file whose resources carry the app's names.
     */
    private static final class SkinPack {
        final Resources resources;
        final String packageName;

        SkinPack(Resources resources, String packageName) {
            this.resources = resources;
            this.packageName = packageName;
        }

        /**
         * Maps by type and name, for example color/primary in the app to color/primary in the
         * pack; an id the app does not know, or a name the pack lacks, gives 0.
         */
        int find(Resources appResources, int resId) {
            try {
                return resources.getIdentifier(appResources.getResourceEntryName(resId),
                        appResources.getResourceTypeName(resId), packageName);
            } catch (Resources.NotFoundException e) {
                return 0;
            }
        }

        @Nullable
        static SkinPack load(Context context, String path) {
            if (!new File(path).isFile()) {
                return null;
            }
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(path, 0);
                if (info == null || info.applicationInfo == null) {
                    return null;
                }
                ApplicationInfo app = info.applicationInfo;
                // Points the application info at the archive file so getResourcesForApplication
                // reads that APK's resources.
                app.sourceDir = path;
                app.publicSourceDir = path;
                return new SkinPack(pm.getResourcesForApplication(app), info.packageName);
            } catch (Exception e) {
                Log.w(TAG, "skin pack not loaded: " + path, e);
                return null;
            }
        }
    }
}
