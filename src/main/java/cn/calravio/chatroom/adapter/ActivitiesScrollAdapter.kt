/*
 * Feeds a banner carousel from a mutable list of BannerMessage items. onCreateHolder inflates one
 * item binding per page. onBindView hands each message to its holder, which loads the message's
 * imgUrl into the page's image view through GlideUtils.
 */
package cn.calravio.chatroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.databinding.ModuleChartroomItemActivityBannerBinding
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.common.utils.GlideUtils
import com.youth.banner.adapter.BannerAdapter

class ActivitiesScrollAdapter (list: MutableList<BannerMessage>) :
    BannerAdapter<BannerMessage, ActivitiesScrollAdapter.ActivitiesViewHolder>(list) {

    override fun onBindView(holder: ActivitiesViewHolder?, data: BannerMessage?, position: Int, size: Int) {
        // The banner library's signature allows a null holder or null data; in either case nothing
        // is bound and the page keeps its previous content.
        if (data != null && holder != null) {
            holder.bindData(data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ActivitiesViewHolder {
        return ActivitiesViewHolder(ModuleChartroomItemActivityBannerBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    inner class ActivitiesViewHolder(val binding: ModuleChartroomItemActivityBannerBinding): RecyclerView.ViewHolder(binding.root){

        fun bindData(data: BannerMessage){
            GlideUtils.loadImage(binding.root.context,data.imgUrl,binding.activityImage)
        }

    }

}
