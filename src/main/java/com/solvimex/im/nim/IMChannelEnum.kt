/*
 * Maps integer channel codes to IM channels; typeOfValue returns the first constant whose value
 * matches.
 */
package com.solvimex.im.nim

enum class IMChannelEnum(val value: Int) {
    NETEASE(0),
    SELFNIM(1);

    companion object {
        /**
         * 按 int 值查找渠道，未知值或 null 降级为 NETEASE。
         */
        @JvmStatic
        fun typeOfValue(value: Int?): IMChannelEnum {
            return values().firstOrNull { it.value == value } ?: NETEASE
        }
    }
}
