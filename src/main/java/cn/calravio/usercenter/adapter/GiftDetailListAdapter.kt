/*
 * Displays gift detail entries through a ListAdapter diffed with GiftDetailItemDiff, each row a
 * square cell holding the gift cover, name and count. The cell side is fixed per holder when the
 * holder is created, so rows keep that size for the holder's lifetime.
 */
package cn.calravio.usercenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.extension.load
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GiftDetailItem
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftSendDetailListItemBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class GiftDetailListAdapter :
    ListAdapter<GiftDetailItem, GiftDetailListAdapter.GiftSendViewHolder>(GiftDetailItemDiff()) {

    override fun onBindViewHolder(holder: GiftSendViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftSendViewHolder {
        return GiftSendViewHolder(
            ModuleUsercenterActivityGiftSendDetailListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class GiftSendViewHolder(val binding: ModuleUsercenterActivityGiftSendDetailListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Computed once per holder: a quarter of what remains after subtracting SizeUtils.dp2px(70f)
         * from ScreenUtils.getAppScreenWidth().
         */
        private val itemWidth: Int = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(70f)) / 4

        /**
         * Example at density 3 on a 1080 px screen: 70 dp is 210 px, so each side is (1080 - 210)
         * / 4 = 217 after integer division. The params are assigned back so the new size takes
         * effect.
         */
        fun bindData(item: GiftDetailItem) {
            val lp: ConstraintLayout.LayoutParams = binding.itemBgView.layoutParams as ConstraintLayout.LayoutParams
            lp.height = itemWidth
            lp.width = itemWidth
            binding.itemBgView.layoutParams = lp
            // Uses the common module's load extension, with R.mipmap.ic_error_placeholder passed
            // as the placeholder.
            binding.giftImg.load(src = item.coverUrl, placeHolder = R.mipmap.ic_error_placeholder)
            binding.giftNameText.text = item.giftName
            // A count of 5 is shown as "x5".
            binding.giftNumText.text = String.format("x%s", item.num)
        }
    }
}
