/*
 * Conversation kinds, each tied to a unique integer code.
 */
package com.solvimex.im.nim.message.utils

enum class ConversationType constructor(val value: Int) {

    P2P(1),
    ROOM(2),
    TEAM(3),
    ALL(5),
    UNKNOWN(4),;

    companion object {

        @JvmStatic
        fun typeOfValue(value: Int?): ConversationType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            // Null or unmatched codes, such as 7, fall back to P2P, not UNKNOWN.
            return P2P
        }
    }

}
