/*
 * Carries a nullable id string, which defaults to empty rather than null.
 */
package cn.calravio.common.core.event

data class BuyOrderSuccessEvent(val id: String? = "")
