/*
 * Shows a centered result dialog for a finished auction, filled from seven public string fields
 * that the caller must set before the view is created. onViewCreated copies the names, the diamond
 * count, mingcheng and tianshu into the layout and loads both avatars as circles through
 * GlideUtils. The dialog closes when the close image is tapped, or by itself after five seconds.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogAuctionSuccBinding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.GlideUtils

import com.blankj.utilcode.util.ScreenUtils

class AuctionSuccDialog : DataBindingDialogFragment<DialogAuctionSuccBinding>() {


    override val mlayoutId: Int = R.layout.dialog_auction_succ

    var name1 = ""
    var othername = ""
    var tianshu = ""
    var dimacount = ""
    var mingcheng = ""
    var avatar1 = ""
    var avatar2 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                dimAmount = 0f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                gravity = Gravity.CENTER
                width = ScreenUtils.getAppScreenWidth()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.closeImage?.setOnClickListener {
            dismissDialog()
        }

        // The delayed close runs 5000 ms later; the isAdded and activity checks skip dismissal
        // when the fragment has already left its activity, for example after a manual close.
        binding?.closeImage?.postDelayed(Runnable {
            if (isAdded && activity != null) {
                dismissDialog()
            }
        }, 5000)

        binding?.nameText1?.text = name1
        binding?.diamondText?.text = dimacount
        // A day suffix is appended, so a tianshu of "7" shows as "7天".
        binding?.tianshuText?.text = "${tianshu}天"
        binding?.nameText2?.text = othername
        binding?.mingchengText?.text = mingcheng

        binding?.headImage1?.let {
            GlideUtils.loadCircleImage(AppUtils.getContext(),avatar1,it)
        }
        binding?.headImage2?.let {
            GlideUtils.loadCircleImage(AppUtils.getContext(),avatar2,it)
        }

    }
}
