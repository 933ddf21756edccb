/*
 * Shows a bottom-anchored popup that lists activities in a grid, loads them through
 * GameGangupViewModel and opens a tapped one in a web view. Its width follows the host activity's
 * decor view, capped at 1080dp, and the grid's column count is chosen from that width. A layout
 * listener added in onStart and removed in onStop keeps this in step while the host is resized.
 */
package com.galnoto.guoguo.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.HomeActivityAdapter
import com.galnoto.guoguo.databinding.DialogHomeActivityBinding
import com.galnoto.guoguo.entity.ActivityInfoBean
import com.galnoto.guoguo.viewmodel.GameGangupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Desc 活动弹窗
 */
class HomeActivityDialogFragment(private val layoutId: Int = R.layout.dialog_home_activity) :
    DataBindingDialogFragment<DialogHomeActivityBinding>() {
    /**
     * Created in onViewCreated and filled by loadData, so it stays null until the view exists.
     */
    private var adapter: HomeActivityAdapter? = null
    private val viewmodel: GameGangupViewModel by viewModel()

    override val mlayoutId: Int get() {
        return layoutId
    }

    companion object {
        fun newInstance(): HomeActivityDialogFragment {
            return HomeActivityDialogFragment()
        }
    }

    init {
        setDialogNavBarColor(R.color.white_skin_1E1C36)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style);
    }

    override fun onStart() {
        super.onStart()
        // The listener is added on every start and removed in onStop, so it lives only while the
        // dialog is started; the direct call sizes the window before any layout change occurs.
        requireActivity().window.decorView.addOnLayoutChangeListener(hostLayoutChangeListener)
        updatePopupLayout()

        dialog?.setCanceledOnTouchOutside(true)//点击 Dialog 外关闭
        dialog?.setCancelable(true) //Dialog 可取消
    }

    override fun onStop() {
        // 清理监听器以避免内存泄漏
        activity?.window?.decorView?.removeOnLayoutChangeListener(hostLayoutChangeListener)
        super.onStop()
    }

    private val hostLayoutChangeListener = View.OnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
        // 只在宽度改变时更新
        if ((right - left) != (oldRight - oldLeft)) {
            updatePopupLayout()
        }
    }

    private fun updatePopupLayout() {
        val popupWindow = dialog?.window ?: return
        // 获取宿主 Activity 的宽度
        val popupWidth = activity?.window?.decorView?.width?.takeIf { it > 0 } ?: ScreenDisplayUtils.getPhoneScreenWidth(context)
        val dimensionWidth = popupWidth.coerceAtMost(DimensionUtils.dp2px(1080))
        val widthDp = DimensionUtils.px2dp(dimensionWidth.toFloat())
        // Example: a 720dp host gives 2 columns; a 1200dp host is capped at 1080dp and gives 3; a
        // 400dp phone gives 1. If the binding or a GridLayoutManager is absent, the span count is
        // left unchanged.
        val spanCount = when {
            widthDp >= 900 -> 3
            widthDp >= 600 -> 2
            else -> 1
        }
        (binding?.recyclerView?.layoutManager as? GridLayoutManager)?.spanCount = spanCount
        // Only the width tracks the host; the popup sits at the bottom center with a fixed height
        // of 500dp.
        popupWindow.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
        popupWindow.setLayout(dimensionWidth, DimensionUtils.dp2px(500))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            adapter = HomeActivityAdapter()
            // Starts with one column; updatePopupLayout sets the real span count once onStart
            // runs.
            val gridLayoutManager = GridLayoutManager(requireContext(), 1)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = adapter
            // A tap passes the item's jumpUrl and name to the web view route; if no item is at
            // that position, both are sent as null.
            adapter?.setOnItemClickListener { baseAdapter, _, position ->
                val item = baseAdapter.getItemOrNull(position) as? ActivityInfoBean
                // 跳转到活动详情
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString("params_webview_url", item?.jumpUrl)
                    .withString("params_web_title", item?.name)
                    .navigation()
            }
        }
        loadData()
    }

    private fun loadData() {
        // Requests the "activityCenter" banners; on success their list replaces the adapter
        // contents, and the second callback is empty, so the grid stays as it was otherwise.
        viewmodel.getHomeActivityBanner("activityCenter", {
            adapter?.setList(it.list)
        }, {

        })
    }
}
