/*
 * Applies skin colors to a RadiusTextView. Each applyColor override calls the base
 * ViewSkinExecutor first. It then sets the solid color or the view background when the attribute
 * name equals the matching RadiusTextViewSkinExecutorBuilder constant. Names that match neither
 * get only the base handling.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.res.ColorStateList
import cn.calravio.common.view.radius.widget.RadiusTextView
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.executor.ViewSkinExecutor

/**
 * RadiusTextView 主题换肤工具.
 */
internal class RadiusTextViewExecutor(fullElement: SkinElement) :
    ViewSkinExecutor<RadiusTextView>(fullElement) {

    /**
     * @param view 控件
     * @param color 颜色
     * @param attrName 属性名
     */
    override fun applyColor(view: RadiusTextView, color: Int, attrName: String) {
        super.applyColor(view, color, attrName)
        if (attrName == RadiusTextViewSkinExecutorBuilder.ATTRIBUTE_BORDER_COLOR) {
            // 填充颜色
            view.setSolidColor(color)
        } else if (attrName == RadiusTextViewSkinExecutorBuilder.ATTRIBUTE_BACKGROUND_COLOR) {
            // 背景色
            color.also { view.setBackgroundColor(it) }
        }
    }

    /**
     * Only the ColorStateList's defaultColor is used, so colors for other view states are dropped.
     */
    override fun applyColor(view: RadiusTextView, colorStateList: ColorStateList, attrName: String) {
        super.applyColor(view, colorStateList, attrName)
        if (attrName == RadiusTextViewSkinExecutorBuilder.ATTRIBUTE_BORDER_COLOR) {
            // 填充颜色
            view.setSolidColor(colorStateList.defaultColor)
        } else if (attrName == RadiusTextViewSkinExecutorBuilder.ATTRIBUTE_BACKGROUND_COLOR) {
            //背景色
            colorStateList.defaultColor.also { view.setBackgroundColor(it) }
        }
    }
}
