/*
 * Applies the typeface held by the TypefacePlugin singleton to each TextView passed through the
 * view-creation interceptor chain, but only while the plugin is enabled. Every other view is left
 * untouched, and the view received is the one returned.
 */
package org.elvedor.component.fount;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.elvedor.component.skin.factory2.IExpandedFactory2;

final class TypefaceFactory implements IExpandedFactory2 {
    public TypefaceFactory() {}

    @NonNull
    @Override
    public View onCreateView(@Nullable View view, @Nullable View parent, @NonNull String name, @NonNull Context context,
                             @NonNull AttributeSet attrs) {
        if (view instanceof TextView) {
            if (TypefacePlugin.getInstance().isEnabled()) {
                // A negative style, which is the plugin's default of -1, selects the one-argument
                // setTypeface so the text keeps its current style. Any other value is passed as
                // the style argument.
                if (TypefacePlugin.getInstance().getStyle() < 0) {
                    ((TextView) view).setTypeface(TypefacePlugin.getInstance().getTypeface());
                } else {
                    ((TextView) view).setTypeface(TypefacePlugin.getInstance().getTypeface(),
                            TypefacePlugin.getInstance().getStyle());
                }
            }
        }
        return view;
    }
}
