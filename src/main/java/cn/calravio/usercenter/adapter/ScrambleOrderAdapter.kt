/*
 * Binds each FindBuddyOrder into a grab-order list row: status, own price, skill, creation time
 * and a coloured summary of the boss's requirements. Rows still published and not in the grab
 * queue hide the companion section; all other rows hand the order to one shared OrderUserItemView.
 * That view keeps which row is playing voice, so starting playback in one row stops the previous
 * row and rebinds it. The accept-record button's visibility is set last and depends only on
 * isSuccessed().
 */
package cn.calravio.usercenter.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.common.bean.FindBuddyOrder
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.view.radius.widget.RadiusLinearLayout
import cn.calravio.usercenter.R
import cn.calravio.usercenter.listener.OrderItemClickListener
import cn.calravio.usercenter.view.OrderUserItemView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Date

class ScrambleOrderAdapter :
    BaseQuickAdapter<FindBuddyOrder, BaseViewHolder>(R.layout.module_usercenter_item_scramble_order) {

    private var orderItemClickListener: OrderItemClickListener? = null

    fun setOrderItemClickListener(listener: OrderItemClickListener?) {
        this.orderItemClickListener = listener
    }

    /**
     * One instance is shared by every row, and its lastPlayingPosition, lastPlayKeyboard and
     * lastPlayAnim fields are what let a row stop another row's playback; it is created on first
     * bind.
     */
    private val userItemView: OrderUserItemView by lazy {
        OrderUserItemView().apply {
            source = "scrambleorder"
        }
    }

    init {
        // Registers these ids so taps on them go to the adapter's item-child click listener
        // instead of being handled in this class.
        addChildClickViewIds(
            R.id.btnVoice, R.id.btnText, R.id.btnGoAccpetRecord
        )


    }

    override fun convert(holder: BaseViewHolder, item: FindBuddyOrder) {
        //技能icon
        val imgSkill = holder.getView<AppCompatImageView>(R.id.imgSkill)
        //技能名称
        val tvSkillName = holder.getView<TextView>(R.id.tvSkillName)

        //价格
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        //订单状态
        val tvOrderStatus = holder.getView<TextView>(R.id.tvOrderStatus)
        //老板
        val tvBossNote = holder.getView<TextView>(R.id.tvBossNote)

        //订单时间
        val tvOrderCreateTime = holder.getView<TextView>(R.id.tvOrderCreateTime)

        //陪玩-语音
        val clMyGetOrderVoice = holder.getView<ConstraintLayout>(R.id.clMyGetOrderVoice)
        //陪玩-文字
        val clMyGetOderText = holder.getView<RadiusLinearLayout>(R.id.clMyGetOderText)

        //去接单
        val btnGoAccpetRecord = holder.getView<TextView>(R.id.btnGoAccpetRecord)

        val vLine = holder.getView<View>(R.id.vLine)


        // getOrderStatusText returns a (text, colour string) pair; Color.parseColor throws on a
        // string it cannot parse, and the catch keeps the rest of the row binding.
        try {
            val statusText = item.getOrderStatusText()
            tvOrderStatus.text = statusText.first
            tvOrderStatus.setTextColor(Color.parseColor(statusText.second))
        } catch (e: Exception) {
            e.printStackTrace()
        }


        //显示自己的标价
        val price = item.getSelfPrice()

        // INVISIBLE rather than GONE keeps the price's space in the layout when the price is
        // empty.
        tvPrice.visibility = if (TextUtils.isEmpty(price)) View.INVISIBLE else View.VISIBLE
        tvPrice.text = String.format("%s", price)

        val demand = item.demand
        if (demand != null) {
            demand.skillType?.let {
                GlideUtils.loadImage(it.logo, imgSkill)
                tvSkillName.text = it.name
            }

            //订单时间
            tvOrderCreateTime.text = TimeUtils.getTimeFormatTextV2(Date(item.createAt ?: 0));

            // sex 1 maps to male, 2 to female, and any other value, including null, to no gender
            // limit.
            var sex = AppResourcesUtil.getString(R.string.no_gender_limitation)
            if (demand.sex == 1) {
                sex = AppResourcesUtil.getString(R.string.male)
            } else if (demand.sex == 2) {
                sex = AppResourcesUtil.getString(R.string.female)
            }
            // An empty or null rank name is shown as "段位不限".
            val duanName = if (!TextUtils.isEmpty(demand.duan?.name)) {
                demand.duan?.name ?: ""
            } else {
                "段位不限"
            }

            // Each requirement is prefixed with "/", so sex "男", rank "黄金" and demand ["a", "b"]
            // produce "男/黄金/a/b" in the span below.
            var skillsContents = ""
            if (demand.demand != null && demand.demand.isNotEmpty()) {
                demand.demand?.let {
                    for (item in it) {
                        skillsContents += "/${item}"
                    }

                }
            }
            // The label and the requirement text get separate colours by appending them as two
            // spans.
            SpanUtils
                .with(tvBossNote)
                .append(AppResourcesUtil.getString(R.string.the_boss_asks))
                .setForegroundColor(getColorResource(R.color.color_999999_skin_66FFFFFF))
                .append("${sex}/${duanName}${skillsContents}")
                .setForegroundColor(getColorResource(R.color.color_222222_skin_ffffff))
                .create()
        }


        // Published orders not yet in the grab queue have no companion to show, so the voice, text
        // and accept views are hidden and only the separator line remains.
        if (item.inPublish() && !item.inQiangDanQueue()) {
            clMyGetOrderVoice.visibility = View.GONE
            clMyGetOderText.visibility = View.GONE
            btnGoAccpetRecord.visibility = View.GONE
            vLine.visibility = View.VISIBLE
        } else {
            val imgVoiceAnim = holder.getView<AppCompatImageView>(R.id.imgVoiceAnim)
            val imgVoicePlaying = holder.getView<AppCompatImageView>(R.id.imgVoicePlaying)
            // The lambda is this row's play action: it stops any other playing row, records this
            // row as current, then starts this row's voice.
            userItemView.setUserItemViewData(holder, item) {
                val selfAcceptBuddy = item.getSelfQiangDanBuddyInfo()
                val voice = selfAcceptBuddy?.voice ?: ""
                //重置播放状态
                if (userItemView.lastPlayingPosition != holder.bindingAdapterPosition
                    && userItemView.lastPlayingPosition < data.size
                ) {
                    val lastOrder = data[userItemView.lastPlayingPosition]
                    userItemView.changeToStopStatus(
                        userItemView.lastPlayKeyboard,
                        userItemView.lastPlayAnim,
                        lastOrder,
                        true
                    )
                    // Rebinding the old row lets it redraw in its stopped state.
                    notifyItemChanged(userItemView.lastPlayingPosition)
                }

                userItemView.lastPlayKeyboard = imgVoicePlaying
                userItemView.lastPlayingPosition = holder.bindingAdapterPosition

                userItemView.startPlayAudio(voice, imgVoicePlaying, imgVoiceAnim, item, true)
            }
        }

        // Runs after both branches, so this overrides the GONE set for published orders above.
        btnGoAccpetRecord.visibility =
            if (item.isSuccessed()) View.VISIBLE else View.GONE
    }

}
