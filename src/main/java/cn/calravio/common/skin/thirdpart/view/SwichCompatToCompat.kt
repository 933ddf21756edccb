/*
 * Registers SwitchCompat skin support with the skin service: a view-creation interceptor, plus the
 * builder that parses and applies the track and thumb attributes.
 */
package cn.calravio.common.skin.thirdpart.view

import org.elvedor.component.skin.service.ThemeSkinService

/**
 * SwichCompatToCompatSupport
 */
fun SwichCompatCompatible(){
    // 这里自己实现一个自己的皮肤资源id到属性名的映射关系
    ThemeSkinService.getInstance().createViewInterceptor.add(SwichCompatToCompatFactory())
    ThemeSkinService.getInstance().addThemeSkinExecutorBuilder(SwichCompatSkinExecutorBuilder())
}
