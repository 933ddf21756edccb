/*
 * Passes a keep-beat result, which may be null, to the given success callback.
 */
package com.galnoto.guoguo.viewmodel

private fun MainViewModel.keepBeatSuccess(value: Any?,success: (Any?) -> Unit) {
    success?.invoke(value)
}
