/*
 * Pairs each gender with numeric type code 1 or 2 and label.
 */
package cn.calravio.common.core.data

/**
 * 性别类型枚举
 */
enum class Gender(val type: Int, val value: String) {
    MALE(1, "男"),
    FEMALE(2, "女");
}
