package cn.ixtelix.uki.nim

/**
 *
 * <pre>
 * desc   : IMChannelEnum  网易云信 ｜ 自建IM 渠道枚举
 * </pre>
 */
enum class IMChannelEnum(val value: Int) {

    NETEASE(0),     //网易云信
    SELFNIM(1);     //自建IM

    companion object {
        @JvmStatic
        fun typeOfValue(value: Int?): IMChannelEnum {
            values().forEach {
                if (value != null && it.value == value) {
                    return it
                }
            }
            // A null or unmatched value falls back to NETEASE instead of failing.
            return NETEASE
        }
    }
}
