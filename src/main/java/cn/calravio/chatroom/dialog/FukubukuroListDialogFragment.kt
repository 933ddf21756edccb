/*
 * Shows a centered, fixed-size dialog that lists ranking entries fetched through
 * FukubukuroRecordViewModel. onViewCreated sets up the adapter and listeners and then calls
 * loadData. Its success callback either replaces or appends rows, depending on the response's page
 * token, and saves that token in mPageToken. The failure callback reads mPageToken to tell whether
 * a first load failed. Back presses and outside taps do not close the dialog; imgClose does.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.FukubukuroListAdapter
import cn.calravio.chatroom.databinding.ModuleChatroomDialogFukubukuroListBinding
import cn.calravio.chatroom.vm.FukubukuroRecordViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.extension.value
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import com.blankj.utilcode.util.SizeUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class FukubukuroListDialogFragment(override val mlayoutId: Int = R.layout.module_chatroom_dialog_fukubukuro_list) :
    DataBindingDialogFragment<ModuleChatroomDialogFukubukuroListBinding>() {
    private val viewModel: FukubukuroRecordViewModel by viewModel()

    private var mPageToken: String? = ""
    private var bagGiftId: String? = ""

    private val adapter: FukubukuroListAdapter by lazy {
        FukubukuroListAdapter()
    }


    private fun loadData() {
        viewModel.getFukubukuroRanks({
            // The empty hint appears only when the response has no page token and value() of its
            // list size is 0. Any token or any item hides it.
            if (this.pageToken.isNullOrEmpty() && this.list?.size.value() == 0) {
                binding?.emptyDataTitleText?.visibility = View.VISIBLE
            } else {
                binding?.emptyDataTitleText?.visibility = View.GONE
            }
            // An empty token ends a refresh and replaces all rows. A non-empty token ends a
            // load-more and appends the rows, and a null list adds nothing.
            if (this.pageToken.isNullOrEmpty()) {
                binding?.refreshLayout?.finishRefresh()
                adapter.setList(this.list)
            } else {
                binding?.refreshLayout?.finishLoadMore()
                this.list?.let { items -> adapter.addData(items) }
            }
            mPageToken = this.pageToken
            // Load-more stays enabled only for a full page: 20 or more items turn it on, and 19
            // turn it off.
            binding?.refreshLayout?.setEnableLoadMore(this.list?.size.value() >= 20)
        }, {
            // With no stored token, the failure is treated as a first load, so the empty hint is
            // shown.
            if (mPageToken.isNullOrEmpty()) {
                binding?.emptyDataTitleText?.visibility = View.VISIBLE
                binding?.refreshLayout?.finishRefresh()
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
        })

    }


    private fun setListenr() {
        binding?.refreshLayout?.setOnRefreshListener {
            // A pull-to-refresh only ends its animation here; it does not call loadData again.
            it.finishRefresh()
        }
        binding?.imgClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "FukubukuroRecordDialogFragment_"
        fun newInstance(bagGiftId: String? = ""): FukubukuroListDialogFragment {
            val fragment = FukubukuroListDialogFragment()
            fragment.bagGiftId = bagGiftId
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window!!
            window.setGravity(Gravity.CENTER)
            // The width is the screen width minus 30dp on each side. For example, a 1080px screen
            // at density 3 gives 1080 - 90*2 = 900px. The height is fixed at 480dp.
            val width: Int = (ScreenDisplayUtils.getPhoneScreenWidth(dialog.context) - DimensionUtils.dp2px(30) * 2)
            val height: Int = SizeUtils.dp2px(480f)
            dialog.window!!.setLayout(width, height)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            AppSwitchConfig.appContent?.room?.fukubukuroRankingHint?.let {
                hintText.text = it
            }
        }
        setListenr()
        loadData()
    }
     
}
