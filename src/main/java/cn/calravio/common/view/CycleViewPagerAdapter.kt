/*
 * Feeds the looping banner by copying the given items and padding them with a copy of the last
 * item in front and of the first at the end. Each page's view is built lazily by initItem and
 * cached per position. Every data change rebuilds the padding and clears that cache, and
 * POSITION_NONE makes the pager drop all pages on notifyDataSetChanged.
 */
package cn.calravio.common.view

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * 轮播图适配器
 */
class CycleViewPagerAdapter<T : View?, R>(var datas: List<R>?, initItem: ((R) -> T)) : PagerAdapter() {
    private var mViews: Array<View?>? = null
    private var mDatas: MutableList<R>

    private val initItem: ((R) -> T)

    /**
     * Returns null when no views array exists, which is the case after building with null data and
     * before any update.
     */
    private fun getView(data: R, position: Int): T? {
        var view: T?
        view = if (mViews != null) {
            mViews!![position] as T
        } else {
            return null
        }
        if (view == null) {
            view = initItem.invoke(data)
            mViews!![position] = view
        }
        return view
    }

    private fun handleFirstLastData() {
        if (mDatas.size > 1) {
            // Example: [A, B, C] becomes [C, A, B, C, A]; a single item is left unpadded.
            mDatas.add(0, mDatas[mDatas.size - 1])
            mDatas.add(mDatas[1])
        }
    }

    fun addData(datas: List<R>) {
        // Padded lists hold at least four entries, so this strips the old padding before the new
        // items are appended.
        if (mDatas.size > 3) {
            mDatas.removeAt(mDatas.size - 1)
            mDatas.removeAt(0)
        }
        mDatas.addAll(datas)
        handleFirstLastData()
        mViews = arrayOfNulls<View>(count)
        notifyDataSetChanged()
    }

    // 刷新
    fun updataData(datas: List<R>) {
        mDatas.clear()
        mDatas.addAll(datas)
        handleFirstLastData()
        mViews = arrayOfNulls<View>(count)
        notifyDataSetChanged()
    }

    // 定义传入的数据集合
    init {
        mDatas = ArrayList()
        datas?.let {
            mDatas.addAll(datas!!)
            handleFirstLastData()
            mViews = arrayOfNulls<View>(count)
        }

        this.initItem = initItem
    }

    // item个数
    override fun getCount(): Int {
        // 含首尾补位的两个Item
        return mDatas.size
    }

    // 每个页卡对应的view
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = mDatas[position]
        if (data != null) {
            val item = getView(data, position)
            if (item != null) {
                container.addView(item)
                return item
            }
        }
        return super.instantiateItem(container, position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }


    // 判断view和instantiateItem的返回值有关联
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

}
