/*
 * Tells the skin engine which RadiusConstraintLayout attributes can be skinned, reads them from
 * layout XML and creates the executor. SUPPORT_ATTR maps RadiusView styleable indices to attribute
 * names. parse walks its keys and stores each name with its XML resource id. isSupportAttr checks
 * the names, and requireSkinExecutor wraps each element in a RadiusConstraintLayoutExecutor.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.calravio.common.R
import cn.calravio.common.view.radius.RadiusConstraintLayout
import org.elvedor.component.skin.executor.ISkinExecutor
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.parser.IThemeSkinExecutorBuilder

class RadiusConstraintLayoutSkinExecutorBuilder: IThemeSkinExecutorBuilder {
    /**
     * 反向解析View构建皮肤执行
     */

    /**
     * view是否支持该属性
     */
    override fun isSupportAttr(view: View, attrName: String): Boolean {
        // Names match only on RadiusConstraintLayout instances; other view types return false at
        // once.
        if (view !is RadiusConstraintLayout) return false
        return SUPPORT_ATTR.containsValue(attrName)
    }

    /**
     * 解析支持属性
     */
    override fun parse(context: Context, attributeSet: AttributeSet): Set<SkinElement> {
        val mTypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RadiusView)
        val mElements = HashSet<SkinElement>()
        try {
            SUPPORT_ATTR.keys.forEach {
                try {
                    // Only attributes present in the XML yield an element, and an error on one is
                    // swallowed so the others are still read.
                    if (mTypedArray.hasValue(it)) {
                        // A value that is not a resource reference gives the -1 default from
                        // getResourceId, and -1 is stored.
                        SUPPORT_ATTR[it]?.let { attrName ->
                            mElements.add(SkinElement(attrName, mTypedArray.getResourceId(it, -1)))
                        }
                    }
                } catch (Ignore: Throwable) { }
            }
        } catch (Ignore: Throwable) { }
        // Recycle runs after the catch-all blocks, so the TypedArray is released even if reading
        // throws.
        mTypedArray.recycle()
        return mElements
    }

    /**
     * 构建皮肤执行器
     */
    override fun requireSkinExecutor(view: View, element: SkinElement): ISkinExecutor {
        // The view is ignored, and one executor is made per element.
        return RadiusConstraintLayoutExecutor(element)
    }

    companion object {
        /**
         * This string differs from the styleable name rv_background_color, and the executor
         * matches on this string.
         */
        const val ATTRIBUTE_BACKGROUND_COLOR = "rv_backgroundColor"
        const val ATTRIBUTE_BORDER_COLOR = "rv_solid_color"

        /**
         * rv_solid_color is parsed into an element, but the executor has no branch for it beyond
         * the base handling.
         */
        private val SUPPORT_ATTR: HashMap<Int,String> = hashMapOf(
            R.styleable.RadiusView_rv_solid_color to ATTRIBUTE_BORDER_COLOR,
            R.styleable.RadiusView_rv_background_color to ATTRIBUTE_BACKGROUND_COLOR,
        )
    }
}
