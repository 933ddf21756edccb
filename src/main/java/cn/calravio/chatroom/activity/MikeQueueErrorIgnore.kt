package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

/**
 * A failed queue query leaves the badge as it is.
 */
object MikeQueueErrorIgnore : (ApiException) -> Unit {
            override fun invoke(e: ApiException) {
                // ignore
            }
        }
