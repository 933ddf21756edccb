package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

/**
 * Queue query failures are dropped without any message.
 */
object MikeQueueErrorIgnoreAlt : (ApiException) -> Unit {
                override fun invoke(e: ApiException) {
                }
            }
