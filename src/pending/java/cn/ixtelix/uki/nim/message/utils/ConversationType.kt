/*
 * Maps integer codes to conversation kinds, with a lookup that never returns null.
 */
package cn.ixtelix.uki.nim.message.utils

enum class ConversationType(val value: Int) {
    P2P(1), ROOM(2), TEAM(3), ALL(5), UNKNOWN(4);

    companion object {

        @JvmStatic
        fun typeOfValue(typeValue: Int?): ConversationType {
            val first = values().firstOrNull {
                typeValue?.let { value -> it.value == value } ?: false
            }
            // Null or unmatched codes, such as 6, fall back to P2P rather than UNKNOWN.
            return first ?: P2P
        }
    }
}
