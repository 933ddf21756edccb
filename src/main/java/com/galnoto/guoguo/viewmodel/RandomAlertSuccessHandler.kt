/*
 * Invoking it hands the RandomHomeAlertBean to the success callback without filtering or
 * transforming it.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.RandomHomeAlertBean

internal class RandomAlertSuccessHandler(
    private val success: (RandomHomeAlertBean) -> Unit
) {

    suspend operator fun invoke(bean: RandomHomeAlertBean) {
        success(bean)
    }
}
