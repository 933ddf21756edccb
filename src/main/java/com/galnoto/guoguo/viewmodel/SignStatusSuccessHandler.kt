/*
 * Relays a SignInStatusEntity, without altering it, to the success callback passed into the
 * constructor.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.entity.SignInStatusEntity

class SignStatusSuccessHandler(private val success: (SignInStatusEntity) -> Unit) {
    suspend operator fun invoke(entity: SignInStatusEntity) {
        success(entity)
    }
}
