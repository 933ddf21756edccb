/*
 * Sorts XiangQinLink items by value, highest first; other element types throw ClassCastException.
 */
package cn.calravio.chatroom.encounte.wiget

import cn.calravio.chatroom.entity.XiangQinLink

class LinkValueComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Swapping the arguments reverses the natural order to give descending values.
        return compareValues((o2 as XiangQinLink).value, (o1 as XiangQinLink).value)
    }
}
