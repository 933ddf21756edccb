/*
 * Drives a banner of entry images, each of which can show a countdown label. onBindView loads the
 * image, falling back to a placeholder for a blank URL, and then shows or hides the countdown.
 * updateBaoTaCountDown rewrites the first type-2 item in the adapter's own data list with new
 * countdown text and tells every page to refresh with a payload. While a countdown is shown, its
 * label width is set from a sample string so that it does not change as the digits tick.
 */
package cn.calravio.chatroom.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.view.data.FurnaceBannerItem
import cn.calravio.common.utils.GlideUtils
import com.youth.banner.adapter.BannerAdapter

class FurnaceBannerAdapter(data: List<FurnaceBannerItem>) :
    BannerAdapter<FurnaceBannerItem, FurnaceBannerAdapter.FurnaceBannerHolder>(data) {

    inner class FurnaceBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivEntrance: ImageView = itemView.findViewById<ImageView>(R.id.ivEntrance)!!
        val tvCountDown: TextView = itemView.findViewById<TextView>(R.id.tvCountDown)!!
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FurnaceBannerHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_furnace_banner, parent, false)
        return FurnaceBannerHolder(root)
    }

    override fun onBindView(
        holder: FurnaceBannerHolder,
        data: FurnaceBannerItem,
        position: Int,
        size: Int
    ) {
        bindImage(holder, data)
        bindCountDown(holder, data)
    }

    private fun bindImage(holder: FurnaceBannerHolder, item: FurnaceBannerItem) {
        // Clearing first stops a recycled holder from showing the previous page's image while the
        // new one loads.
        holder.ivEntrance.setImageDrawable(null)
        if (item.imageUrl.isBlank()) {
            holder.ivEntrance.setImageResource(R.mipmap.ic_error_placeholder)
            return
        }
        GlideUtils.loadImage(
            holder.itemView.context,
            item.imageUrl,
            holder.ivEntrance
        )
    }

    private fun bindCountDown(holder: FurnaceBannerHolder, item: FurnaceBannerItem) {
        Log.e("FurnaceDebug", "bindCountDown type=${item.type} need=${item.needCountDown} text=${item.countDownText}")
        // The label is hidden when the flag is off or the text is null or blank, and its text is
        // cleared so no stale countdown is left.
        if (!item.needCountDown || item.countDownText.isNullOrBlank()) {
            holder.tvCountDown.visibility = View.GONE
            holder.tvCountDown.text = ""
            return
        }
        holder.tvCountDown.visibility = View.VISIBLE
        holder.tvCountDown.text = item.countDownText
        fixCountdownWidth(holder.tvCountDown)
    }

    private fun fixCountdownWidth(tv: TextView) {
        // Width is the measured sample plus horizontal padding, capped at the dp_64 dimension.
        val text = "倒计时 000:00"
        val textWidth = tv.paint.measureText(text).toInt()
        val padding = tv.paddingLeft + tv.paddingRight
        val max = tv.resources.getDimensionPixelSize(R.dimen.dp_64)
        val target = (textWidth + padding).coerceAtMost(max)
        val lp = tv.layoutParams
        // Layout params are reassigned only when the width differs, which avoids extra layout
        // passes on every bind.
        if (lp.width != target) {
            lp.width = target
            tv.layoutParams = lp
        }
    }

    fun updateBaoTaCountDown(text: String?) {
        val index = mDatas.indexOfFirst { it.type == 2 }
        if (index < 0) return
        val item = mDatas[index]
        // needCountDown follows the text, so null or blank text turns the countdown off.
        val updated = item.copy(
            needCountDown = !text.isNullOrBlank(),
            countDownText = text
        )
        // If the copy equals the current item, nothing changed and no refresh is sent.
        if (item == updated) return
        mDatas[index] = updated
        notifyItemRangeChanged(0, itemCount, "payload_countdown")
    }
}
