/*
 * Binds one square feed entry to a data-bound card row in a list that supports loading more:
 * author header, text and time, a single sized image or a three-column image grid, an in-room
 * indicator, a like toggle and a more menu for report or delete. convert runs each time a row is
 * bound and sets the row's views from the item. Like, unlike, delete and chat go to the host
 * through the listener given to setClickListener. Image preview, room, user page and report
 * screens are opened directly by ARouter route strings. The single image's size comes from w and h
 * query parameters on its URL.
 */
package cn.calravio.usercenter.adapter

import android.util.SizeF
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import cn.calravio.common.core.data.Gender
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.value
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ExitRoomEvent
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.TweetContent
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSquareBinding
import cn.calravio.usercenter.utils.itemdecoration.PhotoDecoration

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import java.util.Date

import kotlin.math.max

import org.greenrobot.eventbus.EventBus

/**
 * isMyDynamic is fixed for the whole adapter, so each branch on it applies to every row or to
 * none. Its null case is not handled the same way everywhere: null hides the avatar but still
 * allows the chat entry and the room indicator.
 */
class SquareAdapter(val isMyDynamic: Boolean? = false) :
    BaseQuickAdapter<TweetContent, BaseDataBindingHolder<ModuleUsercenterItemSquareBinding>>(R.layout.module_usercenter_item_square),
    LoadMoreModule {
    /**
     * While this is unset, like, unlike, delete and chat taps only change local state or do
     * nothing.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
    private val TAG = "SquareAdapter"
    /**
     * 5dp converted to pixels once, at construction, and used as the card's start margin in
     * my-dynamic mode.
     */
    private val mMargin = SizeUtils.dp2px(5f)

    /**
     * Tweet ids are passed as they are on the item and may be null.
     */
    interface OnItemClickListener {
        fun onLike(tweetId: String?)
        fun onUnLike(tweetId: String?)
        fun onDelDynamic(tweetId: String?)
        fun toChat(uid: String, nickName: String)
    }

    fun setClickListener(l: OnItemClickListener) {
        mOnItemClickListener = l
    }

    /**
     * If the holder has no binding, the row is left unbound. Inside the with block the receiver is
     * never null, so the safe calls on it always run.
     */
    override fun convert(holder: BaseDataBindingHolder<ModuleUsercenterItemSquareBinding>, item: TweetContent) {
        with(holder.dataBinding ?: return) {
            val user = item.user
            val tweet = item.tweet
            val mike = item.mike
            // A null isLike is shown as not liked.
            this?.imgLike?.isSelected = item.isLike == true
            this?.tvLikeNumber?.isSelected = item.isLike == true
            // The cast requires clLayout's parent to be a LinearLayout; any other parent throws
            // ClassCastException at bind time.
            if (isMyDynamic == true) { //我的动态
                this?.clHead?.visibility = View.GONE
                val params =
                    this?.clLayout?.layoutParams as LinearLayout.LayoutParams
                params.marginStart = mMargin
                this.clLayout.layoutParams = params
            }
            // When user is null this block is skipped and the header views are not reassigned.
            user?.let {
                this?.imgHead?.visibility = if (isMyDynamic == false) View.VISIBLE else View.GONE
                if (this?.imgHead?.visibility == View.VISIBLE)
                    GlideUtils.loadAvatar(this.imgHead, user.avatar, user.isDynamicAvatar)
                this?.tvNickName?.text = "${user.name}"
                this?.imgGender?.setImageResource(if (user.sex == Gender.FEMALE.type) R.mipmap.ic_game_woman else R.mipmap.ic_game_man)
                // INVISIBLE rather than GONE keeps the chat entry's space, so the header layout
                // stays the same for own posts.
                if (user.uid != UserUtils.userInfo.uid && isMyDynamic != true) {
                    this?.llChat?.visibility = View.VISIBLE
                } else {
                    this?.llChat?.visibility = View.INVISIBLE
                }

                // On the user's own post the more menu becomes delete instead of report, and chat
                // is hidden again even if the branch above showed it.
                if (user.uid == UserUtils.userInfo.uid) {
                    this?.tvReport?.text = "删除"
                    this?.llMore?.visibility = View.VISIBLE
                    this?.llChat?.visibility = View.INVISIBLE
                    this?.tvReportOrDelete?.setImageDrawable(
                        AppResourcesUtil.getDrawable(R.mipmap.icon_home_square_delete)
                    )
                } else {
                    this?.tvReport?.text = "举报"
                    this?.llMore?.visibility = View.VISIBLE
                    this?.llLike?.visibility = View.VISIBLE
                    this?.tvReportOrDelete?.setImageDrawable(
                        AppResourcesUtil.getDrawable(R.mipmap.icon_home_square_report)
                    )
                }
            }
            tweet?.let {
                val text = it.text
                if (text.isNullOrEmpty()) {
                    this?.tvDesc?.visibility = View.GONE
                } else {
                    this?.tvDesc?.visibility = View.VISIBLE
                    this?.tvDesc?.text = text
                }
                // A missing createAt is formatted as time 0 instead of failing.
                this?.tvTime?.text = TimeUtils.getTimeFormatTextV2(Date(it.createAt ?: 0L))
                // A positive count is shown as a number; otherwise the view shows a fixed text
                // label instead of 0.
                if (tweet.likeNum.value() > 0) {
                    this?.tvLikeNumber?.text = tweet.likeNum.value().toString()
                } else {
                    this?.tvLikeNumber?.text = "\u8d5e"
                }
            }

            // Image count picks the layout: none hides the block, one shows a single sized image,
            // and two or more use the grid.
            if ((item.tweet?.image?.size.value()) == 0) {
                this?.llImage?.visibility = View.GONE
            } else if ((item.tweet?.image?.size.value()) == 1) {
                this?.llImage?.visibility = View.VISIBLE
                this?.recyclerView?.visibility = View.GONE
                this?.img?.visibility = View.VISIBLE
                val images = item.tweet?.image
                val url = images?.getOrNull(0)
                // A null URL becomes an empty string, which has no query, so the fallback size is
                // used. Width is capped at hwOffset(220).
                val sizeCf = singleImageSize(url ?: "", hwOffset(220).toFloat())
                val lp = this?.img?.layoutParams
                lp?.let {
                    it.width = sizeCf.width.toInt()
                    it.height = sizeCf.height.toInt()
                }
                // The params are assigned back so the new width and height take effect.
                this?.img?.layoutParams = lp
                GlideUtils.loadImage256x256(context, url, img, R.mipmap.img_error_holder)
                // The preview receives a copy of all image URLs and always opens at index 0.
                this?.img?.setOnClickListener {
                    val list = ArrayList<String>()
                    item.tweet?.image?.forEach {
                        list.add(it)
                    }
                    ARouter.getInstance().build("/common/common_image_preview_activity")
                        .withSerializable("params_image_preview_url_list", list)
                        .withInt("params_image_preview_position", 0).navigation()
                }
            } else {
                this?.llImage?.visibility = View.VISIBLE
                this?.recyclerView?.visibility = View.VISIBLE
                this?.img?.visibility = View.GONE
                val images = item.tweet?.image
                this?.let {
                    // Recycled rows already carry the decoration from an earlier bind. Removing it
                    // first stops the spacing from stacking on each rebind.
                    if (this.recyclerView.itemDecorationCount > 0)
                        this.recyclerView.removeItemDecorationAt(0)
                    this.recyclerView.addItemDecoration(
                        PhotoDecoration(SizeUtils.dp2px(4f), SizeUtils.dp2px(4f)),
                        0
                    )
                    // A new grid adapter and a three-column layout manager are built on every
                    // bind, so no state from a previous item is reused.
                    val adapter = DynamicGridImageAdapter()
                    adapter.isMyDynamic = isMyDynamic
                    this.recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
                    this.recyclerView.adapter = adapter
                    adapter.setList(images)
                    // The list is rebuilt at click time and the tapped position is passed, so the
                    // preview opens on the image that was tapped.
                    adapter.setOnItemClickListener { adapter, view, position ->
                        val list = ArrayList<String>()
                        item.tweet?.image?.forEach {
                            list.add(it)
                        }
                        ARouter.getInstance().build("/common/common_image_preview_activity")
                            .withSerializable("params_image_preview_url_list", list)
                            .withInt("params_image_preview_position", position)
                            .navigation()
                    }
                }
            }


            // The room indicator shows only when mike has a non-empty roomId and the adapter is
            // not in my-dynamic mode. In every other case it is hidden and its animation is
            // cleared.
            if (mike != null) {
                val roomId = mike.roomId
                if (!roomId.isNullOrEmpty() && isMyDynamic != true) { //有进入房间
                    this?.tvFollow?.visibility = View.VISIBLE
                    this?.imgAnimRooming?.visibility = View.VISIBLE
                    this?.imgRoom?.visibility = View.VISIBLE
                    ImageLoader.withWebp(context, imgAnimRooming, R.drawable.chatting)
                    this?.tvFollow?.setOnClickListener {
                        // Tapping for the room the user is already in shows a toast. Otherwise an
                        // ExitRoomEvent with an empty string is posted before the chatroom opens,
                        // with the author's uid and name as the followed user.
                        if (AppStringUtils.equals(roomId, LiveRoomHolder.getInstance().roomId)) {
                            ToastUtils.show("您已在房间中啦")
                        } else {
                            EventBus.getDefault().post(ExitRoomEvent(""))
                            ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                                .withString("params_room_id", roomId)
                                .withString(
                                    "params_room_follow_uid",
                                    user?.uid
                                )
                                .withString("params_room_follow_name", user?.name)
                                .navigation()
                        }
                    }
                } else {
                    this?.imgRoom?.visibility = View.GONE
                    this?.imgAnimRooming?.visibility = View.INVISIBLE
                    this?.tvFollow?.visibility = View.GONE
                    this?.imgAnimRooming?.clearAnimation()
                }
            } else {
                this?.imgRoom?.visibility = View.GONE
                this?.imgAnimRooming?.visibility = View.INVISIBLE
                this?.tvFollow?.visibility = View.GONE
                this?.imgAnimRooming?.clearAnimation()
            }

            // The avatar opens the author's page when there is no room. With a room, it repeats
            // the follow-into-room logic of tvFollow.
            this.imgHead.setOnClickListener {
                val roomId = mike?.roomId
                if (roomId?.isNotEmpty() != true) {
                    ARouter.getInstance().build("/usercenter/userpage_activity")
                        .withString("params_uid", user?.uid).navigation()
                } else {
                    if (AppStringUtils.equals(roomId, LiveRoomHolder.getInstance().roomId)) {
                        ToastUtils.show("您已在房间中啦")
                    } else {
                        EventBus.getDefault().post(ExitRoomEvent(""))
                        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                            .withString("params_room_id", roomId)
                            .withString("params_room_follow_uid", user?.uid)
                            .withString("params_room_follow_name", user?.name)
                            .navigation()
                    }
                }
            }

            // Tapping anywhere on the row closes an open more menu; llMore toggles the menu open
            // and closed.
            this?.root?.setOnClickListener {
                if (this.mShadowLayout.visibility == View.VISIBLE)
                    this.mShadowLayout.visibility = View.GONE
            }
            this?.llMore?.setOnClickListener {
                if (this.mShadowLayout.visibility == View.VISIBLE) {
                    this.mShadowLayout.visibility = View.GONE
                } else {
                    this.mShadowLayout.visibility = View.VISIBLE
                }
            }
            // The menu closes first. The same entry deletes through the host for the user's own
            // post and opens the report screen with the author's uid for anyone else's.
            this?.llReport?.setOnClickListener {
                this.mShadowLayout.visibility = View.GONE
                if (user?.uid == UserUtils.userInfo.uid) {
                    mOnItemClickListener?.onDelDynamic(tweet?.id)
                } else {
                    ARouter.getInstance().build("/common/common_report_activity")
                        .withString("params_uid", user?.uid).navigation()
                }
            }
            // tweet.likeNum counts the user's own like, so each tap moves it by 1 and a row bound
            // again shows the same count. A null isLike takes the like branch.
            this?.llLike?.setOnClickListener {
                if (item.isLike != true) {
                    item.isLike = true
                    this.imgLike?.isSelected = true
                    tweet?.likeNum = tweet?.likeNum.value() + 1
                    this.tvLikeNumber?.text = tweet?.likeNum.value().toString()
                    this.tvLikeNumber?.isSelected = true
                    mOnItemClickListener?.onLike(tweet?.id)
                } else {
                    item.isLike = false
                    this?.tvLikeNumber?.isSelected = false
                    this.imgLike?.isSelected = false
                    // Unliking a count of 1 shows the digit 0 here. A later rebind shows the fixed
                    // label instead, because 0 is not above zero.
                    tweet?.likeNum = tweet?.likeNum.value() - 1
                    tvLikeNumber?.text = tweet?.likeNum.value().toString()
                    mOnItemClickListener?.onUnLike(tweet?.id)
                }
            }
            // The string templates turn a null uid or name into the text "null".
            this?.llChat?.setOnClickListener {
                //聊天
                mOnItemClickListener?.toChat("${user?.uid}", "${user?.name}")
            }
        }

    }

    /**
     * Falls back to 170 wide (capped at maxWith) by 170 tall when w or h is missing or not
     * positive. Otherwise it scales to a width of at most 180, limits the height to 200, and keeps
     * the aspect ratio. Example with w=400, h=800, maxWith=220: width 180, height 360; that is
     * over 200, so height becomes 200 and width 100; the 110 floor then gives 110 by 200. All
     * values are hwOffset units.
     */
    private fun singleImageSize(url: String, maxWith: Float): SizeF {
        val params = url.getParam()
        val w = params["w"]?.toFloatOrNull() ?: 0f
        val h = params["h"]?.toFloatOrNull() ?: 0f
        if (w <= 0f || h <= 0f) {
            return SizeF(
                hwOffset(170).toFloat().coerceAtMost(maxWith),
                hwOffset(170).toFloat()
            )
        }
        val maxHeight = hwOffset(200).toFloat()
        var width = kotlin.math.min(maxWith, hwOffset(180).toFloat())
        var height = width * h / w
        if (height > maxHeight) {
            height = maxHeight
            width = maxHeight * w / h
        }
        return SizeF(
            // 最低宽高设为110
            max(hwOffset(110).toFloat(), width),
            max(hwOffset(110).toFloat(), height)
        )
    }

    /**
     * Reads the text after the first '?' and splits it on '&' and '='. Pieces without '=' are
     * dropped, "a=b=c" keeps a to b, and a repeated key keeps its last value. A value such as "w="
     * maps to an empty string, which the size parser treats as 0.
     */
    fun String.getParam(): Map<String, String> {
        val paramStr = substringAfter("?", "")
        if (paramStr.isEmpty()) {
            return emptyMap()
        }
        return paramStr.split("&").mapNotNull {
            val kv = it.split("=")
            if (kv.size < 2) {
                return@mapNotNull null
            }
            kv[0] to kv[1]
        }.toMap()
    }
}
