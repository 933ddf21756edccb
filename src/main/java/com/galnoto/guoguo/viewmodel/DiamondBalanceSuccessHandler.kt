/*
 * Invoking it passes the DiamondBalanceBean straight to the success callback and adds no logic.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.DiamondBalanceBean

internal class DiamondBalanceSuccessHandler(
    private val success: (DiamondBalanceBean) -> Unit
) {

    suspend operator fun invoke(bean: DiamondBalanceBean) {
        success(bean)
    }
}
