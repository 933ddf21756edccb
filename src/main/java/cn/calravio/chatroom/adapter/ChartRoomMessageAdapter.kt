/*
 * Renders chat-room messages in a RecyclerView with a multi-type adapter. init maps each integer
 * item type to a row layout, and convert switches on the holder's view type to call one private
 * binder per message kind. Most binders reset the shared content container's background, margins
 * and padding, then build the messageText text with SpanUtils. Their click spans usually notify
 * the hide-input listener first and then post a GetUserInfoEvent carrying a uid. Several binders
 * fill the text later, from flag-icon, gift-cover or bubble-download callbacks, and some tag the
 * TextView with the bound item so a late callback for a recycled row is dropped. The host wires
 * behaviour through the three listener setters, which only store the listener used by later
 * clicks.
 */
package cn.calravio.chatroom.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.NinePatchDrawable
import android.text.Layout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.MessageMultipleEntity
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.event.GetUserInfoEvent
import cn.calravio.chatroom.ua.anatolii.graphics.ninepatch.NinePatchChunk
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.common.BaseApplication
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.value
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.utils.GiftPlayUilts

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.bralazo.chat.data.MessageImageBean
import com.solvimex.im.nim.entity.Size

import org.greenrobot.eventbus.EventBus

import java.io.File

/**
 * The given list is passed to the base adapter and also kept in roomMessageList.
 * showAuctionTextBeforeIconLoad affects only rooMmessage: when true, that binder shows plain
 * "name：content" text at once and guards its later flag-icon callback with the bind tag.
 */
class ChartRoomMessageAdapter(
    roomMessageList: MutableList<MessageMultipleEntity>,
    private val showAuctionTextBeforeIconLoad: Boolean = false,
) : BaseMultiItemQuickAdapter<MessageMultipleEntity, BaseViewHolder>(roomMessageList) {

    // 消息列表
    private val roomMessageList: MutableList<MessageMultipleEntity>

    // 提示点击监听
    private var mOnItemHideInputClickListener: OnItemClickListener? = null
    /**
     * Invoked only from the welcome button of an incoming-room row, after that button has hidden
     * itself and the item's welcomeCount has been raised.
     */
    private var mOnItemWelcomeClickListener: OnItemClickListener? = null

    // 游戏的时候点击任何位置都弹出麦位
    private var mOnItemContentClickListener: OnItemContentClickListener? = null

    /**
     * Each addItemType call pairs a view type with the layout inflated for it. A type is rendered
     * only if it also has a branch in convert, and every layout used here has to provide the
     * content and messageText views that the binders look up.
     */
    init {
        this.roomMessageList = roomMessageList
        addItemType(1, R.layout.module_chatroom_item_mssage) // 文本消息
        addItemType(
            202,
            R.layout.module_chatroom_item_mssage
        ) // 房间信息变更
        addItemType(5, R.layout.module_chatroom_item_mssage_101) // 用户消息
        addItemType(
            105,
            R.layout.module_chatroom_item_mssage_101
        ) // 欢迎消息
        addItemType(107, R.layout.module_chatroom_item_mssage_101)// 游戏结算

        // Type 3 uses the 206 layout because incomingMessage also reads the btnWelcome view from
        // it.
        addItemType(3, R.layout.module_chatroom_item_mssage_206) // 进房
        addItemType(6, R.layout.module_chatroom_item_mssage) // 礼物
        addItemType(211, R.layout.module_chatroom_item_mssage) // 出价
        addItemType(212, R.layout.module_chatroom_item_mssage) // 拍卖结算
        addItemType(209, R.layout.module_chatroom_item_mssage) // 用户升级
        addItemType(2, R.layout.module_chatroom_item_mssage)
        addItemType(4, R.layout.module_chatroom_item_mssage) // 被请出房间
        addItemType(
            7,
            R.layout.module_chatroom_item_mssage
        ) // 系统公告
        addItemType(8, R.layout.module_chatroom_item_mssage) // 文本消息
        // The image layout must provide an img view in addition to content and messageText, since
        // imageMessage and loadImage look it up.
        addItemType(103, R.layout.module_chatroom_item_messag_image) // 图片消息
        // Type 225 is bound by showGuizuTip, which reads content and messageText from this layout.
        addItemType(
            225,
            R.layout.module_chatroom_item_messag_guizu_tips
        ) // 贵族专享
        addItemType(230, R.layout.module_chatroom_item_mssage) // System room tip
    }

    /**
     * Almost every name or mention click span calls this listener before its debounce check, so it
     * fires even for a tap that is then dropped as too quick.
     */
    fun setOnItemHideInputClickListener(listener: OnItemClickListener?) {
        mOnItemHideInputClickListener = listener
    }

    fun setOnItemWelcomeClickListener(listener: OnItemClickListener?) {
        mOnItemWelcomeClickListener = listener
    }

    /**
     * Receives taps on the whole content area when the room is a game room (see convert), and taps
     * on the plain chat text built by appendNameMessage.
     */
    fun setOnItemContentClickListener(listener: OnItemContentClickListener?) {
        mOnItemContentClickListener = listener
    }

    /**
     * If inflating the registered layout throws, the plain text-message layout is inflated
     * instead, and if that throws too, an empty LinearLayout becomes the row. In that case the
     * binders' view lookups can fail, and convert catches whatever they throw.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        return try {
            super.createBaseViewHolder(parent, layoutResId)
        } catch (e: Exception) {
            // 捕获布局inflate失败的异常
            e.printStackTrace()
            try {
                // 尝试创建一个默认的ViewHolder
                val defaultView =
                    LayoutInflater.from(context).inflate(R.layout.module_chatroom_item_mssage, parent, false)
                BaseViewHolder(defaultView)
            } catch (innerException: Exception) {
                // 如果连默认布局都失败了，创建一个空的ViewHolder
                innerException.printStackTrace()
                BaseViewHolder(LinearLayout(context))
            }
        }
    }

    /**
     * Binds one row. The game-room click hook is attached first, then the binder for the holder's
     * view type runs. A view type with no branch here leaves the row as inflated or as last bound.
     */
    override fun convert(holder: BaseViewHolder, item: MessageMultipleEntity) {
        try {
            // Matches only when UserUtils.roomtype equals this exact route string. The handler
            // reads getBindingAdapterPosition at click time, not the position captured below, so
            // it reports where the row is when tapped.
            if (UserUtils.roomtype == "/module_chatroom/GameRoomActivity") {
                holder.getView<ConstraintLayout>(R.id.content).clickWithTrigger {
                    mOnItemContentClickListener?.onItemClick(this, it, holder.getBindingAdapterPosition())
                }
            }
            // This bind-time position is captured by the binders' click listeners and passed to
            // the hide-input and welcome listeners.
            val position = holder.getAdapterPosition()
            when (holder.getItemViewType()) {
                1 -> textMessage(holder, position, item)
                230 -> roomSystemNotice(holder, item)
                105 -> roomWelcomeMessage(holder, position, item)
                3 -> incomingMessage(holder, position, item)
                6 -> sendGiftMsg(holder, position, item)
                7 -> systemBulletinMessage(holder, position, item)
                4 -> textSystem(holder, position, item)
                8 -> textWCMessage(holder, position, item)
                211 -> bidMessage(holder, position, item)
                212 -> bidSettlementMessage(holder, position, item)
                5 -> rooMmessage(holder, position, item)
                209 -> updateMsg(holder, position, item)
                225 -> showGuizuTip(holder, position, item)
                202 -> roomInformationChange(holder, position, item)
                107 -> gameResultsMessage(holder, position, item)
                103 -> imageMessage(holder, position, item)
            }
        } catch (e: Exception) {
            // Any exception thrown by a binder is printed and swallowed, so the row stays as far
            // as it was bound.
            e.printStackTrace()
        }
    }

    /**
     * 游戏结算到消息处理
     */
    private fun gameResultsMessage(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Renders a single line at 11sp: the sender's name as a click span, followed by the
        // content in muted text.
        val content = helper.getView<TextView>(R.id.messageText)
        var llContian = helper.getView<ConstraintLayout>(R.id.content)
        // The background is cleared in four ways (drawable, tint, resource, colour) so that
        // nothing set by an earlier binding of this recycled row remains.
        llContian.setBackground(null)
        llContian.setBackgroundTintList(null)
        llContian.setBackgroundResource(0)
        llContian.setBackgroundColor(Color.TRANSPARENT)
        (llContian.layoutParams as ConstraintLayout.LayoutParams).height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        // These are flat-row margins: 12dp left, 5dp above and below. Bubble rows elsewhere use
        // 2dp left and a -8dp top margin instead.
        itemLayout.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f))
        // The hide-input listener is always notified. The user-info event is posted only if
        // ClickUtils.isClickAvalible(1000L) passes, which is the 1000 ms debounce repeated across
        // this adapter.
        val onClickListener = View.OnClickListener {
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, content, position)
            if (!ClickUtils.isClickAvalible(1000L)) {
                return@OnClickListener
            }
            EventBus.getDefault().post(GetUserInfoEvent(item.roomUserInfo?.uid))
        }
        val spanUtils =
            SpanUtils.with(content).append(item.roomUserInfo?.name.orEmpty())
                .setClickSpan(
                    Color.parseColor("#8CE7FE"),
                    false,
                    onClickListener
                ).setFontSize(11, true).append(item.content.toString())
                .setForegroundColor(
                    Color.parseColor("#99FFFFFF")
                ).setFontSize(11, true)
        // With SpanUtils.with(view), create() writes the built text into that TextView.
        spanUtils.create()
    }

    /**
     * 图片消息
     */
    private fun imageMessage(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Binds the bubble background and the sender line, then loads the picture itself. The
        // picture load runs right away and does not wait for the flag-icon callback.
        val content: ConstraintLayout = helper.getView<ConstraintLayout>(R.id.content)
        val content_: TextView = helper.getView<TextView>(R.id.messageText)
        val imageView: ImageView = helper.getView<ImageView>(R.id.img)
        //移动气泡点控制
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        // The -8dp top margin pulls the bubble row up into the space of the row above it.
        itemLayout.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(-8f), 0, SizeUtils.dp2px(0f))
        //加载背景图
        addBubbleFile(content, item)
        //设置点击事件
        val onClickListener = View.OnClickListener {
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, content_, position)
            if (!ClickUtils.isClickAvalible(1000L)) {
                return@OnClickListener
            }
            EventBus.getDefault().post(GetUserInfoEvent(item.roomUserInfo?.uid))
        }
        //设置text
        content_.setText("")
        val spanUtils = SpanUtils.with(content_)
        VoiceMsgUiHelper.handleFlagIcon(spanUtils, item) {
            //加载用户名
            loadImagSendInfo(spanUtils, item, onClickListener, content_, position)
        }
        // loadImage parses item.content as JSON, so a content string that is not image JSON only
        // prints an error in loadImage.
        loadImage(item, imageView)
    }

    /**
     * Sizes img from the picture's reported width and height, loads it with 8 px rounded corners,
     * and makes a tap open the preview route.
     */
    private fun loadImage(item: MessageMultipleEntity, imageView: ImageView) {
        try {
            val bean: MessageImageBean = Gson().fromJson<MessageImageBean>(
                item.content.orEmpty(),
                MessageImageBean::class.java
            )
            val size: Size? = bean.size
            //计算展示
            val displayWidth = ScreenDisplayUtils.getPhoneScreenWidth(BaseApplication.applicationContext)
            // ratio is height over width. For example, h=720 and w=1080 give about 0.667.
            val ratio = size?.h.value() * 1f / size?.w.value()
            //宽高比例
            if (ratio < 4f / 3 && size?.w.value() <= displayWidth) {
                val width = DimensionUtils.dp2px(160)
                val height = DimensionUtils.dp2px(90)
                imageView.layoutParams = LinearLayout.LayoutParams(width, height)
                GlideUtils.loadRoundImage(bean.mediaUrl, 8, imageView)
            } else if (ratio < 4f / 3 && size?.w.value() > displayWidth) {
                val width = DimensionUtils.dp2px(160)
                imageView.layoutParams = LinearLayout.LayoutParams(width, (width * ratio).toInt())
                GlideUtils.loadRoundImage(bean.mediaUrl, 8, imageView)
            } else if (ratio >= 4f / 3 && size?.w.value() <= displayWidth) {
                val width = DimensionUtils.dp2px(90)
                val height = DimensionUtils.dp2px(160)
                imageView.layoutParams = LinearLayout.LayoutParams(width, height)
                GlideUtils.loadRoundImage(bean.mediaUrl, 8, imageView)
            } else if (ratio >= 4f / 3 && size?.w.value() > displayWidth) {
                val width = DimensionUtils.dp2px(90)
                imageView.layoutParams = LinearLayout.LayoutParams(width, (width * ratio).toInt())
                GlideUtils.loadRoundImage(bean.mediaUrl, 8, imageView)
            } else {
                // Reached when ratio is NaN (for example 0/0), because every comparison with NaN
                // is false. The image then loads without changing the layout params.
                GlideUtils.loadRoundImage(bean.mediaUrl, 8, imageView)
            }
            imageView.setOnClickListener {
                // The preview receives a one-element list holding the media URL as a string.
                ARouter.getInstance()
                    .build("/common/common_image_preview_activity")
                    .withSerializable("params_image_preview_url_list", arrayListOf(bean.mediaUrl.toString()))
                    .navigation()
            }
        } catch (exception: Exception) {
            // Parse or load failures are only printed. Any layout params or click listener set on
            // img by an earlier binding stay in place.
            exception.printStackTrace()
        }
    }

    /**
     * 欢迎的消息
     */
    private fun roomWelcomeMessage(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Renders a welcome message in the user's bubble. The text is "name：" followed by the
        // content, and any @mention of remindUser is turned into its own click span.
        val content = helper.getView<ConstraintLayout>(R.id.content)
        val content_ = helper.getView<TextView>(R.id.messageText)
        //移动气泡点控制
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(-8f), 0, SizeUtils.dp2px(0f))
        //加载背景图
        addBubbleFile(content, item)
        //设置点击事件
        val onClickListener = View.OnClickListener {
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, content_, position)
            if (!ClickUtils.isClickAvalible(1000L)) {
                return@OnClickListener
            }
            EventBus.getDefault().post(GetUserInfoEvent(item.roomUserInfo?.uid))
        }
        //设置text
        content_.setTag(R.id.tag_message_bind_key, item)
        content_.setText("")
        val spanUtils = SpanUtils.with(content_)

        // The name and content are appended in the flag-icon callback, after the icons. A row
        // rebound to another message in the meantime is left alone.
        VoiceMsgUiHelper.handleFlagIcon(spanUtils, item) {
            if (content_.getTag(R.id.tag_message_bind_key) !== item) return@handleFlagIcon

            // 加载名字
            spanUtils.append(item.roomUserInfo?.name.orEmpty() + "：").setForegroundColor(Color.parseColor("#8CE7FE")).setClickSpan(
                Color.parseColor("#8CE7FE"),
                false,
                onClickListener
            )
            //加载内容
            if (item.remindUser != null && item.content?.contains("@" + item.remindUser?.getString("name")) == true) {
                // 点击被@的用户
                val messaegeClick = View.OnClickListener(fun(it) {
                    // messaegeClick is an anonymous function, so the bare return leaves the
                    // listener after the hide-input notification when the debounce rejects the
                    // tap.
                    mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, content_, position)
                    if (!ClickUtils.isClickAvalible(1000L)) {
                        return
                    }
                    // The event carries remindUser's uid, not the sender's, so tapping the mention
                    // opens the mentioned user.
                    EventBus.getDefault().post(GetUserInfoEvent(item.remindUser?.getString("uid").orEmpty()))
                })
                //根据真实的名称匹配
                item.content?.split("@" + item.remindUser?.getString("name"))?.forEachIndexed { index, str ->
                    if (index > 0) {
                        //每两段之间是被@的名称
                        spanUtils.append("@" + item.remindUser?.getString("name")
                            .orEmpty()).setForegroundColor(Color.parseColor("#FFFFFF"))
                            .setClickSpan(Color.parseColor("#FFFFFF"), false, messaegeClick)
                    }
                    // "@name" is put back between consecutive segments, so every mention stays in
                    // place. For example, "hi @Bob ok @Bob" splits into ["hi ", " ok ", ""] and
                    // renders "hi " + "@Bob" + " ok " + "@Bob".
                    if (!TextUtils.isEmpty(str)) spanUtils.append(str).setForegroundColor(Color.parseColor("#FFFFFF"))
                }
                //改变只有这个段落有样式
                spanUtils.setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
            } else {
                // Without a matching mention the content is one plain white span with no click
                // handler.
                spanUtils.append(item.content.orEmpty()).setForegroundColor(Color.parseColor("#FFFFFF")).setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
            }
            // create() runs inside the callback, so the row's text stays empty until
            // handleFlagIcon invokes it.
            spanUtils.create()
        }
    }

    /**
     * 系统公告
     */
    private fun systemBulletinMessage(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Shows the content as plain text on the qipao3 bubble, with no spans or click handling.
        val content = helper.getView<ConstraintLayout>(R.id.content)
        content.setBackgroundResource(R.drawable.qipao3)
        //移动气泡点控制
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(-8f), 0, SizeUtils.dp2px(0f))
        val messageText = helper.getView<TextView>(R.id.messageText)
        messageText.text = String.format("%s", item.content)
    }

    /**
     * 系统公告banner
     */
    private fun roomInformationChange(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Shows the content on a cleared, transparent container as one 11sp span with no click
        // handling.
        val llContian = helper.getView<ConstraintLayout>(R.id.content)
        llContian.setBackground(null)
        llContian.setBackgroundTintList(null)
        llContian.setBackgroundResource(0)
        llContian.setBackgroundColor(Color.TRANSPARENT)
        (llContian.layoutParams as ConstraintLayout.LayoutParams).height = ConstraintLayout.LayoutParams.WRAP_CONTENT

        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f))
        val spanUtils = SpanUtils.with(helper.getView<TextView>(R.id.messageText))
            .append(String.format("%s", item.content)).setFontSize(11, true)
        spanUtils.create()
    }

    /**
     * 拍卖结算消息
     */
    private fun bidSettlementMessage(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Only the background colour is set to transparent here. Any drawable padding or height
        // set by an earlier binding of this view type is left as it was.
        val content = helper.getView<ConstraintLayout>(R.id.content)
        content.setBackgroundColor(Color.TRANSPARENT)
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f))
        val messageText = helper.getView<TextView>(R.id.messageText)
        // 设置系统消息文本并插入昵称文本
        val auctionMessage = item.auctionMessage // 统一管理，方便后面取值
        // The message is built from parts in this order: "恭喜", buyer, "以", price + "钻石", "拍得",
        // owner, item name, duration + "天". For example, buyer A, price 100, owner B, item X and
        // duration 7 give "恭喜A以100钻石拍得BX7天".
        val buyerUserInfoName = auctionMessage?.buyerUserInfo?.name.orEmpty()
        val ownerUserInfoName = auctionMessage?.ownerUserInfo?.name.orEmpty()
        // A missing hammer price becomes an empty string, so only "钻石" shows in that slot.
        val hammerPrice = auctionMessage?.auction?.hammerPrice?.toString().orEmpty()
        val itemName = auctionMessage?.auction?.auctionItem?.name.toString()
        val duration = auctionMessage?.auction?.auctionItem?.duration.toString()
        val spanUtils = SpanUtils.with(messageText).append("恭喜").setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#99FFFFFF")).append(buyerUserInfoName).setFontSize(11, true).setForegroundColor(Color.parseColor("#8CE7FE"))
            .append("以").setFontSize(11, true).setForegroundColor(Color.parseColor("#99FFFFFF")).append("${hammerPrice}钻石").setFontSize(
                11,
                true
            ).setForegroundColor(Color.parseColor("#FAD457"))
            .append("拍得").setFontSize(11, true).setForegroundColor(Color.parseColor("#99FFFFFF")).append(ownerUserInfoName)
            .setFontSize(11, true).setForegroundColor(Color.parseColor("#8CE7FE")).append(itemName).setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#99FFFFFF")).append("${duration}天").setFontSize(11, true).setForegroundColor(
                Color.parseColor("#99FFFFFF")
            )
        spanUtils.create()
    }

    /**
     * 贵族专享
     */
    private fun showGuizuTip(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Shows a noble-tip notice. The fixed prefix is written now, and the rest is appended by
        // GuizuTipCallback once the logo request answers.
        val content = helper.getView<ConstraintLayout>(R.id.content)
        content.setBackgroundResource(R.drawable.qipao3)
        val messageText = helper.getView<TextView>(R.id.messageText)
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(-8f), 0, SizeUtils.dp2px(0f))
        //个人点击事件
        val onClickListener = View.OnClickListener {
            // This listener has no debounce. It always notifies hide-input and posts the user-info
            // event only when guiZuTipsBean carries a non-empty uid.
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, messageText, position)
            if (!TextUtils.isEmpty(item.guiZuTipsBean?.uid)) {
                EventBus.getDefault().post(GetUserInfoEvent(item.guiZuTipsBean?.uid))
            }
        }
        //设置文本
        val spanUtils = SpanUtils.with(messageText).append("系统提示：喜报！")
            .setForegroundColor(Color.parseColor("#FFFFFF"))
        // The prefix is appended first. The logo, name and title run only once the logo callback
        // fires, and a null logo just omits the icon.
        VoiceMsgUiHelper.loadGuiZuLogo(item.guiZuTipsBean?.logo, GuizuTipCallback(spanUtils, item, onClickListener))
    }

    /**
     * 进房消息
     */
    private fun incomingMessage(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        //加载欢迎按钮
        val welcome = helper.getView<TextView>(R.id.btnWelcome)
        //获取自己uid
        val uid = UserUtils.getUserInfo().uid
        //判断身份
        val identity = RoomManagerUtils.judgeIdentity(uid)
        // 未欢迎过、自己有身份且不是自己进房时显示欢迎按钮
        if (item.welcomeCount <= 0) {
            // The button shows only if all three hold: the message has not been welcomed
            // (welcomeCount ≤ 0), judgeIdentity gives a non-empty identity for the current user,
            // and the entering uid is not the current user's own.
            if ( !TextUtils.isEmpty(identity) ) {
                if (uid != item.enterMessage?.uid) {
                    welcome.visibility = View.VISIBLE
                } else {
                    welcome.visibility = View.GONE
                }
            } else {
                welcome.visibility = View.GONE
            }
        } else {
            welcome.visibility = View.GONE
        }
        // Hiding the button and raising welcomeCount on the item itself keeps the button hidden
        // when the row is bound again, because the check above then fails.
        welcome.setOnClickListener {
            welcome.visibility = View.GONE
            item.welcomeCount++
            mOnItemWelcomeClickListener?.onItemClick(this@ChartRoomMessageAdapter, welcome, position)
        }
        //加载进房间消息
        //设置文本
        val content_ = helper.getView<TextView>(R.id.messageText)
        val content = helper.getView<ConstraintLayout>(R.id.content)
        // The container is reset to a transparent, wrap-content background so no bubble from an
        // earlier binding of this view type remains.
        content.setBackground(null)
        content.setBackgroundTintList(null)
        content.setBackgroundResource(0)
        content.setBackgroundColor(Color.TRANSPARENT)
        (content.layoutParams as ConstraintLayout.LayoutParams).height = ConstraintLayout.LayoutParams.WRAP_CONTENT

        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f))
        //设置点击事件（点击用户名）
        val onClickListener = View.OnClickListener {
            // Tapping the entering user's name opens that user's info.
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, content_, position)
            if (!ClickUtils.isClickAvalible(1000L)) {
                return@OnClickListener
            }
            EventBus.getDefault().post(GetUserInfoEvent(item.enterMessage?.uid))
        }
        //设置点击事件（点击跟随的用户名）
        val followOnClickListener = View.OnClickListener {
            // Tapping the followed user's name posts followUid instead of the entering uid.
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, content_, position)
            if (!ClickUtils.isClickAvalible(1000L)) {
                return@OnClickListener
            }
            EventBus.getDefault().post(GetUserInfoEvent(item.enterMessage?.followUid))
        }
        // Unlike other binders, this one neither clears the text nor tags the view before the
        // flag-icon callback appends the join line.
        val spanUtils = SpanUtils.with(content_)

        VoiceMsgUiHelper.handleFlagIcon(spanUtils, item) {
            showJoinRoomMessage(item, spanUtils, onClickListener, followOnClickListener)
        }
    }

    /**
     * 用户进房IM
     */
    private fun showJoinRoomMessage(item: MessageMultipleEntity, spanUtils: SpanUtils, onClickListener: View.OnClickListener, followOnClickListener: View.OnClickListener) {
        // With no follow name the line reads name + "进入房间". Otherwise it reads name + "跟随" +
        // followName + "进入房间", and each of the two names is a separate click span.
        if (item.enterMessage?.followName.isNullOrEmpty()) {
            spanUtils.append(item.enterMessage?.name.orEmpty())
                .setClickSpan(Color.parseColor("#8CE7FE"), false, onClickListener).setFontSize(11, true)
                .append("进入房间").setForegroundColor(Color.parseColor("#99FFFFFF")).setFontSize(11, true)
        } else {
            // In this branch the names go through toString, whereas the first branch uses orEmpty
            // for a missing name.
            spanUtils.append(item.enterMessage?.name.toString()).setClickSpan(Color.parseColor("#8CE7FE"), false, onClickListener)
                .setFontSize(11, true).append("跟随").setForegroundColor(Color.parseColor("#99FFFFFF")).setFontSize(11, true)
                .append(item.enterMessage?.followName.toString()).setClickSpan(Color.parseColor("#8CE7FE"), false, followOnClickListener)
                .setFontSize(11, true).append("进入房间").setForegroundColor(Color.parseColor("#99FFFFFF")).setFontSize(11, true)
        }
        spanUtils.create()
    }

    /**
     * 买家出价
     */
    private fun bidMessage(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Shows a bid as name + "出价了" + diamonds + "钻石". Here the gift's diamonds field holds the
        // bid amount.
        val content = helper.getView<ConstraintLayout>(R.id.content)
        content.setBackgroundColor(Color.TRANSPARENT)
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f))
        val messageText = helper.getView<TextView>(R.id.messageText)
        // 设置系统消息文本并插入昵称文本
        val name = item.giftsMessage?.from?.name.orEmpty()
        val diamonds = item.giftsMessage?.gift?.diamonds.orEmpty()
        // There is no debounce here. Every tap notifies hide-input and posts the bidder's uid.
        val onClickListener = View.OnClickListener {
            // 处理点击事件
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, messageText, position)
            // 弹出出价用户信息
            EventBus.getDefault().post(GetUserInfoEvent(item.giftsMessage?.from?.uid))
        }
        val spanUtils = SpanUtils.with(messageText).append(name).setFontSize(11, true)
            .setClickSpan(Color.parseColor("#8CE7FE"), false, onClickListener).setForegroundColor(Color.parseColor("#8CE7FE"))
            .append("出价了").setFontSize(11, true).setForegroundColor(Color.parseColor("#99FFFFFF")).append("${diamonds}钻石").setFontSize(
                11,
                true
            ).setForegroundColor(Color.parseColor("#FAD457"))
        spanUtils.create()
    }

    /**
     * 文本信息 IM
     */
    private fun textMessage(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Shows plain content text on the qipao3 bubble with bubble-row margins.
        helper.getView<ConstraintLayout>(R.id.content).setBackgroundResource(R.drawable.qipao3)
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(-8f), 0, SizeUtils.dp2px(0f))
        val messageText = helper.getView<TextView>(R.id.messageText)
        messageText.text = String.format("%s", item.content)
    }

    /**
     * update Message
     */
    private fun updateMsg(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Shows "系统提示：", then the upgraded user's name as a click span, then the level type and
        // new level name.
        helper.getView<ConstraintLayout>(R.id.content).setBackgroundResource(R.drawable.qipao3)
        // 设置系统消息文本并插入昵称文本
        val messageText = helper.getView<TextView>(R.id.messageText)
        val upgradeName = item.upMessage?.name.orEmpty()
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(-8f), 0, SizeUtils.dp2px(0f))
        // Neither this listener nor the one in textSystem debounces taps.
        val onClickListener = View.OnClickListener {
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, messageText, position)
            EventBus.getDefault().post(GetUserInfoEvent(item.upMessage?.uid))
        }
        // 判断等级类型
        val levelType: String = if (item.upMessage?.levelType.orEmpty() == "wealth") {
            "财富"
        } else if (item.upMessage?.levelType.orEmpty() == "charm") {
            "魅力"
        } else {
            ""
        }
        val spanUtils = SpanUtils.with(messageText).append("系统提示：")
            .setForegroundColor(Color.parseColor("#FFFFFF")).append(upgradeName).setClickSpan(
                Color.parseColor("#8CE7FE"),
                false,
                onClickListener
            )
            .setForegroundColor(Color.parseColor("#8CE7FE"))
            .append(levelType + "等级升到了" + item.upMessage?.levelName).setForegroundColor(
                Color.parseColor("#FFFFFF")
            )
        spanUtils.create()
    }

    /**
     * 文本IM
     */
    private fun textWCMessage(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Like textMessage, but the text colour is set here, and this binder is the only one that
        // sets it for view type 8.
        helper.getView<ConstraintLayout>(R.id.content).setBackgroundResource(R.drawable.qipao3)
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(-8f), 0, SizeUtils.dp2px(0f))
        val messageText = helper.getView<TextView>(R.id.messageText)
        messageText.text = String.format("%s", item.content)
        messageText.setTextColor(Color.parseColor("#0FE7CC"))
    }

    /**
     * 文本系统
     */
    private fun textSystem(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Shows "系统提示：", then the removed user's name taken from the systemMessage map under
        // "name", then "被请出房间".
        helper.getView<ConstraintLayout>(R.id.content).setBackgroundResource(R.drawable.qipao3)
        val messageText = helper.getView<TextView>(R.id.messageText)
        val name = item.systemMessage?.get("name")?.toString().orEmpty()
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(-8f), 0, SizeUtils.dp2px(0f))
        val onClickListener = View.OnClickListener {
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, messageText, position)
            // The uid is read with toString on the raw map value, so it is passed without orEmpty.
            EventBus.getDefault().post(GetUserInfoEvent(item.systemMessage?.get("uid").toString()))
        }
        val spanUtils = SpanUtils.with(messageText).append("系统提示：")
            .setForegroundColor(Color.parseColor("#FFFFFF")).append(name)
            .setClickSpan(Color.parseColor("#8CE7FE"), false, onClickListener)
            .setForegroundColor(Color.parseColor("#8CE7FE")).append("被请出房间").setForegroundColor(Color.parseColor("#FFFFFF"))
        spanUtils.create()
    }

    /**
     * 礼物
     */
    private fun sendGiftMsg(helper: BaseViewHolder, position: Int, item: MessageMultipleEntity) {
        // Shows a gift line. The text is cleared and the row is tagged at bind time, and the whole
        // line is written only after the gift cover bitmap is ready.
        helper.getView<ConstraintLayout>(R.id.content).setBackgroundResource(R.drawable.qipao3)
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(-8f), 0, SizeUtils.dp2px(0f))
        val messageText = helper.getView<TextView>(R.id.messageText)
        messageText.setTag(R.id.tag_message_bind_key, item)
        messageText.text = ""
        val bitmapCallback: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The identity check drops a result that arrives after the row was rebound to a
                // different message.
                if (messageText.getTag(R.id.tag_message_bind_key) !== item) return
                // 礼物图加载完成后拼接礼物信息
                appendGiftInfo(SpanUtils.with(messageText), item, messageText, position, resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (messageText.getTag(R.id.tag_message_bind_key) !== item) return
                // On failure a 1x1 ARGB bitmap stands in for the cover, so appendGiftInfo still
                // runs and the text still appears.
                appendGiftInfo(SpanUtils.with(messageText), item, messageText, position, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            }

            // Nothing is cleared here, because the finished text already holds its own copy of the
            // image span.
            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        // The gift text is cleared at bind and written when the cover bitmap arrives, or without a
        // visible cover if it fails or there is none. Callbacks for an item this row no longer
        // shows are ignored.
        if (item.giftsMessage?.gift?.coverUrl.isNullOrBlank()) {
            // With a null or blank cover URL, the failure path runs synchronously and no load is
            // started.
            bitmapCallback.onLoadFailed(null)
            return
        }
        GlideUtils.loadBitmap(helper.itemView.context, item.giftsMessage?.gift?.coverUrl, bitmapCallback)
    }

    /**
     * 动态设置气泡
     */
    private fun loadBubbleResource(context: Context, bubbleUrl: String?, block: (NinePatchDrawable?) -> Unit) {
        // A null or empty URL calls back with null, for which the caller sets the default bubble.
        if (bubbleUrl.isNullOrEmpty()) {
            block(null)
            return
        }
        val ninePatchUrl = ImageLoader.replaceOssUrl(bubbleUrl)
        Glide.with(context).downloadOnly().load(ninePatchUrl).listener(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>?,
                isFirstResource: Boolean
            ): Boolean {
                block(null)
                // Returning false lets Glide carry on with its usual handling. No target exists
                // because preload() starts the request on its own.
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // 下载的气泡图转为点九图
                val bitmap = BitmapFactory.decodeFile(resource?.absolutePath)
                if (bitmap == null) {
                    block(null)
                } else {
                    // The passed null is the third argument of create9PatchDrawable, and the
                    // downloaded bitmap is turned into the drawable that block receives.
                    block(NinePatchChunk.create9PatchDrawable(context, bitmap, null))
                }
                return false
            }
        }).preload()
    }

    /**
     * Accepts a colour with or without a leading '#'. Exactly 6 or 8 hex digits get '#' added
     * ("FF0000" becomes "#FF0000"). Any other text, such as "#FF0000" or a name like "red", goes
     * to Color.parseColor as it is. Null or blank input uses fallback directly, and input that
     * fails to parse also gets fallback, so fallback itself must be a valid colour.
     */
    private fun parseColorOrDefault(value: String?, fallback: String): Int {
        val normalized = value?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { if (it.matches(Regex("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}"))) "#${it}" else it }
            ?: fallback
        return try {
            Color.parseColor(normalized)
        } catch (e: IllegalArgumentException) {
            Color.parseColor(fallback)
        }
    }

    /**
     * Type 230 has three looks. Non-empty richContent gives the bubble tip. Otherwise a blank
     * bgColor gives the plain flat line. Otherwise the coloured rounded card below is used. A null
     * notice returns without binding anything.
     */
    private fun roomSystemNotice(helper: BaseViewHolder, item: MessageMultipleEntity) {
        val notice = item.roomSystemNotice ?: return
        if (!notice.richContent.isNullOrEmpty()) {
            renderRichRoomTip(helper, notice)
            return
        }
        val hasColorStyle = !notice.bgColor.isNullOrBlank()
        if (!hasColorStyle) {
            renderPlainRoomSystemNotice(helper, notice)
            return
        }
        // This is a safe cast, so an item view without RecyclerView params just skips the margin
        // change.
        val itemLayout = helper.itemView.layoutParams as? RecyclerView.LayoutParams
        itemLayout?.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(2f), 0, SizeUtils.dp2px(2f))

        val content = helper.getView<ConstraintLayout>(R.id.content)
        // The card has an 8dp corner radius and the notice's background colour, with
        // DEFAULT_NOTICE_BACKGROUND used when bgColor does not parse.
        content.background = GradientDrawable().apply {
            cornerRadius = SizeUtils.dp2px(8f).toFloat()
            setColor(parseColorOrDefault(notice.bgColor, DEFAULT_NOTICE_BACKGROUND))
        }
        content.setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(5f), SizeUtils.dp2px(10f), SizeUtils.dp2px(5f))
        val title = notice.title.orEmpty()
        val body = notice.content.orEmpty()
        val spanUtils = SpanUtils.with(helper.getView<TextView>(R.id.messageText))
        if (title.isNotBlank()) {
            spanUtils.append(title)
                .setForegroundColor(parseColorOrDefault(notice.titleColor, DEFAULT_NOTICE_TITLE))
        }
        // Title and body go on separate lines only when both have visible text. Otherwise the one
        // that exists is shown alone.
        if (title.isNotBlank() && body.isNotBlank()) {
            spanUtils.append("\n")
        }
        if (body.isNotBlank()) {
            spanUtils.append(body)
                .setForegroundColor(parseColorOrDefault(notice.contentColor, DEFAULT_NOTICE_CONTENT))
        }
        if (title.isNotEmpty() || body.isNotEmpty()) {
            spanUtils.create()
        }
    }

    /**
     * Draws the notice as an 11sp flat line, "title：body", on a cleared transparent container.
     * Padding is zeroed because the card and bubble styles of this same view type set their own.
     */
    private fun renderPlainRoomSystemNotice(helper: BaseViewHolder, notice: RoomSystemNoticeIm) {
        val itemLayout = helper.itemView.layoutParams as? RecyclerView.LayoutParams
        itemLayout?.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(2f), 0, SizeUtils.dp2px(2f))

        val content = helper.getView<ConstraintLayout>(R.id.content)
        content.background = null
        content.backgroundTintList = null
        content.setBackgroundResource(0)
        content.setBackgroundColor(Color.TRANSPARENT)
        content.setPadding(0, 0, 0, 0)
        (content.layoutParams as ConstraintLayout.LayoutParams).height = ConstraintLayout.LayoutParams.WRAP_CONTENT

        val title = notice.title.orEmpty()
        val body = notice.content.orEmpty()
        val spanUtils = SpanUtils.with(helper.getView<TextView>(R.id.messageText))
        if (title.isNotBlank()) {
            spanUtils.append(title)
                .setForegroundColor(Color.parseColor("#8CE7FE"))
                .setFontSize(11, true)
        }
        if (title.isNotBlank() && body.isNotBlank()) {
            spanUtils.append("：")
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .setFontSize(11, true)
        }
        if (body.isNotBlank()) {
            spanUtils.append(body)
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .setFontSize(11, true)
        }
        spanUtils.create()
    }

    /**
     * Draws the rich notice on the qipao3 bubble. The parts are appended in order, each with its
     * own colour, and with a font size defaulting to 13sp.
     */
    private fun renderRichRoomTip(helper: BaseViewHolder, notice: RoomSystemNoticeIm) {
        val itemLayout = helper.itemView.layoutParams as? RecyclerView.LayoutParams
        itemLayout?.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(-8f), 0, 0)

        val content = helper.getView<ConstraintLayout>(R.id.content)
        content.backgroundTintList = null
        content.setBackgroundResource(R.drawable.qipao3)
        val padding = Rect()
        content.background?.getPadding(padding)
        // The bubble drawable's own padding is copied onto the view. If the drawable reports no
        // padding, the Rect stays zero and any padding left by the card style is cleared.
        content.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        (content.layoutParams as ConstraintLayout.LayoutParams).height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        val spanUtils = SpanUtils.with(helper.getView<TextView>(R.id.messageText))
        // At most MAX_RICH_NOTICE_PARTS parts are read and at most MAX_RICH_NOTICE_TEXT_LENGTH
        // characters are kept. For example, two parts of 300 characters give the first in full and
        // the second cut to 200, and any later parts are skipped.
        var remainingChars = MAX_RICH_NOTICE_TEXT_LENGTH
        notice.richContent.orEmpty().take(MAX_RICH_NOTICE_PARTS).forEach { part ->
            if (remainingChars <= 0) return@forEach
            val text = part.text.orEmpty().take(remainingChars)
            if (text.isEmpty()) return@forEach
            spanUtils.append(text)
                .setForegroundColor(parseColorOrDefault(part.color, DEFAULT_NOTICE_CONTENT))
                .setFontSize(part.fontSize ?: 13, true)
            remainingChars -= text.length
        }
        spanUtils.create()
    }

    /**
     * 添加气泡自定义
     */
    private fun addBubbleFile(content: ConstraintLayout, item: MessageMultipleEntity) {
        //加载背景图
        val bubbleFile = GiftPlayUilts.playWebpAni(item.roomUserInfo?.bubbleId, ".png")
        // A local bubble file is used when present. Otherwise the URL is looked up in MmkvHelper
        // under the bubbleId and loaded over the network, and a null result sets the default bubble.
        if (bubbleFile != null && bubbleFile.exists()) {
            //有本地文件
            val bubbleBitmap = BitmapFactory.decodeFile(bubbleFile.absolutePath)
            // If the nine-patch conversion throws, the error is printed and the decoded bitmap is
            // recycled, and the container keeps whatever background it had.
            try {
                //转为气泡点
                val drawable = NinePatchChunk.create9PatchDrawable(content.context, bubbleBitmap, null)
                content.background = drawable
            } catch (exception: Exception) {
                exception.printStackTrace()
                bubbleBitmap.recycle()
            }
        } else {
            //加载网络图
            loadBubbleResource(
                context = context,
                bubbleUrl = MmkvHelper.getString(item.roomUserInfo?.bubbleId.orEmpty()).orEmpty(),
                block = AddBubbleFileCallback(content)
            )
        }
    }

    /**
     * These values cap how much rich-notice text is rendered and give the fallback colours passed
     * to parseColorOrDefault. The colour strings are parsed again on every fallback.
     */
    private companion object {
        const val MAX_RICH_NOTICE_PARTS = 20
        const val MAX_RICH_NOTICE_TEXT_LENGTH = 500
        const val DEFAULT_NOTICE_BACKGROUND = "#66000000"
        const val DEFAULT_NOTICE_TITLE = "#FFFFFFFF"
        const val DEFAULT_NOTICE_CONTENT = "#CCFFFFFF"
    }

    /**
     * 用户聊天消息
     * */
    private fun rooMmessage(
        helper: BaseViewHolder,
        position: Int,
        item: MessageMultipleEntity
    ) {
        //显示发送状态
        helper.getView<AppCompatImageView>(R.id.imgMsgStatus).visibility =
            if ("2" == item.messageStatus) View.VISIBLE else View.GONE
        //获取布局
        val content = helper.getView<ConstraintLayout>(R.id.content)
        // The status icon shows only when messageStatus is the string "2". For any other value, or
        // null, it is hidden.
        val content_ = helper.getView<TextView>(R.id.messageText)
        //移动气泡点控制
        val itemLayout = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayout.setMargins(SizeUtils.dp2px(2f), SizeUtils.dp2px(-8f), 0, SizeUtils.dp2px(0f))
        //加载背景
        addBubbleFile(content, item)
        //设置点击事件
        val onClickListener = View.OnClickListener {
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, content_, position)
            if (!ClickUtils.isClickAvalible(1000L)) {
                return@OnClickListener
            }
            EventBus.getDefault().post(GetUserInfoEvent(item.roomUserInfo?.uid))
        }
        // This listener reports the holder's position at click time to the content listener. It is
        // attached to the plain message text in appendNameMessage.
        val onClickListenerGame = View.OnClickListener {
            mOnItemContentClickListener?.onItemClick(this@ChartRoomMessageAdapter, it, helper.getBindingAdapterPosition())
            ClickUtils.isClickAvalible(1000L)
        }
        //设置文本
        if (showAuctionTextBeforeIconLoad) {
            // In this mode the plain white "name：content" text is visible before the icons arrive.
            // The tag lets the callback detect that the row was rebound, and only this mode checks
            // the tag.
            content_.setTag(R.id.tag_message_bind_key, item)
            content_.setText("${item.roomUserInfo?.name.orEmpty()}：${item.content.orEmpty()}")
            content_.setTextColor(Color.WHITE)
        } else {
            // Without the flag, the text stays empty until the flag-icon callback appends the
            // styled name and message.
            content_.setText("")
        }
        val spanUtils = SpanUtils.with(content_)
        VoiceMsgUiHelper.handleFlagIcon(spanUtils, item) {
            // 视图已复用给其他消息时不再拼接
            if (showAuctionTextBeforeIconLoad && content_.getTag(R.id.tag_message_bind_key) !== item) {
                return@handleFlagIcon
            }
            appendNameMessage(
                spanUtils = spanUtils,
                item = item,
                onClickListener = onClickListener,
                content_ = content_,
                position = position,
                onClickListenerGame = onClickListenerGame
            )
        }
    }

    /**
     * 加载图片消息的发送者信息
     */
    private fun loadImagSendInfo(spanUtils: SpanUtils, item: MessageMultipleEntity, onClickListener: View.OnClickListener, content_: TextView, position: Int) {
        // For image rows only the name and any mention spans are written. Without a matching
        // mention, nothing follows the name.
        spanUtils.append(item.roomUserInfo?.name.orEmpty() + "：").setForegroundColor(Color.parseColor("#8CE7FE")).setClickSpan(
            Color.parseColor("#8CE7FE"),
            false,
            onClickListener
        )
        //加载内容
        if (item.remindUser != null && item.content?.contains("@" + item.remindUser?.getString("name")) == true) {
            // 点击被@的用户
            val messaegeClick = View.OnClickListener(fun(it) {
                mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, content_, position)
                if (!ClickUtils.isClickAvalible(1000L)) {
                    return
                }
                EventBus.getDefault().post(GetUserInfoEvent(item.remindUser?.getString("uid").orEmpty()))
            })
            //根据真实的名称匹配
            item.content?.split("@" + item.remindUser?.getString("name"))?.forEachIndexed { index, str ->
                if (index > 0) {
                    //每两段之间是被@的名称
                    spanUtils.append(
                        "@" + item.remindUser?.getString("name").orEmpty()
                    ).setForegroundColor(Color.parseColor("#FFFFFF"))
                        .setClickSpan(Color.parseColor("#FFFFFF"), false, messaegeClick)
                }
                // The same split rule applies here: each mention goes back in its place.
                if (!TextUtils.isEmpty(str)) spanUtils.append(str).setForegroundColor(Color.parseColor("#FFFFFF"))
            }
            //改变只有这个段落有样式
            spanUtils.setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
        }
        // create() replaces the TextView's text with everything appended so far, including the
        // flag icons added before this call.
        spanUtils.create()
    }

    private fun appendNameMessage(spanUtils: SpanUtils, item: MessageMultipleEntity, onClickListener: View.OnClickListener, content_: TextView, position: Int, onClickListenerGame: View.OnClickListener) {
        // Writes "name：" as a click span that opens the sender, then the content. A matched
        // mention of remindUser becomes its own white click span. Otherwise the whole content is
        // one span that reports taps to the content listener.
        spanUtils.append(item.roomUserInfo?.name.orEmpty() + "：").setForegroundColor(Color.parseColor("#8CE7FE"))
            .setClickSpan(Color.parseColor("#8CE7FE"), false, onClickListener)
        if (item.remindUser != null && item.content?.contains("@" + item.remindUser?.getString("name")) == true) {
            val messaegeClick = View.OnClickListener(fun(it) {
                mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, content_, position)
                // As in the other mention handlers, the anonymous function's bare return skips the
                // event when the debounce rejects the tap.
                if (!ClickUtils.isClickAvalible(1000L)) {
                    return
                }
                EventBus.getDefault().post(GetUserInfoEvent(item.remindUser?.getString("uid").orEmpty()))
            })
            // 根据真实名字分割
            item.content?.split("@" + item.remindUser?.getString("name"))?.forEachIndexed { index, str ->
                if (index > 0) {
                    // 每两段之间是被@的名字
                    spanUtils.append(
                        "@" + item.remindUser?.getString("name").orEmpty()
                    ).setForegroundColor(Color.parseColor("#FFFFFF"))
                        .setClickSpan(Color.parseColor("#FFFFFF"), false, messaegeClick)
                }

                // The same split rule applies here. Each mention goes back in its place, and empty
                // segments are skipped.
                if (!TextUtils.isEmpty(str)) spanUtils.append(str).setForegroundColor(Color.parseColor("#FFFFFF"))
            }
            // 改变只有这个段落有样式显示
            spanUtils.setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
        } else {
            // Because this span is clickable, tapping plain chat text raises onItemContentClick
            // and does not open a user.
            spanUtils.append(item.content.orEmpty())
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .setClickSpan(
                    Color.parseColor("#FFFFFF"),
                    false,
                    onClickListenerGame
                )
                .setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
        }
        spanUtils.create()
    }

    /**
     * 礼物信息栏
     */
    internal fun appendGiftInfo(spanUtils: SpanUtils, item: MessageMultipleEntity, content_: TextView, position: Int, resource: Bitmap) {
        // 弹出用户信息的点击事件
        val onClickListener = View.OnClickListener {
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, content_, position)
            if (!ClickUtils.isClickAvalible(1000L)) {
                return@OnClickListener
            }
            EventBus.getDefault().post(GetUserInfoEvent(item.giftsMessage?.from?.uid))
        }
        val onClickListener1 = View.OnClickListener {
            mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapter, content_, position)
            if (!ClickUtils.isClickAvalible(1000L)) {
                return@OnClickListener
            }
            EventBus.getDefault().post(GetUserInfoEvent(item.giftsMessage?.to?.uid))
        }
        // With from A, to B, num 3 and gift name Rose, the text reads " A 送了 B 3个Rose " followed
        // by the cover bitmap. The sender's name is concatenated directly, while the receiver's
        // goes through orEmpty.
        spanUtils.append(" " + item.giftsMessage?.from?.name + " ")
            .setClickSpan(Color.parseColor("#8CE7FE"), false, onClickListener)
            .append("送了 ")
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .append(item.giftsMessage?.to?.name.orEmpty())
            .setClickSpan(Color.parseColor("#8CE7FE"), false, onClickListener1)
            .append(" " + item.giftsMessage?.gift?.num + "个" + item.giftsMessage?.gift?.name + " ")
            .setForegroundColor(Color.parseColor("#FAD457")).appendImage(resource, 2)
            .setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
            .create()
    }
}
