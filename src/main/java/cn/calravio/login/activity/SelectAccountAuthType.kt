/*
 * Chooses the account auth mode: an explicit SMS_CODE or ONE_KEY_TOKEN request wins; otherwise a
 * non-blank token beats a non-blank code, else UNSPECIFIED.
 */
package cn.calravio.login.activity

object SelectAccountAuthType {
    const val UNSPECIFIED = 0
    const val SMS_CODE = 1
    const val ONE_KEY_TOKEN = 2

    fun resolve(requestedType: Int, code: String?, token: String?): Int = when {
        requestedType == SMS_CODE || requestedType == ONE_KEY_TOKEN -> requestedType
        !token.isNullOrBlank() -> ONE_KEY_TOKEN
        !code.isNullOrBlank() -> SMS_CODE
        else -> UNSPECIFIED
    }
}
