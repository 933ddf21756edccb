/*
 * Renders the steps of an auction flow as a list, choosing one of two row layouts by each step's
 * itemType. Normal rows show one labelled step with a line before it; other rows show two steps
 * side by side and are hidden unless the preside flag is set. setStep stores the room status and
 * that flag and redraws on change, because convert reads both on every bind. A status above 1
 * moves the highlight from position 0 to position 1 and gives other rows their selected look.
 * Label taps go to the listener as step indexes.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.ViewDataBinding
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemAuctionStepNormalBinding
import cn.calravio.chatroom.databinding.ItemAuctionStepOtherBinding
import cn.calravio.chatroom.entity.DistributionOrderStep
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AuctionFlowAdapter constructor() :
    BaseDelegateMultiAdapter<DistributionOrderStep, BaseDataBindingHolder<ViewDataBinding>>() {

    /**
     * Values expected from each step's itemType; init maps them to the normal and other row
     * layouts.
     */
    companion object {
        const val ITEM_NORMAL = 0
        const val ITEM_OTHER = 1
    }

    /**
     * Preside flag from setStep; while it is false, other-type rows are set to GONE.
     */
    private var isPreside = false

    /**
     * Last step value passed to setStep; 0 and 1 count as the early stage, and anything above 1 as
     * the later stage.
     */
    private var mRoomStatus = 0
    private var onItemClickListener: OnClickListener? = null

    /**
     * Indexed by itemIndex and by step.itemIndex in convert, so those indexes must lie in 0..3 or
     * the lookup throws IndexOutOfBoundsException.
     */
    private val nameArray= arrayListOf<String>("嘉宾设置","拍拍环节","成交","流拍")

    /**
     * Solid rounded fill for a highlighted label in normal rows; backgroundSelecte1 is an equal
     * shape kept for other-type rows, so the two row types do not share one drawable object.
     */
    private var backgroundSelecte = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf(
            Color.parseColor("#6021C9"),
            Color.parseColor("#6021C9")
        ), DimensionUtils.dp2px(9)
    )
    private var backgroundSelecte1 = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf(
            Color.parseColor("#6021C9"),
            Color.parseColor("#6021C9")
        ), DimensionUtils.dp2px(9)
    )

    /**
     * Translucent bordered shape for labels not yet reached in normal rows; backgroundUnSelecte1
     * is the same shape for other-type rows.
     */
    private var backgroundUnSelecte = ShapeDrawableUtil.getBorderShapeDrawable(
        Color.parseColor("#4DFFFFFF"), DimensionUtils.dp2px(9),
        DimensionUtils.dp2px(1), intArrayOf(
            Color.parseColor("#4DD7D7D7"),
            Color.parseColor("#4DD7D7D7")
        ), GradientDrawable.Orientation.LEFT_RIGHT
    )

    private var backgroundUnSelecte1 = ShapeDrawableUtil.getBorderShapeDrawable(
        Color.parseColor("#4DFFFFFF"), DimensionUtils.dp2px(9),
        DimensionUtils.dp2px(1), intArrayOf(
            Color.parseColor("#4DD7D7D7"),
            Color.parseColor("#4DD7D7D7")
        ), GradientDrawable.Orientation.LEFT_RIGHT
    )

    /**
     * The delegate returns each step's own itemType, and the two addItemType calls map ITEM_NORMAL
     * and ITEM_OTHER to their layouts, so no other itemType value has a layout.
     */
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<DistributionOrderStep>() {
            override fun getItemType(data: List<DistributionOrderStep>, position: Int): Int {
                return data[position].itemType
            }
        })
        getMultiTypeDelegate()?.addItemType(
            ITEM_NORMAL,
            R.layout.item_auction_step_normal
        )
        getMultiTypeDelegate()?.addItemType(
            ITEM_OTHER,
            R.layout.item_auction_step_other
        )
    }

    fun setOnClickListener(l: OnClickListener) {
        this.onItemClickListener = l
    }

    /**
     * 改变拍卖流程步骤
     */
    fun setStep(auctionStep: Int, preside: Boolean) {
        var needReFresh = false
        // Only a change in either value triggers a redraw; for example, calling setStep(2, true)
        // twice redraws once.
        if (mRoomStatus != auctionStep || isPreside != preside) {
            needReFresh = true
        }
        mRoomStatus = auctionStep
        isPreside = preside
        if (needReFresh) {
            // A full refresh is used because the status changes rows by their positions 0 and 1 as
            // well as every other-type row.
            notifyDataSetChanged()
        }

    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: DistributionOrderStep
    ) {
        val dataBinding = holder.dataBinding
        // The binding class shows which layout the holder was inflated from, and so which item
        // type this row is.
        if (dataBinding is ItemAuctionStepNormalBinding) {
            (holder.dataBinding as ItemAuctionStepNormalBinding).run {
                tvName.text = nameArray[item.itemIndex]
                // The first step has no connecting line before it.
                if (item.itemIndex==0){
                    viewLineStep1.visibility = View.GONE
                }else{
                    viewLineStep1.visibility = View.VISIBLE
                }

                // Position 0 gets the solid fill at full opacity while the status is 0 or 1, and
                // is dimmed to 0.6 alpha once it exceeds 1.
                if (mRoomStatus <= 1 && holder.bindingAdapterPosition == 0) {
                    //选中第一个
                    tvName.background = backgroundSelecte
                    tvName.alpha = 1f
                } else if (mRoomStatus > 1 && holder.bindingAdapterPosition == 0) {
                    tvName.alpha = 0.6f
                }
                // Position 1 does the reverse: bordered while the status is at most 1, solid once
                // it is above 1. With status 2, position 0 is dimmed and position 1 is filled.
                if (mRoomStatus <= 1 && holder.bindingAdapterPosition == 1) {
                    tvName.background = backgroundUnSelecte
                    tvName.alpha = 1f
                } else if (mRoomStatus > 1 && holder.bindingAdapterPosition == 1) {
                    tvName.alpha = 1f
                    tvName.background = backgroundSelecte
                }

                // isSelected sets the label's selected state and the line colour; a tap listener
                // is attached to step 0 only when it is selected and to step 1 only when it is
                // not.
                if (item.isSelected) {
                    tvName.isSelected = true
                    viewLineStep1.setBackgroundColor(Color.parseColor("#8238F0"))
                    if (item.itemIndex==0){
                        tvName.setOnClickListener {
                            onItemClickListener?.onCLick(item.itemIndex)
                        }
                    }
                } else {
                    tvName.isSelected = false
                    viewLineStep1.setBackgroundColor(Color.parseColor("#99FFFFFF"))
                    if (item.itemIndex==1){
                        tvName.setOnClickListener {
                            onItemClickListener?.onCLick(item.itemIndex)
                        }
                    }
                }
            }
        } else if (dataBinding is ItemAuctionStepOtherBinding) {
            // A hidden row still counts as an adapter position.
            if (!isPreside) {
                holder.dataBinding?.root?.visibility = View.GONE
            } else {
                holder.dataBinding?.root?.visibility = View.VISIBLE
                dataBinding.run {
                    tvName.text = nameArray[item.itemIndex]
                    // The second label shows the nested step's name, or stays empty when step or
                    // its itemIndex is null.
                    tvName2.text = item.step?.itemIndex?.let { nameArray[it] } ?: ""

                    viewLineStep1.visibility = View.VISIBLE
                    viewLineStep2.visibility = View.VISIBLE


                    tvName.visibility = View.VISIBLE
                    tvName2.visibility = View.VISIBLE

                    // Above status 1, both labels and both connecting lines switch to their
                    // selected drawables and the second label's text turns white.
                    if (mRoomStatus > 1) {
                        tvName.background = backgroundSelecte1
                        tvName2.background = backgroundSelecte1

                        viewLineStep1.background = AppResourcesUtil.getDrawable(R.mipmap.icon_auction_flow_step_line22)
                        viewLineStep2.background = AppResourcesUtil.getDrawable(R.mipmap.icon_auction_flow_step_line11)

                        tvName2.setTextColor(Color.WHITE)
                    }else{
                        tvName2.setTextColor(Color.parseColor("#99FFFFFF"))
                        tvName.background = backgroundUnSelecte1
                        tvName2.background = backgroundUnSelecte1

                        viewLineStep1.background = AppResourcesUtil.getDrawable(R.mipmap.icon_auction_flow_step_line1)
                        viewLineStep2.background = AppResourcesUtil.getDrawable(R.mipmap.icon_auction_flow_step_line2)

                    }

                    // The listener field is read at tap time, so a listener set after binding
                    // still receives taps.
                    tvName.setOnClickListener {
                        onItemClickListener?.onCLick(item.itemIndex)
                    }

                    tvName2.setOnClickListener {
                        onItemClickListener?.onCLick(item.step?.itemIndex!!)
                    }
                }
            }
        }
    }

    /**
     * Receives the itemIndex of the tapped step label.
     */
    interface OnClickListener {
        fun onCLick(position: Int)
    }

}
