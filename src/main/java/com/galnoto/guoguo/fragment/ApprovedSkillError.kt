/*
 * Error callback that discards the ApiException it receives.
 */
package com.galnoto.guoguo.fragment

import cn.calravio.common.net.exception.ApiException

internal object ApprovedSkillError : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) = Unit
}
