/*
 * Extends the view skin executor with ImageView attributes: "src" sets the image drawable and
 * "tint" sets the image tint list. Each override first runs the View-level handling for
 * background, foreground and their tints. Colors given for "src" are wrapped in drawables, so they
 * always end in applyDrawable.
 */
package org.elvedor.component.skin.executor;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class ImageViewSkinExecutor<T extends ImageView> extends ViewSkinExecutor<T> {
    protected static final String ATTRIBUTE_SRC = "src";

    public ImageViewSkinExecutor(@NonNull final SkinElement skinElement) {
        super(skinElement);
    }

    @Override
    public void applyDrawable(@NonNull T view, @NonNull Drawable drawable, @NonNull String attributeName) {
        // Calling super first lets an ImageView still take background and foreground drawables;
        // for "src", the parent's switch matches nothing.
        super.applyDrawable(view, drawable, attributeName);
        switch (attributeName) {
            case ATTRIBUTE_SRC:
                view.setImageDrawable(drawable);
                break;
            default:
                break;
        }
    }

    @Override
    public void applyColor(@NonNull T view, @NonNull ColorStateList colorStateList, @NonNull String attributeName) {
        super.applyColor(view, colorStateList, attributeName);
        switch (attributeName) {
            case ATTRIBUTE_SRC:
                // ColorStateListDrawable exists only from API 29. On older devices only the list's
                // default color is kept, so the per-state colors are lost.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    applyDrawable(view, new ColorStateListDrawable(colorStateList), attributeName);
                } else {
                    // This call dispatches to the int overload below, which wraps the color in a
                    // ColorDrawable and routes it to applyDrawable.
                    applyColor(view, colorStateList.getDefaultColor(), attributeName);
                }
                break;
            case "tint":
                view.setImageTintList(colorStateList);
            default:
                break;
        }
    }

    @Override
    public void applyColor(@NonNull T view, @ColorInt int color, @NonNull String attributeName) {
        super.applyColor(view, color, attributeName);
        switch (attributeName) {
            case ATTRIBUTE_SRC:
                applyDrawable(view, new ColorDrawable(color), attributeName);
                break;
            default:
                break;
        }
    }
}
