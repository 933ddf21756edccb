/*
 * Shows a centered, fixed-size dialog that cannot be cancelled by touch or back press and lists
 * fukubukuro records page by page, fetched through FukubukuroRecordViewModel for the bagGiftId
 * passed to newInstance. onViewCreated attaches the adapter, installs the refresh, load-more and
 * dismiss listeners, then starts the first load. Each load sends the current mPageToken. On
 * success it stores the token returned with that page, so the next load-more continues from there.
 * A pull-to-refresh clears the token first so the response replaces the list, and the size of each
 * returned page decides whether load-more stays enabled.
 */
package cn.calravio.chatroom.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.FukubukuroRecordAdapter
import cn.calravio.chatroom.databinding.ModuleChatroomDialogFukubukuroRecordBinding
import cn.calravio.chatroom.vm.FukubukuroRecordViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.value
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Bundle

class FukubukuroRecordDialogFragment(override val mlayoutId: Int = R.layout.module_chatroom_dialog_fukubukuro_record) : DataBindingDialogFragment<ModuleChatroomDialogFukubukuroRecordBinding>() {
    companion object {
        const val TAG = "FukubukuroRecordDialogFragment_"
        /**
         * The id is assigned as a plain property on the new instance and is sent unchanged with
         * every record request.
         */
        fun newInstance(bagGiftId: String? = ""): FukubukuroRecordDialogFragment {
            return FukubukuroRecordDialogFragment().apply {
                this.bagGiftId = bagGiftId
            }
        }
    }
    private val viewModel by viewModel<FukubukuroRecordViewModel>()

    /**
     * Token sent with the next request, where null or empty means the first page; it is
     * overwritten by each successful response and reset to empty by onRefresh.
     */
    private var mPageToken: String? = ""


    private var bagGiftId: String? = ""

    private val adapter by lazy {
        FukubukuroRecordAdapter()
    }

    /**
     * Issues one request with the current token; the success callback updates the empty title,
     * list contents, token and load-more state, while the failure callback stops the indicator
     * belonging to that request.
     */
    private fun loadData() {
        viewModel.getFukubukuroRecords(mPageToken, bagGiftId, { detail ->
            // 显示空数据样式
            if (detail.pageToken.isNullOrEmpty() && value(detail.list?.size) == 0) {
                getBinding()?.tvEmptyDataTitle?.visibility = View.VISIBLE
            } else {
                getBinding()?.tvEmptyDataTitle?.visibility = View.GONE
            }

            // An empty request token is handled as a first page: the list is replaced and the
            // refresh indicator stops. Otherwise items are appended and the load-more indicator
            // stops.
            if (mPageToken.isNullOrEmpty()) {
                getBinding()?.refreshLayout?.finishRefresh()
                adapter.setList(detail.list)
            } else {
                getBinding()?.refreshLayout?.finishLoadMore()
                detail.list?.let {
                    adapter.addData(it)
                }
            }

            // Saved only after the branch above, which must still see the token this request was
            // sent with; assigning it earlier would treat a first page as a load-more.
            mPageToken = detail.pageToken
            // Fewer than 20 items is taken as the last page: a page of 12 turns load-more off,
            // while a page of 20 keeps it on so the next scroll requests the stored token.
            if (value(detail.list?.size) < 20) {
                getBinding()?.refreshLayout?.setEnableLoadMore(false)
            } else {
                getBinding()?.refreshLayout?.setEnableLoadMore(true)
            }
        }, {
            // A failed first-page request shows the empty title and stops refresh; a failed
            // load-more leaves mPageToken unchanged, so the next load-more asks for the same page
            // again.
            if (mPageToken.isNullOrEmpty()) {
                getBinding()?.tvEmptyDataTitle?.visibility = View.VISIBLE
                getBinding()?.refreshLayout?.finishRefresh()
            } else {
                getBinding()?.refreshLayout?.finishLoadMore()
            }
        })
    }


    private fun setListenr() {
        getBinding()?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the token sends loadData down the first-page path, which replaces the
                // list instead of appending.
                mPageToken = ""
                loadData()
            }

        })

        getBinding()?.btnKnow?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        getBinding()?.imgClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window!!
            window.setGravity(Gravity.CENTER)
            // Width is the screen width minus 30 dp on each side and height is fixed at 480 dp; on
            // a 1080 px screen at 3x density that is 1080 - 90 * 2 = 900 px by 1440 px.
            val screenWidth = ScreenDisplayUtils.getPhoneScreenWidth(it.context) - DimensionUtils.dp2px(30) * 2
            val screenHeight = SizeUtils.dp2px(480f)
            window.setLayout(screenWidth, screenHeight)
            // With touch-outside and back cancelling both off, the two click listeners in
            // setListenr are the dismiss paths in this class.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding()?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            it.recyclerView.adapter = adapter
        }

        setListenr()

        // This first load runs with mPageToken still empty, so its response replaces the list and
        // finishes the refresh indicator.
        loadData()
    }
}
