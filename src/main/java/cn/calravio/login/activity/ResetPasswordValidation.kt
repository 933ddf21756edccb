/*
 * Checks a password against its confirmation in a fixed order and returns the first failure. It
 * returns null only if the two match, the length is 8–16, and there is an ASCII letter and digit.
 */
package cn.calravio.login.activity

internal fun validateResetPassword(password: String, confirmation: String): ResetPasswordError? {
    if (password != confirmation) return ResetPasswordError.MISMATCH
    if (password.length !in 8..16) return ResetPasswordError.INVALID_LENGTH
    val hasLetter = password.any { it in 'a'..'z' || it in 'A'..'Z' }
    val hasDigit = password.any { it in '0'..'9' }
    if (!hasLetter || !hasDigit) return ResetPasswordError.MISSING_LETTER_OR_DIGIT
    return null
}
