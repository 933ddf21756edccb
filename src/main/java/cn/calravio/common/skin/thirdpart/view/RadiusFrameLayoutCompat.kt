/*
 * Registers RadiusFrameLayout skin support with the skin service: a view factory among the
 * create-view interceptors and a custom executor builder.
 */
package cn.calravio.common.skin.thirdpart.view

import org.elvedor.component.skin.service.ThemeSkinService

internal fun RadiusFrameLayoutCompatible() {
    //创建View拦截器
    ThemeSkinService.getInstance().createViewInterceptor.add(RadiusFrameLayoutFactory())
    //注册自定义解析
    ThemeSkinService.getInstance().addThemeSkinExecutorBuilder(RadiusFrameLayoutSkinExecutorBuilder())
}
