/*
 * Holds a row whose layout is shown exactly as inflated; binding does nothing with the order,
 * position or listener.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.listener.OrderItemClickListener

class OrderEmptyViewHolder(view: View) : BaseOrderViewHolder(view) {

    override fun layoutViews(
        position: Int,
        order: OrderRecordInoBean,
        listener: OrderItemClickListener?,
    ) {
    }
}
