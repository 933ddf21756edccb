/*
 * Holds a login code, null by default, as a mutable data payload.
 */
package cn.calravio.login.event

data class LoginToWXEvent(
	var code:String? = null
)
