package org.elvedor.component.skin.compat;

import org.elvedor.component.skin.service.ThemeSkinService;

/**
 * Registers the factory that builds ConstraintLayout for its full class name.
 */
public final class ConstraintLayoutPlugin {
    private ConstraintLayoutPlugin() {
    }

    public static void registerFactory() {
        ThemeSkinService.getInstance().getCreateViewInterceptor().add(new ConstraintLayoutFactory());
    }
}
