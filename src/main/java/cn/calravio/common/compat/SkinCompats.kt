/*
 * Each object's init registers a ClassNameFactory with the ThemeSkinService create-view
 * interceptors. The factory pairs a widget's fully qualified class name with its constructor
 * reference, covering NestedScrollView, BackButton, RecyclerView and AppCompatButton. Each init
 * call adds one more factory, so repeated calls register it again.
 */
package cn.calravio.common.compat

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.skin.thirdpart.view.ClassNameFactory
import cn.calravio.common.skin.widget.BackButton
import org.elvedor.component.skin.service.ThemeSkinService

/**
 * 全局换肤兼容组件：按完整类名构造控件，使其属性参与换肤
 */
object NestedScrollViewCompat {
    fun init() {
        ThemeSkinService.getInstance().createViewInterceptor.add(ClassNameFactory(NestedScrollView::class.java.name, ::NestedScrollView))
    }
}

object BackButtonCompat {
    fun init() {
        ThemeSkinService.getInstance().createViewInterceptor.add(ClassNameFactory(BackButton::class.java.name, ::BackButton))
    }
}

object RecyclerViewCompat {
    fun init() {
        ThemeSkinService.getInstance().createViewInterceptor.add(ClassNameFactory(RecyclerView::class.java.name, ::RecyclerView))
    }
}

object AppCompatButtonCompat {
    fun init() {
        ThemeSkinService.getInstance().createViewInterceptor.add(ClassNameFactory(AppCompatButton::class.java.name, ::AppCompatButton))
    }
}
