/*
 * Applies skin resources to a SlidingTabLayout, routing by the attribute names defined in
 * SlidingTabLayoutSkinExecutorBuilder. applyDrawable sets the indicator drawable only for the
 * indicator-src name. The applyColor overloads set the selected text color, the unselected text
 * color or the indicator colors. Every override calls the base ViewSkinExecutor method first, and
 * names it does not match get only that base handling.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import cn.calravio.common.view.tablayout.SlidingTabLayout
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.executor.ViewSkinExecutor

/**
 * SlidingTabLayout 主题换肤工具.
 */
internal class SlidingTabLayoutExecutor(fullElement: SkinElement) :
    ViewSkinExecutor<SlidingTabLayout>(fullElement) {

    /**
     * @param view 控件
     * @param drawable drawable
     * @param attrName 属性名
     */
    override fun applyDrawable(
            view: SlidingTabLayout,
            drawable: Drawable,
            attrName: String
    ) {
        super.applyDrawable(view, drawable, attrName)
        if (attrName == SlidingTabLayoutSkinExecutorBuilder.ATTRIBUTE_TL_INDICATOR_SRC) {
            //指示器背景图
            view.setIndicatorDrawable(drawable)
        }
    }

    /**
     * @param view 控件
     * @param color 颜色
     * @param attrName 属性名
     */
    override fun applyColor(view: SlidingTabLayout, color: Int, attrName: String) {
        super.applyColor(view, color, attrName)
        when (attrName) {
            SlidingTabLayoutSkinExecutorBuilder.ATTRIBUTE_TL_TEXTSELECTCOLOR -> {
                view.setTextSelectColor(color)
            }
            SlidingTabLayoutSkinExecutorBuilder.ATTRIBUTE_TL_TEXTUNSELECTCOLOR -> {
                view.setTextUnselectColor(color)
            }
            // The indicator setter takes an array of colors, so the single skin color is repeated
            // in both entries of a two-element array.
            SlidingTabLayoutSkinExecutorBuilder.ATTRIBUTE_TL_INDICATOR_COLORR -> {
                //指示器背景色
                color.also { view.setIndicatorColors(intArrayOf(it, it)) }
            }
        }

    }

    /**
     * Same routing as the Int overload, but only the ColorStateList's defaultColor is applied, so
     * state-specific colors are lost.
     */
    override fun applyColor(view: SlidingTabLayout, colorStateList: ColorStateList, attrName: String) {
        super.applyColor(view, colorStateList, attrName)
        when (attrName) {
            SlidingTabLayoutSkinExecutorBuilder.ATTRIBUTE_TL_TEXTSELECTCOLOR -> {
                view.setTextSelectColor(colorStateList.defaultColor)
            }
            SlidingTabLayoutSkinExecutorBuilder.ATTRIBUTE_TL_TEXTUNSELECTCOLOR -> {
                view.setTextUnselectColor(colorStateList.defaultColor)
            }
            SlidingTabLayoutSkinExecutorBuilder.ATTRIBUTE_TL_INDICATOR_COLORR -> {
                //指示器背景色
                colorStateList.defaultColor.also { view.setIndicatorColors(intArrayOf(it, it)) }
            }
        }
    }
}
