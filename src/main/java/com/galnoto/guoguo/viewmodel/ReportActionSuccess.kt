/*
 * Receives the value of a successful action report and takes no action on it.
 */
package com.galnoto.guoguo.viewmodel

private fun MainViewModel.reportActionSuccess(value: Any) {
}
