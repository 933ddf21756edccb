/*
 * Passes the dispatch room list, even when null, to the success callback.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.RandomDispatchRoomBean

internal fun handleRandomDispatchRoomListSuccess(
    success: (List<RandomDispatchRoomBean>?) -> Unit,
    list: List<RandomDispatchRoomBean>?
) {
    success(list)
}
