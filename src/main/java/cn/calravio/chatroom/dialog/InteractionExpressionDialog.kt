/*
 * Shows a bottom-anchored dialog with two paged grids of emote items: a main set requested for
 * every user, and a second set requested only when the current user info reports isGuiZu. Both
 * grids share one cell layout and one click routine. A tap moves the single highlighted selection,
 * posts a GiftEmoteBeanEvent on the default EventBus carrying an animation URL, then dismisses the
 * dialog; for "game" items the event carries a randomly picked animationObj entry with its desc
 * and delay. The caller sets the room and target-user fields before showing, and they survive
 * recreation through the instance Bundle. ChatViewModel LiveData observers refill the backing
 * lists in place, and two buttons switch which panel is visible.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogInteractionExpressionBinding
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.GiftEmoteBeanEvent
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Layout binding, window styling and the two grid adapters are all wired in onViewCreated, after
 * onCreate has restored the caller-supplied fields.
 */
class InteractionExpressionDialog :
    DataBindingDialogFragment<ModuleChartroomDialogInteractionExpressionBinding>() {

    /**
     * Restored from the Bundle in onCreate and written back in onSaveInstanceState, like the other
     * caller-set fields.
     */
    var roomId : String? = null
    /**
     * Sent as the "roomType" parameter of both list requests, with null replaced by an empty
     * string.
     */
    var roomType : String? = null

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must only be first touched from the
     * main thread; the Koin lookup runs on first use in onViewCreated.
     */
    val chatViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ChatViewModel>()
    }

    init {
        // Runs at construction, before any lifecycle callback, so the colour is in place whenever
        // the base class applies it.
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    /**
     * These four default to an empty string, and on restore a missing Bundle key also falls back
     * to an empty string rather than null.
     */
    var uid: String = ""
    var name: String = ""
    var avatar: String = ""
    var mikePos: String = ""

    /**
     * 礼物横幅 适配器
     */
    private var giftBannerAdapter: BaseQuickAdapter<GiftEmoteBean, BaseViewHolder>? = null
    /**
     * Second-panel counterpart of giftBannerAdapter, bound to recyclerView2 and list2.
     */
    private var giftBannerAdapter2: BaseQuickAdapter<GiftEmoteBean, BaseViewHolder>? = null

    /**
     * 礼物横幅数据源
     */
    val list: MutableList<GiftEmoteBean> = ArrayList()
    /**
     * Both adapters are built around these exact list instances, so the observers must mutate them
     * in place (clear then addAll); assigning a new list would leave an adapter showing stale
     * data.
     */
    val list2: MutableList<GiftEmoteBean> = ArrayList()

    /**
     * 礼物横幅 分页
     */
    private var layoutManager: PagerGridLayoutManager? = null
    /**
     * Drives recyclerView2 and feeds circleIndicator2, mirroring layoutManager for the first grid.
     */
    private var layoutManager2: PagerGridLayoutManager? = null

    /**
     * 礼物横幅 当前选中
     */
    private var currentSelect = 0
    /**
     * Index of the last tapped cell in the second grid; the visible highlight is driven by each
     * item's select flag, not by this value.
     */
    private var currentSelect2 = 0

    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_interaction_expression

    /**
     * The Bundle is non-null only when the fragment is being recreated, so on first creation the
     * values the caller assigned are kept untouched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString("roomId")
            roomType = savedInstanceState.getString("roomType")
            uid = savedInstanceState.getString("uid") ?: ""
            name = savedInstanceState.getString("name") ?: ""
            avatar = savedInstanceState.getString("avatar") ?: ""
            mikePos = savedInstanceState.getString("mikePos") ?: ""
        }

        // EventBus register rejects a class with no @Subscribe methods; onEvent below gives this
        // class one.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the bus drops its reference to the dialog
        // once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives any String posted on the default bus, delivered on the main thread, and takes no
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {

    }

    /**
     * Keys must match those read in onCreate; all six caller-set fields are written even when
     * empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("roomType", roomType)
        outState.putString("uid", uid)
        outState.putString("name", name)
        outState.putString("avatar", avatar)
        outState.putString("mikePos", mikePos)
    }

    /**
     * Window attributes are applied here because the dialog's window exists by onStart; doing it
     * in onCreate would find no window to style.
     */
    override fun onStart() {
        super.onStart()
        //设置dialog初始位置
        val window = dialog?.window
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = attributes
            attributes.dimAmount = 0F
            // With dimAmount at 0 the dim flag is set but nothing behind the dialog is visibly
            // darkened.
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes.gravity = Gravity.BOTTOM
            // Stretches the dialog to the full app screen width, and Gravity.BOTTOM pins it to the
            // bottom edge.
            attributes.width = ScreenUtils.getAppScreenWidth()
            setAttributes(attributes)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Each page is 2 rows by 5 columns, so a page holds 10 cells; for example, 23 items
            // span three pages.
            layoutManager = PagerGridLayoutManager(2, 5, GridLayoutManager.HORIZONTAL)
            layoutManager?.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener{
                override fun onPagerCountChanged(count: Int) {
                    // The page count from the layout manager rebuilds the dots of the first grid's
                    // indicator.
                    binding?.circleIndicator?.initIndicator(count)
                }

                override fun onPagerIndexSelected(preIndex: Int, currIndex: Int) {
                    binding?.circleIndicator?.setSelectedPage(currIndex)
                }

            })
            layoutManager?.setHandlingSlidingConflictsEnabled(true)
            recyclerView.layoutManager = layoutManager

            // The adapter holds list itself, not a copy, which is why the giftEmoteList observer
            // refills list in place.
            giftBannerAdapter = object :
                BaseQuickAdapter<GiftEmoteBean, BaseViewHolder>(
                    R.layout.module_chartroom_item_interaction_expression,
                    list
                ) {
                // Full bind: loads the cover image, sets the name and paints the highlight from
                // the item's select flag.
                override fun convert(holder: BaseViewHolder, item: GiftEmoteBean) {
                    val rootView: ConstraintLayout = holder.getView(R.id.rootView)
                    val giftImage: ImageView = holder.getView(R.id.giftImage)
                    val giftName: TextView = holder.getView(R.id.giftName)
                    GlideUtils.loadImage(
                        requireActivity(),
                        item.coverUrl,
                        giftImage,
                        60f,
                        R.drawable.moudule_chart_room_load_image_placeholder_black
                    )
                    giftName.text = item.name
                    if (item.select) {
                        rootView.setBackgroundResource(R.drawable.bg_shape_gift_select)
                    } else {
                        rootView.setBackgroundResource(android.R.color.transparent)
                    }
                }

                // Called for partial updates; with the "item_bg" payload only the background is
                // repainted, so the cover image is not reloaded on every selection change, and any
                // other payload is ignored here.
                override fun convert(
                    holder: BaseViewHolder,
                    item: GiftEmoteBean,
                    payloads: List<Any>
                ) {
                    super.convert(holder, item, payloads)
                    payloads.forEach {
                        when (it) {
                            "item_bg" -> {
                                val rootView: ConstraintLayout = holder.getView(R.id.rootView)
                                if (item.select) {
                                    rootView.setBackgroundResource(R.drawable.bg_shape_gift_select)
                                } else {
                                    rootView.setBackgroundResource(android.R.color.transparent)
                                }
                            }
                        }
                    }
                }
            }.also {
                // Clears the previous highlight before setting the new one, so at most one item
                // shows as selected. If several items were flagged, only the last one found is
                // cleared. Tapping the already selected cell clears and then resets it, which
                // notifies the same position twice.
                it.setOnItemClickListener { adapter, view, position ->
                    var select = -1
                    list.forEachIndexed { index, giftMessageBean ->
                        if (giftMessageBean.select) {
                            select = index
                        }
                    }
                    if (select != -1) {
                        list[select].select = false
                        adapter.notifyItemChanged(select, "item_bg")
                    }

                    currentSelect = position
                    list[position].select = true
                    adapter.notifyItemChanged(position, "item_bg")
                    // Any exception while building the event is printed and swallowed, and dismiss
                    // below still runs.
                    try {
                        val remove = list[position]
                        // A "game" item picks one of its animationObj entries at random; every
                        // other type sends its own animationUrl.
                        if ("game" == remove.type) {
                            // 动画规则集合 使用 Random 随机num
                            val ktIndex = remove.animationObj?.size ?: 0
                            if (ktIndex > 0) {
                                // Random nextInt 从1开始
                                val randomCount = Random.nextInt(1, ktIndex + 1)
                                val randomIndex = randomCount - 1
                                if (randomIndex < (remove.animationObj?.size ?: 0)) {
                                    val animationUrl = remove.animationObj?.get(randomIndex)?.url
                                    val randomIndexDesc =
                                        remove.animationObj?.get(randomIndex)?.desc ?: ""
                                    // The delay falls back to 0L when the chosen entry has none,
                                    // so the map always carries all three keys once posted.
                                    val anInt = remove.animationObj?.get(randomIndex)?.delay ?: 0L
                                    // If the chosen entry has no url, nothing is posted and no
                                    // other entry is tried; the dialog still closes.
                                    if (animationUrl != null) {
                                        val map = mutableMapOf<String, Any>()
                                        map["animationUrl"] = animationUrl
                                        map["desc"] = randomIndexDesc
                                        map["delay"] = anInt
                                        EventBus.getDefault().post(GiftEmoteBeanEvent(map))
                                    }
                                }
                            }
                        } else {
                            // Non-game events carry only the "animationUrl" key, with no desc or
                            // delay.
                            val animationUrl = remove.animationUrl
                            if (animationUrl != null) {
                                val map = mutableMapOf<String, Any>()
                                map["animationUrl"] = animationUrl
                                EventBus.getDefault().post(GiftEmoteBeanEvent(map))
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }

                    // Closes the dialog after every tap, whether or not an event was posted.
                    dismiss()
                }
            }
            recyclerView.adapter = giftBannerAdapter
        }

        // Second grid uses the same 2 by 5 paging; its listener drives circleIndicator2 instead of
        // circleIndicator.
        layoutManager2 = PagerGridLayoutManager(2, 5, GridLayoutManager.HORIZONTAL)
        layoutManager2?.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener{
            override fun onPagerCountChanged(count: Int) {
                binding?.circleIndicator2?.initIndicator(count)
            }

            override fun onPagerIndexSelected(preIndex: Int, currIndex: Int) {
                binding?.circleIndicator2?.setSelectedPage(currIndex)
            }

        })
        binding?.run {
            layoutManager2?.setHandlingSlidingConflictsEnabled(true)
            recyclerView2.layoutManager = layoutManager2

            // Mirrors giftBannerAdapter over list2, so a change to one bind or payload path needs
            // the same change here.
            giftBannerAdapter2 = object :
                BaseQuickAdapter<GiftEmoteBean, BaseViewHolder>(
                    R.layout.module_chartroom_item_interaction_expression,
                    list2
                ) {
                override fun convert(holder: BaseViewHolder, item: GiftEmoteBean) {
                    val rootView: ConstraintLayout = holder.getView(R.id.rootView)
                    val giftImage: ImageView = holder.getView(R.id.giftImage)
                    val giftName: TextView = holder.getView(R.id.giftName)
                    GlideUtils.loadImage(
                        requireActivity(),
                        item.coverUrl,
                        giftImage,
                        60f,
                        R.drawable.moudule_chart_room_load_image_placeholder_black
                    )
                    giftName.text = item.name
                    if (item.select) {
                        rootView.setBackgroundResource(R.drawable.bg_shape_gift_select)
                    } else {
                        rootView.setBackgroundResource(android.R.color.transparent)
                    }
                }

                override fun convert(
                    holder: BaseViewHolder,
                    item: GiftEmoteBean,
                    payloads: List<Any>
                ) {
                    super.convert(holder, item, payloads)
                    payloads.forEach {
                        when (it) {
                            "item_bg" -> {
                                val rootView: ConstraintLayout = holder.getView(R.id.rootView)
                                if (item.select) {
                                    rootView.setBackgroundResource(R.drawable.bg_shape_gift_select)
                                } else {
                                    rootView.setBackgroundResource(android.R.color.transparent)
                                }
                            }
                        }
                    }
                }
            }.also {
                // Same selection and event logic as the first grid, working on list2 and
                // currentSelect2.
                it.setOnItemClickListener { adapter, view, position ->
                    var select = -1
                    list2.forEachIndexed { index, giftMessageBean ->
                        if (giftMessageBean.select) {
                            select = index
                        }
                    }
                    if (select != -1) {
                        list2[select].select = false
                        adapter.notifyItemChanged(select, "item_bg")
                    }

                    currentSelect2 = position
                    list2[position].select = true
                    adapter.notifyItemChanged(position, "item_bg")
                    try {
                        val remove = list2[position]
                        if ("game" == remove.type) {
                            // 动画规则集合 使用 Random 随机num
                            val ktIndex = remove.animationObj?.size ?: 0
                            if (ktIndex > 0) {
                                // Random nextInt 从1开始
                                val randomCount = Random.nextInt(1, ktIndex + 1)
                                val randomIndex = randomCount - 1
                                if (randomIndex < (remove.animationObj?.size ?: 0)) {
                                    val animationUrl = remove.animationObj?.get(randomIndex)?.url
                                    val randomIndexDesc =
                                        remove.animationObj?.get(randomIndex)?.desc ?: ""
                                    val anInt = remove.animationObj?.get(randomIndex)?.delay ?: 0L
                                    if (animationUrl != null) {
                                        val map = mutableMapOf<String, Any>()
                                        map["animationUrl"] = animationUrl
                                        map["desc"] = randomIndexDesc
                                        map["delay"] = anInt
                                        EventBus.getDefault().post(GiftEmoteBeanEvent(map))
                                    }
                                }
                            }
                        } else {
                            val animationUrl = remove.animationUrl
                            if (animationUrl != null) {
                                val map = mutableMapOf<String, Any>()
                                map["animationUrl"] = animationUrl
                                EventBus.getDefault().post(GiftEmoteBeanEvent(map))
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }

                    dismiss()
                }
            }
            recyclerView2.adapter = giftBannerAdapter2
        }
        // 动画表情
        chatViewModel.apiError.observe(this) { }
        // A null or empty result shows the empty view. The list is then replaced wholesale, so any
        // earlier selection flags are lost, and notifyDataSetChanged rebinds every cell.
        chatViewModel.giftEmoteList.observe(this) {
            val size = it?.size ?: 0
            if (size == 0) {
                binding?.emptyView?.visibility = View.VISIBLE
                binding?.emptyText?.text = "~空空如也~"
            } else {
                binding?.emptyView?.visibility = View.GONE
                binding?.emptyText?.text = "~空空如也~"
            }

            this.list.clear()
            this.list.addAll(it!!)
            giftBannerAdapter?.notifyDataSetChanged()
        }
        // The observer above is attached before this request, so its result reaches the observer;
        // the roomType parameter becomes an empty string when roomType is null.
        chatViewModel.giftEmoteList(mutableMapOf("roomType" to (roomType ?: "")))

        // The magic-emote button is shown only when the user info reports isGuiZu.
        binding?.mofabtn?.visibility = if (UserUtils.getUserInfo().isGuiZu()) View.VISIBLE else View.GONE

        // Without isGuiZu, list2 is never requested and stays empty, and its button is hidden, so
        // the second panel cannot be switched to.
        if (UserUtils.getUserInfo().isGuiZu()) {
            //魔法表情
            chatViewModel.giftEmoteGuiZuList.observe(this) {
                val size = it?.size ?: 0
                if (size == 0) {
                    binding?.emptyView2?.visibility = View.VISIBLE
                    binding?.emptyText2?.text = "~空空如也~"
                } else {
                    binding?.emptyView2?.visibility = View.GONE
                    binding?.emptyText2?.text = "~空空如也~"
                }

                this.list2.clear()
                this.list2.addAll(it!!)
                giftBannerAdapter2?.notifyDataSetChanged()
            }
            chatViewModel.giftEmoteGuiZuList(mutableMapOf("roomType" to (roomType ?: "")))
            // Switches to the second panel by hiding hudongbiaoqing and showing mofabiaoqing.
            binding?.mofabtn?.setOnClickListener {
                binding?.hudongbiaoqing?.visibility = View.GONE
                binding?.mofabiaoqing?.visibility = View.VISIBLE
            }
        }
        // Set for every user; it switches back to the first panel, the reverse of the mofabtn
        // handler.
        binding?.hudongbtn?.setOnClickListener {
            binding?.hudongbiaoqing?.visibility = View.VISIBLE
            binding?.mofabiaoqing?.visibility = View.GONE
        }
    }
}
