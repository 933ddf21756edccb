/*
 * Shows a user's relatives-and-friends grid, loading pages from RelationShipViewModel into the
 * shared items list that backs UserPageRelativesAdapter. loadData runs 500 ms after the adapter is
 * first attached, on pull-to-refresh, on load-more with the stored mPageTag, after a theme switch,
 * and when the invitation dialog calls back. Every request claims a new requestId, and
 * onDestroyView bumps it too, so callbacks from earlier requests return without touching the list.
 * Each page is filtered to displayable relations and deduplicated by qinYouId; when paging has
 * ended on another user's page, placeholder cells are appended. A three-column GridLayoutManager
 * gives big items a whole row, and an item decoration sets the gaps.
 */
package cn.calravio.usercenter.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.relationship.ReceivedIRfRelationshipDialog
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.js.CommWebviewDialogFragment
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UserPageRelativesAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserPageRlativesBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.bralazo.chat.data.FriendsGroupItem
import com.bralazo.chat.viewmodel.RelationShipViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.elvedor.component.skin.executor.SkinElement
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserPageRelativesFragment :
    DataBindingDialogFragment<ModuleUsercenterFragmentUserPageRlativesBinding>(), IThemeSkinAble {

    companion object {
        /**
         * isDisplayableRelation compares each item's trimmed, lowercased style against this set,
         * so items with any other style, or with no style, are dropped from every page.
         */
        private val SUPPORTED_RELATION_STYLES = setOf("small", "big", "xiangqin")

        fun newInstance(
            uid: String? = "",
            userInfo: UserInfo?,
            isUserCenter: Boolean
        ): UserPageRelativesFragment {
            // The fields are not stored here; the uid, userInfo and isUserCenter getters read them
            // back from this Bundle on every access.
            return UserPageRelativesFragment().apply {
                arguments = Bundle().apply {
                    putString("uid", uid)
                    putSerializable("userInfo", userInfo)
                    putBoolean("isUserCenter", isUserCenter)
                }
            }
        }
    }

    /**
     * Defaults to false when arguments are missing; when true the list gets extra bottom padding
     * and avatar clicks skip the page's own uid.
     */
    private val isUserCenter: Boolean get() = arguments?.getBoolean("isUserCenter") ?: false

    var mChatCallback: ((isOpen: Boolean) -> Unit)? = null

    /**
     * Cursor for the next page. Null means there is nothing more to load, and onLoadMore then just
     * finishes the footer.
     */
    internal var mPageTag: String? = null
    /**
     * Generation counter: loadData compares its captured ++requestId against this value in both
     * callbacks, so only the newest request may change items or the views.
     */
    internal var requestId = 0
    private val userInfo: UserInfo? get() = arguments?.getSerializable("userInfo") as UserInfo?
    internal val items = mutableListOf<FriendsGroupItem>()
    internal val mRelationAdapter by lazy { UserPageRelativesAdapter(items) }
    private val uid: String? get() = arguments?.getString("uid")
    /**
     * Top gaps used by the item decoration: 12 for ordinary rows, 15 for rank rows and 0 for the
     * other type-4 rows, all in hwOffset units.
     */
    private var mNormalTop = hwOffset(12)
    private var mRankTop = hwOffset(15)
    private var mXIANGQINTop = hwOffset(0)
    private val relationshipViewModel: RelationShipViewModel by viewModel()

    /**
     * Set while a request is pending and cleared in finishLoading; onLoadMore refuses to start a
     * page while it is true.
     */
    private var loading = false
    /**
     * Grid column count; big items request all three spans, so they always sit on a row of their
     * own.
     */
    internal val spanCount = 3

    override val mlayoutId: Int get() {
        return R.layout.module_usercenter_fragment_user_page_rlatives
    }

    /**
     * A deleted account takes precedence over a ban for both the text and the image when both
     * flags are true, and only the deleted icon is resized to 72 by 60. Passing false for both
     * restores the normal content.
     */
    fun isException(isBan: Boolean, delete: Boolean) {
        if (isBan || delete) {
            binding?.clContent?.visibility = View.GONE
            binding?.llException?.visibility = View.VISIBLE
            binding?.tvException?.text = if (delete) {
                "该用户账户已注销"
            } else {
                "该用户账户状态存在异常，已被管理员封禁"
            }
            binding?.ivException?.setImageDrawable(
                if (delete) {
                    getDrawableResource(R.drawable.ic_user_cancel_out)
                } else {
                    getDrawableResource(R.mipmap.ic_user_ban)
                }
            )
            if (delete) {
                // The cast requires ivException to sit inside a LinearLayoutCompat; the params are
                // assigned back so the view applies the new size.
                val lp = binding?.ivException?.layoutParams as LinearLayoutCompat.LayoutParams
                lp.width = hwOffset(72)
                lp.height = hwOffset(60)
                binding?.ivException?.layoutParams = lp
            }
        } else {
            binding?.clContent?.visibility = View.VISIBLE
            binding?.llException?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Bumping the counter makes any in-flight success or error callback return early instead
        // of updating items or a view that no longer exists.
        requestId += 1
        loading = false
        // With the adapter cleared, the next onViewCreated finds it null, reattaches it and
        // schedules a fresh load.
        binding?.recyclerView?.adapter = null
        binding?.recyclerView?.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvTitle.text = if (isSelf()) {
                AppResourcesUtil.getString(R.string.my_relatives_and_friends)
            } else {
                AppResourcesUtil.getString(R.string.user_relatives_and_friends)
            }
            refreshLayout?.setRefreshFooter(ClassicsFooter(requireActivity()))
            refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // mPageTag is copied to a local first. If a request is pending or there is no
                    // cursor, the footer is closed at once and no request is made.
                    val pageTag = mPageTag
                    if (loading || pageTag.isNullOrEmpty()) {
                        refreshLayout.finishLoadMore()
                        return
                    }
                    loadData(pageTag)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A null tag makes the load a first page, so the success callback clears items
                    // before adding the new page.
                    loadData()
                }
            })
            mRelationAdapter.mUserInfo = userInfo
            mRelationAdapter.setOnItemChildClickListener { _, view, position ->
                val it = mRelationAdapter.data[position]
                it?.let {
                    // Both sides of the relation are resolved against the viewed profile's uid;
                    // this is an empty string when userInfo is absent.
                    val otherUid = userInfo?.uid.orEmpty()
                    val other = it.getOther(otherUid)
                    val user = it.getUser(otherUid)
                    when (view.id) {
                        R.id.ivRlativesLadybroBg -> {
                            // A pending invitation addressed to the current user opens the
                            // accept/reject dialog, and nothing else runs for that click.
                            val isInviter = "invite" == it.qinyou?.status
                            if (it.qinyou?.to == UserUtils.getUserInfo().uid) {
                                //被邀请者 触发弹框 接收与拒绝邀请
                                if (isInviter) {
                                    showReceivedInvitationbDialog(it)
                                    return@setOnItemChildClickListener
                                }
                            }
                            // For either participant, a relation that is not pending and whose
                            // category reports isSpecial() as false opens the task page for its
                            // qinYouId. A null category matches neither and does nothing.
                            if (it.qinyou?.to == UserUtils.getUserInfo()?.uid || it.qinyou?.from == UserUtils.getUserInfo()?.uid) {
                                if (!isInviter && it.category?.isSpecial() == false) {
                                    val url =
                                        H5UrlConfig.H5_RELATIONSHIP_TASK_URL + it.qinyou?.qinYouId
                                    PageJumpUtils.openWebPage(
                                        url = url,
                                        title = ""
                                    )
                                }
                            }
                        }
                        // Opens the invitation web dialog built for this page's uid.
                        R.id.clAdd -> showCommWebviewDialog()
                        R.id.ivUserAvatar -> {
                            // Big rows open the user side of the relation and other rows open the
                            // other side. Inside the user center the page's own uid is skipped,
                            // and goUserPage applies the same check again.
                            if (!isUserCenter) {
                                if (isBig(it)) {
                                    goUserPage(user?.uid)
                                } else {
                                    goUserPage(other?.uid)
                                }
                            } else {
                                if (isBig(it)) {
                                    if (user?.uid != this@UserPageRelativesFragment.uid) {
                                        goUserPage(user?.uid)
                                    }
                                } else {
                                    if (other?.uid != this@UserPageRelativesFragment.uid) {
                                        goUserPage(other?.uid)
                                    }
                                }
                            }
                        }
                        R.id.ivRightUserAvatar -> {
                            if (other?.uid != this@UserPageRelativesFragment.uid) {
                                goUserPage(other?.uid)
                            }
                        }
                        else -> {}
                    }
                }
            }
            if (isUserCenter) {
                // Combined with clipToPadding = false below, the last rows can scroll up past this
                // 100-unit padding instead of being cut off.
                recyclerView.setPadding(0, 0, 0, hwOffset(100))
            }
            val gm = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Positions outside items, and placeholders (which isBig rejects), take
                        // one column. For example, small, small, big gives a row of two small
                        // cells, and the big item wraps onto the next row.
                        val item = items.getOrNull(position) ?: return 1
                        return if (isBig(item)) 3 else 1
                    }
                }
            }
            recyclerView.layoutManager = gm
            recyclerView.clipToPadding = false
            val gapDp = hwOffset(10)
            val gapDp5 = hwOffset(5)
            // Any earlier decorations are removed first, so creating the view again does not stack
            // the offsets.
            recyclerView.replaceItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, childView: View, parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(childView)
                    // A child that is being removed has no adapter position and gets no offsets.
                    if (position == RecyclerView.NO_POSITION) return
                    val it = mRelationAdapter.data[position]
                    val isSpecial = it.category?.isSpecial() ?: false
                    val lp = childView.layoutParams as GridLayoutManager.LayoutParams
                    val spanIndex = lp.spanIndex
                    val spanSize = lp.spanSize
                    val itemViewType = mRelationAdapter.getItemViewType(position)
                    // -1 stands in for the missing predecessor of the first item, so it never
                    // matches type 4.
                    val prevViewType =
                        if (position > 0) mRelationAdapter.getItemViewType(position - 1) else -1

                    // 1. 获取文字背景缺口的固定高度
                    val bgMargin = when (itemViewType) {
                        // A type-3 row directly after a type-4 row gets a third of mRankTop
                        // (integer division); otherwise it gets the full rank gap.
                        3 -> if (prevViewType == 4) mRankTop / 3 else mRankTop
                        4 -> {
                            when (position) {
                                // The first item takes the rank gap when it is type 4. Later
                                // type-4 rows get the 5-unit gap if their category is special, and
                                // mXIANGQINTop otherwise.
                                0 -> mRankTop
                                else -> if (isSpecial) gapDp5 else mXIANGQINTop
                            }
                        }
                        else -> if (prevViewType == 4) mRankTop / 3 else mNormalTop
                    }

                    // 2. 赋值给顶部偏移
                    outRect.top = bgMargin

                    // 3. 左右逻辑：当前组件类型不为3和4时才添加
                    if (itemViewType != 3 && itemViewType != 4) {
                        if (spanSize == 1) {
                            // This splits the gaps so that all three cells keep equal width. With
                            // a gap of 30 px, the columns get left/right of 30/10, 20/20 and
                            // 10/30, so each column loses 40 px and every space between two cells
                            // is 30 px. The divisor 3 matches spanCount.
                            outRect.left = gapDp - (spanIndex * gapDp / 3)
                            outRect.right = (spanIndex + 1) * gapDp / 3
                        } else {
                            // Full-row items get the whole gap on both sides.
                            outRect.left = gapDp
                            outRect.right = gapDp
                        }
                    }
                }
            })
            // The adapter is attached only once per view. The first load is posted on tvCount 500
            // ms later, and loadData's lifecycle guard drops it if the fragment is not started by
            // then.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = mRelationAdapter
                tvCount.postDelayed({
                    loadData()
                }, 500)
            }
            refreshLayout?.setEnableAutoLoadMore(true)
            // Load-more triggers on reaching the bottom, but not while the content is shorter than
            // the screen.
            refreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        }
        initEvent()
    }

    private fun showCommWebviewDialog() {
        val dialog = CommWebviewDialogFragment()
        dialog.url = H5UrlConfig.H5_RELATIONSHIP_INVALER_URL + uid
        // showNow adds the dialog synchronously under childFragmentManager.
        dialog.showNow(childFragmentManager, "commonWebDialog")
    }

    private fun initEvent() {
        binding?.apply {
            rlRule.clickWithTrigger {
                PageJumpUtils.openWebPage(
                    url = H5UrlConfig.H5_RELATIONSHIP_RULE_URL,
                    title = ""
                )
            }
        }
    }

    /**
     * A null isPlaceholder flag counts as a real item.
     */
    private fun isPlaceholder(item: FriendsGroupItem): Boolean = item.isPlaceholder == true

    /**
     * Placeholders are never big. Style is trimmed and lowercased, so " Big " counts, and
     * "xiangqin" also takes a full row.
     */
    private fun isBig(item: FriendsGroupItem): Boolean {
        if (isPlaceholder(item)) return false
        val level = item.level
        val style = level?.style?.trim()?.lowercase()
        return style == "big" || style == "xiangqin"
    }

    /**
     * Matched the same way as isBig; padLastRowIfNeeded counts the items that pass this check.
     */
    private fun isSmall(item: FriendsGroupItem): Boolean {
        if (isPlaceholder(item)) return false
        val level = item.level
        return level?.style?.trim()?.lowercase() == "small"
    }

    private fun spanOf(item: FriendsGroupItem): Int {
        return if (isBig(item)) {
            3
        } else {
            return 1
        }
    }

    /**
     * Runs before a later page is appended, so padding added after the previous page cannot end up
     * in the middle of the list. Only trailing placeholders are removed.
     */
    internal fun removeTailPlaceholders(list: MutableList<FriendsGroupItem>) {
        while (list.isNotEmpty() && isPlaceholder(list.last())) {
            list.removeAt(list.lastIndex)
        }
    }

    /**
     * The count covers small items across the whole list, not just the last row. An empty list or
     * one with no small items gets spanCount placeholders; one or two small items get 3 minus that
     * count (two small items add one); three or more add a single placeholder.
     */
    internal fun padLastRowIfNeeded(list: MutableList<FriendsGroupItem>, spanCount: Int = 3) {
        if (list.isEmpty()) {
            repeat(spanCount) { addPlaceholder(list) }
            return
        }
        val betweenSmallCount = list.count { isSmall(it) }
        if (betweenSmallCount == 0) {
            repeat(spanCount) { addPlaceholder(list) }
        } else if (betweenSmallCount in 1 until spanCount) {
            repeat(spanCount - betweenSmallCount) { addPlaceholder(list) }
        } else if (betweenSmallCount >= spanCount) {
            addPlaceholder(list)
        }
    }

    private fun addPlaceholder(list: MutableList<FriendsGroupItem>) {
        // 空白占位项，用于补齐网格最后一行
        list.add(
            FriendsGroupItem(null, null, null, null, null, false, true)
        )
    }

    /**
     * Accepts only real items that have a non-blank qinYouId and a supported style.
     */
    internal fun isDisplayableRelation(item: FriendsGroupItem): Boolean {
        if (isPlaceholder(item)) return false
        if (item.qinyou?.qinYouId.isNullOrBlank()) return false
        val style = item.level?.style?.trim()?.lowercase()
        return style != null && style in SUPPORTED_RELATION_STYLES
    }

    /**
     * Both indicators are finished because the caller does not know whether a refresh or a
     * load-more started the request.
     */
    internal fun finishLoading(success: Boolean) {
        loading = false
        binding?.refreshLayout?.finishRefresh(success)
        binding?.refreshLayout?.finishLoadMore(success)
    }

    private fun loadData(pageTag: String? = null) {
        // When the fragment is not added or not at least STARTED, this returns without claiming a
        // requestId or setting loading.
        if (!isAdded || isDetached || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        // Claiming a new generation here turns any response still pending for an older request
        // into a no-op.
        val currentRequestId = ++requestId
        val isFirstPage = pageTag.isNullOrEmpty()
        loading = true

        relationshipViewModel.getMyQinYouList(
            scene = "personalCenter",
            uid = uid.orEmpty(),
            pageTag = pageTag,
            success = { data ->
                if (currentRequestId != requestId) return@getMyQinYouList

                if (data != null) {
                    // A first page replaces the list. A later page first strips the placeholder
                    // padding left at the tail.
                    if (isFirstPage) {
                        items.clear()
                    } else {
                        removeTailPlaceholders(items)
                    }
                    val pageItems = (data.list ?: emptyList())
                        .filter(::isDisplayableRelation)
                    if (pageItems.isNotEmpty()) {
                        if (items.isEmpty()) {
                            items.addAll(pageItems)
                        } else {
                            // The set starts with the ids already shown, and add returns false for
                            // any id already in it. So ids already shown, and ids repeated within
                            // the page, are skipped: with {a, b} shown and a page [b, c, c], only
                            // one c is added.
                            val existingQinYouIds =
                                items.mapNotNullTo(HashSet(items.size)) { it.qinyou?.qinYouId }
                            items.addAll(
                                pageItems.filter { item ->
                                    val qinYouId = item.qinyou?.qinYouId
                                    qinYouId != null && existingQinYouIds.add(qinYouId)
                                }
                            )
                        }
                    }
                    if (isFirstPage) {
                        // The server total is preferred; without it the count falls back to the
                        // items kept after filtering. Later pages leave the text as it is.
                        binding?.tvCount?.text = "${data.total ?: items.size}人"
                    }
                    // The cursor is dropped when the server marks the last page, or sends a blank
                    // tag or the same tag just requested, so paging cannot request the same page
                    // again.
                    mPageTag = data.PageTag
                        ?.takeUnless {
                            data.isLastPage == true || it.isBlank() || it == pageTag
                        }
                    binding?.refreshLayout?.setEnableLoadMore(mPageTag != null)
                    // Padding is added only after the final page, and only when viewing someone
                    // else.
                    if (mPageTag == null && !isSelf()) {
                        padLastRowIfNeeded(items, spanCount) //处理最后无关系的情况
                    }
                    // A full refresh is used because the list may have been cleared, trimmed and
                    // extended in the same pass.
                    mRelationAdapter.notifyDataSetChanged()
                }
                finishLoading(success = data != null)
                showEmpty()
            },
            error = {
                if (currentRequestId != requestId) return@getMyQinYouList
                finishLoading(success = false)
                showEmpty()
            }
        )
    }


    /**
     * When the list is empty, the owner sees the empty panel at height 164. Other users see the
     * grid filled with placeholders instead, so after padding the list is no longer empty and
     * later calls take the non-empty path.
     */
    internal fun showEmpty() {
        val isEmpty = mRelationAdapter.data.isEmpty()
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            if (!isSelf() && recyclerView.visibility == View.VISIBLE) {
                val lp = recyclerView.layoutParams as ConstraintLayout.LayoutParams
                // A non-empty grid shown for another user gets a 100 dp bottom margin.
                lp.bottomMargin = SizeUtils.dp2px(100f)
                recyclerView.layoutParams = lp
            }
        }

        binding?.clEmpty?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        if (isEmpty && isSelf()) {
            val lp = binding?.clEmpty?.layoutParams as ConstraintLayout.LayoutParams
            lp.height = hwOffset(164)
            binding?.clEmpty?.layoutParams = lp
        } else if (isEmpty) {
            binding?.clEmpty?.visibility = View.GONE
            if (!isSelf()) {
                binding?.recyclerView?.visibility = View.VISIBLE
                padLastRowIfNeeded(items, spanCount) //处理最后无关系的情况
            }
            mRelationAdapter.notifyDataSetChanged()
        }
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    /**
     * A theme change reloads the first page, but only while the fragment is at least STARTED.
     */
    override fun onThemeSkinSwitchRunOnUiThread() {
        if (!isAdded || isDetached || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        loadData()
    }

    private fun showReceivedInvitationbDialog(friendsGroupItem: FriendsGroupItem) {
        val dialog = ReceivedIRfRelationshipDialog()
        // Once the invitation has been answered, the first page is reloaded so the changed
        // relation shows up.
        dialog.mCallBack = {
            loadData()
        }
        dialog.mFriendsGroupItem = friendsGroupItem
        dialog.showNow(childFragmentManager, "receivedIRfRelationshipDialog")
    }


    /**
     * Empty ids, the current user's own uid and the page's uid are all ignored; anything else
     * opens the user page with source "otherPager".
     */
    private fun goUserPage(uid: String?) {
        if (TextUtils.isEmpty(uid)) return
        val ui = UserUtils.getUserInfo()
        if (uid == ui.uid) return
        if (uid == this@UserPageRelativesFragment.uid) return
        ARouter.getInstance().build("/usercenter/userpage_activity")
            .withString("params_page_source", "otherPager")
            .withString("params_uid", uid)
            .navigation()

    }

    private fun isSelf(): Boolean {
        return uid == UserUtils.getUserInfo().uid
    }

    /**
     * Decorations are removed from index 0 until none are left, and then the new one is added, so
     * exactly one decoration stays attached.
     */
    fun RecyclerView.replaceItemDecoration(newDec: RecyclerView.ItemDecoration) {
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
        addItemDecoration(newDec)
    }

}
