/*
 * Shows one room's records for a single day in a list. The list starts on today's date, and the
 * user can change the date through a picker. newInstance keeps the room id in the mRoomId field.
 * Both the first load and each picked date go through the same route: the text of a yyyy-MM-dd
 * date is shown in tvTime, turned into a timestamp by TimeUtils.convertDateToTimeAdjustPoint, and
 * passed to loadData.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.DistributionOrdersRecordAdapter
import cn.calravio.chatroom.databinding.DialogDistributionOrdersAnchoRecordBinding
import cn.calravio.chatroom.vm.MicListViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.utils.TimeUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class DistributionOrdersAnchorRecordsDialogFragment(override val mlayoutId: Int = R.layout.dialog_distribution_orders_ancho_record): DataBindingDialogFragment<DialogDistributionOrdersAnchoRecordBinding>() {
    var mRoomId: String? = ""
    private val viewModel: MicListViewModel by viewModel()
    private val adapter by lazy {
        DistributionOrdersRecordAdapter(true)
    }

    companion object {
        fun newInstance(roomId: String?): DistributionOrdersAnchorRecordsDialogFragment {
            val dialogFragment = DistributionOrdersAnchorRecordsDialogFragment()
            dialogFragment.mRoomId = roomId
            return dialogFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The time is captured once, so the label and the first load always use the same day, even
        // across midnight.
        val currentTimeMillis = System.currentTimeMillis()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.tvTime?.apply {
            text = TimeUtils.formatDate(currentTimeMillis, "yyyy-MM-dd")
            setOnClickListener {
                // The picker's callback receives the chosen date as text.
                CustomDialogManager.showTimePickerDialog(requireContext(), "日期", true) {
                    // The label is updated before the conversion. If conversion throws, the trace
                    // is printed, the new date stays shown, and loadData is not called.
                    try {
                        binding?.tvTime?.text = it
                        val convertDateToTimeAdjustPoint = TimeUtils.convertDateToTimeAdjustPoint(it)
                        loadData(convertDateToTimeAdjustPoint)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Today's date is formatted and then converted back, so the first load takes the same
        // timestamp path as a date picked from the picker.
        loadData(TimeUtils.convertDateToTimeAdjustPoint(TimeUtils.formatDate(currentTimeMillis, "yyyy-MM-dd")))
    }

    private fun loadData(time: Long) {

    }
}
