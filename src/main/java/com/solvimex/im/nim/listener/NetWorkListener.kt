package com.solvimex.im.nim.listener

/**
 * 网络状态监听器
 *
 */
interface NetWorkListener {
    /**
     * 网络状态变更通知
     * @param good 网络状态
     */
    fun onEvent(good: Boolean)
}
