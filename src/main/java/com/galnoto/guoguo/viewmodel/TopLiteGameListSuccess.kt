/*
 * Delivers a LiteGameEntity to the required callback; invoke is declared suspend, but the callback
 * cannot suspend.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.LiteGameEntity

class TopLiteGameListSuccess (
    private val success: (LiteGameEntity) -> Unit
){
    suspend operator fun invoke(entity: LiteGameEntity) {
        success(entity)
    }
}
