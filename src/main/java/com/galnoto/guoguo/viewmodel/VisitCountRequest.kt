/*
 * Requests the visitor count through the view model's rep; no uid is passed.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.VisitCountBean

class VisitCountRequest internal constructor(private val model: MineViewModel) {
    suspend operator fun invoke(): ApiResponse<VisitCountBean> = model.rep.getVisitorCount()
}
