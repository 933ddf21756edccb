/*
 * Binds each mic-seat entry to a row with an avatar, a checkbox that carries the seat label, and a
 * frame that gets a 1dp yellow border when the entry is selected. The seat label comes from one of
 * two lookups, picked by the hosting activity. One is a fixed table keyed by the position string.
 * The other, used in DistributionOrdersRoomActivityV2, has a few fixed labels plus labels taken
 * from where the position sits in that activity's maiWeiList. The full convert sets every view,
 * while the payload convert only redraws the checkbox and border for a "ref_select" payload.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Color
import android.widget.CheckBox
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.radius.widget.RadiusFrameLayout
import cn.calravio.common.view.radius.widget.RadiusImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MicRoleListAdapter(micUserList: MutableList<MikePosDetail>?) :
    BaseQuickAdapter<MikePosDetail, BaseViewHolder>(R.layout.module_chartroom_item_give_gift, micUserList) {

    // 旧版麦位名称逻辑
    private fun getMicName(position: String?, isChatRoom: Boolean): String {
        // The result depends only on the position string, except for "8", which reads as the
        // eighth mic in ChatRoomActivity and as guest everywhere else; a null or unknown position
        // gives an empty label.
        return when (position) {
            "0" -> "主持"
            "1" -> "一麦"
            "2" -> "二麦"
            "3" -> "三麦"
            "4" -> "四麦"
            "5" -> "五麦"
            "6" -> "六麦"
            "7" -> "七麦"
            "8" -> if (isChatRoom) "八麦" else "嘉宾"
            "9" -> "九麦"
            "10" -> "十麦"
            else -> ""
        }
    }

    // 新版麦位名称逻辑
    private fun getMicNameV2(mikePos: String?): String {
        // The fixed labels for "0", "7" and "8" take priority, and only an empty result goes on to
        // the dynamic lookup.
        var result = when (mikePos) {
            "0" -> "主持"
            "7" -> "收银台"
            "8" -> "嘉宾"
            else -> ""
        }

        // 处理动态麦位
        if (result.isEmpty()) {
            // Copying the property into a local makes the smart cast in the following is-check
            // possible.
            val context = context
            if (context is DistributionOrdersRoomActivityV2) {
                // The label follows list order, not the position number: with maiWeiList seats "3"
                // and "5", mikePos "5" has index 1 and becomes "二麦". A null list or a missing seat
                // gives no index from 0 to 7, so the label stays empty.
                val index = context.maiWeiList?.indexOfFirst { it.content?.mikePos == mikePos }
                result = when (index) {
                    0 -> "一麦"
                    1 -> "二麦"
                    2 -> "三麦"
                    3 -> "四麦"
                    4 -> "五麦"
                    5 -> "六麦"
                    6 -> "七麦"
                    7 -> "八麦"
                    else -> result
                }
            }
        }

        return result
    }

    public override fun convert(
        holder: BaseViewHolder,
        item: MikePosDetail,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Payloads other than "ref_select" are ignored, so the row keeps whatever it showed
        // before.
        payloads.forEach {
            when (it) {
                "ref_select" -> {
                    // This must stay identical to the border logic in the full convert, or a
                    // partial refresh would style the row differently from a full bind.
                    val bg_select = holder.getView<RadiusFrameLayout>(R.id.bg_select)
                    holder.getView<CheckBox>(R.id.micUserName).isChecked = item.select
                    if (item.select) {
                        bg_select.setSolidWidth(SizeUtils.dp2px(1f))
                        bg_select.setSolidColor(Color.parseColor("#FEE95C"))
                    } else {
                        bg_select.setSolidWidth(SizeUtils.dp2px(0f))
                        bg_select.setSolidColor(Color.TRANSPARENT)
                    }
                }
            }

        }
    }

    public override fun convert(holder: BaseViewHolder, item: MikePosDetail) {
        // 获取头像与名称视图
        val micUserImage = holder.getView<RadiusImageView>(R.id.micUserImage)
        val micUserName = holder.getView<CheckBox>(R.id.micUserName)

        // 统一加载用户头像
        GlideUtils.loadAvatar(micUserImage, item.avatar, item.isDynamicAvatar)

        // 判断使用哪套命名逻辑
        val isChatRoom = context is ChatRoomActivity
        // The V2 check wins over isChatRoom, and any other host falls back to getMicName with
        // isChatRoom false.
        val isV2Room = context is DistributionOrdersRoomActivityV2

        // 设置麦位名称
        val micName = when {
            isV2Room -> getMicNameV2(item.mikePos)
            else -> getMicName(item.mikePos, isChatRoom)
        }
        micUserName.text = micName

        // 更新选中状态
        micUserName.isChecked = item.select

        // 设置选中边框样式
        val bg_select = holder.getView<RadiusFrameLayout>(R.id.bg_select)
        // Both branches set width and color because holders are recycled, and a row would
        // otherwise keep the border of the item it showed before.
        if (item.select) {
            bg_select.setSolidWidth(SizeUtils.dp2px(1f))
            bg_select.setSolidColor(Color.parseColor("#FEE95C"))
        } else {
            bg_select.setSolidWidth(SizeUtils.dp2px(0f))
            bg_select.setSolidColor(Color.TRANSPARENT)
        }
    }
}
