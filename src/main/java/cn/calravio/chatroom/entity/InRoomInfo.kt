package cn.calravio.chatroom.entity

/**
 * Example: 1700000000 seconds becomes 1700000000000 ms; zero and negatives pass through unchanged.
 */
private fun Long.toMillisTimestamp(): Long {
    return when {
        // 小于 100000000000 的正数视为秒时间戳，转换为毫秒
        this in 1..99_999_999_999L -> this * 1000L

        // 其余按毫秒时间戳原样返回
        else -> this
    }
}
