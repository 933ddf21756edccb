/*
 * Applies skin colors to a RadiusConstraintLayout. After the base executor runs, only the
 * background name from RadiusConstraintLayoutSkinExecutorBuilder sets the background, and a state
 * list gives just its default color. Other names, including rv_solid_color, get only the base
 * handling.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.res.ColorStateList
import cn.calravio.common.view.radius.RadiusConstraintLayout
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.executor.ViewSkinExecutor

internal class RadiusConstraintLayoutExecutor(fullElement: SkinElement) :
    ViewSkinExecutor<RadiusConstraintLayout>(fullElement) {

    override fun applyColor(view: RadiusConstraintLayout, color: Int, attrName: String) {
        super.applyColor(view, color, attrName)
        when (attrName) {
            RadiusConstraintLayoutSkinExecutorBuilder.ATTRIBUTE_BACKGROUND_COLOR -> view.setBackgroundColor(color)
        }
    }

    override fun applyColor(view: RadiusConstraintLayout, colorStateList: ColorStateList, attrName: String) {
        super.applyColor(view, colorStateList, attrName)
        when (attrName) {
            // setBackgroundColor takes a single color, so the other states are dropped.
            RadiusConstraintLayoutSkinExecutorBuilder.ATTRIBUTE_BACKGROUND_COLOR -> view.setBackgroundColor(colorStateList.defaultColor)
        }
    }
}
