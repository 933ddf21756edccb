package cn.calravio.common.utils

/**
 * 创建内存缓存的工厂函数。
 *
 * @return 根据系统内存动态计算大小的 SvgaMemoryCache 实例。
 */
internal val SvgaMemoryCacheFactory: () -> SvgaMemoryCache = {
    // 动态计算大小，仅在创建缓存时发生。
    val maxSize = SvgaLoader.calculateMaxCacheSize()
    SvgaMemoryCache(maxSize)
}
