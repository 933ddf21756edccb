/*
 * Callback that passes the IsMasterBean's isGameBuddy flag to UserUtils.setMasterStutas for the
 * uid given at construction.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.utils.UserUtils

class CheckIsMasterSetStatus(private val uid: String) : (IsMasterBean) -> Unit {
    override fun invoke(bean: IsMasterBean) {
        UserUtils.setMasterStutas(bean.isGameBuddy, uid)
    }
}
