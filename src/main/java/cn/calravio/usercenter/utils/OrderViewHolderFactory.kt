/*
 * Maps a view-type integer to a newly inflated order-row holder. createViewHolder compares the
 * integer against the type values of OrderItemType entries. It inflates the matching item layout
 * against the given parent without attaching it, then wraps the view in the holder class for that
 * order state, typed as BaseOrderViewHolder. Buyer states come first, then the states for the
 * accepting side, and any integer that matches nothing gets an empty-row holder. The object keeps
 * no state, so every call stands alone.
 */
package cn.calravio.usercenter.utils

import android.content.Context
import android.view.LayoutInflater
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

object OrderViewHolderFactory {
  /**
   * Has no failure path: every integer, including negative or unknown ones, returns some holder.
   * context only supplies the LayoutInflater. parent is passed so the inflated root gets layout
   * params from it, while attachToRoot set to false leaves adding the view to the caller.
   */
  fun createViewHolder(context: Context, viewType: Int, parent: ViewGroup): BaseOrderViewHolder {
    // Branches are tested top to bottom and the first equal type value wins, so if two
    // OrderItemType entries ever shared a value, the later branch could never be reached.
    return when (viewType) {
      // Buyer side: each buyer order state has its own layout and holder, and each holder must
      // find the views that its paired layout declares.
      OrderItemType.BUY_WAIT_PAY.type -> {
        val view = LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_wait_pay, parent, false)
        BuyOrderWaitPayViewHolder(view)
      }
      OrderItemType.BUY_WAIT_ACCEPT.type-> {
        val view = LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_wait_accpet, parent, false)
        BuyOrderWaitAcceptViewHolder(view)
      }
      OrderItemType.BUY_IN_HAND.type->{
        val view = LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_in_hand, parent, false)
        BuyOrderInHandViewHolder(view)
      }
      OrderItemType.BUY_WAIT_CONFIRM.type->{
        val view = LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_wait_confirm, parent, false)
        BuyOrderWaitConfirmViewHolder(view)
      }
      OrderItemType.BUY_WAIT_APPRAISE.type->{
        val view = LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_wait_appraise, parent, false)
        BuyOrderWaitAppraiseViewHolder(view)
      }
      OrderItemType.BUY_ALREADY_APPRAISE.type->{
        val view =LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_already_appraise,parent,false)
        BuyOrderAlreadyAppraiseViewHolder(view)
      }
      OrderItemType.BUY_UNDER_APPEAL.type->{
        val view =LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_under_appeal,parent,false)
        BuyOrderUnderAppealViewHolder(view)
      }
      OrderItemType.BUY_ALREADY_COMPLETE.type->{
        val view =LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_already_complete,parent,false)
        BuyOrderAlreadyCompleteViewHolder(view)
      }
      OrderItemType.BUY_REFUNDING.type->{
        val view =LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_refunding,parent,false)
        BuyOrderRefundingViewHolder(view)
      }
      OrderItemType.BUY_ALREADY_REFUND.type->{
        val view =LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_already_refund,parent,false)
        BuyOrderAlreadyRefundViewHolder(view)
      }
      // Only the buyer side handles the master-reject-refund state, and there is no matching
      // accept-side branch below.
      OrderItemType.BUY_MASTER_REJECT_REFUND.type->{
        val view =LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_master_reject_refund,parent,false)
        BuyOrderMasteRrejectRefundViewHolder(view)
      }


      /**
       * 陪玩的订单状态
       */
      OrderItemType.ACCEPT_WAIT_PAY.type -> {
        // Reuses the buyer wait-pay layout rather than an accept layout, so
        // AcceptWaitPayViewHolder binds against the same view ids as BuyOrderWaitPayViewHolder,
        // and any change to that layout affects both rows.
        val view = LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_buy_order_wait_pay, parent, false)
        AcceptWaitPayViewHolder(view)
      }
      OrderItemType.ACCEPT_WAIT_ACCEPT.type-> {
        val view = LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_accept_order_wait_accpet, parent, false)
        AcceptOrderWaitAcceptViewHolder(view)
      }
      OrderItemType.ACCEPT_IN_HAND.type->{
        val view = LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_accept_order_in_hand, parent, false)
        AcceptOrderInHandAViewHolder(view)
      }
      OrderItemType.ACCEPT_WAIT_CONFIRM.type->{
        val view = LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_accept_order_wait_confirm, parent, false)
        AcceptOrderWaitConfirmViewHolder(view)
      }
      // Matches the entry spelled ACCEPT_WIAT_APPRAISE, so this reference must keep the spelling
      // declared in OrderItemType for the code to compile.
      OrderItemType.ACCEPT_WIAT_APPRAISE.type->{
        val view = LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_accept_order_wait_appraise, parent, false)
        AcceptOrderWaitAppraiseViewHolder(view)
      }
      OrderItemType.ACCEPT_ALREADY_APPRAISE.type->{
        val view =LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_accept_order_already_appraise,parent,false)
        AcceptOrderAlreadyAppraiseViewHolder(view)
      }
      OrderItemType.ACCEPT_UNDER_APPEAL.type->{
        val view =LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_accept_order_under_appeal,parent,false)
        AcceptOrderUnderAppealViewHolder(view)
      }
      OrderItemType.ACCEPT_ALREADY_COMPLETE.type->{
        val view =LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_accept_order_already_complete,parent,false)
        AcceptOrderAlreadyCompletViewHolder(view)
      }
      OrderItemType.ACCEPT_REFUNDING.type->{
        val view =LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_accept_order_refunding,parent,false)
        AccpetOrderRefundingViewHolder(view)
      }
      OrderItemType.ACCEPT_ALREADY_REFUND.type->{
        val view =LayoutInflater.from(context)
          .inflate(R.layout.module_usercenter_item_accept_order_already_refund,parent,false)
        AcceptOrderAlreadyRefundViewHolder(view)
      }

      else -> {
        // Fallback for any viewType with no branch above, such as an unknown value. Instead of
        // throwing, it shows the empty-order row, so a type with no mapping appears as a blank
        // item rather than a crash.
        val view =
            LayoutInflater.from(context).inflate(R.layout.module_usercenter_item_order_empty, parent, false)
        OrderEmptyViewHolder(view)
      }
    }
  }



}
