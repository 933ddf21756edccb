package cn.calravio.common.core.data

/**
 * Desc : 用于检测图片敏感信息
 */
data class ImageCheck(
    /**
     * 违规策略
     */
    val suggestion: Int? = 1,
    /**
     * 需要检测违规图片对象地址
     */
    val image: String? = "",
    val pass: Boolean? = false
)
