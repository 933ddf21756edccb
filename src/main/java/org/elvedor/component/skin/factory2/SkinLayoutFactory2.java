/*
 * Creates each inflated view in stages: the AppCompat delegate when the activity has one, then
 * every registered interceptor in order with the previous result, then a fallback here. For the
 * finished view it asks every executor builder to parse the layout attributes. Each supported
 * element gets an executor that is registered on the window proxy and run at once. A null result
 * leaves the view to LayoutInflater's own creation, and such a view gets no skin executors.
 */
package org.elvedor.component.skin.factory2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.elvedor.component.skin.executor.ISkinExecutor;
import org.elvedor.component.skin.executor.SkinElement;
import org.elvedor.component.skin.page.WindowProxy;
import org.elvedor.component.skin.parser.IThemeSkinExecutorBuilder;
import org.elvedor.component.skin.service.Config;
import org.elvedor.component.skin.service.ThemeSkinService;

/**
 * The layout factory of a skinned window. A view is made by the activity's own delegate, then
 * passed through the interceptors; framework views nobody made are created here, other custom
 * views only below performance mode 2. The view's skin attributes are then registered and
 * applied with the current skin.
 */
public final class SkinLayoutFactory2 implements LayoutInflater.Factory2 {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    private final Activity activity;
    private final WindowProxy proxy;

    public SkinLayoutFactory2(@NonNull Activity activity, @NonNull WindowProxy proxy) {
        this.activity = activity;
        this.proxy = proxy;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        View view = null;
        if (activity instanceof AppCompatActivity) {
            // Because this factory takes the inflater's factory slot, AppCompat's own view
            // substitution only happens through this call.
            view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
        }
        ThemeSkinService service = ThemeSkinService.getInstance();
        for (IExpandedFactory2 interceptor : service.getCreateViewInterceptor()) {
            view = interceptor.onCreateView(view, parent, name, context, attrs);
        }
        if (view == null) {
            view = createView(name, context, attrs);
        }
        if (view != null) {
            for (IThemeSkinExecutorBuilder builder : service.getThemeSkinExecutorBuilders()) {
                for (SkinElement element : builder.parse(context, attrs)) {
                    // Unlike addEnabledThemeSkinView, every builder that supports an element adds
                    // its own executor here, not only the first.
                    if (builder.isSupportAttr(view, element.getAttrName())) {
                        ISkinExecutor executor = builder.requireSkinExecutor(view, element);
                        proxy.add(view, executor);
                        executor.execute(view);
                    }
                }
            }
        }
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    @Nullable
    private View createView(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A bare tag such as TextView is tried as android.widget.TextView, then
        // android.view.TextView, then android.webkit.TextView; the first class that loads wins.
        if (name.indexOf('.') < 0) {
            for (String prefix : PREFIXES) {
                View view = create(inflater, context, name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            }
            return null;
        }
        // Fully qualified names are left to the inflater in performance mode 2 or higher.
        if (Config.getInstance().getPerformanceMode() >= 2 || "view".equals(name)) {
            return null;
        }
        return create(inflater, context, name, null, attrs);
    }

    @Nullable
    private static View create(LayoutInflater inflater, Context context, String name, String prefix, AttributeSet attrs) {
        try {
            // Android Q added the overload that takes the context, so the view is built with the
            // context passed in; older releases use the one without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return inflater.createView(context, name, prefix, attrs);
            }
            return inflater.createView(name, prefix, attrs);
        } catch (ClassNotFoundException | InflateException e) {
            return null;
        }
    }
}
