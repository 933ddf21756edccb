/*
 * Builds ViewPager pages through getItem, keeps the live ones in a map keyed by position, and
 * sends them two kinds of signals. The first is host activity lifecycle events, which arrive once
 * bindActivityLifeCycle registers the adapter as an observer. The second is show and hide changes,
 * raised when the listener from bindToViewPager sees a new page selected. instantiateItem stores
 * and attaches each page and marks it shown if it is at the current position, while destroyItem
 * removes it again. foreach and findPagerByPosition read that same map.
 */
package cn.calravio.common.view.viewpager

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * When isSelectPageResume is true, resume and pause reach only the selected page, but start and
 * stop still reach every stored page.
 */
abstract class AbsPagerAdapter(private val isSelectPageResume: Boolean = false)
    :PagerAdapter(),LifecycleObserver {

    private val mPageMap by lazy { SparseArray<PagerView>() }

    /**
     * Index of the selected page. It starts at 0, so page 0 is marked shown when it is first
     * instantiated, without any selection callback.
     */
    var mCurPosition = 0

    // state: 1 = resume, 2 = start, 3 = pause, 4 = stop
    private fun doActivityLifecycle(state: Int){
        // States 2 and 4 fail this test and fall through to the loop, even in selected-only mode.
        if (isSelectPageResume && (state == 1 || state == 3)){
            when(state){
                1 -> {
                    mPageMap[mCurPosition]?.onActivityResume()
                }
                3 -> {
                    mPageMap[mCurPosition]?.onActivityPause()
                }
            }
        }else{
            for (index in 0 until mPageMap.size()){
                val view = mPageMap.valueAt(index)
                when(state){
                    1 -> {
                        view.onActivityResume()
                    }
                    3 -> {
                        view.onActivityPause()
                    }
                    2 -> {
                        view.onActivityStart()
                    }
                    4 -> {
                        view.onActivityStop()
                    }
                }
            }
        }

    }

    private fun setPagerShow(isShow: Boolean){
        mPageMap[mCurPosition]?.onPagerShowChanged(isShow)
    }

    fun bindActivityLifeCycle(activity: ComponentActivity){
        activity.lifecycle.addObserver(this)
    }

    fun bindToViewPager(viewPager: ViewPager?){
        viewPager?.adapter = this
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A repeated selection of the same index is ignored. The old page is hidden before
                // the index moves, so that setPagerShow(false) reaches the old page and
                // setPagerShow(true) reaches the new one.
                if (mCurPosition != position){
                    setPagerShow(false)
                    mCurPosition = position
                    setPagerShow(true)
                }
            }
        })
    }

    override fun destroyItem(container: ViewGroup, position: Int, pagerView: Any) {
        container.removeView(pagerView as View)
        // Dropping the entry stops lifecycle fan-out, foreach and findPagerByPosition from
        // reaching a page the pager has discarded.
        mPageMap.remove(position)
    }

    fun findPagerByPosition(position: Int): PagerView? {
        return mPageMap[position]
    }

    final override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val pager = getItem(position, context)
        mPageMap.put(position,pager)
        container.addView(pager)
        // Runs after addView. PagerView calls onViewCreated only on its first dispatch, so if
        // getItem returns an instance that was used before, the call is not repeated.
        pager.dispatchViewCreated()
        if (mCurPosition == position){
            setPagerShow(true)
        }
        return pager
    }

    override fun isViewFromObject(view: View, pagerView: Any): Boolean {
        // instantiateItem returns the PagerView itself, so identity is enough to match a view to
        // its key object.
        return view === pagerView;
    }

    abstract fun getItem(position:Int, context: Context): PagerView

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume(){
        doActivityLifecycle(1)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause(){
        doActivityLifecycle(3)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStart(){
        doActivityLifecycle(2)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop(){
        doActivityLifecycle(4)
    }

    fun foreach(action: (Int,PagerView) -> Unit){
        for (index in 0 until mPageMap.size()){
            action.invoke(mPageMap.keyAt(index),mPageMap.valueAt(index))
        }
    }

}
