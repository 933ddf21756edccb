/*
 * Two sort orders, ascending and descending.
 */
package com.solvimex.im.nim

enum class SortDirection {
    SORT_ASC,
    SORT_DESC
}
