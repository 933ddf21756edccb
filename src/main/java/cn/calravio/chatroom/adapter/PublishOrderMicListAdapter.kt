/*
 * Lists users for order publishing, showing the avatar, the nickname, a gender icon and a row
 * number that starts at 1. When isEnableInviteMic holds, each row shows an invite button. The
 * button sends the user's uid to the listener registered through setOnBtnClickListener.
 */
package cn.calravio.chatroom.adapter

import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemPublishOrderMicListBinding
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PublishOrderMicListAdapter(val isEnableInviteMic: Boolean? = false) :
    BaseQuickAdapter<UserInfo, BaseDataBindingHolder<ItemPublishOrderMicListBinding>>(R.layout.item_publish_order_mic_list) {
    public override fun convert(holder: BaseDataBindingHolder<ItemPublishOrderMicListBinding>, item: UserInfo) {
        with(holder.dataBinding ?: return) {

            GlideUtils.loadAvatar(imgAvatar, item.avatar, item.isDynamicAvatar)
            tvNickName.text = item.name.toString()
            // Any sex value other than the female type shows the male icon.
            if (item.sex == Gender.FEMALE.type) {
                imgGender.setImageResource(R.mipmap.ic_game_woman)
            } else {
                imgGender.setImageResource(R.mipmap.ic_game_man)
            }
            if (isEnableInviteMic.value()) {
                tvHelpHolderMic.visibility = View.VISIBLE
                tvHelpHolderMic.setOnClickListener {
                    // The listener is read when the click happens, so one set after binding still
                    // gets clicks, and with none set the click does nothing.
                    onBtnClickListener?.onInvite(item.uid)
                }
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so rows are laid out the
                // same whether or not inviting is enabled.
                tvHelpHolderMic.visibility = View.INVISIBLE
            }
            // The row number is the item's position in the data plus one, so the third user shows
            // "3".
            tvId.text = "${getItemPosition(item) + 1}"
        }
    }

    interface OnBtnClickListener {
        fun onInvite(uid: String)
    }

    private var onBtnClickListener: OnBtnClickListener? = null

    fun setOnBtnClickListener(l: OnBtnClickListener) {
        this.onBtnClickListener = l
    }

}
