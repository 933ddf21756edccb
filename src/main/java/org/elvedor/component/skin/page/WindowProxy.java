/*
 * Tracks which executors belong to which view of a window. The skin layout factory fills it during
 * inflation, and addEnabledThemeSkinView fills it for views made in code. applyThemeSkin runs
 * every recorded executor again so the views pick up a newly selected skin.
 */
package org.elvedor.component.skin.page;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;

import org.elvedor.component.skin.executor.ISkinExecutor;
import org.elvedor.component.skin.executor.SkinElement;
import org.elvedor.component.skin.factory2.SkinLayoutFactory2;
import org.elvedor.component.skin.parser.IThemeSkinExecutorBuilder;
import org.elvedor.component.skin.service.ThemeSkinService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The skinnable views of one window and their executors. Views are held weakly.
 */
public final class WindowProxy {
    @Nullable
    private final Activity activity;
    private final Map<View, List<ISkinExecutor>> views = new WeakHashMap<>();

    WindowProxy(@Nullable Activity activity) {
        this.activity = activity;
    }

    /**
     * Installs the skin layout factory on the activity's inflater. It must run before the
     * activity's first inflation, i.e. before super.onCreate of an AppCompatActivity.
     */
    public void installLayoutFactory() {
        if (activity == null) {
            return;
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        // A LayoutInflater takes a factory only once and throws if one is set again, so when one
        // is already present the skin factory is not installed and inflated views are not skinned.
        if (inflater.getFactory2() == null && inflater.getFactory() == null) {
            LayoutInflaterCompat.setFactory2(inflater, new SkinLayoutFactory2(activity, this));
        }
    }

    /**
     * Registers the given elements of a view, each with the first builder that supports it, and
     * applies them at once.
     */
    public void addEnabledThemeSkinView(@NonNull View view, @NonNull SkinElement... elements) {
        List<IThemeSkinExecutorBuilder> builders = ThemeSkinService.getInstance().getThemeSkinExecutorBuilders();
        for (SkinElement element : elements) {
            for (IThemeSkinExecutorBuilder builder : builders) {
                // Elements no builder supports are ignored, and the break stops at the first match
                // so one element gets one executor.
                if (builder.isSupportAttr(view, element.getAttrName())) {
                    ISkinExecutor executor = builder.requireSkinExecutor(view, element);
                    add(view, executor);
                    executor.execute(view);
                    break;
                }
            }
        }
    }

    public void add(@NonNull View view, @NonNull ISkinExecutor executor) {
        synchronized (views) {
            // A view collects executors across calls, so the same element added twice is executed
            // twice on each skin change.
            List<ISkinExecutor> list = views.get(view);
            if (list == null) {
                list = new ArrayList<>();
                views.put(view, list);
            }
            list.add(executor);
        }
    }

    public void applyThemeSkin() {
        List<Map.Entry<View, List<ISkinExecutor>>> entries;
        synchronized (views) {
            // Executors run outside the lock on a copy of the entries, and the copy holds the
            // views strongly until the loop ends.
            entries = new ArrayList<>(views.entrySet());
        }
        for (Map.Entry<View, List<ISkinExecutor>> entry : entries) {
            View view = entry.getKey();
            if (view == null) {
                continue;
            }
            for (ISkinExecutor executor : entry.getValue()) {
                executor.execute(view);
            }
        }
    }
}
