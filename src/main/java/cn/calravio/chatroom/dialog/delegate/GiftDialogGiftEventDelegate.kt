/*
 * Reacts to a GiftEvent from the gift panel. It first checks that the event's tab matches the
 * ViewPager page, then pushes the chosen gift's id, amount, category and tab back through the
 * owner's callbacks and reshapes the panel for one gift kind. Kinds are tested in a fixed order:
 * interact categories, BaoTa ids (outside person rooms), week-rank or co-branding ids, the bag
 * category, open-box categories, and last ordinary gifts. Paths that do not return early end in
 * refreshGiftNumAndCombine, which resets the quantity to 1 and rebuilds the combine list. The
 * delegate holds no views of its own and reads the binding, activity and room id through providers
 * on each use.
 */
package cn.calravio.chatroom.dialog.delegate

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftBinding
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.GiftCombine
import cn.calravio.chatroom.event.GiftEvent
import cn.calravio.chatroom.event.OpenWebViewEvent
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.view.ScrollTextView
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.SpanBuildUtil
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import unnamed.setTextToDinABold

/**
 * 礼物面板 GiftEvent 处理
 *
 * 负责 UI 切换、礼物类型分发与背包数据回填。
 */
class GiftDialogGiftEventDelegate(
    private val bindingProvider: () -> ModuleChartroomDialogGiftBinding?,

    private val chatViewModel: ChatViewModel,
    private val activityProvider: () -> Activity?,
    private val roomIdProvider: () -> String?,
    private val giftCombineListProvider: () -> MutableList<GiftCombine>,
    private val giftCombineAdapterProvider: () -> RecyclerView.Adapter<*>?,
    private val currentTabProvider: () -> Int,
    private val currentGiftBeanProvider: () -> GiftBean?,
    private val onShowGiftType: (Boolean) -> Unit,
    private val onShowSelectedGiftTips: () -> Unit,
    private val onRefBtnUnselect: (Boolean) -> Unit,
    private val onSetExpandGiftNum: (Boolean) -> Unit,
    private val onDismiss: () -> Unit,
    private val onSetGiftBean: (GiftBean?) -> Unit,
    private val onSetGiftId: (String?) -> Unit,
    private val onSetGiftAmount: (String?) -> Unit,
    private val onSetSelectedNum: (Int) -> Unit,
    private val onSetTabType: (Int) -> Unit,
    private val onSetCategory: (String?) -> Unit,
    private val onSetCurrentCategory: (String?) -> Unit,
    private val onSetBagGiftId: (String?) -> Unit,
    private val onSetUnitPrice: (Int) -> Unit,
    private val onSetGiftRuleUrl: (String?) -> Unit,
    private val isPersonRoom: Boolean = false,
) {

    /**
     * Delayed scroll start posted by updateScrollDesc. It is kept so that the next description can
     * cancel it before it fires on the old text.
     */
    private var scrollStartRunnable: Runnable? = null


    /**
     * Returns false when the binding is gone or the event is for a page other than the one shown,
     * so the caller can tell the event was ignored. Returns true once the panel was updated,
     * including for a null gift.
     */
    fun handle(event: GiftEvent): Boolean {
        //布局还没准备好，禁止执行 View
        val binding = bindingProvider.invoke() ?: return false

        // A null tabTab falls back to the tab from currentTabProvider. The event is accepted only
        // if that tab equals the ViewPager's current item.
        val eventTab = event.tabTab ?: currentTabProvider.invoke()
        if (binding.viewPager.getCurrentItem() != eventTab) {
            return false
        }

        // These resets run before the null check, so even an empty selection hides the gift-type
        // view, stores the null bean, records the tab and hides the space view.
        onShowGiftType.invoke(false)
        onSetGiftBean.invoke(event.giftBean)
        onSetTabType.invoke(eventTab)
        binding.space.setVisibility(View.GONE)

        // A null gift clears the how-to-play area and rule link and shows the selection tip. It
        // skips the quantity and combine refresh.
        val giftBean = event.giftBean ?: run {
            handleEmptyGift()
            return true // 优雅返回
        }

        // Id, diamonds and category are sent to the owner before branching, so every gift kind
        // below has them set.
        syncGiftBaseInfo(giftBean)

        val giftCategory = giftBean.category
        //判断是否为宝塔，仅在非个人房间
        val isBaoTaGift = !isPersonRoom && ChatVoiceManager.isBaoTaGift(giftBean.giftId)
        //周星展示
        val isWeeRankGift = ChatVoiceManager.isWeekRankGift(giftBean.giftId)
        //联名礼物
        val isCoBrandingGift = ChatVoiceManager.isCoBranding(giftBean.giftId)
        //互动礼物
        if(isInteractGift(giftCategory)){
            // Order matters: a gift whose category is interact, chest or jiaonang takes this path
            // even if its id is also a BaoTa or week-rank gift.
            handleInteractGift(giftBean)
        } else  if (isBaoTaGift) {
            handleBaoTaGift(giftBean)
        }else if (isWeeRankGift || isCoBrandingGift) {
            handleWeekRankGift(giftBean)
        }else if (giftCategory == "bag") {
            // handleBagGift returns true only on a tab switch. In that case the bag layout is
            // shown, but the quantity and combine list are left as they were.
            if (handleBagGift(giftBean, event.isSwitchTab)) {
                return true // 早返回模式
            }
        } else {
            // Open-box gifts hand off to a web page and dismiss the dialog, so there is no
            // quantity to refresh.
            if(isOpenBoxGift(giftCategory)){
                handleOpenBoxGift(giftBean)
                return true
            }else{
                handleNormalGift()
            }
        }

        // Reached by interact, BaoTa, week-rank, co-branding and ordinary gifts, and by bag gifts
        // when the tab did not switch.
        refreshGiftNumAndCombine(giftBean, event.isSwitchTab)

        return true
    }

    /**
     * 互动礼物
     */
    private fun isInteractGift(category: String?): Boolean {
        // Exact, case-sensitive matches. A null category matches none of them and goes on to the
        // later checks.
        return (category == "interact" || category== "chest" || category== "jiaonang" )
    }
    /**
     * 宝箱盲盒礼物
     */
    private fun isOpenBoxGift(category: String?): Boolean {
        // A null category or any category not listed here ends in handleNormalGift.
        return (category == "baoXiang" || category== "gold" || category== "bronze" || category== "silver" )
    }
    /**
     * 背包礼物
     */
    private fun handleBagGift(bean: GiftBean, isSwitchTab: Boolean): Boolean {
        // The category is set to bag before the tab-switch check, so it is recorded even when the
        // rest is skipped.
        onSetCurrentCategory.invoke("bag")
        bindingProvider.invoke()?.giveGiftContainer?.setVisibility(View.INVISIBLE)
        bindingProvider.invoke()?.flRule?.setVisibility(View.INVISIBLE)
        bindingProvider.invoke()?.space?.setVisibility(View.VISIBLE)

        // On a tab switch only the layout changes. The bag gift id, price and agreement request
        // are skipped, and true tells handle to stop.
        if (isSwitchTab) return true
        onSetBagGiftId.invoke(bean.giftId ?: "")
        // A null diamonds value gives a unit price of 0, and a numeric string such as "30" gives
        // 30.
        onSetUnitPrice.invoke(bean.diamonds?.toInt() ?: 0)
        onSetGiftAmount.invoke(bean.diamonds)
        val map = mutableMapOf<String, Any>()
        map["game"] = "bag"
        // Asks the view model for the activity game agreement, passing game = bag.
        chatViewModel.getActivityGameAgreement(map)
        return false
    }

    /**
     * 开宝箱礼物
     */
    private fun handleOpenBoxGift(bean: GiftBean) {
        // Uses the same bag layout as handleBagGift, although the dialog is dismissed at the end
        // anyway.
        onSetCurrentCategory.invoke("bag")
        bindingProvider.invoke()?.giveGiftContainer?.setVisibility(View.INVISIBLE)
        bindingProvider.invoke()?.flRule?.setVisibility(View.INVISIBLE)
        bindingProvider.invoke()?.space?.setVisibility(View.VISIBLE)
        var finalUrl = ""
        val map = mutableMapOf<String, Any>()
        // The two URLs differ only in the isDev query value: 0 on the production environment and 1
        // otherwise. Type, room id and gift id are inserted by string templates, so a null room id
        // or gift id appears as the text null.
        if (ServerEnvManager.currentServerEnv == ServerEnv.Prd) {
            finalUrl = "https://h5.chatroom.example/static/domain/open-box/index.html?isDev=${0}&type=${bean.type}&roomId=${roomIdProvider.invoke()}&source=backpack&id=${bean.giftId}"
        } else {
            finalUrl = "https://h5.chatroom.example/static/domain/open-box/index.html?isDev=${1}&type=${bean.type}&roomId=${roomIdProvider.invoke()}&source=backpack&id=${bean.giftId}"
        }
        map["url"] = "${finalUrl}"
        // Whichever subscriber handles OpenWebViewEvent on the default EventBus opens the page,
        // and then this dialog is closed.
        EventBus.getDefault().post(OpenWebViewEvent(map))
        onDismiss.invoke()
    }

    /**
     * 宝塔礼物UI展示
     */
    private fun handleBaoTaGift(bean: GiftBean) {
        // Shows the give container, the rule area and the how-to-play banner. The gift's descLink,
        // empty when null, becomes both the rule URL and the desc button's tag.
        bindingProvider.invoke()?.giveGiftContainer?.setVisibility(View.VISIBLE)
        bindingProvider.invoke()?.flRule?.setVisibility(View.VISIBLE)
        bindingProvider.invoke()?.howToPlayLayout?.setVisibility(View.VISIBLE)
        bindingProvider.invoke()?.howToPlayImage?.setVisibility(View.VISIBLE)

        val descLink = bean.descLink ?: ""
        onSetGiftRuleUrl.invoke(descLink)
        bindingProvider.invoke()?.buttonDesc?.setTag(descLink)
        bindingProvider.invoke()?.howToPlayImage?.setImageBitmap(null)

        // The banner is restyled and the cover loaded only when both an activity and the gift
        // image view exist. The layout params are cast to FrameLayout.LayoutParams, so the
        // banner's parent must be a FrameLayout or the cast throws. Sizes pass through hwOffset:
        // height 32, side margins 5, bottom margin 4.
        if (activityProvider.invoke() != null && bindingProvider.invoke()?.giftImage != null) {
            bindingProvider.invoke()?.howToPlayLayout?.let { layout ->
                val params = layout.layoutParams as FrameLayout.LayoutParams
                params.height = 32.hwOffset()
                params.marginStart = 5.hwOffset()
                params.marginEnd = 5.hwOffset()
                params.bottomMargin = 4.hwOffset()
                layout.layoutParams = params
            }
            bindingProvider.invoke()?.howToPlayImage?.setImageBitmap(null)
            bindingProvider.invoke()?.howToPlayImage?.setImageResource(R.drawable.module_chartroom_bg_gift_activte)
            GlideUtils.loadImage(activityProvider.invoke()!!, bean.coverUrl, bindingProvider.invoke()?.giftImage!!)
        }

        bindingProvider.invoke()?.weeRankCoBrandingGiftBannerView?.setVisibility(View.GONE)
        bindingProvider.invoke()?.textDecV2?.setVisibility(View.GONE)
        bindingProvider.invoke()?.textDec?.setVisibility(View.VISIBLE)
        // The fixed BaoTa text is written into the bean taken from the event, replacing its own
        // desc before display.
        bean.desc = "送出该礼物将开启玲珑珍宝塔活动，再次送礼将延长该活动时间"

        // BaoTa text uses size 11, while interact text uses 12.
        updateScrollDesc(bindingProvider.invoke()?.textDec, bean.desc, 11)
        bindingProvider.invoke()?.buttonDesc?.setVisibility(View.GONE)
    }
    /**
     * 周星/联名礼物UI展示
     */
    private fun handleWeekRankGift(bean: GiftBean) {
        //联名礼物
        val guanMingItem = ChatVoiceManager.getGuanMingItem(bean.giftId)
        val isCoBranding = ChatVoiceManager.isCoBranding(bean.giftId)

        bindingProvider.invoke()?.giveGiftContainer?.setVisibility(View.VISIBLE)
        bindingProvider.invoke()?.flRule?.setVisibility(View.VISIBLE)
        // The rule URL is the app config's week_star entry, or empty if any link in that chain is
        // null. Week-rank and co-branding gifts share it.
        val weekRankUrl = AppSwitchConfig.appContent?.room?.week_star ?: ""
        onSetGiftRuleUrl.invoke(weekRankUrl)
        bindingProvider.invoke()?.buttonDesc?.setTag(weekRankUrl)

        // A co-branding gift shows the guest banner only when getGuanMingItem returns an item with
        // a user. A plain week-rank gift, or a co-branding gift without a user, takes the
        // week-star layout in the else branch.
        if(isCoBranding  && guanMingItem?.user != null){
            //联名嘉宾礼物
            val binding = bindingProvider.invoke()
            val coBrandingImageView = binding?.weeRankCoBrandingGiftBannerView
            coBrandingImageView?.apply {
                setVisibility(View.VISIBLE)
                setVisibility(View.VISIBLE)
                val params = layoutParams as FrameLayout.LayoutParams
                params.height = 46.hwOffset()
                params.marginStart = 5.hwOffset()
                params.marginEnd = 5.hwOffset()
                params.bottomMargin = 4.hwOffset()
                layoutParams = params
                // A missing avatar, name or uid becomes an empty string. The last two setData
                // arguments are always empty here.
                var avatar = guanMingItem?.user?.avatar ?: ""
                var name = guanMingItem?.user?.name ?: ""
                var uid = guanMingItem?.user?.uid ?: ""
                setData(avatar,name,uid,"","")
            }
            // The how-to-play banner is hidden while the co-branding banner is shown.
            binding?.howToPlayLayout?.setVisibility(View.GONE)

        }else{
            bindingProvider.invoke()?.weeRankCoBrandingGiftBannerView?.setVisibility(View.GONE)
            bindingProvider.invoke()?.howToPlayLayout?.setVisibility(View.VISIBLE)
            bindingProvider.invoke()?.howToPlayImage?.setVisibility(View.VISIBLE)
            bindingProvider.invoke()?.howToPlayImage?.setImageBitmap(null)

            // Same guard and the same FrameLayout cast as the BaoTa path. The banner uses the
            // week-rank background drawn with FIT_XY instead of a resource image.
            if (activityProvider.invoke() != null && bindingProvider.invoke()?.giftImage != null) {
                bindingProvider.invoke()?.howToPlayImage?.setImageBitmap(null)
                bindingProvider.invoke()?.howToPlayLayout?.let { layout ->
                    val params = layout.layoutParams as FrameLayout.LayoutParams
                    params.height = 32.hwOffset()
                    params.marginStart = 5.hwOffset()
                    params.marginEnd = 5.hwOffset()
                    params.bottomMargin = 4.hwOffset()
                    layout.layoutParams = params
                }

                bindingProvider.invoke()?.howToPlayImage?.adjustViewBounds = true
                bindingProvider.invoke()?.howToPlayImage?.scaleType = ImageView.ScaleType.FIT_XY
                bindingProvider.invoke()?.howToPlayImage?.setImageDrawable(
                    AppResourcesUtil.getDrawable(R.drawable.module_chartroom_bg_gift_week_rank)
                )
                GlideUtils.loadImage(activityProvider.invoke()!!, bean.coverUrl, bindingProvider.invoke()?.giftImage!!)
            }

            bindingProvider.invoke()?.textDec?.setVisibility(View.GONE)
            // The scrolling textDec is hidden and replaced by textDecV2, a fixed three-part span
            // whose middle part uses a colour other than white.
            bindingProvider.invoke()?.textDecV2?.apply {
                setVisibility(View.VISIBLE)
                val builder = SpanBuildUtil.create()
                builder.addForeColorSection("本周送出", Color.WHITE)
                builder.addForeColorSection("周星礼物Top1", Color.parseColor("#FFEB96"))
                builder.addForeColorSection("将获得下周礼物冠名", Color.WHITE)
                builder.showIn(this)
            }

            // The desc button is shown, resized through hwOffset to 12 wide and 20 high, and given
            // the week-rank icon.
            bindingProvider.invoke()?.buttonDesc?.setVisibility(View.VISIBLE)
            bindingProvider.invoke()?.buttonDesc?.apply {
                val buttonParams = this.layoutParams
                buttonParams.width = 12.hwOffset()
                buttonParams.height = 20.hwOffset()
                this.layoutParams = buttonParams
            }
            bindingProvider.invoke()?.buttonDesc?.setImageDrawable(
                AppResourcesUtil.getDrawable(R.drawable.icon_gift_weekrank_jt)
            )
        }
    }

    /**
     * 交互礼物
     */
    private fun handleInteractGift(bean: GiftBean) {
        // Same as the BaoTa path, except that the gift image loads descIcon instead of coverUrl,
        // the banner uses the how-to-play background, and the desc button shows only when descLink
        // is non-empty.
        bindingProvider.invoke()?.giveGiftContainer?.setVisibility(View.VISIBLE)
        bindingProvider.invoke()?.flRule?.setVisibility(View.VISIBLE)
        bindingProvider.invoke()?.howToPlayLayout?.setVisibility(View.VISIBLE)
        bindingProvider.invoke()?.howToPlayImage?.setVisibility(View.VISIBLE)

        val descLink = bean.descLink ?: ""
        onSetGiftRuleUrl.invoke(descLink)
        bindingProvider.invoke()?.buttonDesc?.setTag(descLink)
        bindingProvider.invoke()?.howToPlayImage?.setImageBitmap(null)

        if (activityProvider.invoke() != null && bindingProvider.invoke()?.giftImage != null) {
            bindingProvider.invoke()?.howToPlayLayout?.let { layout ->
                val params = layout.layoutParams as FrameLayout.LayoutParams
                params.height = 32.hwOffset()
                params.marginStart = 5.hwOffset()
                params.marginEnd = 5.hwOffset()
                params.bottomMargin = 4.hwOffset()
                layout.layoutParams = params
            }
            bindingProvider.invoke()?.howToPlayImage?.setImageBitmap(null)
            bindingProvider.invoke()?.howToPlayImage?.setImageResource(R.drawable.module_chartroom_bg_how_to_paly)
            GlideUtils.loadImage(activityProvider.invoke()!!, bean.descIcon, bindingProvider.invoke()?.giftImage!!)
        }

        // 隐藏周星联名展示UI
        bindingProvider.invoke()?.weeRankCoBrandingGiftBannerView?.setVisibility(View.GONE)
        bindingProvider.invoke()?.textDecV2?.setVisibility(View.GONE)
        bindingProvider.invoke()?.textDec?.setVisibility(View.VISIBLE)
        // Interact gifts keep their own desc and show it at size 12.
        updateScrollDesc(bindingProvider.invoke()?.textDec, bean.desc, 12)
        bindingProvider.invoke()?.buttonDesc?.setVisibility(if (descLink.isNotEmpty()) View.VISIBLE else View.GONE)

    }
    /**
     *普通礼物
     */
    private fun handleNormalGift() {
        // 隐藏周星展示UI
        bindingProvider.invoke()?.weeRankCoBrandingGiftBannerView?.setVisibility(View.GONE)

        // The give container and rule area stay visible, but the banner is made INVISIBLE rather
        // than GONE, so it still takes up space. The rule URL and the button tag are cleared.
        bindingProvider.invoke()?.giveGiftContainer?.setVisibility(View.VISIBLE)
        bindingProvider.invoke()?.flRule?.setVisibility(View.VISIBLE)
        bindingProvider.invoke()?.howToPlayLayout?.setVisibility(View.INVISIBLE)
        bindingProvider.invoke()?.howToPlayImage?.setVisibility(View.INVISIBLE)
        bindingProvider.invoke()?.howToPlayImage?.setImageBitmap(null)
        onSetGiftRuleUrl.invoke("")
        bindingProvider.invoke()?.buttonDesc?.setTag("")
        bindingProvider.invoke()?.buttonDesc?.setVisibility(View.GONE)
    }

    /**
     * 空礼物处理
     */
    private fun handleEmptyGift() {
        // Unlike the ordinary path, the give container and rule area are left as they were, and
        // textTime is also hidden.
        bindingProvider.invoke()?.howToPlayLayout?.setVisibility(View.INVISIBLE)
        bindingProvider.invoke()?.howToPlayImage?.setVisibility(View.INVISIBLE)
        bindingProvider.invoke()?.howToPlayImage?.setImageBitmap(null)
        onSetGiftRuleUrl.invoke("")
        bindingProvider.invoke()?.buttonDesc?.setTag("")
        bindingProvider.invoke()?.buttonDesc?.setVisibility(View.GONE)
        bindingProvider.invoke()?.textTime?.setVisibility(View.GONE)
        onShowSelectedGiftTips.invoke()
    }


    /**
     * 同步礼物基础信息
     */
   private fun syncGiftBaseInfo(bean: GiftBean) {
        // A null giftId is sent as an empty string. Diamonds and category are passed on even when
        // they are null.
        onSetGiftId.invoke(bean.giftId ?: "")
        onSetGiftAmount.invoke(bean.diamonds)
        onSetCategory.invoke(bean.category)
    }

    /**
     * 刷新礼物数量和套装
     */
    private fun refreshGiftNumAndCombine(bean: GiftBean, isSwitchTab: Boolean) {
        // The quantity label is set to 1 and then read back from the view. Text that does not
        // parse as an integer also gives 1.
        onRefBtnUnselect.invoke(isSwitchTab)
        bindingProvider.invoke()?.textNum?.setTextToDinABold("1")

        val selectedNum = bindingProvider.invoke()?.textNum?.getText().toString().toIntOrNull() ?: 1
        onSetSelectedNum.invoke(selectedNum)
        onSetExpandGiftNum.invoke(false)

        // The provided list is cleared and refilled in place rather than replaced. The adapter is
        // then told that its whole data set changed.
        val currentGiftCombines = giftCombineListProvider.invoke()
        currentGiftCombines.clear()
        // Position 0 always holds this custom entry. It is added before the loop below, so the
        // loop never changes its select flag.
        currentGiftCombines.add(GiftCombine(-1, "1", "自定义", 0, false))

        val giftCombines = bean.giftCombines ?: ArrayList()
        // Marks each combine whose giftNum equals the selected quantity. For example, with
        // selectedNum 1 a combine of 1 is selected and one of 10 is not. Two combines with the
        // same number would both be selected.
        giftCombines.forEach { giftCombine ->
            giftCombine.select = giftCombine.giftNum == selectedNum
        }
        currentGiftCombines.addAll(giftCombines)

        giftCombineAdapterProvider.invoke()?.notifyDataSetChanged()
    }


    /**
     * 更新文字滚动描述
     */
    private fun updateScrollDesc(scrollTextView: ScrollTextView?, desc: String?, textSize: Int) {
        // The work is deferred with post, so the width is read later than this call and not at the
        // moment of the call.
        scrollTextView?.post {
            // Cancels any delayed start left by an earlier description, so old timing never turns
            // on scrolling for new text.
            scrollStartRunnable?.let { scrollTextView.removeCallbacks(it) }
            scrollStartRunnable = null
            // The setters are chained on a nullable builder. If the view has no builder, the chain
            // yields null.
            scrollTextView.builder = scrollTextView.builder?.setMsg(desc)
                ?.setTextColor(10)
                ?.setTextSize(textSize)
                ?.setScroll(false)
                ?.setScrollDirection(3)
                ?.setScrollSpeed(6)

            // The text is shown first without scrolling. Scrolling is turned on later only if the
            // text does not fit.
            scrollTextView.setStart(true)
            val width = scrollTextView.width
            // Text wider than the view, for example 300 px of text in a 200 px view, starts
            // scrolling after 1000 ms in direction 1. Text that fits stays still. A null paint
            // counts as width 0.
            val textWidth = scrollTextView.paint?.measureText(desc) ?: 0f
            // 文字超出控件宽度时延迟开始滚动
            if (textWidth > width) {
                val runnable = Runnable {
                    // The field is cleared first, so a later call finds nothing stale to cancel.
                    scrollStartRunnable = null
                    scrollTextView.builder = scrollTextView.builder?.setScroll(true)
                        ?.setScrollDirection(1)
                    scrollTextView.setStart(true)
                }
                scrollStartRunnable = runnable
                scrollTextView.postDelayed(runnable, 1000)
            }
        }
    }
}
