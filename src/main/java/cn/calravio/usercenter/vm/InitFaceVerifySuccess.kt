/*
 * Hands the AliFaceVerifyBean unchanged to the supplied success callback, doing nothing else.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.AliFaceVerifyBean

fun initFaceVerifySuccess(
        bean: AliFaceVerifyBean,
        success: (bean: AliFaceVerifyBean) -> Unit,
) {
    success(bean)
}
