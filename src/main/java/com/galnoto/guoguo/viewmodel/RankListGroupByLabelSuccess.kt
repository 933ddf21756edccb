/*
 * Passes the grouped rank data unchanged to the caller's success callback, with no filtering.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.HappyRankGroupData

suspend fun rankListGroupByLabelSuccess(data: HappyRankGroupData, success: (HappyRankGroupData) -> Unit){
    success(data)
}
