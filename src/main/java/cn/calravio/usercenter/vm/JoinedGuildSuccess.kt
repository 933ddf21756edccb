/*
 * Invoking passes the JoinedGuildInfoBean straight to the success callback given at construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.JoinedGuildInfoBean

class JoinedGuildSuccess(private val success: (JoinedGuildInfoBean) -> Unit) {
    suspend operator fun invoke(bean: JoinedGuildInfoBean) = success(bean)
}
