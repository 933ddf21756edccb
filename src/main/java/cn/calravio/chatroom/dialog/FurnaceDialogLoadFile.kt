/*
 * Forwards to the dialog's initPlayerView with no extra work.
 */
package cn.calravio.chatroom.dialog

/** 文件加载完成后初始化熔炉动效视图 */
internal fun FurnaceDialog.runInitPlayerView() {
    initPlayerView()
}
