/*
 * Accepts a result map and returns without reading or storing it.
 */
package com.galnoto.guoguo.viewmodel

internal suspend fun signSuccess(map: Map<String, Any>) {

}
