/*
 * Lets the skin framework handle the track and thumb attributes of SwitchCompat. parse reads them
 * from a view's XML attributes into SkinElement pairs of attribute name and resource id.
 * isSupportAttr checks the view type and attribute name against the same index-to-name map, and
 * requireSkinExecutor wraps each element in a SwichCompatExecutor.
 */
package cn.calravio.common.skin.thirdpart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.widget.SwitchCompat
import cn.calravio.common.R
import org.elvedor.component.skin.executor.ISkinExecutor
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.parser.IThemeSkinExecutorBuilder

@Keep
class SwichCompatSkinExecutorBuilder : IThemeSkinExecutorBuilder {

    companion object {

        /**
         * Keys are indices into R.styleable.SwitchCompat, so they are only meaningful for the
         * typed array that parse obtains with that styleable.
         */
        private val SUPPORT_ATTR:Map<Int, String>
        init {
            val map = HashMap<Int, String>()
            map[R.styleable.SwitchCompat_track] = ATTRIBUTE_TRACK
            map[R.styleable.SwitchCompat_android_thumb] = ATTRIBUTE_THUMB
            SUPPORT_ATTR = map
        }

        const val ATTRIBUTE_TRACK = "track"

        const val ATTRIBUTE_THUMB = "thumb"

    }

    override fun isSupportAttr(view: View, attrName: String): Boolean {
        if (view !is SwitchCompat) return false
        return SUPPORT_ATTR.containsValue(attrName)
    }

    override fun parse(context: Context, attributeSet: AttributeSet): Set<SkinElement> {
        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.SwitchCompat
        )
        val value = HashSet<SkinElement>()

        SUPPORT_ATTR.keys.runCatching {
            forEach {
                // This per-attribute runCatching swallows a failure, and parsing moves on to the
                // next key, so a bad attribute is simply left out of the result.
                runCatching {
                    if (typedArray.hasValue(it)) {
                        SUPPORT_ATTR[it]?.run {
                            value.add(SkinElement(this, typedArray.getResourceId(it, -1)))
                        }
                    }
                }
            }
        }
        // The typed array is recycled only after every key has been read, and it must not be
        // touched after this point.
        typedArray.recycle()
        return value
    }

    override fun requireSkinExecutor(view: View, element: SkinElement): ISkinExecutor {
        return SwichCompatExecutor(element)
    }

}
