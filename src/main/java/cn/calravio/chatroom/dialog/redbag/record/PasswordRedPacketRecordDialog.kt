/*
 * Full-screen dialog that fetches password red packet records through the chat view model and
 * shows at most the first 50 in a list. Tapping a row asks the adapter to toggle that position,
 * and both the back button and the outside area dismiss the dialog. The empty-state text becomes
 * visible when the adapter holds no records.
 */
package cn.calravio.chatroom.dialog.redbag.record

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogPasswordRedPacketRecordBinding
import cn.calravio.chatroom.dialog.redbag.adapter.PasswordRedPacketRecordAdapter
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecordList
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordRedPacketRecordDialog :
    DataBindingDialogFragment<DialogPasswordRedPacketRecordBinding>() {

    override val mlayoutId: Int = R.layout.dialog_password_red_packet_record

    private val chatViewModel by viewModel<ChatViewModel>()

    private val recordAdapter by lazy { PasswordRedPacketRecordAdapter() }

    init {
        setChidDialogNavBarColor(Color.WHITE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, so that the full-screen theme
        // applies.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recordList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recordAdapter
        }
        recordAdapter.setOnItemClickListener { _, _, position ->
            recordAdapter.toggle(position)
        }
        binding?.back?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.outside?.setOnClickListener { dismissAllowingStateLoss() }
        chatViewModel.getKouLingRedPacketRecords({ result: PasswordRedPacketRecordList? ->
            recordAdapter.setList(result?.list.orEmpty().take(MAX_RECORDS))
            binding?.emptyText?.visibility =
                if (recordAdapter.data.isNotEmpty()) View.GONE else View.VISIBLE
        })
    }

    companion object {
        private const val MAX_RECORDS = 50
    }
}
