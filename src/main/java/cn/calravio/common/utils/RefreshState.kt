/*
 * Orders the pull-to-refresh states by their int value so callers can compare stages.
 */
package cn.calravio.common.utils

/**
 * 刷新状态枚举
 */
enum class RefreshState(val value: Int) {
    /** 正常状态 */
    STATE_NORMAL(0),
    /** 释放刷新状态 */
    STATE_RELEASE_TO_REFRESH(1),
    /** 刷新中状态 */
    STATE_REFRESHING(2),
    /** 刷新完成状态 */
    STATE_DONE(3);

    /**
     * Compares by value, so STATE_REFRESHING.greaterThan(STATE_RELEASE_TO_REFRESH) is true because
     * 2 > 1.
     */
    fun greaterThan(other: RefreshState): Boolean {
        return this.value > other.value
    }

    fun lessThan(other: RefreshState): Boolean {
        return this.value < other.value
    }
}
