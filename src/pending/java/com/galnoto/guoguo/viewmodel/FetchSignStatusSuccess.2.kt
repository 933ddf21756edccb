package com.galnoto.guoguo.viewmodel

import cn.calravio.entity.SignInStatusEntity

/**
 * Forwards the entity unchanged to the stored success callback.
 */
internal class FetchSignStatusSuccess(private val success: (SignInStatusEntity) -> Unit) {
    operator fun invoke(entity: SignInStatusEntity) = success(entity)
}
