/*
 * Turns a ViewPager into an endlessly looping banner, for an adapter whose first and last pages
 * copy the last and first real items. A listener attached in setAdapter records the current
 * position. When scrolling comes to rest on a copy, the listener jumps without animation to the
 * matching real page, and it starts or stops the auto-advance runnable as the scroll state
 * changes. enableAutoCycle posts the first tick, and the listener re-posts every later one, so the
 * adapter must be set for cycling to continue.
 */
package cn.calravio.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.calravio.common.BaseApplication

/**
 * 无限循环滚动banner
 */
class CycleViewPager(val mContext: Context, attrs: AttributeSet?) : ViewPager(mContext, attrs),
    LifecycleObserver {
    private var mCurrentPosition = 0
    private val mOnPageChangeListener: OnPageChangeListener =object :
        OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (mCurrentPosition != position) {
                mCurrentPosition = position
            }
        }

        override fun onPageSelected(position: Int) {}
        override fun onPageScrollStateChanged(state: Int) {
            mState = state
            if (mState == 0) {
                val adapter = adapter
                if (adapter != null) {
                    // Example with count 5 (real items at 1 to 3): resting on 0 jumps to 3 and
                    // resting on 4 jumps to 1, so no edge is ever reached.
                    if (mCurrentPosition == 0) {
                        setCurrentItem(adapter.count - 2, false) // 闪现到倒数第二个
                    } else if (mCurrentPosition == adapter.count - 1) {
                        setCurrentItem(1, false) // 闪现到第二个
                    }
                }
                // Re-arming the tick on every idle state is what keeps auto-cycling going after
                // each tick or drag.
                if (delay > 0) {
                    postDelayed(cycleRunnable, delay)
                }
            } else {
                // SCROLL_STATE_DRAGGING / SCROLL_STATE_SETTLING
                if (delay > 0) {
                    // A drag or settle cancels the pending tick so it cannot fire mid-gesture.
                    removeCallbacks(cycleRunnable)
                }
            }
        }
    }

    /**
     * 设置自动滚动时间间隔
     *
     * @param time 时间间隔(ms)
     */
    fun enableAutoCycle(time: Long = 10000) {
        if (time > 0) {
            delay = time
            postDelayed(cycleRunnable, time)
        }
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // Removing before adding keeps the listener registered once when setAdapter is called
        // again.
        this.removeOnPageChangeListener(mOnPageChangeListener)
        this.addOnPageChangeListener(mOnPageChangeListener)
    }

    /**
     * 获得实际的position
     *
     * @return 实际的position
     */
    fun getActualPosition(): Int {
        var num =  adapter?.count ?: 0
        // Counts of two or less are returned unmapped. Example with count 5: position 0 gives 2,
        // position 4 gives 0, position 2 gives 1.
        return if (num <= 2) {    //  比如： 0  1(true) 2  3(真)，两个的时候 或者 0 1: 0 在0或1 时只有两条假的
            mCurrentPosition
        } else {
            val currentPos: Int = mCurrentPosition
            if (currentPos == 0) {
                num - 3
            } else {
                if (currentPos == num - 1) {
                    0
                } else mCurrentPosition - 1
            }
        }
    }

    fun getCurrentPosition(): Int {
        return mCurrentPosition
    }

    fun getIndicatorCount(): Int {
        var count = adapter?.count
        count = if (count != null) {
            // Subtracts the two padding pages; three or fewer pages give one indicator, and a null
            // adapter gives 0.
            if(count > 3) {
                count - 2
            } else {
                1
            }
        } else {
            0
        }
        return count
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (!isInterceptEvent) {
            super.onInterceptTouchEvent(ev)
        } else true
    }

    private var mState = 0 // 0:静止  1:被拖拽
    /**
     * Zero means auto-cycling is off, so the listener neither posts nor removes the runnable.
     */
    private var delay: Long = 0L
    private var isInterceptEvent = false
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeCallbacks(cycleRunnable)
    }

    private val cycleRunnable: Runnable = Runnable {
        // Advances one page with animation only while idle; the scroll states this causes cancel
        // and re-post the runnable.
        if (mState == 0) {
            setCurrentItem(mCurrentPosition + 1, true)
        }
    }

    companion object {
        var crashListener:((String) -> Unit)? = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Exceptions from touch handling are reported through crashListener, with the top activity
        // name and the adapter count, and the touch counts as unhandled.
        return try {
            super.onTouchEvent(ev)
        } catch (e: Exception) {
            val topClassName: String = BaseApplication.applicationContext.currentActiivtyName
            val adpterCount = adapter?.count
            crashListener?.invoke("circleViewPager touch error topClassName:" + topClassName
                    + ",adapter Count " + adpterCount + "  " + e.message)
            false
        }
    }
}
