/*
 * Runs the isMaster query through the view model's rep for the uid fixed at construction.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.net.ApiResponse

class IsMasterRequest internal constructor(private val model: MineViewModel, private val uid: String) {
    suspend operator fun invoke(): ApiResponse<IsMasterBean> = model.rep.isMaster(uid)
}
