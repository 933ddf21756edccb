/*
 * Forwards the CheckFaceBean unchanged to the success callback, with no processing.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.CheckFaceBean

private fun idCardCheckSuccess(success: (CheckFaceBean) -> Unit, data: CheckFaceBean){
    success(data)
}
