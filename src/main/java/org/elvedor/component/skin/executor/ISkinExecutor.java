package org.elvedor.component.skin.executor;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Applies one skin element to a view with the resources of the current skin.
 */
public interface ISkinExecutor {
    void execute(@NonNull View view);
}
