/*
 * Holds the category list and looks up one category by its id.
 */
package com.bralazo.chat.data

data class QinYouConfigResponse(
    val qinYouCategoryL: List<QinYouCategoryItem>
) {

    /**
     * 根据 categoryId 获取对应配置
     * @param categoryId 配置编号
     * @return QinYouCategory?
     */
    fun getConfig(categoryId: String): QinYouCategory? {
        if (categoryId.isBlank()) return null
        // With duplicate ids the last match wins, and no match prints a notice and returns null.
        val category = qinYouCategoryL.lastOrNull { it.qinyouCategory.categoryId == categoryId }?.qinyouCategory
        if (category == null) {
            println("未找到categoryId为$categoryId 的配置")
        }
        return category
    }
}
