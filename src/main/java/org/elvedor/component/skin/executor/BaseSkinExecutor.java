/*
 * Looks up the type of the element's resource id, asks the skin service for the matching color or
 * drawable, and passes it with the attribute name to the subclass's apply method. Subclasses
 * implement only the three apply methods, and execute may run again each time the window's skin is
 * re-applied.
 */
package org.elvedor.component.skin.executor;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import org.elvedor.component.skin.service.ThemeSkinService;

/**
 * Resolves the element's resource through the current skin and hands it to the typed apply
 * methods: colors (a state list when the color has states) or drawables.
 */
public abstract class BaseSkinExecutor<T extends View> implements ISkinExecutor {
    private final SkinElement skinElement;

    public BaseSkinExecutor(@NonNull final SkinElement skinElement) {
        this.skinElement = skinElement;
    }

    @NonNull
    public SkinElement getSkinElement() {
        return skinElement;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void execute(@NonNull View view) {
        int resId = skinElement.getResId();
        // Zero is never a valid resource id and -1 marks a value that was not a reference, so
        // neither is looked up.
        if (resId == -1 || resId == 0) {
            return;
        }
        ThemeSkinService service = ThemeSkinService.getInstance();
        String attrName = skinElement.getAttrName();
        try {
            // The type comes from the view's own resources, so the id must exist in the app even
            // when the skin supplies the value.
            String type = view.getResources().getResourceTypeName(resId);
            if ("color".equals(type)) {
                ColorStateList colors = service.getColorStateList(view.getContext(), resId);
                if (colors.isStateful()) {
                    // The cast to T is unchecked, so a view of the wrong type fails when the
                    // subclass's method receives it, and that lands in the ClassCastException
                    // catch.
                    applyColor((T) view, colors, attrName);
                } else {
                    applyColor((T) view, colors.getDefaultColor(), attrName);
                }
            } else if ("drawable".equals(type) || "mipmap".equals(type)) {
                Drawable drawable = service.getDrawable(view.getContext(), resId);
                if (drawable != null) {
                    applyDrawable((T) view, drawable, attrName);
                }
            }
        } catch (Resources.NotFoundException | ClassCastException ignore) {
            // An id that no longer resolves, or a view of another type, is skipped.
        }
    }

    public abstract void applyColor(@NonNull T view, @NonNull ColorStateList colorStateList, @NonNull String attributeName);

    public abstract void applyDrawable(@NonNull T view, @NonNull Drawable drawable, @NonNull String attributeName);

    public abstract void applyColor(@NonNull T view, @ColorInt int color, @NonNull String attributeName);
}
