/*
 * Callbacks for PK setup, duration extension, start, close, finish and punishment end actions.
 */
package cn.calravio.chatroom.pk

interface PkOperationListener {
    fun onPKSett()
    fun onAddPkDuration(time: Int)
    fun onStartPK()
    fun onClosePK()
    fun onFinishPK()
    fun onFinishPKPunishment()
}
