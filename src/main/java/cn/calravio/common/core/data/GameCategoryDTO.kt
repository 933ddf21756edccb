/*
 * Holds a nullable list of GameCategoryBean entries, null when absent.
 */
package cn.calravio.common.core.data

data class GameCategoryDTO(
    val skillTypeInfo: List<GameCategoryBean>?
)
