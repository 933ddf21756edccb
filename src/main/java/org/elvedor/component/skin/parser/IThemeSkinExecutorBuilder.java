package org.elvedor.component.skin.parser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import org.elvedor.component.skin.executor.ISkinExecutor;
import org.elvedor.component.skin.executor.SkinElement;

import java.util.Set;

/**
 * Reads the skinnable attributes of a view from its layout attributes and builds the executors
 * that apply them.
 */
public interface IThemeSkinExecutorBuilder {
    boolean isSupportAttr(@NonNull View view, @NonNull String attrName);

    @NonNull
    Set<SkinElement> parse(@NonNull Context context, @NonNull AttributeSet attributeSet);

    @NonNull
    ISkinExecutor requireSkinExecutor(@NonNull View view, @NonNull SkinElement element);
}
