/*
 * Applies skin colors to a WheelView picker. The base executor's handling runs first. Then the
 * attribute name chooses which of three WheelView color setters gets the value. The names come
 * from WheelViewSkinExecutorBuilder, so they match the elements that builder produced.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.res.ColorStateList
import androidx.annotation.Keep
import cn.calravio.common.skin.thirdpart.view.WheelViewSkinExecutorBuilder.Companion.ATTRIBUTE_DIVIDERCOLOR
import cn.calravio.common.skin.thirdpart.view.WheelViewSkinExecutorBuilder.Companion.ATTRIBUTE_TEXTCOLORCENTER
import cn.calravio.common.skin.thirdpart.view.WheelViewSkinExecutorBuilder.Companion.ATTRIBUTE_TEXTCOLOROUT
import com.contrarywind.view.WheelView
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.executor.ViewSkinExecutor

@Keep
 internal class WheelViewExecutor(fullElement: SkinElement) :
    ViewSkinExecutor<WheelView>(fullElement) {
    override fun applyColor(view: WheelView, color: Int, attrName: String) {
        super.applyColor(view, color, attrName)
        // Any other attribute name falls through, leaving only the base handling.
        when (attrName) {
            ATTRIBUTE_TEXTCOLOROUT -> view.setTextColorOut(color)

            ATTRIBUTE_TEXTCOLORCENTER -> view.setTextColorCenter(color)

            ATTRIBUTE_DIVIDERCOLOR -> view.setDividerColor(color)

        }
    }

    override fun applyColor(view: WheelView, colorStateList: ColorStateList, attrName: String) {
        super.applyColor(view, colorStateList, attrName)
        when (attrName) {
            // These WheelView setters take one color int, so only the list's default color is
            // applied and any state-specific colors are dropped.
            ATTRIBUTE_TEXTCOLOROUT ->

                view.setTextColorOut(colorStateList.defaultColor)

            ATTRIBUTE_TEXTCOLORCENTER ->

                view.setTextColorCenter( colorStateList.defaultColor )


            ATTRIBUTE_DIVIDERCOLOR -> view.setDividerColor(colorStateList.defaultColor)

        }

    }


}
