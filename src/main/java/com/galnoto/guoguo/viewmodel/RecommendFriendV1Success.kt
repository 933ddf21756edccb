/*
 * Passes a RecommendUserEntity unchanged to the non-null callback given at construction, and that
 * callback cannot suspend.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.RecommendUserEntity

class RecommendFriendV1Success (
    private val success: (RecommendUserEntity) -> Unit
) {
    suspend operator fun invoke(entity: RecommendUserEntity) {
        success(entity)
    }
}
