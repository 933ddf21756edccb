/*
 * Contract for a pull-to-refresh header: it holds a RefreshState, follows drag deltas, and reports
 * refreshes to an AutoRefreshListener.
 */
package cn.calravio.common.utils

interface BaseRefreshHeader {

    fun setState(state: RefreshState)

    fun getState(): RefreshState

    fun onMove(delta: Float)

    fun releaseAction(): Boolean

    fun refreshComplete()

    fun getVisibleHeight(): Int

    fun setRefreshListener(listener: AutoRefreshListener)

    fun destroy()
}
