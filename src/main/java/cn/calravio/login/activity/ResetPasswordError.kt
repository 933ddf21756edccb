/*
 * Reasons validateResetPassword rejects a new password, each shown with its own toast.
 */
package cn.calravio.login.activity

enum class ResetPasswordError {
    MISMATCH,
    INVALID_LENGTH,
    MISSING_LETTER_OR_DIGIT,
}
