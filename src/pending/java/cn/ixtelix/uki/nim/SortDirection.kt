package cn.ixtelix.uki.nim

/**
 * 排序方向，升序 降序
 */
enum class SortDirection {

    // 升序
    SORT_ASC,
    // 降序
    SORT_DESC

}
