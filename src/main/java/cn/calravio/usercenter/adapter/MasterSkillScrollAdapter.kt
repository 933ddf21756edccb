/*
 * Feeds skill cards into a Banner. onCreateHolder inflates the item binding without attaching it
 * to the parent, and onBindView forces full-size layout params and then hands the data to the
 * holder's bindData. A null data item leaves the holder as it was.
 */
package cn.calravio.usercenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityMasterSkillItemBinding
import com.youth.banner.adapter.BannerAdapter

class MasterSkillScrollAdapter(datas: List<SkillInfoBean>) :
    BannerAdapter<SkillInfoBean, MasterSkillScrollAdapter.GiftMessageViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GiftMessageViewHolder {
        val binding = ModuleUsercenterActivityMasterSkillItemBinding.inflateViewWithGroup(
            LayoutInflater.from(parent.context), parent, false
        )
        return GiftMessageViewHolder(binding)
    }

    override fun onBindView(
        holder: GiftMessageViewHolder?,
        data: SkillInfoBean?,
        position: Int,
        size: Int
    ) {
        if (data != null) {
            // The item view's layout params are replaced with MATCH_PARENT in both directions on
            // each bind, so each card fills the page the banner gives it.
            holder?.itemView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            holder?.bindData(data)
        }
    }

    // ViewHolder
    inner class GiftMessageViewHolder(val binding: ModuleUsercenterActivityMasterSkillItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: SkillInfoBean) {
            GlideUtils.loadCircleImage(
                binding.ivSkillLogo.context,
                data.logo,
                binding.ivSkillLogo
            )

            binding.tvSkillName.text = data.name
            // Price and unit are joined with no separator, so a price of 10 with unit "U" shows
            // "10U".
            binding.tvSkillDiamond.text = String.format("%s%s", data.price, data.priceUnit)
        }
    }
}
