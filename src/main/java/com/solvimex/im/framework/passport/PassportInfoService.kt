/*
 * Read-only view over the state holder's current passport; getters return an empty string or 0
 * when none is held.
 */
package com.solvimex.im.framework.passport

import com.solvimex.im.framework.passport.impl.IPassportInfoService

class PassportInfoService(
    val passportStateHolder: PassportStateHolder
) : IPassportInfoService {
    override fun getPassport(): PassportInfo? {
        return passportStateHolder.passportInfo
    }

    override val token: String
        get() {
            // Read once into a local so that the null check and the field read use the same
            // snapshot of the volatile holder field.
            val passportInfo = passportStateHolder.passportInfo
            return if (passportInfo != null) {
                passportInfo.token
            } else {
                ""
            }
        }

    override fun getUid(): Long {
        val passportInfo = passportStateHolder.passportInfo
        return if (passportInfo != null) {
            // toLong throws if the stored uid is empty or not numeric.
            passportInfo.uid.toLong()
        } else {
            0
        }
    }

    override fun getUkiId(): Long {
        val passportInfo = passportStateHolder.passportInfo
        return if (passportInfo != null) {
            passportInfo.ukiId.toLong()
        } else {
            0
        }
    }

    override fun isExistPassport(): Boolean {
        val passportInfo = passportStateHolder.passportInfo
        // True only when a passport is held and both its token and uid are non-empty; a null
        // passport yields false.
        return !passportInfo?.token.isNullOrEmpty() && !passportInfo?.uid.isNullOrEmpty()
    }
}
