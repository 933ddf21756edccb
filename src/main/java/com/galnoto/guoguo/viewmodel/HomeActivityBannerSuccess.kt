/*
 * Delivers a loaded ActivityDTO unchanged to the onSuccess callback given at construction.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.ActivityDTO

private class HomeActivityBannerSuccess(
    private val onSuccess: (ActivityDTO) -> Unit,
) {
    operator fun invoke(data: ActivityDTO) {
        onSuccess(data)
    }
}
