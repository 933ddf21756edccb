/*
 * Shows reward bag entries through a list adapter that uses diffing. Entries are matched by giftId
 * and redrawn when the entry as a whole is no longer equal. Each row shows the name, the cover
 * image, the count and the diamond price, and big rewards get an extra tag.
 */
package cn.calravio.chatroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.calravio.chatroom.databinding.ListItemRewardBinding
import cn.calravio.chatroom.entity.TipsBagItem
import cn.calravio.common.base.BaseListAdapter
import cn.calravio.common.utils.GlideUtils

class RewardAdapter : BaseListAdapter<TipsBagItem, ListItemRewardBinding>() {
    /**
     * Two entries with the same giftId count as the same row even when other fields differ; those
     * differences then trigger a content rebind.
     */
    override fun areItemsTheSame(oldItem: TipsBagItem, newItem: TipsBagItem): Boolean {
        return oldItem.giftId == newItem.giftId
    }

    override fun areContentsTheSame(oldItem: TipsBagItem, newItem: TipsBagItem): Boolean {
        return oldItem == newItem
    }

    override fun createViewBinding(parent: ViewGroup, viewType: Int): ListItemRewardBinding {
        return ListItemRewardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun bindData(item: TipsBagItem, binding: ListItemRewardBinding, payloads: MutableList<Any>?) {
        with(binding) {
            // A null or false isBig hides the tag with GONE, so it takes no space.
            rewardTag.visibility = if (item.isBig == true) View.VISIBLE else View.GONE

            rewardNameText.text = item.giftName
            GlideUtils.loadImage(item.coverUrl, reward)
            // For example, num 3 shows as "x3", and diamonds 100 shows as "100钻石".
            rewardNumTagText.text =  "x%s".format(item.num)
            rewardDiamondNumText.text =  "%s钻石".format(item.diamonds)
        }
    }
}
