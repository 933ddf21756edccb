/*
 * Maps uids to on-screen gift points; the default implementation returns an empty list.
 */
package cn.calravio.chatroom.pk

import android.graphics.Point

interface MikeGiftPositionProvider {
    fun getGiftPointPosition(
        uid: List<String>,
        noBossMike: Boolean = false
    ): ArrayList<Pair<String, Point>> {
        return arrayListOf()
    }

}
