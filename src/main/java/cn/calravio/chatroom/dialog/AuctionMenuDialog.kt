/*
 * Shows a bottom-anchored dialog that summarizes the auction settings held in the shared
 * AuctionUtils.auctionMenuData LiveData and submits them. Each setting button opens a separate
 * editor dialog and closes this one. This dialog observes the LiveData, so any change to it
 * refreshes the text fields. The caller sets roomId and bossId before showing the dialog; both are
 * saved and restored across recreation, and the view closes at once without them. Confirming
 * checks the four values in a fixed order, then sends them through
 * ChatViewModelAuction.setAuction.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogAuctionMemuBinding
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.chatroom.vm.ChatViewModelAuction
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuctionMenuDialog : DataBindingDialogFragment<DialogAuctionMemuBinding>() {

    init {
        dialogNavBarColor = Color.parseColor("#1b1e28")
    }

    override val mlayoutId: Int
        get() = R.layout.dialog_auction_memu

    val chatViewModel: ChatViewModelAuction by viewModel()

    var roomId: String? = null
    var bossId: String = ""


    /**
     * Fills the four text views from the current menu data and does nothing if that data is null.
     * An empty value, or "0" for the three numeric fields, becomes null and clears the view. Any
     * other value gets a unit suffix, so shichang "3" shows as "3天".
     */
    fun initMenuData() {
        val menuData = AuctionUtils.auctionMenuData.value ?: return
        binding?.rankText?.text = menuData.paiping.takeIf { !it.isNullOrEmpty() }
        binding?.durationText?.text = menuData.shichang.takeIf { !it.isNullOrEmpty() && it != "0" }?.plus("天")
        binding?.basePriceText?.text = menuData.dijia.takeIf { !it.isNullOrEmpty() && it != "0" }?.plus("钻石")
        binding?.raisePriceText?.text = menuData.jiajia.takeIf { !it.isNullOrEmpty() && it != "0" }?.plus("钻石")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            // Falls back to the value already in the field when the key is missing.
            roomId = getString("roomId", roomId)
            bossId = getString("bossId", bossId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These are saved because the caller sets the fields directly, so a recreated fragment
        // would otherwise lose them.
        outState.apply {
            putString("roomId", roomId)
            putString("bossId", bossId)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // attributes is assigned back so the window applies the changed params; the !! throws
            // if the window has none.
            attributes = attributes!!.also {

                // A zero dim amount keeps FLAG_DIM_BEHIND set but draws no shade behind the
                // dialog.
                it.dimAmount = 0f
                it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                it.gravity = Gravity.BOTTOM
                it.width = ScreenUtils.getAppScreenWidth()

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text "null" in any letter case also counts as a missing bossId.
        if (roomId.isNullOrBlank() || bossId.isBlank() || bossId.equals("null", true)) {
            ToastUtils.show("拍卖房间信息已失效，请重新打开")
            dismissAllowingStateLoss()
            return
        }

        // Each editor goes on the activity's fragment manager rather than this fragment's child
        // manager, so it stays up after this dialog dismisses; showNow commits it before that
        // dismiss runs.
        binding?.rankButton?.setOnClickListener {
            AuctionMenuPaiPingDialog()
                .showNow(requireActivity().supportFragmentManager, "AuctionMenuPaiPingDialog")
            dismiss()
        }

        binding?.durationButton?.setOnClickListener {
            AuctionMenuShiChangDialog().showNow(
                requireActivity().supportFragmentManager,
                "AuctionMenuShiChangDialog"
            )
            dismiss()
        }

        binding?.lowPriceButton?.setOnClickListener {
            AuctionMenuDijiaDialog().showNow(
                requireActivity().supportFragmentManager,
                "AuctionMenuDijiaDialog"
            )
            dismiss()
        }

        binding?.raisePriceButton?.setOnClickListener {
            AuctionMenuJiajiaDialog().showNow(
                requireActivity().supportFragmentManager,
                "AuctionMenuJiajiaDialog"
            )
            dismiss()
        }

        binding?.cancelText?.setOnClickListener {
            dismiss()
        }

        binding?.okText?.setOnClickListener {
            // An empty paiping is replaced by the on-screen rank text, if that text is non-empty,
            // before the checks run.
            if (AuctionUtils.auctionMenuData.value?.paiping == "") {
                val newTextPaiPin = binding?.rankText?.text.toString()
                if (!TextUtils.isEmpty(newTextPaiPin)) {
                    AuctionUtils.auctionMenuData.value?.paiping = newTextPaiPin
                }
            }
            // The checks run in order and stop at the first failure, so each tap shows only one
            // prompt.
            if (AuctionUtils.auctionMenuData.value?.paiping == "") {
                ToastUtils.show("请设置拍品")
                return@setOnClickListener
            }
            if (AuctionUtils.auctionMenuData.value?.shichang == "0") {
                ToastUtils.show("请设置时长")
                return@setOnClickListener
            }
            if (AuctionUtils.auctionMenuData.value?.dijia == "0") {
                ToastUtils.show("请设置底价")
                return@setOnClickListener
            }
            if (AuctionUtils.auctionMenuData.value?.jiajia == "0") {
                ToastUtils.show("请设置最低加价")
                return@setOnClickListener
            }
            // Only a non-blank roomId reaches the request, and the first callback closes the
            // dialog.
            roomId?.takeIf(String::isNotBlank)?.let {
                chatViewModel.setAuction(
                    it,
                    bossId,
                    {
                        dismiss()
                    },
                    {

                    })
            }

        }
        // Redraws on each menu data change while this fragment's lifecycle is active; the direct
        // call below fills the views right away.
        AuctionUtils.auctionMenuData.observe(this) {
            initMenuData()
        }
        initMenuData()
    }

}
