/*
 * Host hooks for PK status animation and PK info updates, the latter tagged with a source string;
 * all do nothing by default.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.PkEntity
import cn.calravio.chatroom.entity.PkStatusAnimaBean

interface PkUiHost {
    fun playPkStatusAnima(p: PkStatusAnimaBean) {}
    fun updateOperationUI(pkInfo: PkEntity) {}
    fun updatePkInfo(pkInfo: PkEntity?, source: String) {}
}
