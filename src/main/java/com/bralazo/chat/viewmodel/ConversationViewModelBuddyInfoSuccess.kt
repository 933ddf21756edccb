/*
 * Forwards the MasterInfoBeanTO to the success callback and returns whatever it returns.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.MasterInfoBeanTO

@Suppress("UNCHECKED_CAST")
fun buddyInfoSuccess(
    to: MasterInfoBeanTO,
    success: (MasterInfoBeanTO) -> Unit
) = success(to)
