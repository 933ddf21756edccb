/*
 * Hands the RealNameAuthBean unchanged to the supplied success callback, doing nothing else.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.RealNameAuthBean

fun isRealNameAuthSuccess(
        bean: RealNameAuthBean,
        success: (bean: RealNameAuthBean) -> Unit
) {
    success(bean)
}
