/*
 * Signals apiComplete with a fresh Any that carries no data.
 */
package com.galnoto.guoguo.viewmodel

suspend fun notifyApiComplete(model: RecommendViewModel) {
    model.apiComplete.setValue(Any())
}
