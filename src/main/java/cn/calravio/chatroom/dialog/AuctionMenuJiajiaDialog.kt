/*
 * Shows a full-screen, bottom-aligned menu of four options for the jiajia field of the shared
 * AuctionUtils.auctionMenuData LiveData. On view creation it clears jiajia2 and dims every option
 * except the one matching the current jiajia once the "不低于" prefix and "钻石" suffix are accounted
 * for. The first three rows write their bare number into jiajia, and the fourth opens
 * AuctionMenuZidingyiDialog. Changes are published by assigning the LiveData value back to itself,
 * because changing fields on the held object notifies no observer.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogAuctionMemuJiajiaBinding
import cn.calravio.chatroom.event.ShowAuctionMenuEvent
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.common.base.DataBindingDialogFragment
import com.blankj.utilcode.util.ScreenUtils
import org.greenrobot.eventbus.EventBus

class AuctionMenuJiajiaDialog:DataBindingDialogFragment<DialogAuctionMemuJiajiaBinding>() {
    init {
        dialogNavBarColor=Color.parseColor("#1b1e28")
    }
    override val cancelAble: Boolean
        get() = false

    override val mlayoutId: Int
        get() = R.layout.dialog_auction_memu_jiajia

    override val touchOutSideDismiss: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Gives the window a transparent background and a zero dim amount, sets bottom gravity and
     * sizes it to the full app screen width and height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams: WindowManager.LayoutParams = it.attributes
            layoutParams.dimAmount = 0f
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.gravity= Gravity.BOTTOM
            layoutParams.width=ScreenUtils.getAppScreenWidth()
            layoutParams.height=ScreenUtils.getAppScreenHeight()
            it.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing jiajia2 sends no notification, so OK only applies a value stored after this
        // view was created.
        AuctionUtils.auctionMenuData.value?.jiajia2=null
        getBinding()?.cancelIcon?.setOnClickListener {
            EventBus.getDefault().post(ShowAuctionMenuEvent())
            dismiss()
        }
        getBinding()?.okText?.setOnClickListener {
            // If jiajia2 is unset, jiajia is left as it was and nothing is published. Otherwise
            // jiajia2 is copied and the reassignment notifies observers.
            if(AuctionUtils.auctionMenuData.value?.jiajia2!=null){
                AuctionUtils.auctionMenuData.value?.let {
                    it.jiajia=AuctionUtils.auctionMenuData.value?.jiajia2
                }
                AuctionUtils.auctionMenuData.value=AuctionUtils.auctionMenuData.value
            }
            EventBus.getDefault().post(ShowAuctionMenuEvent())
            dismiss()
        }
        // Runs on each value assignment while this fragment is started, putting a non-null jiajia2
        // into the fourth option's text.
        AuctionUtils.auctionMenuData.observe(this){
            val data=AuctionUtils.auctionMenuData.value
            if(data?.jiajia2!=null){
                getBinding()?.panelText4?.text=AuctionUtils.auctionMenuData.value?.jiajia2
            }
        }
        val textViews= arrayListOf(
            getBinding()?.panelText1,
            getBinding()?.panelText2,
            getBinding()?.panelText3,
            getBinding()?.panelText4,
        )
        val layouts=arrayListOf(
            getBinding()?.panelLayout1,
            getBinding()?.panelLayout2,
            getBinding()?.panelLayout3,
            getBinding()?.panelLayout4,
        )

        // Option text is compared after removing "不低于", so "不低于10钻石" matches a jiajia of "10". A
        // null jiajia gives "null钻石", which leaves all four rows dimmed.
        val s="${AuctionUtils.auctionMenuData.value?.jiajia}钻石"
        textViews.forEachIndexed { index, it ->
            val str=it?.text
            // Highlight the option matching the current value
            if(str!!.toString().replace("不低于","").equals(s)){
                it?.alpha=1f
            }else{
                it?.alpha=0.6f
            }
            // The fourth row opens AuctionMenuZidingyiDialog with indexvalue 4 and dismisses this
            // dialog without posting ShowAuctionMenuEvent.
            if(index==3){
                layouts[index]?.setOnClickListener {
                    val dialog=AuctionMenuZidingyiDialog()
                    dialog.indexvalue=4
                    dialog.titlename="自定义加价"
                    dialog.showNow(requireActivity().supportFragmentManager,"AuctionMenuZidingyiDialog")
                    dismiss()
                }
            }else{
                layouts[index]?.setOnClickListener {
                    // This takes two steps. The first removes "钻石" from the text captured at
                    // setup, and the second removes "不低于" from the stored result, so "不低于10钻石"
                    // ends up as "10" before the reassignment publishes it.
                    AuctionUtils.auctionMenuData.value?.let {
                        it.jiajia=str.toString().replace("钻石","")
                    }
                    AuctionUtils.auctionMenuData.value?.let {
                        it.jiajia=it.jiajia?.replace("不低于","")

                    }
                    AuctionUtils.auctionMenuData.value=AuctionUtils.auctionMenuData.value
                    EventBus.getDefault().post(ShowAuctionMenuEvent())
                    dismiss()
                }

            }
        }
    }
}
