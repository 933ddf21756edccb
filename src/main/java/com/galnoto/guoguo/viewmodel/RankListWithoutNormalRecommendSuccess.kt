/*
 * Passes the fetched rank list unchanged to the caller's success callback, with no filtering.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.HappyRankListData

suspend fun rankListWithoutNormalRecommendSuccess(list: HappyRankListData, success: (HappyRankListData) -> Unit){
    success(list)
}
