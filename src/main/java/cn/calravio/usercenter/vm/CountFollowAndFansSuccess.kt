/*
 * Passes the FollowAndFansBean straight to the caller's success callback without changing it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.FollowAndFansBean

fun countFollowAndFansSuccess(bean: FollowAndFansBean, success: (FollowAndFansBean) -> Unit) = success(bean)
