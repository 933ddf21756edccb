/*
 * Stores the isGameBuddy flag from an IsMasterBean result through UserUtils.setMasterStutas, keyed
 * by the uid given at construction.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.utils.UserUtils

internal class CheckIsMasterCallback(
    private val uid: String,
) : Function1<IsMasterBean, Unit> {
    override operator fun invoke(isMaster: IsMasterBean) {
        UserUtils.setMasterStutas(isMaster.isGameBuddy, uid)
    }
}
