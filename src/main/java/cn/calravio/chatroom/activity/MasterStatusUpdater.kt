/*
 * Stores the isGameBuddy flag of each IsMasterBean through UserUtils, under the uid given at
 * construction.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.utils.UserUtils

class MasterStatusUpdater(private val uid: String) : (IsMasterBean) -> Unit {
    override fun invoke(it: IsMasterBean) {
        UserUtils.setMasterStutas(it.isGameBuddy, uid)
    }
}
