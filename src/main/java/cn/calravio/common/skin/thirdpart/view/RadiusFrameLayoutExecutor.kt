/*
 * Applies skin colors to a RadiusFrameLayout. After the base executor handles the attribute, the
 * name rv_backgroundColor sets the background. A plain color is used directly, and a state list
 * gives only its default color. Other names get just the base handling.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.res.ColorStateList
import cn.calravio.common.view.radius.widget.RadiusFrameLayout
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.executor.ViewSkinExecutor

internal class RadiusFrameLayoutExecutor(fullElement: SkinElement) :
    ViewSkinExecutor<RadiusFrameLayout>(fullElement) {

    override fun applyColor(view: RadiusFrameLayout, color: Int, attrName: String) {
        super.applyColor(view, color, attrName)
        // Matched as a literal, and it is the same string as
        // RadiusConstraintLayoutSkinExecutorBuilder.ATTRIBUTE_BACKGROUND_COLOR.
        when (attrName) {
            "rv_backgroundColor" -> view.setBackgroundColor(color)
        }
    }

    override fun applyColor(view: RadiusFrameLayout, colorStateList: ColorStateList, attrName: String) {
        super.applyColor(view, colorStateList, attrName)
        when (attrName) {
            "rv_backgroundColor" -> view.setBackgroundColor(colorStateList.defaultColor)
        }
    }
}
