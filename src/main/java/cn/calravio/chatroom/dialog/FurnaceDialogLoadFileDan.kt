/*
 * Forwards to the dialog's initPlayerViewDan with no extra work.
 */
package cn.calravio.chatroom.dialog

/** 文件加载完成后初始化单丹动效视图 */
internal fun FurnaceDialog.runInitPlayerViewDan() {
    initPlayerViewDan()
}
