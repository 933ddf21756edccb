/*
 * Shows a bottom-anchored, full-window dialog that lists a room's gift records page by page, with
 * a two-option filter that restarts the list. Each request goes through
 * ChatViewModel.roomGiftRecord with the room id, enter time, page token and filter type. Results
 * come back through the view model's roomGiftRecord LiveData, whose observer replaces the list
 * when pageToken is empty, appends otherwise, and then stores the next token. A filter generation
 * counter and the staleGiftPages list let the observer drop pages from requests sent under an
 * earlier filter. The panel's bottom padding comes from the host activity's insets, the dialog's
 * own navigation bar and the system navigation mode, and the public inputs are saved in
 * onSaveInstanceState and restored in onCreate.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomGiftHisAllBinding
import cn.calravio.chatroom.entity.GiftRecord
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.NavigationBarUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvimex.im.framework.imbase.widget.isVisible
import com.scwang.smart.refresh.footer.ClassicsFooter
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomGiftHIsAllDialog :
    DataBindingDialogFragment<DialogRoomGiftHisAllBinding>() {
    /**
     * Layout resource handed to DataBindingDialogFragment, which binds it into
     * DialogRoomGiftHisAllBinding.
     */
    override val mlayoutId: Int
        get() = R.layout.dialog_room_gift_his_all

    var roomId:String?=null
    var title:String?=null
    /**
     * Sent with every request as "enterTime", with null sent as 0; it is also saved as 0 when
     * null, so after recreation it is never null.
     */
    var enterTime:Long? = 0
    var topLeftText:String?=null
    var identity = ""//身份
    /**
     * Backing list held by reference in hisAdapter; the observer mutates it in place and then
     * calls notifyDataSetChanged, so it must not be reassigned after the adapter is built.
     */
    var hisList: MutableList<GiftRecord>?=null
    var hisAdapter : BaseQuickAdapter<GiftRecord, BaseViewHolder>?=null
    var op = ""
    /**
     * Token of the next page; empty means the next result is a first page that replaces the list.
     * It is reset on a filter change, set from each result, and not saved, so a recreated dialog
     * starts from the first page.
     */
    var pageToken = ""
    /**
     * Filter type sent as "type": 0 from shuaixuan1 and 1 from shuaixuan2. It is saved and
     * restored, so a recreated dialog requests the same filter.
     */
    var shuaxuantype = 0
    var rmPosition = -1
    var mikePosDetail : MikePosDetail ?= null
    val chatViewModel : ChatViewModel by viewModel()
    /**
     * Bottom padding of contentPanel as laid out, captured in onViewCreated before any inset is
     * added; each update adds the current inset to this base, so repeated inset passes don't stack
     * padding.
     */
    private var panelOriginalBottomPadding = 0
    /** Bumped by each filter change; a request remembers the value it was sent under. */
    private var giftFilterGen = 0
    /** Results of requests sent before the latest filter change, skipped when they arrive. */
    private val staleGiftPages = mutableListOf<GiftRecordData>()

    /** Success callback of a request sent under [gen]: after a filter change its page is stale. */
    private fun markStaleIfFilterChanged(gen: Int): (GiftRecordData) -> Unit = { data ->
        if (gen != giftFilterGen) staleGiftPages.add(data)
    }

    init {
        // Runs at construction, before any view or window exists.
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    /**
     * Bottom inset of the given type on the host activity's decor view, or 0 when the activity,
     * its root insets or that inset is unavailable.
     */
    private fun RoomGiftHIsAllDialog.hostInset(insetType: Int): Int {
        val view = activity?.window?.decorView ?: return 0
        val insets = ViewCompat.getRootWindowInsets(view) ?: return 0
        return insets.getInsets(insetType)?.bottom ?: 0
    }

    /**
     * Takes the largest of the host's inset, the passed bottom value, and a nav-bar height that
     * counts only when the secure setting "navigation_mode" reads 0 (it reads -1 when absent); for
     * example host 0, passed 48 and a setting of 2 gives 48.
     */
    private fun RoomGiftHIsAllDialog.navigationInset(insetType: Int, imeBottom: Int): Int {
        val navMode = Settings.Secure.getInt(requireContext().contentResolver, "navigation_mode", -1)
        val gestureInset = if (navMode == 0) requireContext().let(NavigationBarUtils::getNavigationHeight) else 0
        return maxOf(hostInset(insetType), imeBottom, gestureInset)
    }

    /**
     * Keeps left, top and right padding and sets bottom to the saved base plus navigationInset;
     * with base 16 and inset 48 the result is 64, however often this runs.
     */
    private fun RoomGiftHIsAllDialog.updatePadding(view: ConstraintLayout, insetType: Int, imeBottom: Int) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            panelOriginalBottomPadding + navigationInset(insetType, imeBottom),
        )
    }

    //序列化
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId",roomId)
        outState.putString("title",title)
        outState.putLong("enterTime",enterTime?:0L)
        outState.putString("topLeftText",topLeftText)
        outState.putString("identity",identity)
        // Stored as a Parcelable, so MikePosDetail must implement Parcelable for this call to
        // compile.
        outState.putParcelable("mikePosDetail",mikePosDetail)
        outState.putInt("shuaxuantype",shuaxuantype)
    }

    // 反序列化
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on recreation; a fresh dialog keeps the field values it already has.
        if (savedInstanceState!=null){
            roomId = savedInstanceState.getString("roomId")
            title = savedInstanceState.getString("title")
            // getLong returns 0 for a missing key, so enterTime becomes non-null here.
            enterTime = savedInstanceState.getLong("enterTime")
            topLeftText = savedInstanceState.getString("topLeftText")
            identity = savedInstanceState.getString("identity")?:""
            mikePosDetail = savedInstanceState.getParcelable("mikePosDetail")
            shuaxuantype = savedInstanceState.getInt("shuaxuantype")
        }



    }

    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so panelOriginalBottomPadding already holds the layout
        // value when padding is first updated here.
        dialog?.window?.apply {
            val navigationInsetType = WindowInsetsCompat.Type.navigationBars()
            setBackgroundDrawableResource(android.R.color.transparent)
            // The window is transparent, undimmed, full size and anchored at the bottom; the
            // visible panel comes from the layout, and taps on outSide dismiss the dialog.
            attributes = attributes.apply {
                dimAmount = 0f
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            fitBottomSheet("#1b1e28", null)
            // The first pass uses 0 for the dialog's own inset so the padding is set before any
            // insets arrive.
            binding?.contentPanel?.let { dialogBg ->
                updatePadding(dialogBg, navigationInsetType, 0)

                // The listener passes the dialog window's own nav-bar bottom inset as the second
                // value and returns the insets unconsumed, so child views still receive them.
                ViewCompat.setOnApplyWindowInsetsListener(dialogBg) { _, insets ->
                    updatePadding(dialogBg, navigationInsetType, insets.getInsets(navigationInsetType).bottom)
                    insets
                }

                // Requests an insets pass so the listener is called with the current insets.
                ViewCompat.requestApplyInsets(dialogBg)
            }
        }
    }
    /**
     * Shows the empty view with its own text when hisList is null or empty and hides it otherwise;
     * the observer sets a different empty text itself.
     */
    fun refEmptyView(){
        if ((hisList?.size ?: 0) == 0){
            binding?.emptyView?.visibility = VISIBLE
            binding?.emptyText?.text = "暂无禁言记录"
        }else{
            binding?.emptyView?.visibility = GONE
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception during setup is printed, and the setup steps after the failing line are
        // skipped.
        try {
            super.onViewCreated(view, savedInstanceState)
            // Read before onStart applies insets, so this is the layout's own padding.
            panelOriginalBottomPadding = binding?.contentPanel?.paddingBottom ?: 0
            binding?.title?.text =title
            binding?.topLeftButton?.text =topLeftText
            binding?.outSide?.setOnClickListener {
                dismiss()
            }
            binding?.btnClose?.setOnClickListener {
                dismiss()
            }
            // Toggles the filter panel, turning the arrow 180° while it is open and back to 0 when
            // it is closed.
            binding?.clicksuaixuan?.setOnClickListener {
                binding?.apply {
                    if (choosebg.isVisible()){
                        choosebg.visibility = GONE
                        jiantou.rotation = 0F
                    }else{
                        choosebg.visibility = VISIBLE
                        jiantou.rotation = 180F
                    }
                }
            }
            binding?.shuaixuan1?.setOnClickListener {
                binding?.choosebg?.visibility = GONE
                binding?.jiantou?.rotation = 0F
                // The increment happens before markStaleIfFilterChanged reads giftFilterGen, so
                // this request carries the new generation. Requests already in flight carry an
                // older one, and their pages are marked stale when they succeed.
                giftFilterGen++
                shuaxuantype = 0
                // An empty token makes the observer clear the list and replace it with this result
                // instead of appending.
                pageToken = ""

                chatViewModel.roomGiftRecord(mutableMapOf<String, Any>(
                    "roomId" to (roomId ?: ""),
                    "enterTime" to (enterTime ?: 0L),
                    "pageToken" to pageToken,
                    "type" to shuaxuantype)
                ,{

                },{
                    binding?.refreshLayout?.finishLoadMore()
                }, markStaleIfFilterChanged(giftFilterGen),{

                })
            }
            // Same as shuaixuan1, but with filter type 1.
            binding?.shuaixuan2?.setOnClickListener {
                binding?.choosebg?.visibility = GONE
                binding?.jiantou?.rotation = 0F
                giftFilterGen++
                shuaxuantype = 1
                pageToken = ""
                chatViewModel.roomGiftRecord(mutableMapOf<String, Any>(
                    "roomId" to (roomId ?: ""),
                    "enterTime" to (enterTime ?: 0L),
                    "pageToken" to pageToken,
                    "type" to shuaxuantype)
                ,{

                },{
                    binding?.refreshLayout?.finishLoadMore()
                }, markStaleIfFilterChanged(giftFilterGen),{

                })
            }
            binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            hisList = mutableListOf()
            // The adapter holds hisList itself, so in-place changes to the list show after
            // notifyDataSetChanged.
            hisAdapter = object : BaseQuickAdapter<GiftRecord, BaseViewHolder>(R.layout.item_room_gift_his_all,hisList) {
                override fun convert(holder: BaseViewHolder, item: GiftRecord) {
                    val context = context
                    val userImage = holder.getView<ImageView>(R.id.userImage)
                    GlideUtils.loadAvatar(userImage,item.avatar,item.isDynamicAvatar)
                    val title = holder.getView<TextView>(R.id.title)
                    val title1 = holder.getView<TextView>(R.id.title1)
                    val subtitle = holder.getView<TextView>(R.id.subtitle)
                    val operationButton = holder.getView<TextView>(R.id.operationButton)
                    //用户头像
                    userImage.setOnClickListener {
                        // Opens the user page only when uid is non-null.
                        item.uid?.let { uid ->
                            ARouter.getInstance().build("/usercenter/userpage_activity")
                                .withString("params_uid", uid)
                                .withString("params_page_source", "chatRoom")
                                .withBoolean("params_page_shenmiren", true)
                                .navigation()
                        }
                    }
                    title.text = item.name

                    // A null coverUrl is passed as an empty string; the subtitle text is set
                    // without the cover first and again with it once the bitmap is ready.
                    subtitle.tag = item
                    // The tag set just above marks which record the row shows now. The text is
                    // first set without the gift image so the row is readable while the bitmap
                    // loads.
                    SpanUtils.with(subtitle)
                        .append("赠送").setForegroundColor(Color.parseColor("#80FFFFFF"))
                        .append(item.toName.toString())
                        .append(item.giftName+"x"+item.num)
                        .create()
                    GlideUtils.loadBitmap(context, item.coverUrl ?: "", object :
                        CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Row views are reused, so if the tag now points to another record,
                            // this bitmap belongs to a previous binding and is dropped rather than
                            // overwriting that record's text.
                            if (subtitle.tag !== item) return
                            val wh = SizeUtils.dp2px(18f)
                            // Scaled to an 18 dp square and placed between the recipient name and
                            // the gift name-and-count text.
                            val bitMapTemp = Bitmap.createScaledBitmap(resource,wh,wh,true)

                            SpanUtils.with(subtitle)
                                .append("赠送").setForegroundColor(Color.parseColor("#80FFFFFF"))
                                .append(item.toName.toString())
                                .appendImage(bitMapTemp,2)

                                .append(item.giftName+"x"+item.num)

                                .create()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // 当任务被清除时回调
                        }
                    })


                    val curTime = TimeUtils.getNowMills()
                    val specialTime =item.updateTime?:0L
                    // 单位为 1000 毫秒，即按秒计算时间差
                    val diffTime = TimeUtils.getTimeSpan(curTime,specialTime,1000)
                    // A future updateTime gives a negative span, shown as 0秒前. Spans up to and
                    // including 60 show seconds, so 60 reads 60秒前 rather than 1分钟前.
                    if (diffTime <= 60){
                        if (diffTime < 0){
                            operationButton.text = "0秒前"
                        }else{
                            operationButton.text = diffTime.toString()+"秒前"
                        }
                    }else if(diffTime<3600){
                        // Whole minutes rounded down, so 150 s gives 2分钟前.
                        operationButton.text = (diffTime /60).toString()+"分钟前"
                    }else if (diffTime<(60*60*24)){
                        // Whole hours rounded down, so 7300 s gives 2小时前.
                        operationButton.text = (diffTime /3600).toString()+"小时前"
                    }else if (diffTime<(365*24*60*60)) {
                        operationButton.text =
                            cn.calravio.common.utils.TimeUtils.transformToDataTime1(diffTime).toString()
                    }else{
                        operationButton.text =
                            cn.calravio.common.utils.TimeUtils.transformToDataTime4(diffTime)
                    }
                }
            }
            binding?.recyclerView?.adapter=hisAdapter
            //设置监听器
            chatViewModel.roomGiftRecord.observe(this) {
                // Pages requested before a filter change belong to the previous filter.
                if (staleGiftPages.removeAll { page -> page === it }) return@observe
                // Only pages not marked stale reach this point. An empty token means this is a
                // first page, so the list is replaced and the empty view updated.
                if (TextUtils.isEmpty(pageToken)){
                    hisList?.clear()
                    hisList?.addAll(it?.list ?: mutableListOf())
                    if (it?.list?.size ?: 0 ==0){
                        binding?.emptyView?.visibility = VISIBLE
                        binding?.emptyText?.text = "暂无送礼记录"
                    }else{
                        binding?.emptyView?.visibility = GONE
                    }
                }else{
                    // Later pages are appended after the existing records.
                    hisList?.addAll(it?.list ?: mutableListOf())
                }
                // The next load-more sends this token; an empty or missing token disables load
                // more below.
                pageToken = it.pageToken ?: ""
                binding?.apply {
                    refreshLayout.setEnableLoadMore(pageToken.isNotEmpty())
                }

                hisAdapter?.notifyDataSetChanged()
            }
            binding?.refreshLayout?.apply {
                // Only load-more paging is used; pull-to-refresh is turned off.
                setEnableRefresh(false)
                setRefreshFooter(ClassicsFooter(requireActivity()))
                setOnLoadMoreListener {
                    // Sends the current token and filter and captures the current generation, so a
                    // page requested under a filter that changes before it returns is skipped.
                    chatViewModel.roomGiftRecord(mutableMapOf<String, Any>(
                        "roomId" to (roomId ?: ""),
                        "enterTime" to (enterTime ?: 0L),
                        "pageToken" to pageToken,
                        "type" to shuaxuantype)
                    ,{

                    },{
                        binding?.refreshLayout?.finishLoadMore()
                    }, markStaleIfFilterChanged(giftFilterGen),{

                    })
                }
            }
            // Initial load with the empty token and the current, possibly restored, filter type;
            // the observer registered above handles its result.
            chatViewModel.roomGiftRecord(mutableMapOf<String, Any>(
                "roomId" to (roomId ?: ""),
                "enterTime" to (enterTime ?: 0L),
                "pageToken" to pageToken,
                "type" to shuaxuantype
            ),{

            },{
                binding?.refreshLayout?.finishLoadMore()
            }, markStaleIfFilterChanged(giftFilterGen),{

            })

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

}
