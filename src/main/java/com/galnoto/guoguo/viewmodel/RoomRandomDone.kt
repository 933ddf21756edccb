/*
 * Has an empty body, so calling it changes no state.
 */
package com.galnoto.guoguo.viewmodel

suspend fun roomRandomDone() {
}
