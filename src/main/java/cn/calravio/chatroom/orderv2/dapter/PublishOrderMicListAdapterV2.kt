/*
 * Binds rows of users waiting to go on mic, showing avatar, name, gender icon, a 1-based order
 * number and a tint on the logged-in user's row. When isPreside is true, mWaitMicType chooses the
 * buttons: "boss" shows agree and reject, and any other value shows help only when invite is
 * enabled. isPreside and mWaitMicType are public vars read at bind time, so rows show new values
 * only after being bound again.
 */
package cn.calravio.chatroom.orderv2.dapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemPublishOrderMicListV2Binding
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.value
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.UserUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 房间上麦列表
 */
class PublishOrderMicListAdapterV2(
    val isEnableInviteMic: Boolean? = false
) : BaseQuickAdapter<UserInfo, BaseDataBindingHolder<ItemPublishOrderMicListV2Binding>>(
    R.layout.item_publish_order_mic_list_v2
) {
    /**
     * Built once and shared by every reject button; it is applied only in the "boss" wait state.
     */
    private val tvRejecBankground = ShapeDrawableUtil.getBorderShapeDrawable2(
        DimensionUtils.dp2px(1f), intArrayOf(
            Color.parseColor("#38FBC7"),
            Color.parseColor("#38FBC7"), Color.parseColor("#38FBC7")
        ),
        DimensionUtils.dp2px(13f),
        intArrayOf(Color.TRANSPARENT),
        GradientDrawable.Orientation.LEFT_RIGHT
    )

    /**
     * 等待上麦状态
     */
    var mWaitMicType: String = "boss"
    /**
     * Registering these ids sends their clicks to the adapter's child click listener.
     */
    init {
        addChildClickViewIds(R.id.tvAgreeHolderMic, R.id.tvRejectHolderMic, R.id.tvHelpHolderMic)
    }
    var isPreside: Boolean = false

    override fun convert(holder: BaseDataBindingHolder<ItemPublishOrderMicListV2Binding>, item: UserInfo) {
        holder.dataBinding?.run {
            GlideUtils.loadAvatar(imgAvatar, item.avatar, item.isDynamicAvatar)
            nickNameText.text = item.name.toString()
            // Any sex value other than the female type gets the male icon.
            if (item.sex == Gender.FEMALE.type) {
                genderImage.setImageResource(R.mipmap.ic_game_woman)
            } else {
                genderImage.setImageResource(R.mipmap.ic_game_man)
            }
                if (isPreside) {
                        val isWaitMic = "boss" == mWaitMicType
                        tvAgreeHolderMic.visibility = if (isWaitMic) View.VISIBLE else View.GONE
                        tvRejectHolderMic.visibility = if (isWaitMic) View.VISIBLE else View.GONE
                    // Outside the "boss" state the reject button is gone, so a background left
                    // from an earlier bind is not visible.
                    if(isWaitMic){
                        tvRejectHolderMic.background=tvRejecBankground
                    }
                        tvHelpHolderMic.visibility = if (!isWaitMic && isEnableInviteMic.value()) View.VISIBLE else View.GONE
                } else {
                    tvHelpHolderMic.visibility = View.GONE
                    tvAgreeHolderMic.visibility = View.GONE
                    tvRejectHolderMic.visibility = View.GONE
                }

            // getItemPosition is 0-based, so the first row shows 1.
            idText.text = (getItemPosition(item) + 1).toString()

            // Checked on every bind; the else branch clears the tint so reused holders do not keep
            // it.
            if(item.uid==UserUtils.getUserInfo().uid){
                rootLayout.setBackgroundColor(Color.parseColor("#332DEBFC"))
            }else{
                rootLayout.background = null
            }
        }
    }
}
