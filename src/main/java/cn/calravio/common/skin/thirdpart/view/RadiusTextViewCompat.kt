/*
 * Adds a RadiusTextViewFactory to ThemeSkinService's createViewInterceptor and registers a
 * RadiusTextViewSkinExecutorBuilder with the same shared instance.
 */
package cn.calravio.common.skin.thirdpart.view

import org.elvedor.component.skin.service.ThemeSkinService

/**
 * 兼容使用 RadiusTextView 的换肤工具初始化.
 */
fun RadiusTextViewCompatible() {
    ThemeSkinService.getInstance().createViewInterceptor.add(RadiusTextViewFactory())
    ThemeSkinService.getInstance().addThemeSkinExecutorBuilder(RadiusTextViewSkinExecutorBuilder())
}
