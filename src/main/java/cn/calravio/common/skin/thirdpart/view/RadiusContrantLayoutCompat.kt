/*
 * Registers RadiusConstraintLayout skin support: its view factory as a create-view interceptor and
 * its executor builder with the skin service.
 */
package cn.calravio.common.skin.thirdpart.view

import org.elvedor.component.skin.service.ThemeSkinService

internal fun RadiusConstraintLayoutCompatible() {
    ThemeSkinService.getInstance().createViewInterceptor.add(RadiusConstraintLayoutFactory())
    ThemeSkinService.getInstance().addThemeSkinExecutorBuilder(RadiusConstraintLayoutSkinExecutorBuilder())
}
