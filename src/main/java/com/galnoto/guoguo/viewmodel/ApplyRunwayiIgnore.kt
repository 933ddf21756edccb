/*
 * Stores the response's ignore value in UserSwitchUtils, passing null when the response is null.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.utils.UserSwitchUtils
import cn.calravio.entity.IgnoreBean

internal fun applyRunwayiIgnore(data: IgnoreBean?) {
    UserSwitchUtils.setRunwayiIgnore(data?.ignore)
}
