/*
 * Shows a room's distribution order records for one date, with a diamond total, and reloads them
 * when another date is picked in the time picker. Each load bumps a generation counter, hides the
 * content and schedules a loading dialog after a short delay, so fast responses never show it. A
 * result is cached, bound and faded in. A failure falls back to the cached record, or closes the
 * enclosing dialog. onDestroyView bumps the generation and cancels pending work, so late callbacks
 * do nothing.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.DistributionOrdersRecordAdapter
import cn.calravio.chatroom.databinding.DialogDistributionOrdersGuestsRecordBinding
import cn.calravio.chatroom.entity.AnchorAndGuestRecordDTO
import cn.calravio.chatroom.vm.MicListViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.dialog.LoadingDialogFragment
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DistributionOrdersGuestsRecordsDialogFragment(override val mlayoutId: Int = R.layout.dialog_distribution_orders_guests_record) :
    DataBindingDialogFragment<DialogDistributionOrdersGuestsRecordBinding>() {
    /**
     * Set directly by newInstance and restored in onCreate, which prefers saved state, then
     * arguments, then the field's own value.
     */
    var mRoomId: String? = ""

    companion object {
        private const val CONTENT_FADE_DURATION_MS = 150L
        private const val LOADING_DELAY_MS = 200L
        private const val LOADING_TAG = "PublishOrderRecordLoading"

        /**
         * The id also goes into the arguments under "roomId", because a recreated fragment is
         * built without newInstance and its field would be back to the initializer.
         */
        fun newInstance(roomId: String?): DistributionOrdersGuestsRecordsDialogFragment {
            val fragment = DistributionOrdersGuestsRecordsDialogFragment().apply {
                mRoomId = roomId
            }
            val args = Bundle()
            args.putString("roomId", roomId)
            fragment.arguments = args
            return fragment
        }

    }

    private val viewModel by lazy(LazyThreadSafetyMode.NONE){
        getViewModel<MicListViewModel>()
    }

    private val adapter by lazy { DistributionOrdersRecordAdapter(false) }
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * Becomes true once a success, a failure or view destruction has settled the current load, so
     * a delayed loading dialog that fires later is skipped.
     */
    private var isDataResolved = false
    // Bumped on every request so that callbacks of outdated requests are ignored
    private var requestGeneration = 0
    /**
     * Last successful record, kept across date changes. handleLoadFailure shows it instead of
     * closing.
     */
    private var cachedRecord: AnchorAndGuestRecordDTO? = null
    private val showLoadingRunnable = Runnable {
        if (isAdded && binding != null && !isDataResolved) {
            showLoadingNow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRoomId = savedInstanceState?.getString("roomId") ?: arguments?.getString("roomId") ?: mRoomId
    }

    override fun onDestroyView() {
        requestGeneration++
        isDataResolved = true
        binding?.root?.apply {
            removeCallbacks(showLoadingRunnable)
            animate().cancel()
        }
        dismissLoading()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", mRoomId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a room id the dialog closes before any request is made.
        if (mRoomId.isNullOrBlank()) {
            dismissAllowingStateLoss()
            return
        }
        val currentTime = System.currentTimeMillis()
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            timeText.text = TimeUtils.formatDate(currentTime, "yyyy-MM-dd")
            selectTimeLayout.setOnClickListener {
                activity?.let {
                    CustomDialogManager.showTimePickerDialog(it, "日期", true) { time ->
                        try {
                            binding?.timeText?.text = time
                            // Parse or conversion exceptions are caught and printed, leaving the
                            // current list on screen.
                            val date = TimeUtils.convertDateToTimeAdjustPoint(time)
                            loadData2( date)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // Today's date is formatted and converted back, so the first request takes the same path
        // as a date picked in the picker.
        loadData2(TimeUtils.convertDateToTimeAdjustPoint(TimeUtils.formatDate(currentTime, "yyyy-MM-dd")))
    }

    private fun loadData2(time: Long) {
        // Example: request A gets generation 1, then a new date starts B with 2. When A's callback
        // arrives, requestGeneration is 2, so A is ignored.
        val generation = ++requestGeneration
        prepareLoading()
        viewModel.getOrderList2(
            mRoomId,
            time,
            {
                if (generation == requestGeneration && isAdded && binding != null) {
                    cachedRecord = it
                    bindRecord(it)
                    showContent()
                }
            },
            {
                if (generation == requestGeneration && isAdded && binding != null) {
                    handleLoadFailure(it.errorMessage)
                }
            }
        )
    }

    private fun prepareLoading() {
        isDataResolved = false
        binding?.root?.let { content ->
            content.removeCallbacks(showLoadingRunnable)
            content.animate().cancel()
            // Content stays hidden at alpha 0 until showContent fades it in. The loading dialog
            // appears only if nothing resolves within LOADING_DELAY_MS (200 ms).
            content.alpha = 0f
            content.visibility = View.INVISIBLE
            content.postDelayed(showLoadingRunnable, LOADING_DELAY_MS)
        }
    }

    private fun showContent() {
        if (!isAdded || binding == null) return
        isDataResolved = true
        dismissLoading()
        binding?.root?.let { content ->
            content.visibility = View.VISIBLE
            content.animate().cancel()
            content.animate()
                .alpha(1f)
                .setDuration(CONTENT_FADE_DURATION_MS)
                .start()
        }
    }

    private fun showLoadingNow() {
        // showNow throws once state is saved, so that case is checked first, and any remaining
        // IllegalStateException is caught below.
        if (!isAdded || isDataResolved || childFragmentManager.isStateSaved) return
        // A loading dialog that is still attached is reused, so overlapping loads never stack two
        // of them.
        if (loadingDialog?.isAdded == true) return

        val dialog = LoadingDialogFragment.newInstance()
        val shown = try {
            dialog.showNow(childFragmentManager, LOADING_TAG)
            true
        } catch (_: IllegalStateException) {
            false
        }
        if (shown) {
            // Only a dialog that was actually shown is remembered, so dismissLoading never
            // dismisses one that was never added.
            loadingDialog = dialog
        }
    }

    private fun dismissLoading() {
        binding?.root?.removeCallbacks(showLoadingRunnable)
        // Also removes the pending runnable, so a dialog cannot appear after the data has arrived.
        loadingDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    private fun handleLoadFailure(message: String?) {
        // With a cache, the failure message (or a fallback text) is toasted and the cached record
        // is shown instead of closing.
        cachedRecord?.let { cachedRecord ->
            ToastUtils.show(message ?: "网络异常，已显示缓存记录")
            bindRecord(cachedRecord)
            showContent()
            return
        }

        isDataResolved = true
        dismissLoading()
        // With no cache, the parent DialogFragment is dismissed if there is one, otherwise this
        // dialog.
        ToastUtils.show(message ?: "派单记录加载失败，请稍后重试")
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss() ?: dismissAllowingStateLoss()
    }

    private fun bindRecord(record: AnchorAndGuestRecordDTO) {
        // Replaces the total label and the whole adapter list with this record's data.
        binding?.diamondsText?.text = "合计: ${record.diamondsTotal}"
        adapter.setList(record.list)
    }


}
