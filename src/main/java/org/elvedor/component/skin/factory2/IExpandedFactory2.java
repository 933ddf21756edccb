package org.elvedor.component.skin.factory2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A link in the skin layout factory's creation chain. It receives the view the earlier links made
 * (null when none did) and returns that view, a replacement, or null.
 */
public interface IExpandedFactory2 {
    @Nullable
    View onCreateView(@Nullable View view, @Nullable View parent, @NonNull String name,
                      @NonNull Context context, @NonNull AttributeSet attrs);
}
