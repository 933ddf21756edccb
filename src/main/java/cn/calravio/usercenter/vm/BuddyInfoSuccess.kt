/*
 * Passes the MasterInfoBeanTO straight to the given success callback, unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.MasterInfoBeanTO

internal fun buddyInfoSuccess(to: MasterInfoBeanTO, success: (MasterInfoBeanTO) -> Unit) {
    success(to)
}
