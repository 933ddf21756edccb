/*
 * Shows a bottom sheet of four options for the dijia field of the shared
 * AuctionUtils.auctionMenuData LiveData. On view creation it clears dijia2 and dims every option
 * except the one whose text equals the current dijia plus "钻石". The first three rows write their
 * own number into dijia, and the fourth opens AuctionMenuZidingyiDialog. Changes are published by
 * assigning the LiveData value back to itself, because changing fields on the held object does not
 * notify observers.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogAuctionMemuDijiaBinding
import cn.calravio.chatroom.event.ShowAuctionMenuEvent
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.common.base.DataBindingDialogFragment
import com.blankj.utilcode.util.ScreenUtils
import org.greenrobot.eventbus.EventBus

class AuctionMenuDijiaDialog:DataBindingDialogFragment<DialogAuctionMemuDijiaBinding>() {
    init {
        dialogNavBarColor=Color.parseColor("#1b1e28")
    }
    override val cancelAble: Boolean
        get() = false

    override val mlayoutId: Int
        get() = R.layout.dialog_auction_memu_dijia

    override val touchOutSideDismiss: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Gives the window a transparent background and a zero dim amount despite FLAG_DIM_BEHIND,
     * pins it to the bottom and stretches it to the app screen width.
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
            it.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing dijia2 does not notify observers, so OK only copies a value stored after this
        // view was created.
        AuctionUtils.auctionMenuData.value?.dijia2=null
        getBinding()?.cancelIcon?.setOnClickListener {
            EventBus.getDefault().post(ShowAuctionMenuEvent())
            dismiss()
        }
        getBinding()?.okText?.setOnClickListener {
            // If no dijia2 is set, dijia stays unchanged and nothing is published. Otherwise
            // dijia2 is copied and the value is reassigned so observers see it.
            if(AuctionUtils.auctionMenuData.value?.dijia2!=null){
                AuctionUtils.auctionMenuData.value?.let {
                    it.dijia=AuctionUtils.auctionMenuData.value?.dijia2
                }
                AuctionUtils.auctionMenuData.value=AuctionUtils.auctionMenuData.value
            }
            EventBus.getDefault().post(ShowAuctionMenuEvent())
            dismiss()
        }
        // Runs on each value assignment while this fragment is started, including the one made by
        // OK, and shows any non-null dijia2 as the fourth option's text.
        AuctionUtils.auctionMenuData.observe(this){
            val data=AuctionUtils.auctionMenuData.value
            if(data?.dijia2!=null){
                getBinding()?.panelText4?.text=AuctionUtils.auctionMenuData.value?.dijia2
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

        // A null dijia yields "null钻石", which matches no option, so all four are dimmed. Texts are
        // compared only once, here.
        val s="${AuctionUtils.auctionMenuData.value?.dijia}钻石"
        textViews.forEachIndexed { index, it ->
            val str=it?.text
            // Highlight the option matching the current value
            if(str!!.equals(s)){
                it?.alpha=1f
            }else{
                it?.alpha=0.6f
            }
            // The fourth row opens AuctionMenuZidingyiDialog with indexvalue 3 and closes without
            // posting ShowAuctionMenuEvent.
            if(index==3){
                layouts[index]?.setOnClickListener {
                    val dialog=AuctionMenuZidingyiDialog()
                    dialog.indexvalue=3
                    dialog.titlename="自定义底价"
                    dialog.showNow(requireActivity().supportFragmentManager,"AuctionMenuZidingyiDialog")
                    dismiss()
                }
            }else{
                // The row text was captured above, so a row reading "50钻石" stores "50" in dijia.
                layouts[index]?.setOnClickListener {
                    AuctionUtils.auctionMenuData.value?.let {
                        it.dijia=str.toString().replace("钻石","")
                    }
                    AuctionUtils.auctionMenuData.value=AuctionUtils.auctionMenuData.value
                    EventBus.getDefault().post(ShowAuctionMenuEvent())
                    dismiss()
                }
            }
        }
    }
}
