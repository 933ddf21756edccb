/*
 * Binds each FindBuddyOrder to a grab-order row that shows the skill logo and name, a
 * gender/duan/demand summary line, and either the text/voice action buttons or a status badge. The
 * three badge backgrounds are built once per adapter instance, so the night-mode check happens at
 * construction and a later skin switch does not change them. Taps on tvText and tvVoice are
 * registered as child clicks, so the host handles them through the adapter's item-child-click
 * listener, not here. Rows are recycled, so every branch of convert sets the visibility of all
 * three views it toggles.
 */
package cn.calravio.usercenter.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.calravio.common.bean.FindBuddyOrder
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGrabOrderBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class GrabOrderListAdapter :
    BaseQuickAdapter<FindBuddyOrder, BaseDataBindingHolder<ModuleUsercenterItemGrabOrderBinding>>(R.layout.module_usercenter_item_grab_order) {

    /**
     * Corner radius in pixels converted from 16 dp, shared by all three badge backgrounds.
     */
    private val radius = DimensionUtils.dp2px(16)

    /**
     * Gradient badge for successful orders; the color pair is picked from
     * SKinManager.isNightMode() only when the adapter is constructed.
     */
    private val bgOrderSuccess: GradientDrawable =
        ShapeDrawableUtil.getShapeDrawable(
            if (SKinManager.isNightMode()) {
                intArrayOf(Color.parseColor("#FFE284"), Color.parseColor("#FFC96F"))
            } else {
                intArrayOf(Color.parseColor("#FFF9D8"), Color.parseColor("#FFDDC7"))
            },
            radius
        )

    /**
     * Gradient badge for orders still in publish but past the button stage, with the same one-time
     * night-mode choice.
     */
    private val bgOrderProgress: GradientDrawable =
        ShapeDrawableUtil.getShapeDrawable(
            if (SKinManager.isNightMode()) {
                intArrayOf(Color.parseColor("#6641E9FF"), Color.parseColor("#66647DFF"))
            } else {
                intArrayOf(Color.parseColor("#4D3AFCC2"), Color.parseColor("#4d2DEAFF"))
            },
            radius
        )

    /**
     * Single-color badge for every other finished order; its color comes from a skin color
     * resource instead of a night-mode branch.
     */
    private val bgOrderFinish: GradientDrawable =
        ShapeDrawableUtil.getShapeDrawable(
            getColorResource(R.color.color_F4F4F4_skin_1AFFFFFF),
            radius
        )

    /**
     * BaseQuickAdapter only dispatches item-child clicks for view ids registered here, so adding a
     * new tappable view to the row means adding its id to this call.
     */
    init {
        addChildClickViewIds(R.id.tvText, R.id.tvVoice)
    }


    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemGrabOrderBinding>,
        item: FindBuddyOrder
    ) {
        // If the holder has no data binding, nothing in the row is updated.
        holder.dataBinding?.apply {
            val order = item.demand
            GlideUtils.loadCircleImage96x96(context, order?.skillType?.logo, img)
            val tvText = holder.getView<TextView>(R.id.tvText)
            val tvVoice = holder.getView<TextView>(R.id.tvVoice)
            val tvOrderStatus = holder.getView<TextView>(R.id.tvOrderStatus)
            if (order != null) {
                // The text/voice buttons appear only while the order is in publish and not in the
                // grab queue; in every other state the status badge replaces them.
                if (item.inPublish() && !item.inQiangDanQueue()) {
                    tvOrderStatus.visibility = View.GONE
                    // A null orderType is treated as 0 and falls into the else branch: 1 shows
                    // only voice, 2 shows only text, and null or any other value shows both.
                    when (order.orderType ?: 0) {
                        1 -> {
                            tvText.visibility = View.GONE
                            tvVoice.visibility = View.VISIBLE
                        }

                        2 -> {
                            tvText.visibility = View.VISIBLE
                            tvVoice.visibility = View.GONE
                        }

                        else -> {
                            tvText.visibility = View.VISIBLE
                            tvVoice.visibility = View.VISIBLE
                        }
                    }
                } else {
                    tvText.visibility = View.GONE
                    tvVoice.visibility = View.GONE
                    tvOrderStatus.visibility = View.VISIBLE
                    // In publish but queued uses the progress badge; out of publish, isSuccessed()
                    // picks the success badge, otherwise the finish badge with a skin-aware text
                    // color.
                    if (item.inPublish()) {
                        tvOrderStatus.background = bgOrderProgress
                        tvOrderStatus.text = item.getOrderStatusText().first
                        tvOrderStatus.setTextColor(getColorResource(R.color.color_222222))
                    } else {
                        if (item.isSuccessed()) {
                            tvOrderStatus.background = bgOrderSuccess
                            tvOrderStatus.text = item.getOrderStatusText().first
                            tvOrderStatus.setTextColor(getColorResource(R.color.color_222222))
                        } else {
                            tvOrderStatus.background = bgOrderFinish
                            tvOrderStatus.text = item.getOrderStatusText().first
                            tvOrderStatus.setTextColor(getColorResource(R.color.color_222222_skin_66ff))
                        }
                    }
                }

                // Builds the summary as gender, then "/", then the duan name if present, then "/"
                // and the demand entries joined with no separator. For example, sex 2, duan "A"
                // and demand ["x","y"] give female text + "/A/xy".
                val content = StringBuilder()
                var text = AppResourcesUtil.getString(R.string.no_gender_limitation)
                // Any sex value other than 1 or 2, including null, keeps the no-gender-limitation
                // text.
                if (order.sex == 1) {
                    text = AppResourcesUtil.getString(R.string.male)
                } else if (order.sex == 2) {
                    text = AppResourcesUtil.getString(R.string.female)
                }
                content.append(text)
                content.append("/")
                // With no duan name and an empty demand, the summary ends right after the first
                // slash.
                if (order.duan != null && !TextUtils.isEmpty(order.duan?.name)) {
                    content.append(order.duan?.name)
                }
                if (!AppStringUtils.isCollectionEmpty(order.demand)) {
                    content.append("/")
                    order.demand?.forEach {
                        content.append(it)
                    }
                }
                tvContent.text = content
                tvName.text = order.skillType?.name
            } else {
                tvText.visibility = View.GONE
                tvVoice.visibility = View.GONE
                tvOrderStatus.visibility = View.GONE
                tvContent.text = null
                tvName.text = null
            }
        }
    }
}
