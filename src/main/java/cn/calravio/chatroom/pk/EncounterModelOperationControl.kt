/*
 * Contract pairing a view-setup step with a release step for teardown.
 */
package cn.calravio.chatroom.pk

interface EncounterModelOperationControl {
    fun initView()
    fun release()
}
