/*
 * Turns the android-namespace resource references in a view's layout attributes into skin
 * elements, and chooses the executor that applies them by the view's type. parse collects every
 * listed attribute that points at a resource; isSupportAttr answers for one view and attribute
 * name; requireSkinExecutor returns an image-view executor for any ImageView and a general view
 * executor otherwise.
 */
package org.elvedor.component.skin.parser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import org.elvedor.component.skin.executor.ISkinExecutor;
import org.elvedor.component.skin.executor.ImageViewSkinExecutor;
import org.elvedor.component.skin.executor.SkinElement;
import org.elvedor.component.skin.executor.ViewSkinExecutor;

import java.util.HashSet;
import java.util.Set;

/**
 * The built-in builder: android:background, foreground and their tints on any view, android:src
 * and tint on image views.
 */
public final class ViewSkinExecutorBuilder implements IThemeSkinExecutorBuilder {
    /**
     * Attributes are read only from this namespace, so app or library attributes with the same
     * names are not collected.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String[] VIEW_ATTRS = {"background", "foreground", "backgroundTint", "foregroundTint"};
    private static final String[] IMAGE_ATTRS = {"src", "tint"};

    @Override
    public boolean isSupportAttr(@NonNull View view, @NonNull String attrName) {
        for (String name : VIEW_ATTRS) {
            if (name.equals(attrName)) return true;
        }
        // src and tint count only for ImageView instances, while background, foreground and their
        // tints count for any view.
        if (view instanceof ImageView) {
            for (String name : IMAGE_ATTRS) {
                if (name.equals(attrName)) return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Set<SkinElement> parse(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        Set<SkinElement> elements = new HashSet<>();
        // parse has no view to check, so src and tint are read from every attribute set, not only
        // those of image views.
        for (String name : VIEW_ATTRS) {
            add(elements, attributeSet, name);
        }
        for (String name : IMAGE_ATTRS) {
            add(elements, attributeSet, name);
        }
        return elements;
    }

    private static void add(Set<SkinElement> elements, AttributeSet attributeSet, String name) {
        // Only resource references can change with the skin; literal values are left alone.
        int resId = attributeSet.getAttributeResourceValue(ANDROID_NS, name, -1);
        // -1 is the default returned when the attribute is absent, and 0 is never a valid resource
        // id, so both are skipped.
        if (resId != -1 && resId != 0) {
            elements.add(new SkinElement(name, resId));
        }
    }

    @NonNull
    @Override
    public ISkinExecutor requireSkinExecutor(@NonNull View view, @NonNull SkinElement element) {
        if (view instanceof ImageView) {
            return new ImageViewSkinExecutor<>(element);
        }
        return new ViewSkinExecutor<>(element);
    }
}
