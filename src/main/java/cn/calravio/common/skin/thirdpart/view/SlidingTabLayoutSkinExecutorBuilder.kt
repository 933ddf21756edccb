/*
 * Lets the skin system read and reapply four SlidingTabLayout attributes: the selected and
 * unselected text colors, the indicator color and the indicator drawable. parse reads them through
 * the SlidingTabLayout styleable and records each one present as a SkinElement of attribute name
 * and resource id. isSupportAttr accepts only those four names and only on a SlidingTabLayout.
 * requireSkinExecutor wraps each element in a SlidingTabLayoutExecutor, which applies it.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.calravio.common.R
import cn.calravio.common.view.tablayout.SlidingTabLayout
import org.elvedor.component.skin.executor.ISkinExecutor
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.parser.IThemeSkinExecutorBuilder

/**
 * SlidingTabLayout 主题构建类.
 */
class SlidingTabLayoutSkinExecutorBuilder: IThemeSkinExecutorBuilder {

    companion object {

        /**
         * 选中文字颜色
         */
        const val ATTRIBUTE_TL_TEXTSELECTCOLOR = "tl_textSelectColor"


        /**
         * 未选中文字颜色
         */
        const val ATTRIBUTE_TL_TEXTUNSELECTCOLOR = "tl_textUnselectColor"


        /**
         * 指示器背景颜色
         */
        const val ATTRIBUTE_TL_INDICATOR_COLORR = "tl_indicator_color"


        /**
         * 指示器背景图
         */
        const val ATTRIBUTE_TL_INDICATOR_SRC = "tl_indicator_src"


        /**
         * 支持的属性.
         */
        private val SUPPORT_ATTR = HashMap<Int, String>().apply {
            // Keys are SlidingTabLayout styleable indices read by parse. Values are the names that
            // end up in each SkinElement and that SlidingTabLayoutExecutor compares against.
            put(R.styleable.SlidingTabLayout_tl_indicator_color, ATTRIBUTE_TL_INDICATOR_COLORR)
            put(R.styleable.SlidingTabLayout_tl_indicator_src, ATTRIBUTE_TL_INDICATOR_SRC)
            put(R.styleable.SlidingTabLayout_tl_textSelectColor, ATTRIBUTE_TL_TEXTSELECTCOLOR)
            put(R.styleable.SlidingTabLayout_tl_textUnselectColor, ATTRIBUTE_TL_TEXTUNSELECTCOLOR)
        }

    }

    override fun isSupportAttr(view: View, attrName: String): Boolean {
        if (view !is SlidingTabLayout) {
            return false
        }
        // Searches the names, the map's values, so a styleable index passed as a string never
        // matches.
        return SUPPORT_ATTR.containsValue(attrName)
    }

    override fun parse(
        context: Context,
        attributeSet: AttributeSet
    ): Set<SkinElement> {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SlidingTabLayout)
        val attributeElements: MutableSet<SkinElement> = HashSet()
        try {
            for (attr in SUPPORT_ATTR.keys) {
                try {
                    // Example: tl_indicator_src="@drawable/bar" alone yields one element holding
                    // that drawable's resource id. A literal color such as #FF0000 makes
                    // getResourceId return -1, and a throw on one attribute is swallowed while the
                    // others are still read.
                    if (typedArray.hasValue(attr)) {
                        SUPPORT_ATTR[attr]?.let {
                            attributeElements.add(
                                SkinElement(
                                    it,
                                    typedArray.getResourceId(attr, -1)
                                )
                            )
                        }
                    }
                } catch (ignore: Throwable) {
                }
            }
        } catch (ignore: Throwable) {
        }
        // Runs even after a read failure, since the loop catches every exception.
        typedArray.recycle()
        return attributeElements
    }

    override fun requireSkinExecutor(view: View, element: SkinElement): ISkinExecutor {
        return SlidingTabLayoutExecutor(element)
    }
}
