package cn.calravio.common.skin.thirdpart.view

import com.contrarywind.view.WheelView

internal class WheelViewFactory : ClassNameFactory(WheelView::class.java.name, ::WheelView)
