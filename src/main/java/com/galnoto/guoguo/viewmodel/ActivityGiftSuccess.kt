/*
 * Passes a page of Headlines to the success callback first, then converts each entry into a
 * GiftHeadLineBean and publishes the list through giftHeadLineList. Missing optional fields become
 * empty strings, and a missing num becomes 1.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.entity.ListData
import com.galnoto.guoguo.entity.GiftBean
import com.galnoto.guoguo.entity.GiftHeadLineBean
import com.galnoto.guoguo.entity.Headlines
import com.galnoto.guoguo.entity.UsersBean

internal suspend fun activityGiftSuccess(
    viewModel: RecommendViewModel,
    data: ListData<Headlines>?,
    success: (ListData<Headlines>?) -> Unit
) {
    success.invoke(data)
    val head: ArrayList<GiftHeadLineBean> = ArrayList()
    // Null data or a null list leaves head empty, and that empty list still replaces the previous
    // value at the end.
    data?.list?.forEach {
        // The sender is left blank; the headline entry only carries the receiver and the gift
        val body = GiftHeadLineBean(
            "000",
            it.roomId ?: "",
            UsersBean("", "", ""),
            UsersBean(
                it.uid,
                it.avatar ?: "",
                it.name
            ),
            GiftBean(
                it.giftId ?: "",
                it.coverUrl ?: "",
                it.num ?: 1,
                it.giftName ?: ""
            )
        )
        head.add(body)
    }

    viewModel.giftHeadLineList.value = head
}
