/*
 * Every grid position takes one span except position 8, which takes four.
 */
package cn.calravio.chatroom.orderv2

import androidx.recyclerview.widget.GridLayoutManager

class CustomSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position in 0..5 || position == 6) {
            1
        } else if (position == 8) {
            4
        } else {
            1
        }
    }
}
