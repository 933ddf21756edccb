/*
 * Tells the skin engine which BottomNavigationView attributes can be skinned, reads them from
 * layout XML and creates the executor that applies them. SUPPORT_ATTR links each NavigationBarView
 * styleable index to the attribute name used elsewhere. parse walks its keys, and isSupportAttr
 * searches its values. Each parsed SkinElement pairs that name with the resource id from XML.
 * requireSkinExecutor wraps one element in a BottomNavigationViewExecutor, which switches on the
 * same names.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.calravio.common.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.elvedor.component.skin.executor.ISkinExecutor
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.parser.IThemeSkinExecutorBuilder

class BottomNavigationViewExecutorBuilder: IThemeSkinExecutorBuilder {
    /**
     * 反向解析View构建皮肤执行
     */

    /**
     * view是否支持该属性
     */
    override fun isSupportAttr(view: View, attrName: String): Boolean {
        // Names match only on BottomNavigationView instances; any other view type returns false
        // before the lookup.
        if (view !is BottomNavigationView) return false
        return SUPPORT_ATTR.containsValue(attrName)
    }

    /**
     * 解析支持属性
     */
    override fun parse(context: Context, attributeSet: AttributeSet): Set<SkinElement> {
        // The indices in this styleable are the keys of SUPPORT_ATTR.
        val mTypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.NavigationBarView)
        val mElements = HashSet<SkinElement>()
        try {
            SUPPORT_ATTR.keys.forEach {
                try {
                    // Only attributes written in the XML yield an element, and a failure on one
                    // attribute is swallowed so the rest are still read.
                    if (mTypedArray.hasValue(it)) {
                        // If the value is not a resource reference, such as a literal color,
                        // getResourceId returns the -1 default and -1 is stored.
                        SUPPORT_ATTR[it]?.let { attrName ->
                            mElements.add(SkinElement(attrName, mTypedArray.getResourceId(it, -1)))
                        }
                    }
                } catch (Ignore: Throwable) { }
            }
        } catch (Ignore: Throwable) { }
        // Recycle runs after both catch-all blocks, so the TypedArray is released even when
        // reading throws.
        mTypedArray.recycle()
        // The set is empty when none of the supported attributes is set.
        return mElements
    }

    /**
     * 构建皮肤执行器
     */
    override fun requireSkinExecutor(view: View, element: SkinElement): ISkinExecutor {
        // The view is not used, and the executor is built from the element alone.
        return BottomNavigationViewExecutor(element)
    }

    companion object {
        /**
         * These names are the branches in BottomNavigationViewExecutor.applyColor, so renaming one
         * here changes which branch runs there.
         */
        const val ATTRIBUTE_BACKGROUND_COLOR = "itemBackground"
        const val ATTRIBUTE_ITEM_TEXTCOLOR = "itemTextColor"
        /**
         * The keys are styleable indices and the values are attribute names, and containsValue
         * scans every entry.
         */
        private val SUPPORT_ATTR: HashMap<Int,String> = hashMapOf(
            R.styleable.NavigationBarView_itemTextColor to ATTRIBUTE_ITEM_TEXTCOLOR,
            R.styleable.NavigationBarView_itemBackground to ATTRIBUTE_BACKGROUND_COLOR,
        )
    }
}
