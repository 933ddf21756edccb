/*
 * Immutable value holding one isAgree flag, false unless set at construction.
 */
package cn.calravio.common.core.event

data class AgreementWebViewEvent(val isAgree: Boolean = false)
