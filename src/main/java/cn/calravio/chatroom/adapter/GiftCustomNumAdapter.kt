/*
 * Draws a numeric keypad from strings. "-1" hides a cell and "10" becomes a delete key on a
 * transparent background. Any other string is shown as its own digit on a gray 8dp rounded
 * background.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.chatroom.R
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GiftCustomNumAdapter(giftCombineList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gift_key_num, giftCombineList) {

    private val customBg = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf(Color.parseColor("#BBBEC1"), Color.parseColor("#BBBEC1")),
        DimensionUtils.dp2px(8)
    )

    override fun convert(holder: BaseViewHolder, item: String) {
        val rootView = holder.getView<ConstraintLayout>(R.id.rootView)
        val combineCutsomNumView = holder.getView<TextView>(R.id.combineCutsomNum)

        // Only the root is hidden for "-1", so the text and background set by an earlier bind stay
        // in place.
        rootView.visibility = if (item == "-1") View.GONE else View.VISIBLE
        if (rootView.visibility == View.VISIBLE) {
            combineCutsomNumView.text = item
            if (item == "10") {
                rootView.setBackgroundColor(Color.TRANSPARENT)
            } else {
                rootView.background = customBg
            }
        }

        // These calls run for every item, "-1" included, and swap the delete key and the number
        // label on "10".
        holder.setVisible(R.id.keyDelete, item == "10")
        holder.setVisible(R.id.combineCutsomNum, item != "10")
    }
}
