/*
 * Common base for order-list holders, so callers can bind any order row through one method.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.listener.OrderItemClickListener

/**
 * 订单列表子项的抽象 ViewHolder，定义统一的绑定方法。
 */
abstract class BaseOrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * l may be null, so implementations must work without a listener.
     */
    abstract fun layoutViews(
        position: Int,
        order: OrderRecordInoBean,
        l: OrderItemClickListener?,
    )
}
