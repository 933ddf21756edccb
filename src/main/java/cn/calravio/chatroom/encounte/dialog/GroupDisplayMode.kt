/*
 * Lists three group display modes: one, two or all.
 */
package cn.calravio.chatroom.encounte.dialog

enum class GroupDisplayMode {
    ONE, TWO, ALL
}
