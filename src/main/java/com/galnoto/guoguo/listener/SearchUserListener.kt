/*
 * Callback through which a search hands back its result, possibly null.
 */
package com.galnoto.guoguo.listener

import cn.calravio.usercenter.data.SearchchMasterRecommendDTO

interface SearchUserListener {
    /**
     * 搜索返回
     */
    fun searchData(data: SearchchMasterRecommendDTO?)
}
