/*
 * Shows skill offers as carousel pages, each with a circular logo, the skill name, a price with
 * its unit and an invite button that hands the page's skill to onClickCallBack. Pages are inflated
 * from one layout and bound through data binding in SkillViewHolder, and modifyData swaps the
 * whole list in place before redrawing.
 */
package com.bralazo.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.utils.GlideUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemBannnerSkillBinding
import com.youth.banner.adapter.BannerAdapter

class ChatSkillBannerAdapter(val context: Context) :
    BannerAdapter<SkillInfoBean, ChatSkillBannerAdapter.SkillViewHolder>(null) {

    var onClickCallBack: ((skillInfoBean: SkillInfoBean) -> Unit)? = null

    class SkillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mBinding: ModuleChatItemBannnerSkillBinding? = null

        init {
            mBinding = DataBindingUtil.bind(itemView)
        }
    }

    /**
     * Clears mDatas and refills it from lists; if mDatas is null, nothing changes and no redraw
     * happens.
     */
    fun modifyData(lists: MutableList<SkillInfoBean>) {
        mDatas?.apply {
            this.clear()
            this.addAll(lists)
            notifyDataSetChanged()
        }

    }

    override fun onBindView(
        holder: SkillViewHolder?,
        data: SkillInfoBean,
        position: Int,
        size: Int
    ) {
        holder?.mBinding?.apply {
            GlideUtils.loadCircleImage(data.logo, imgSkill)
            tvSkillName.text = data.name ?: ""
            // Strips one leading slash from the unit, so price 50 with unit "/hour" shows
            // "50/hour" instead of "50//hour".
            tvSkillPrice.text = String.format("%s/%s", data.price, data.priceUnit?.removePrefix("/"))
            // The listener is set again on every bind, so a recycled page reports the skill it
            // currently shows.
            btnInvite.setOnClickListener {
                onClickCallBack?.invoke(data)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): SkillViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.module_chat_item_bannner_skill, parent, false)
        return SkillViewHolder(view)
    }
}
