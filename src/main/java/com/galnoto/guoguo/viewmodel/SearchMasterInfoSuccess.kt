/*
 * Passes the received SearchchMasterRecommendDTO straight to the success callback, which cannot be
 * null.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.usercenter.data.SearchchMasterRecommendDTO

suspend fun searchMasterInfoSuccess(it: SearchchMasterRecommendDTO, success:(SearchchMasterRecommendDTO) ->Unit){
    success (it)
}
