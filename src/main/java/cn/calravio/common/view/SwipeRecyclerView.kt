package cn.calravio.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.R
import cn.calravio.common.databinding.SwipeRecyclerviewLayoutBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Wraps a refresh layout and an empty-state view. The public show and hide methods keep exactly
 * one of the two visible.
 */
class SwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding by lazy {
        SwipeRecyclerviewLayoutBinding.inflate(LayoutInflater.from(context))
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SwipeRecyclerView, 0, 0).apply {
            //默认距离顶部 100px
            val marginTop = getDimension(R.styleable.SwipeRecyclerView_emptyViewMarginTop, 100.0f).toInt()
            val emptyText = getString(R.styleable.SwipeRecyclerView_emptyViewText) ?: "暂无数据"
            binding.tvEmptyDataContent.text = emptyText

            // The cast assumes llEmptyView sits in a FrameLayout. Reassigning layoutParams is what
            // makes the new margin take effect.
            binding.llEmptyView.layoutParams = (binding.llEmptyView.layoutParams as LayoutParams).apply {
                topMargin = marginTop
            }
            // The typed array must not be read after recycle, so every attribute is read above.
            recycle()
        }

        // The root was inflated without a parent, so it gets FrameLayout's default MATCH_PARENT
        // size here.
        addView(binding.root)
    }

    private fun addRefreshFooter() {
        binding.smartRefreshLayout.f(ClassicsFooter(context))
    }

    fun finishLoadMore() {
        binding.smartRefreshLayout.U()
    }

    fun finishLoadMoreNoData() {
        binding.smartRefreshLayout.f0()
    }

    fun finishRefresh() {
        binding.smartRefreshLayout.r()
    }

    fun hideNoDataView() {
        binding.llEmptyView.isGone = true
        binding.smartRefreshLayout.isVisible = true
    }

    //是否正在显示无数据视图
    fun isShowNoDataView() = binding.llEmptyView.isVisible


    fun resetNoMoreData() {
        binding.smartRefreshLayout.n()
    }

    fun<VH: RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<VH>) {
        binding.recyclerView.adapter = adapter
    }

    fun setNoMoreData(noMoreData: Boolean = false) {
        binding.smartRefreshLayout.setNoMoreData(noMoreData)
    }

     fun setOnRefreshLoadMoreListener(
         enableLoadMore: Boolean = true,
         refresh: (() -> Unit)? = null,
         loadMore: (() -> Unit)? = null,
     ) {
        binding.smartRefreshLayout.P(enableLoadMore)
         //如果打开了加载更多开关，添加 刷新 footer
         if (enableLoadMore){
             addRefreshFooter()
         }

        // A null refresh or loadMore lambda makes that event do nothing.
        binding.smartRefreshLayout.L(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore?.invoke()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh?.invoke()
            }
        })
    }

    fun showNoDataView() {
        binding.llEmptyView.isVisible = true
        // The list is removed from layout while the empty view shows.
        binding.smartRefreshLayout.isGone = true
    }

}
