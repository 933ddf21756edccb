/*
 * Adds a SlidingTabLayoutFactory to ThemeSkinService's createViewInterceptor and registers a
 * SlidingTabLayoutSkinExecutorBuilder with the same shared instance.
 */
package cn.calravio.common.skin.thirdpart.view

import org.elvedor.component.skin.service.ThemeSkinService

/**
 * 兼容使用 SlidingTabLayout 的换肤工具初始化.
 */
fun SlidingTabLayoutCompatible() {
    ThemeSkinService.getInstance().createViewInterceptor.add(SlidingTabLayoutFactory())
    ThemeSkinService.getInstance().addThemeSkinExecutorBuilder(SlidingTabLayoutSkinExecutorBuilder())
}
