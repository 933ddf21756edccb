/*
 * Pairs a possibly null user with a mutable edit flag, false by default.
 */
package cn.calravio.common.core.data

data class AccountManageBean (val user: UserInfo?, var isEdit: Boolean = false)
