package cn.calravio.common.utils

/**
 * @description 刷新监听器
 */
interface AutoRefreshListener {
    /**
     * 刷新数据
     */
    fun onRefresh(y:Int)
}
