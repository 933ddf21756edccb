/*
 * Topic title hook taking an isClick flag; the default implementation does nothing.
 */
package cn.calravio.chatroom.pk

interface TopicTitleHandler {
    fun setTopicTitle(isClick: Boolean) {}
}
