/*
 * Applies skin colors to a RadiusLinearLayout. Each applyColor override first runs the base
 * ViewSkinExecutor handling. It then compares the attribute name with
 * RadiusLinearLayoutSkinExecutorBuilder's constants and sets either the solid color or the view
 * background. Any other name gets only the base handling, so the two classes must agree on these
 * strings.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.res.ColorStateList
import cn.calravio.common.view.radius.widget.RadiusLinearLayout
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.executor.ViewSkinExecutor

/**
 * RadiusLinearLayout 主题换肤工具.
 */
internal class RadiusLinearLayoutExecutor(fullElement: SkinElement) :
    ViewSkinExecutor<RadiusLinearLayout>(fullElement) {

    /**
     * @param view 控件
     * @param color 颜色
     * @param attrName 属性名
     */
    override fun applyColor(view: RadiusLinearLayout, color: Int, attrName: String) {
        super.applyColor(view, color, attrName)
        if (attrName == RadiusLinearLayoutSkinExecutorBuilder.ATTRIBUTE_BORDER_COLOR) {
            // 填充颜色
            view.setSolidColor(color)
        } else if (attrName == RadiusLinearLayoutSkinExecutorBuilder.ATTRIBUTE_BACKGROUND_COLOR) {
            // 背景色
            color.also { view.setBackgroundColor(it) }
        }
    }

    /**
     * A ColorStateList is reduced to its defaultColor, so per-state colors, such as a pressed
     * color, never reach the solid or background color.
     */
    override fun applyColor(view: RadiusLinearLayout, colorStateList: ColorStateList, attrName: String) {
        super.applyColor(view, colorStateList, attrName)
        if (attrName == RadiusLinearLayoutSkinExecutorBuilder.ATTRIBUTE_BORDER_COLOR) {
            // 填充颜色
            view.setSolidColor(colorStateList.defaultColor)
        } else if (attrName == RadiusLinearLayoutSkinExecutorBuilder.ATTRIBUTE_BACKGROUND_COLOR) {
            //背景色
            colorStateList.defaultColor.also { view.setBackgroundColor(it) }
        }
    }
}
