/*
 * Turns an order-list view type into a ready view holder. The integer is matched against the type
 * value of each OrderItemType entry, the layout for that order state is inflated, and the matching
 * BaseOrderViewHolder subclass is built around it. The BUY_* and ACCEPT_* states each have their
 * own branches and holder classes. Any type without a branch, including a value from outside
 * OrderItemType, produces the empty-order holder instead of failing, so the caller always gets a
 * holder back. The factory keeps no state, and each call inflates a fresh view.
 */
package cn.calravio.usercenter.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.OrderItemType
import cn.calravio.usercenter.view.viewholder.AcceptOrderAlreadyAppraiseViewHolder
import cn.calravio.usercenter.view.viewholder.AcceptOrderAlreadyCompletViewHolder
import cn.calravio.usercenter.view.viewholder.AcceptOrderAlreadyRefundViewHolder
import cn.calravio.usercenter.view.viewholder.AcceptOrderInHandAViewHolder
import cn.calravio.usercenter.view.viewholder.AcceptOrderUnderAppealViewHolder
import cn.calravio.usercenter.view.viewholder.AcceptOrderWaitAcceptViewHolder
import cn.calravio.usercenter.view.viewholder.AcceptOrderWaitAppraiseViewHolder
import cn.calravio.usercenter.view.viewholder.AcceptOrderWaitConfirmViewHolder
import cn.calravio.usercenter.view.viewholder.AcceptWaitPayViewHolder
import cn.calravio.usercenter.view.viewholder.AccpetOrderRefundingViewHolder
import cn.calravio.usercenter.view.viewholder.BaseOrderViewHolder
import cn.calravio.usercenter.view.viewholder.BuyOrderAlreadyAppraiseViewHolder
import cn.calravio.usercenter.view.viewholder.BuyOrderAlreadyCompleteViewHolder
import cn.calravio.usercenter.view.viewholder.BuyOrderAlreadyRefundViewHolder
import cn.calravio.usercenter.view.viewholder.BuyOrderInHandViewHolder
import cn.calravio.usercenter.view.viewholder.BuyOrderMasteRrejectRefundViewHolder
import cn.calravio.usercenter.view.viewholder.BuyOrderRefundingViewHolder
import cn.calravio.usercenter.view.viewholder.BuyOrderUnderAppealViewHolder
import cn.calravio.usercenter.view.viewholder.BuyOrderWaitAcceptViewHolder
import cn.calravio.usercenter.view.viewholder.BuyOrderWaitAppraiseViewHolder
import cn.calravio.usercenter.view.viewholder.BuyOrderWaitConfirmViewHolder
import cn.calravio.usercenter.view.viewholder.BuyOrderWaitPayViewHolder
import cn.calravio.usercenter.view.viewholder.OrderEmptyViewHolder

/**
 * Stateless singleton: callers pass in the context and parent on every call, so nothing here holds
 * on to a view or context between calls.
 */
object ScrambleOrderViewHolderFactory {

    /**
     * 创建订单列表viewHolder
     *
     * @param viewType viewType
     * @param parent 父view
     * @return ViewHolder
     */
    fun createViewHolder(context: Context, viewType: Int, parent: ViewGroup): BaseOrderViewHolder {
        // The branch conditions are property reads, not compile-time constants, so they are
        // checked top to bottom and the first equal value wins. If two OrderItemType entries ever
        // shared a type value, only the earlier branch would be reachable. Only the integer is
        // compared, not which list is asking, so a BUY_* value in an accept list still gets the
        // buyer holder.
        when (viewType) {
            // Each branch pairs one layout with one holder class. The holder is built from that
            // inflated view, so when you swap the layout in a branch, also check the paired holder
            // class.
            OrderItemType.BUY_WAIT_PAY.type -> {
                // Inflating with the parent but with attachToRoot false gives the layout's root
                // view layout params that fit the parent. It also leaves the view unattached, so
                // the list can add and recycle it itself. The same pattern repeats in every branch
                // below.
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_wait_pay,
                        parent,
                        false
                    )
                return BuyOrderWaitPayViewHolder(itemView)
            }

            OrderItemType.BUY_WAIT_ACCEPT.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_wait_accpet,
                        parent,
                        false
                    )
                return BuyOrderWaitAcceptViewHolder(itemView)
            }

            OrderItemType.BUY_IN_HAND.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_in_hand,
                        parent,
                        false
                    )
                return BuyOrderInHandViewHolder(itemView)
            }

            OrderItemType.BUY_WAIT_CONFIRM.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_wait_confirm,
                        parent,
                        false
                    )
                return BuyOrderWaitConfirmViewHolder(itemView)
            }

            OrderItemType.BUY_WAIT_APPRAISE.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_wait_appraise,
                        parent,
                        false
                    )
                return BuyOrderWaitAppraiseViewHolder(itemView)
            }

            OrderItemType.BUY_ALREADY_APPRAISE.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_already_appraise,
                        parent,
                        false
                    )
                return BuyOrderAlreadyAppraiseViewHolder(itemView)
            }

            OrderItemType.BUY_UNDER_APPEAL.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_under_appeal,
                        parent,
                        false
                    )
                return BuyOrderUnderAppealViewHolder(itemView)
            }

            OrderItemType.BUY_ALREADY_COMPLETE.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_already_complete,
                        parent,
                        false
                    )
                return BuyOrderAlreadyCompleteViewHolder(itemView)
            }
            // BUY_REFUNDING, BUY_ALREADY_REFUND and BUY_MASTER_REJECT_REFUND each inflate a
            // separate layout, so how a refund row looks depends on which of the three values the
            // item carries.
            OrderItemType.BUY_REFUNDING.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_refunding,
                        parent,
                        false
                    )
                return BuyOrderRefundingViewHolder(itemView)
            }
            OrderItemType.BUY_ALREADY_REFUND.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_already_refund,
                        parent,
                        false
                    )
                return BuyOrderAlreadyRefundViewHolder(itemView)
            }

            OrderItemType.BUY_MASTER_REJECT_REFUND.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_master_reject_refund,
                        parent,
                        false
                    )
                return BuyOrderMasteRrejectRefundViewHolder(itemView)
            }

            // ACCEPT_WAIT_PAY reuses the buyer's module_usercenter_item_buy_order_wait_pay layout
            // instead of an accept_* one. Any change to that layout therefore also changes the
            // view that AcceptWaitPayViewHolder is built on, and both holders have to find what
            // they need in that one layout.
            OrderItemType.ACCEPT_WAIT_PAY.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_buy_order_wait_pay,
                        parent,
                        false
                    )
                return AcceptWaitPayViewHolder(itemView)
            }

            // From here on, the ACCEPT_* branches inflate module_usercenter_item_accept_order_*
            // layouts. They parallel the buyer branches above but use separate holder classes.
            OrderItemType.ACCEPT_WAIT_ACCEPT.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_accept_order_wait_accpet,
                        parent,
                        false
                    )
                return AcceptOrderWaitAcceptViewHolder(itemView)
            }

            OrderItemType.ACCEPT_IN_HAND.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_accept_order_in_hand,
                        parent,
                        false
                    )
                return AcceptOrderInHandAViewHolder(itemView)
            }

            OrderItemType.ACCEPT_WAIT_CONFIRM.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_accept_order_wait_confirm,
                        parent,
                        false
                    )
                return AcceptOrderWaitConfirmViewHolder(itemView)
            }

            OrderItemType.ACCEPT_WIAT_APPRAISE.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_accept_order_wait_appraise,
                        parent,
                        false
                    )
                return AcceptOrderWaitAppraiseViewHolder(itemView)
            }

            OrderItemType.ACCEPT_ALREADY_APPRAISE.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_accept_order_already_appraise,
                        parent,
                        false
                    )
                return AcceptOrderAlreadyAppraiseViewHolder(itemView)
            }

            OrderItemType.ACCEPT_UNDER_APPEAL.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_accept_order_under_appeal,
                        parent,
                        false
                    )
                return AcceptOrderUnderAppealViewHolder(itemView)
            }

            OrderItemType.ACCEPT_ALREADY_COMPLETE.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_accept_order_already_complete,
                        parent,
                        false
                    )
                return AcceptOrderAlreadyCompletViewHolder(itemView)
            }

            // ACCEPT_REFUNDING and ACCEPT_ALREADY_REFUND mirror the buyer refund states. No
            // ACCEPT_* branch matches BUY_MASTER_REJECT_REFUND, so that value gets the buyer's
            // holder in any list.
            OrderItemType.ACCEPT_REFUNDING.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_accept_order_refunding,
                        parent,
                        false
                    )
                return AccpetOrderRefundingViewHolder(itemView)
            }

            OrderItemType.ACCEPT_ALREADY_REFUND.type -> {
                val itemView: View =
                    LayoutInflater.from(context).inflate(
                        R.layout.module_usercenter_item_accept_order_already_refund,
                        parent,
                        false
                    )
                return AcceptOrderAlreadyRefundViewHolder(itemView)
            }

            else -> {
                // Fallback for every view type not matched above, for example an OrderItemType
                // entry with no branch here or an integer from outside that enum. Such a row
                // renders with the empty-order layout.
                val itemView: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.module_usercenter_item_order_empty, parent, false)
                // Returning a holder instead of throwing keeps the list from crashing on an
                // unknown type. The cost is that a missing branch shows up only as an empty row.
                return OrderEmptyViewHolder(itemView)
            }
        }
    }

}
