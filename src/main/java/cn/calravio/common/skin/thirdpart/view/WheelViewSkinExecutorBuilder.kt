/*
 * Lets the skin framework handle WheelView's text and divider colors. parse reads the pickerview
 * styleable from a view's XML attributes. For each of the three supported attributes that has a
 * value, it yields a SkinElement of attribute name and resource id. isSupportAttr accepts only
 * WheelView instances whose attribute name is in the map. requireSkinExecutor creates a
 * WheelViewExecutor, which selects a setter by the same names.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import cn.calravio.common.R
import com.contrarywind.view.WheelView
import org.elvedor.component.skin.executor.ISkinExecutor
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.parser.IThemeSkinExecutorBuilder

/**
 * WheelViewSkinBuilder
 */
@Keep
 class WheelViewSkinExecutorBuilder: IThemeSkinExecutorBuilder {
    companion object {
        /**
         * Keys are indices into R.styleable.pickerview, which is the array parse obtains, and
         * values are the names the executor switches on.
         */
        private val SUPPORT_ATTR: Map<Int, String>

        init {
            val map = HashMap<Int, String>()
            map[R.styleable.pickerview_wheelview_textColorOut] = ATTRIBUTE_TEXTCOLOROUT
            map[R.styleable.pickerview_wheelview_textColorCenter] = ATTRIBUTE_TEXTCOLORCENTER
            map[R.styleable.pickerview_wheelview_dividerColor] = ATTRIBUTE_DIVIDERCOLOR
            SUPPORT_ATTR = map
        }





        /**
         * These strings are both the keys of the skin elements and the cases in WheelViewExecutor,
         * so renaming one changes both sides.
         */
        const val ATTRIBUTE_TEXTCOLOROUT = "textColorOut"


        const val ATTRIBUTE_TEXTCOLORCENTER = "textColorCenter"


        const val ATTRIBUTE_DIVIDERCOLOR = "dividerColor"

    }

    override fun isSupportAttr(view: View, attrName: String): Boolean {
        // Only the attribute name is checked, not which styleable index it came from.
        if (view !is WheelView) return false
        return SUPPORT_ATTR.containsValue(attrName)
    }

    override fun parse(context: Context, attributeSet: AttributeSet): Set<SkinElement> {
        val typedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.pickerview
        )
        val value = HashSet<SkinElement>()

        SUPPORT_ATTR.keys.runCatching {
            forEach {
                runCatching {
                    if (typedArray.hasValue(it)) {
                        SUPPORT_ATTR[it]?.run {
                            // If the XML gives a literal color such as #FF0000 instead of a
                            // resource reference, getResourceId returns the default -1.
                            value.add(SkinElement(this, typedArray.getResourceId(it, -1)))
                        }
                    }
                }
            }
        }
        // The array is recycled after the loop, and any error inside the loop has already been
        // swallowed by runCatching.
        typedArray.recycle()
        return value
    }

    override fun requireSkinExecutor(view: View, element: SkinElement): ISkinExecutor {
        return WheelViewExecutor(element)
    }
}
