package cn.calravio.common.net

/**
 * 加载状态配置类
 */
data class LoadingConfig(
    val isShowLoading: Boolean = false,
    val loadingMessage: String? = null
)
