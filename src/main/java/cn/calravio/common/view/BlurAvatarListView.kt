/*
 * Shows up to three blurred circular images side by side in a frame, each loaded from a drawable
 * resource id, with each image overlapping the one before it. Each setData call drops the old
 * children and builds new CircleImageViews. The border colour of each view follows night mode at
 * the time of the call.
 */
package cn.calravio.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import cn.calravio.common.R
import cn.calravio.common.extension.load
import cn.calravio.common.skin.SKinManager
import com.blankj.utilcode.util.SizeUtils
import de.hdodenhof.circleimageview.CircleImageView

class BlurAvatarListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val mList: ArrayList<Int> = ArrayList()

    fun setData(urls: ArrayList<Int>?) {
        // A null list leaves the current views and stored ids untouched.
        if (urls == null) return
        mList.clear()
        // Only the first three ids are kept, so a list of five shows just its first three entries.
        mList.addAll(if (urls.size > 3) urls.subList(0, 3) else urls)
        // Clearing first means repeated calls replace the images instead of stacking more views.
        if (childCount > 0) removeAllViews()
        mList.forEachIndexed { index, drawableResId ->
            val view = CircleImageView(context).apply {
                borderWidth = SizeUtils.dp2px(2f)
                borderColor = if (SKinManager.isNightMode()) {
                    ContextCompat.getColor(context, R.color.color_222222)
                } else {
                    ContextCompat.getColor(context, R.color.white)
                }
                layoutParams = LayoutParams(SizeUtils.dp2px(82f), SizeUtils.dp2px(82f)).apply {
                    // Each view is 82 dp wide and starts 70 dp after the previous one, so
                    // neighbours overlap by 12 dp (left edges at 0, 70 and 140 dp).
                    leftMargin = index * SizeUtils.dp2px(70f)
                }
                load(drawableResId, blurRadius = 55)
            }
            addView(view)
        }

    }

}
