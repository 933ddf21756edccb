/*
 * Applies skin colors to a BottomNavigationView. The base executor runs first, and then the two
 * attribute names defined in BottomNavigationViewExecutorBuilder pick item text color or
 * background. A plain color is wrapped in a ColorStateList for the text. A state list is used as
 * is for the text, but only its default color reaches the background.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.res.ColorStateList
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.executor.ViewSkinExecutor

internal class BottomNavigationViewExecutor(fullElement: SkinElement) :
    ViewSkinExecutor<BottomNavigationView>(fullElement) {

    override fun applyColor(view: BottomNavigationView, color: Int, attrName: String) {
        super.applyColor(view, color, attrName)
        when (attrName) {
            // Any other attribute name falls through and gets only the base handling.
            BottomNavigationViewExecutorBuilder.ATTRIBUTE_ITEM_TEXTCOLOR -> view.itemTextColor = ColorStateList.valueOf(color)
            BottomNavigationViewExecutorBuilder.ATTRIBUTE_BACKGROUND_COLOR -> view.setBackgroundColor(color)
        }
    }

    override fun applyColor(view: BottomNavigationView, colorStateList: ColorStateList, attrName: String) {
        super.applyColor(view, colorStateList, attrName)
        when (attrName) {
            BottomNavigationViewExecutorBuilder.ATTRIBUTE_ITEM_TEXTCOLOR -> view.itemTextColor = colorStateList
            // setBackgroundColor takes a single color, so the other states in the list are
            // dropped.
            BottomNavigationViewExecutorBuilder.ATTRIBUTE_BACKGROUND_COLOR -> view.setBackgroundColor(colorStateList.defaultColor)
        }
    }
}
