/*
 * Click callbacks for a group of buttons; clickBtnAudio also receives the checked state.
 */
package cn.calravio.chatroom.view

interface BottomListener {
    /**
     * 点击了语音按钮
     */
    fun clickBtnAudio(isChecked: Boolean)

    fun clickBtnLiWui()

    fun clickBtnMore()
    fun clickBtnMagic()

    fun clickBtnLocMic()
}
