package cn.calravio.common.core.data

/**
 * Desc : 用于检测图片敏感信息
 */
data class ImageCheckDTO(
    val pass: Boolean? = false
)
