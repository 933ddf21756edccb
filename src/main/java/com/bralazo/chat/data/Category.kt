/*
 * Describes one relationship category with its sort weight, status, type and level background.
 */
package com.bralazo.chat.data

data class Category(
    val categoryId: String?,        // 分类ID
    val name: String?,        // 分类名称
    val sort: Int?,          // 排序权重
    val status: String?,      // 状态
    val type: String?,    // 分类类型（"special" 为专享）
    val levelBgImg: String?, //对应每个等级背景图
    val updateTime: Long?
) {
    /**
     * The match is exact and case-sensitive, and a null type gives false.
     */
    fun isSpecial(): Boolean {
        return "special" == this.type
    }
}
