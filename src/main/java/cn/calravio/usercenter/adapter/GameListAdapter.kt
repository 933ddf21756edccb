/*
 * Shows LiteGame entries through a ListAdapter that diffs submitted lists with
 * GameListDiffCallback. Each row shows an icon, a name and a selected marker. Its action button
 * reports the row's gameId to the single registered OnBtnClickListener.
 */
package cn.calravio.usercenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.LiteGame
import cn.calravio.usercenter.databinding.ChangeRoomtypeListItemBinding

class GameListAdapter : ListAdapter<LiteGame, GameListAdapter.HeadLinesViewHolder>(GameListDiffCallback()) {

    /**
     * Only one listener is held, so a later setOnBtnClickListener call replaces the earlier one.
     */
    private var onBtnClickListener: OnBtnClickListener? = null

    interface OnBtnClickListener{
        fun onClick(gameId: String?)
    }

    fun setOnBtnClickListener(l: OnBtnClickListener){
        onBtnClickListener = l
    }
    override fun onBindViewHolder(holder: HeadLinesViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadLinesViewHolder {
        return HeadLinesViewHolder(ChangeRoomtypeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The holder is inner so bindData can reach the adapter's listener field. The field is read at
     * click time, so a listener set after binding still receives clicks.
     */
    inner class HeadLinesViewHolder(val binding: ChangeRoomtypeListItemBinding) : RecyclerView.ViewHolder(binding.root){

        fun bindData(item: LiteGame){
            // An icon equal to the empty string shows the bundled icon_web_lol drawable; any other
            // value, null included, is passed to GlideUtils.
            if (item.icon == ""){
                binding.giftImg.setImageDrawable(AppResourcesUtil.getDrawable(R.mipmap.icon_web_lol))
            }else {
                GlideUtils.loadImage(item.icon, binding.giftImg)
            }
            binding.nameText.text = item.name
            // A null isSelect hides the marker just as false does, and both branches set
            // visibility because rows are recycled.
            if (item.isSelect == true){
                binding.selectedIcon.visibility = View.VISIBLE
            }else{
                binding.selectedIcon.visibility = View.GONE
            }
            binding.actionButton.setOnClickListener {
                onBtnClickListener?.onClick(item.gameId)
            }
        }
    }
}
