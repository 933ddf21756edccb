package org.elvedor.component.skin.service;

import androidx.annotation.Nullable;

import java.util.LinkedHashSet;

/**
 * The skin packs of one theme, applied in order (a later pack wins). Null or empty means the
 * app's own resources.
 */
public interface IThemeSkinOption {
    @Nullable
    LinkedHashSet<String> getStandardSkinPackPath();
}
