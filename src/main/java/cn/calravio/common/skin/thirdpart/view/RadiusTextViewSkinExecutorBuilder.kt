/*
 * Connects RadiusTextView to the skin system. parse reads the solid and background color
 * attributes through the RadiusView styleable and turns each one present in the XML into a
 * SkinElement of name and resource id. isSupportAttr accepts just those two names and only on a
 * RadiusTextView. requireSkinExecutor gives each element its own RadiusTextViewExecutor. The
 * companion's SUPPORT_ATTR table is what parse and isSupportAttr both consult.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.calravio.common.R
import cn.calravio.common.view.radius.widget.RadiusTextView
import org.elvedor.component.skin.executor.ISkinExecutor
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.parser.IThemeSkinExecutorBuilder

/**
 * RadiusTextView 主题构建类.
 */
class RadiusTextViewSkinExecutorBuilder : IThemeSkinExecutorBuilder {

    companion object {

        /**
         * 填充颜色.
         */
        const val ATTRIBUTE_BORDER_COLOR = "rv_solid_color"

        /**
         * 背景颜色
         */
        const val ATTRIBUTE_BACKGROUND_COLOR = "rv_background_color"


        /**
         * 支持的属性.
         */
        private val SUPPORT_ATTR = HashMap<Int, String>().apply {
            put(R.styleable.RadiusView_rv_solid_color, ATTRIBUTE_BORDER_COLOR)
            put(R.styleable.RadiusView_rv_background_color, ATTRIBUTE_BACKGROUND_COLOR)
        }

    }

    override fun isSupportAttr(view: View, attrName: String): Boolean {
        if (view !is RadiusTextView) {
            return false
        }
        // Looks up the attribute names, which are the map's values, not its keys.
        return SUPPORT_ATTR.containsValue(attrName)
    }

    override fun parse(
        context: Context,
        attributeSet: AttributeSet
    ): Set<SkinElement> {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RadiusView)
        val attributeElements: MutableSet<SkinElement> = HashSet()
        try {
            for (attr in SUPPORT_ATTR.keys) {
                // A failure reading one attribute is swallowed, so only that attribute is skipped
                // and the rest are still read.
                try {
                    // Absent attributes add nothing, so a view setting neither yields an empty
                    // set. A color given as a literal rather than a resource reference is stored
                    // with id -1, the getResourceId default.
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
        typedArray.recycle()
        return attributeElements
    }

    override fun requireSkinExecutor(view: View, element: SkinElement): ISkinExecutor {
        return RadiusTextViewExecutor(element)
    }
}
