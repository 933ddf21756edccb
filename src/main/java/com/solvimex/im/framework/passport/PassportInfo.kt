/*
 * Carries the login token and two ids in volatile, mutable fields; toString reports only whether a
 * token is set.
 */
package com.solvimex.im.framework.passport

data class PassportInfo(
    @Volatile  var token: String,
    @Volatile  var uid: String,
    @Volatile  var ukiId: String
) {

    override fun toString(): String {
        return "PassportInfo(tokenPresent=${token.isNotEmpty()}, uid='$uid', ukiId='$ukiId')"
    }
}
