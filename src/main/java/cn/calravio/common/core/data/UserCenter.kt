/*
 * Serializable holder of four nullable strings, each empty by default; @Keep protects it from code
 * shrinking.
 */
package cn.calravio.common.core.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserCenter(
    val text: String? = "",
    val deleteConditions: String? = "",
    val deleteConsequence: String? = "",
    val msgFriendlyHint: String? = ""
) : Serializable
