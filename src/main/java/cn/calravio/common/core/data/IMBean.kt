/*
 * Wraps one mutable, nullable token string that defaults to empty in a Serializable bean.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class IMBean(

    var token: String? = "",
) : Serializable
