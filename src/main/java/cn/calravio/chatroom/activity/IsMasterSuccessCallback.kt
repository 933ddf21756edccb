/*
 * Stores isGameBuddy from the result through UserUtils.setMasterStutas for the given uid. It then
 * posts dismissLoadingDialog to the activity's handler; if that handler is null, the dialog stays
 * open.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.utils.UserUtils

internal class IsMasterSuccessCallback(
    private val uid: String,
    private val activity: DistributionOrdersRoomActivity,
) : (IsMasterBean) -> Unit {
    override fun invoke(isMaster: IsMasterBean) {
        UserUtils.setMasterStutas(isMaster.isGameBuddy, uid)
        activity.handler?.post { activity.dismissLoadingDialog() }
    }
}
