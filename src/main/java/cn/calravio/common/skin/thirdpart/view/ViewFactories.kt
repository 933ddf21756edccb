package cn.calravio.common.skin.thirdpart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import cn.calravio.common.view.radius.RadiusConstraintLayout
import cn.calravio.common.view.radius.widget.RadiusFrameLayout
import cn.calravio.common.view.radius.widget.RadiusLinearLayout
import cn.calravio.common.view.radius.widget.RadiusTextView
import cn.calravio.common.view.tablayout.SlidingTabLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.elvedor.component.skin.compat.ConstraintLayoutPlugin
import org.elvedor.component.skin.factory2.IExpandedFactory2

/**
 * 按布局中的完整类名直接构造控件，其他名称原样传递。
 */
internal open class ClassNameFactory(
    private val className: String,
    private val create: (Context, AttributeSet) -> View
) : IExpandedFactory2 {
    override fun onCreateView(view: View?, parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return if (className == name) create(context, attrs) else view
    }
}

internal class BottomNavigationViewFactory :
    ClassNameFactory(BottomNavigationView::class.java.name, ::BottomNavigationView)

internal class RadiusTextViewFactory : IExpandedFactory2 {
    override fun onCreateView(view: View?, parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return when (name) {
            RadiusTextView::class.java.name -> RadiusTextView(context, attrs)
            cn.calravio.common.view.radius.RadiusTextView::class.java.name ->
                cn.calravio.common.view.radius.RadiusTextView(context, attrs)
            else -> view
        }
    }
}

internal class SwichCompatToCompatFactory :
    ClassNameFactory(SwitchCompat::class.java.name, ::SwitchCompat)

internal class SlidingTabLayoutFactory :
    ClassNameFactory(SlidingTabLayout::class.java.name, ::SlidingTabLayout)

internal class RadiusLinearLayoutFactory :
    ClassNameFactory(RadiusLinearLayout::class.java.name, ::RadiusLinearLayout)

internal class RadiusFrameLayoutFactory :
    ClassNameFactory(RadiusFrameLayout::class.java.name, ::RadiusFrameLayout)

internal class RadiusConstraintLayoutFactory :
    ClassNameFactory(RadiusConstraintLayout::class.java.name, ::RadiusConstraintLayout)

/**
 * ConstraintLayout 的换肤创建工厂注册
 */
object ConstraintLayoutCompat {
    fun init() {
        ConstraintLayoutPlugin.registerFactory()
    }
}
