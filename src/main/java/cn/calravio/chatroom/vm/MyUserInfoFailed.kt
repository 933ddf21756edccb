/*
 * Takes the ApiException from a failed user-info load and ignores it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class MyUserInfoFailed {
    suspend operator fun invoke(e: ApiException) = Unit
}
