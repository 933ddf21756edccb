/*
 * Intercepts view creation so that a tag giving ConstraintLayout's fully qualified class name is
 * built directly with the ConstraintLayout constructor. For any other name, the view produced
 * earlier in the chain is returned unchanged.
 */
package org.elvedor.component.skin.compat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.elvedor.component.skin.factory2.IExpandedFactory2;

final class ConstraintLayoutFactory implements IExpandedFactory2 {
    private static final String CLASS_NAME = ConstraintLayout.class.getName();

    public ConstraintLayoutFactory() {}

    @NonNull
    @Override
    public View onCreateView(@Nullable View view, @Nullable View parent, @NonNull String name,
                             @NonNull Context context, @NonNull AttributeSet attrs) {
        if (TextUtils.equals(CLASS_NAME, name)) {
            return new ConstraintLayout(context, attrs);
        }
        return view;
    }
}
