/*
 * Shows a day's gift records in one of two modes, receiving or transferring, chosen from the
 * fragment arguments, with diamond totals above a paged list. onCreated reads the mode and wires
 * the views. Every trigger (resume, date pick, search key, debounced typing, pull to refresh, load
 * more) goes through loadData. loadData sends requestDate, mUserUID, the mode and pageToken to the
 * view model. On success, fillData writes the totals, merges pages into the adapter and sets the
 * list's paging state from the returned token.
 */
package cn.calravio.usercenter.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.dialog.TimePickerDialog
import cn.calravio.common.utils.TimeUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.GiftGetOrTransferListAdapter
import cn.calravio.usercenter.data.GiftGetOrTransferEntity
import cn.calravio.usercenter.data.GiftGetOrTransferListEntity
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentGiftGetOrTransferBinding
import cn.calravio.usercenter.vm.GiftSendViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id is a constructor default, and newInstance passes no value, so that default is what
 * getMLayoutId returns.
 */
class GiftGetOrTransferFragment(@LayoutRes private val mLayoutId: Int = R.layout.module_usercenter_fragment_gift_get_or_transfer) :
    DataBindingFragment<ModuleUsercenterFragmentGiftGetOrTransferBinding>() {
    private var giftType: Int = TYPE_GIFT_ACQUISITION
    private val viewModel: GiftSendViewModel by viewModel()
    /**
     * Paging cursor sent with each request; "1" starts from the first page, and an empty token
     * stored by fillData means there are no further pages.
     */
    private var pageToken = "1"
    /**
     * Last user id passed to loadData, reused by refresh, load more and the date picker so they
     * keep the same filter.
     */
    private var mUserUID: String = ""
    private fun fillData(entity: GiftGetOrTransferListEntity, isLoadMore: Boolean = false) {
        binding?.apply {
            this.tvReceivedNum.text = "%s钻石".format(entity.receivedDiamonds)
            this.tvToBeReceiveNum.text = "%s钻石".format(entity.unclaimedDiamonds)
            this.tvRefundNum.text = "%s钻石".format(entity.refundDiamonds)
            // A missing token falls back to "1", so only an empty string in the response marks the
            // end of paging.
            this@GiftGetOrTransferFragment.pageToken = entity.pageToken ?: "1"
            val list = mutableListOf<GiftGetOrTransferEntity>()
            // On load more the new page is appended to the adapter's current items, so 20 shown
            // plus 20 returned submits 40; otherwise the returned page alone becomes the list.
            if (isLoadMore) {
                list.addAll(this@GiftGetOrTransferFragment.giftSendAdapter.currentList)
            }
            entity.list?.let { list.addAll(it) }
            //recyclerview
            if (list.isEmpty()) {
                this.swipeRecyclerView.showNoDataView()
            } else {
                this.swipeRecyclerView.hideNoDataView()
                this@GiftGetOrTransferFragment.giftSendAdapter.submitList(list)
                this.swipeRecyclerView.apply {
                    // A load-more pass is closed explicitly, as finished or as finished with no
                    // more data, depending on whether the token came back empty.
                    if (isLoadMore) {
                        if (this@GiftGetOrTransferFragment.pageToken.isEmpty()) {
                            finishLoadMoreNoData()
                        } else {
                            finishLoadMore()
                        }
                    } else {
                        // After a first load or refresh, the no-more-data flag follows the token,
                        // so a one-page result disables load more at once.
                        setNoMoreData(this@GiftGetOrTransferFragment.pageToken.isEmpty())
                    }
                }
            }

        }
    }

    /**
     * Built on first click and only when the fragment has a context. Its callback formats the
     * picked date for display and for the request, then reloads with the current user id.
     */
    private val timePickerDialog: TimePickerDialog? by lazy {
        context?.let { context ->
            TimePickerDialog(
                context, "日期", true, isDialog = true,
            ) {
                // If the picked value cannot be converted, the current time is used instead, so a
                // conversion failure still reloads for today.
                val time = try {
                    TimeUtils.convertDateToTime(it)

                } catch (e: Exception) {
                    System.currentTimeMillis()
                }
                // A zero time skips both the date update and the reload.
                if (time != 0L) {
                    this.binding?.apply {
                        this.tvDate.text = TimeUtils.formatDate(time, DATE_PATTERN)
                        this@GiftGetOrTransferFragment.requestDate =
                            TimeUtils.formatDate(time, REQUEST_DATE_PATTERN)
                        this@GiftGetOrTransferFragment.loadData(this@GiftGetOrTransferFragment.mUserUID)
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_TYPE = "giftType"

        const val REQUEST_DATE_PATTERN = "yyyyMMdd"

        const val DATE_PATTERN = "yyyy年MM月dd日"
        const val TYPE_GIFT_ACQUISITION = 0
        const val TYPE_GIFT_TRANSFER = 1

        /**
         * Puts the mode in the argument bundle under KEY_TYPE, which onCreated reads back; a
         * missing bundle falls back to acquisition.
         */
        fun newInstance(@GiftType type: Int) = GiftGetOrTransferFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
            }
        }

        @Retention(AnnotationRetention.SOURCE)
        annotation class GiftType

    }

    @OptIn(FlowPreview::class)
    private fun initView() {
        binding?.apply {
            this.swipeRecyclerView.setAdapter(giftSendAdapter)
            // Both the shown date and requestDate start at today, in display and request formats
            // respectively.
            this.tvDate.text =
                TimeUtils.formatDate(System.currentTimeMillis(), DATE_PATTERN)
            this@GiftGetOrTransferFragment.requestDate =
                TimeUtils.formatDate(System.currentTimeMillis(), REQUEST_DATE_PATTERN)

            this.selectDate.setOnClickListener {

                this@GiftGetOrTransferFragment.timePickerDialog?.showDialog()
            }
            // The keyboard's search action hides the keyboard and loads with the typed id,
            // whatever its length; returning false leaves the event unconsumed.
            this.inputId.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(v)
                    val uid = this.inputId.text?.toString() ?: ""
                    loadData(uid)
                }
                return@setOnEditorActionListener false
            }
            this.inputId.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Every edit is pushed into the view model's searchState, which feeds the
                // debounced collector below.
                override fun afterTextChanged(s: Editable?) {
                    this@GiftGetOrTransferFragment.viewModel.apply {
                        searchState.value = (s ?: "").toString()
                    }
                }

            })
            // search automatically once an 8-character uid has been typed
            lifecycleScope.launchWhenCreated {
                // A search runs only after 800 ms without edits and only if the text is exactly 8
                // characters. Typing 12345678 quickly reloads once with that id, while a
                // 7-character id never triggers a search here.
                this@GiftGetOrTransferFragment.viewModel.searchState.debounce(800).filter {
                    it.isNotBlank() && it.length == 8
                }.collect {
                    this@GiftGetOrTransferFragment.loadData(it)
                }
            }

            // Refresh clears the no-more-data flag and reloads page one; load more asks for the
            // page named by the current pageToken. Both use the remembered user id.
            this.swipeRecyclerView.setOnRefreshLoadMoreListener(refresh = {
                this.swipeRecyclerView.resetNoMoreData()
                loadData(this@GiftGetOrTransferFragment.mUserUID, false)
            }, loadMore = { loadData(this@GiftGetOrTransferFragment.mUserUID, true) })
        }
    }

    private var requestDate: String = ""

    /**
     * Stores uid as the current filter before requesting, so a later refresh or date change reuses
     * it; onResume calls this with no arguments and so requests with an empty id.
     */
    private fun loadData(uid: String = "", isLoadMore: Boolean = false) {

        this@GiftGetOrTransferFragment.mUserUID = uid
        // A blank requestDate falls back to today in REQUEST_DATE_PATTERN form.
        val date = this.requestDate.takeIf { it.isNotBlank() } ?: TimeUtils.formatDate(
            System.currentTimeMillis(),
            REQUEST_DATE_PATTERN
        )
        // Any load that is not a load-more resets the cursor to the first page.
        pageToken = if (isLoadMore) pageToken else "1"
        // The mode is sent to the view model as the string get or transfer.
        val type = if (giftType == TYPE_GIFT_ACQUISITION) "get" else "transfer"
        viewModel.giftGetOrTransferList(date, mUserUID, type, pageToken, success = {
            this@GiftGetOrTransferFragment.fillData(it, isLoadMore)

        }, completed = {
            binding?.swipeRecyclerView?.finishRefresh()

        }, error = {
            if (isLoadMore) {
                // A failed load-more is closed so the footer stops loading. The empty view is
                // shown only when nothing is listed and only if it is not already showing.
                this@GiftGetOrTransferFragment.binding?.swipeRecyclerView?.finishLoadMore()
            }
            if (this@GiftGetOrTransferFragment.giftSendAdapter.currentList.isEmpty()) {
                this@GiftGetOrTransferFragment.binding?.swipeRecyclerView?.apply {
                    if (!this.isShowNoDataView()) {
                        this.showNoDataView()
                    }
                }
            }
        })
    }


    /**
     * Tapping a row opens the detail screen through ARouter, passing the row entity and the mode
     * current at tap time.
     */
    private val giftSendAdapter by lazy {
        GiftGetOrTransferListAdapter {
            ARouter.getInstance().build("/usercenter/gift_send_detail_activity")
                .withSerializable("params_gift_get_or_transfer_entity", it)
                .withInt("params_gift_get_or_transfer_type", giftType)
                .navigation()

        }
    }


    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    /**
     * The mode is read before initView, so every later load and row click uses the value from the
     * arguments.
     */
    override fun onCreated() {
        this@GiftGetOrTransferFragment.giftType =
            this.arguments?.getInt(KEY_TYPE) ?: TYPE_GIFT_ACQUISITION
        this@GiftGetOrTransferFragment.initView()
        activity?.let {
            // When the keyboard height drops to zero, the search box loses focus.
            KeyboardUtils.registerSoftInputChangedListener(it) { height ->
                if (height == 0) {
                    binding?.inputId?.clearFocus()
                }
            }
        }

    }

    /**
     * Removes the keyboard listener registered in onCreated, using the same activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it.window)
        }
    }

    /**
     * Each return to the screen reloads from the first page.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

}
