/*
 * Binds each dispatch record into a list row showing a circular category logo, a status label and
 * a summary built from the record's requirement. Only records whose status is "active" get a
 * clickable label, which routes to the chat room with the record's roomId. Every other status,
 * null included, shows an ended label with no click action.
 */
package cn.calravio.usercenter.adapter

import android.graphics.Color
import android.text.TextUtils
import cn.calravio.common.core.data.DispathMsgRecord
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterItemDistrubutionOrderBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DistrubutionOrderListAdapter :
    BaseQuickAdapter<DispathMsgRecord, BaseDataBindingHolder<ModuleUsercenterItemDistrubutionOrderBinding>>(
        R.layout.module_usercenter_item_distrubution_order
    ) {

    private val radius = DimensionUtils.dp2px(16)

    /**
     * Built once and reused by every ended row, rather than created on each bind.
     */
    private val bgOrderFinish = ShapeDrawableUtil.getShapeDrawable(
        getColorResource(R.color.color_F4F4F4_skin_1AFFFFFF), radius
    )

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemDistrubutionOrderBinding>,
        item: DispathMsgRecord
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            GlideUtils.loadCircleImage96x96(context, item.requirement?.category?.logo, dataBinding.img)
            if (item.status.equals("active")) {
                dataBinding.tvContent.isSelected = true
                dataBinding.tvContent.setTextColor(Color.parseColor("#222222"))
                // The lambda captures this bind's item, so a recycled view routes to the room of
                // the record it currently shows.
                dataBinding.tvContent.setOnClickListener {
                    ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                        .withBoolean("params_room_atudo_apply_up", true)
                        .withString("params_room_id", item.roomId)
                        .navigation()
                }
                dataBinding.tvContent.text = "跳单"
                dataBinding.tvContent.background = getDrawableResource(R.drawable.common_skin_btn_radius_16)
            } else {
                dataBinding.tvContent.text = "已结束"
                dataBinding.tvContent.setTextColor(getColorResource(R.color.color_222222_skin_66ff))
                dataBinding.tvContent.isSelected = false
                dataBinding.tvContent.background = bgOrderFinish
                dataBinding.tvContent.setOnClickListener(null)
            }
            item.requirement?.let {
                val desc = StringBuilder()
                // A single-entry list gives "男" for 1 and "女" for any other value; a list of any
                // other size gives "性别不限".
                val sex = if (it.sex!!.size == 1) {
                    if (it.sex!![0] == 1) {
                        "男"
                    } else {
                        "女"
                    }
                } else {
                    "性别不限"
                }
                desc.append(sex)
                desc.append("/")
                // Example: sex [1], duan name "A" and note "B" give "男/A/B"; without a duan name
                // the result is "男/B".
                if (it.duan != null){
                    if (!TextUtils.isEmpty(it.duan!!.name)) {
                        desc.append(it.duan!!.name)
                        desc.append("/")
                    }
                }
                if (!TextUtils.isEmpty(it.note)){
                    desc.append(it.note)
                }
                dataBinding.tvName.text = desc
                dataBinding.tvEnter.text = it.category?.name.toString()
            }
        }
    }
}
