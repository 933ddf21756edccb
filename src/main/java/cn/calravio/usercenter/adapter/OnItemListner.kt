/*
 * Row callbacks a host implements for live-room entry, follow and unfollow, home-page and chat
 * actions; follow changes also receive the row position.
 */
package cn.calravio.usercenter.adapter

interface OnItemListner {
    fun toLiveRoom(roomId: String?, uid: String?, userName: String?)
    fun follow(uid: String?, position: Int)
    fun unfollow(uid: String?, position: Int)
    fun toPersonalHomePage(uid: String?)
    fun toChat(uid: String?, name: String?)

}
