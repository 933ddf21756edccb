/*
 * Suspend function taking no arguments whose empty body makes any call a no-op.
 */
package com.galnoto.guoguo.viewmodel

suspend fun getAccountInfoComplete() {

}
