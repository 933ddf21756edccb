/*
 * Wraps a page of recommendations with paging flags; only recommendList lacks a default.
 */
package cn.calravio.usercenter.data

import java.io.Serializable

data class GameMasterRecommendDTO(
    //推荐列表
    val recommendList: List<GameMasterRecommendInfoBean>?,
    //拉取标签
    val pagTag: String? = null,
    //是否结束
    val isEnd: Boolean? = false,
    val listLen:Int? = 0,
    val isLastPage: Boolean? = false
):Serializable
