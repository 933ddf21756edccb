/*
 * Registers WheelView skin support with the skin service: a view-creation interceptor, plus the
 * builder for the picker's three color attributes.
 */
package cn.calravio.common.skin.thirdpart.view

import org.elvedor.component.skin.service.ThemeSkinService

/**
 * WheelViewSkinSupport
 */
fun WheelViewCompatible(){
    // 这里自己实现一个自己的皮肤资源id到属性名的映射关系
    ThemeSkinService.getInstance().createViewInterceptor.add(WheelViewFactory())
    ThemeSkinService.getInstance().addThemeSkinExecutorBuilder(WheelViewSkinExecutorBuilder())
}
