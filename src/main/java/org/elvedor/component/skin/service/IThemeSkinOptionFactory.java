package org.elvedor.component.skin.service;

import androidx.annotation.NonNull;

/**
 * Maps a theme id to its skin option.
 */
public interface IThemeSkinOptionFactory {
    @NonNull
    IThemeSkinOption requireOption(int theme);
}
