/*
 * On any ApiException, calls UserUtils.endMasterStatusRefresh for the uid given at construction;
 * the exception itself is not read.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.UserUtils

internal class CheckIsMasterError(
    private val uid: String,
) : Function1<ApiException, Unit> {
    override operator fun invoke(isMaster: ApiException) {
        UserUtils.endMasterStatusRefresh(uid)
    }
}
