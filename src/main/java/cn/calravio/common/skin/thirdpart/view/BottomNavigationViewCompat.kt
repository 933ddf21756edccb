/*
 * Registers BottomNavigationView skin support: a view factory in the service's create-view
 * interceptors, plus the builder that parses and applies its colors.
 */
package cn.calravio.common.skin.thirdpart.view

import org.elvedor.component.skin.service.ThemeSkinService

internal fun BottomNavigationViewCompatible() {
    ThemeSkinService.getInstance().createViewInterceptor.add(BottomNavigationViewFactory())
    ThemeSkinService.getInstance().addThemeSkinExecutorBuilder(BottomNavigationViewExecutorBuilder())
}
