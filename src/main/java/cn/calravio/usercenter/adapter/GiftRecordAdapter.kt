/*
 * Shows received gift records in a RecyclerView list, with rows diffed by GiftRecordDiffCallback.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder passes the item to the
 * holder's bindData. bindData loads the avatar and gift cover images and sets the truncated user
 * name, the gift name with count, and the colored charm and integral spans. It also sets the date
 * and an optional blind box section. That section is shown only when chestCover is a non-empty
 * URL.
 */
package cn.calravio.usercenter.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.extension.load
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GiftItemInfo
import cn.calravio.usercenter.databinding.ListItemReceiverGiftBinding
import com.blankj.utilcode.util.SpanUtils

class GiftRecordAdapter :
    ListAdapter<GiftItemInfo, GiftRecordAdapter.HeadLinesViewHolder>(GiftRecordDiffCallback()) {

    override fun onBindViewHolder(holder: HeadLinesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadLinesViewHolder {
        val binding = ListItemReceiverGiftBinding.inflateViewWithParent(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HeadLinesViewHolder(binding)
    }


    inner class HeadLinesViewHolder(val binding: ListItemReceiverGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: GiftItemInfo) {
            GlideUtils.loadImageWithHolder(
                item.avatar,
                binding.userAvatarView,
                R.mipmap.img_error_holder_circle
            )

            // A null name becomes "" before truncation, with 8 passed as the length limit.
            binding.userNameText.text = AppStringUtils.truncateName(item.name ?: "", 8)
            GlideUtils.loadImage(item.cover, binding.giftCoverImage)
            // The gift name is joined to the format pattern and the count fills %s. For example,
            // giftName "Rose" with num 3 shows "Rosex3", and a null giftName shows as "null".
            binding.giftNameNumText.text = String.format(item.giftName + "x%s", item.num)
            // A null charm counts as 0 and gets the first color, though its text segment is empty.
            // For example, charm 0 gives "#FF525B" and charm -5 gives "#01D0B6".
            val positiveColor = if ((item.charm ?: 0) >= 0) {
                "#FF525B"
            } else {
                "#01D0B6"
            }

            SpanUtils.with(binding.charmText)
                .append("魅力值:").setForegroundColor(Color.parseColor("#999999"))
                .append(item.charm?.toString() ?: "").setForegroundColor(Color.parseColor(positiveColor))
                .create()

            // Integral always uses one color whatever its sign. A null integral shows only the
            // label.
            SpanUtils.with(binding.integralText)
                .append("积分:").setForegroundColor(Color.parseColor("#999999"))
                .append(item.integral?.toString() ?: "").setForegroundColor(Color.parseColor("#FF525B"))
                .create()


            // createTime is shown exactly as the string it arrives in, with no formatting.
            binding.receiverDateText.text = item.createTime
            showBlindBoxGift(item.chestCover)
        }

        /**
         * Both branches set all three views, so a recycled row never keeps the blind box section
         * from a previous item. The image loads only when a URL is present.
         */
        private fun showBlindBoxGift(url:String?){
            if (url.isNullOrEmpty()) {
                binding.prefixesText.visibility = View.GONE
                binding.ivBlindBoxGiftImage.visibility = View.GONE
                binding.suffixText.visibility = View.GONE
            } else {
                binding.prefixesText.visibility = View.VISIBLE
                binding.ivBlindBoxGiftImage.visibility = View.VISIBLE
                binding.suffixText.visibility = View.VISIBLE
                binding.ivBlindBoxGiftImage.load(url)
            }
        }
    }
}
