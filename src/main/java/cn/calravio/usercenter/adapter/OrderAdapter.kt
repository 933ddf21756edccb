/*
 * Backs a RecyclerView of order records and picks a row layout for each order from its status and
 * from which side of the order the list shows. getItemViewType turns a record's status into an
 * OrderItemType code. RecyclerView passes that code to onCreateViewHolder, which hands it to
 * OrderViewHolderFactory, and onBindViewHolder lets the holder fill itself from the record and the
 * current listener. Records live in lists: modifyData adds to it and clear empties it. To replace
 * the contents, call clear and then modifyData, because only modifyData notifies the view.
 */
package cn.calravio.usercenter.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.calravio.usercenter.data.OrderItemType
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.data.OrderType
import cn.calravio.usercenter.listener.OrderItemClickListener
import cn.calravio.usercenter.utils.OrderViewHolderFactory
import cn.calravio.usercenter.view.viewholder.BaseOrderViewHolder

/**
 * isBuyOrder selects which mapping getItemViewType uses. Only an explicit true picks the buy-side
 * branch, so both false and null use the accept-side mapping.
 */
class OrderAdapter(val context: Context, val isBuyOrder: Boolean? = false) : RecyclerView.Adapter<BaseOrderViewHolder>() {

    /**
     * The listener is handed to each holder at bind time, so rows bound before
     * setOrderItemClickListener keep whatever listener they were given.
     */
    private var orderItemClickListener: OrderItemClickListener? = null
    val lists: MutableList<OrderRecordInoBean> = arrayListOf()

    /**
     * Empties the backing list without notifying, so the view keeps showing old rows until
     * modifyData or another notify call runs.
     */
    fun clear() {
        lists.clear()
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun getItemViewType(position: Int): Int {
        val orderRecordInoBean = lists[position]
        val orderInfoBean = orderRecordInoBean.ordersInfo
        // A record with no ordersInfo or no status is treated as status 0 and then goes through
        // the same chain of checks.
        val status = (orderInfoBean?.status) ?: 0

        // The two branches do not mirror each other: here a rejected refund and an appeal get
        // separate row types, while the accept side folds them into one.
        if (isBuyOrder == true) {
            // 冲单订单
            if (status == OrderType.BUY_WAIT_PAY.type) {
                // 已创建，待支付
                return OrderItemType.BUY_WAIT_PAY.type
            }

            if (status == OrderType.BUY_WAIT_ACCEPT.type) {
                // 已支付，待接单
                return OrderItemType.BUY_WAIT_ACCEPT.type
            }

            if (status == OrderType.ALREADY_COMPLETE.type || status == OrderType.UNDER_APPEAL_COMLEPTE.type) {
                // 已完成
                return OrderItemType.BUY_ALREADY_COMPLETE.type
            }

            if (status == OrderType.IN_HAND.type) {
                // 已接单，进行中
                return OrderItemType.BUY_IN_HAND.type
            }

            if (status == OrderType.WAIT_CONFIRM.type) {
                // 待确认
                return OrderItemType.BUY_WAIT_CONFIRM.type
            }

            if (status == OrderType.WAIT_APPRAISE.type) {
                // 待评价
                return OrderItemType.BUY_WAIT_APPRAISE.type
            }

            if (status == OrderType.REFUNDING.type) {
                // 退款中
                return OrderItemType.BUY_REFUNDING.type
            }

            if (status == OrderType.REFUND_NO_COMPLETE.type) {
                // 打手拒绝退款
                return OrderItemType.BUY_MASTER_REJECT_REFUND.type
            }

            if (status == OrderType.UNDER_APPEAL.type) {
                // 申诉中
                return OrderItemType.BUY_UNDER_APPEAL.type
            }

            if (status == OrderType.ALREADY_APPRAISE.type) {
                // 已评价
                return OrderItemType.BUY_ALREADY_APPRAISE.type
            }

            if (status == OrderType.REJECT.type || status == OrderType.REFUND_COMPLETE.type) {
                // 取消 || 退款
                return OrderItemType.BUY_ALREADY_REFUND.type
            }

            // A status that matches none of the checks is returned unchanged and reaches
            // OrderViewHolderFactory as the raw view type.
            return status
        } else {
            // 打手反单
            if (status == OrderType.BUY_WAIT_PAY.type) {
                // 已创建，待支付
                return OrderItemType.ACCEPT_WAIT_PAY.type
            }

            if (status == OrderType.BUY_WAIT_ACCEPT.type) {
                // 已支付，待接单
                return OrderItemType.ACCEPT_WAIT_ACCEPT.type
            }

            if (status == OrderType.IN_HAND.type) {
                // 已接单，进行中
                return OrderItemType.ACCEPT_IN_HAND.type
            }

            if (status == OrderType.WAIT_CONFIRM.type) {
                // 待确认
                return OrderItemType.ACCEPT_WAIT_CONFIRM.type
            }

            if (status == OrderType.WAIT_APPRAISE.type) {
                // 待评价
                return OrderItemType.ACCEPT_WIAT_APPRAISE.type
            }

            if (status == OrderType.ALREADY_APPRAISE.type) {
                // 已评价
                return OrderItemType.ACCEPT_ALREADY_APPRAISE.type
            }

            if (status == OrderType.REFUND_NO_COMPLETE.type || status == OrderType.UNDER_APPEAL.type) {
                // 拒绝退款 || 申诉中
                return OrderItemType.ACCEPT_UNDER_APPEAL.type
            }

            if (status == OrderType.UNDER_APPEAL_COMLEPTE.type || status == OrderType.ALREADY_COMPLETE.type) {
                // 已完成
                return OrderItemType.ACCEPT_ALREADY_COMPLETE.type
            }

            if (status == OrderType.REFUNDING.type) {
                // 退款中
                return OrderItemType.ACCEPT_REFUNDING.type
            }

            if (status == OrderType.REJECT.type || status == OrderType.REFUND_COMPLETE.type) {
                // 取消 || 退款
                return OrderItemType.ACCEPT_ALREADY_REFUND.type
            }

            return status
        }
    }


    /**
     * Appends rather than replaces: with 10 rows shown and 5 orders passed in, the list ends with
     * 15. A null or empty argument still notifies, so clear followed by modifyData(null) blanks
     * the list on screen.
     */
    fun modifyData(orders: List<OrderRecordInoBean>?) {
        if (null == orders || orders.isEmpty()) {
            notifyDataSetChanged()
            return
        }
        lists.addAll(orders)
        notifyDataSetChanged()
    }

    fun setOrderItemClickListener(l: OrderItemClickListener?) {
        orderItemClickListener = l
    }

    override fun onBindViewHolder(holder: BaseOrderViewHolder, position: Int) {
        holder.layoutViews(position, lists[position], orderItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOrderViewHolder {
        return OrderViewHolderFactory.createViewHolder(context, viewType, parent)
    }
}
