/*
 * Screen for searching users and browsing recommended users to send friend requests to. Two
 * FriendUserAdapter instances, one in search mode and one in recommendation mode, share the same
 * apply and avatar callbacks. onCreated wires the views, starts collecting the view model's state
 * into both lists, then requests the first recommendation batch. Theme switches reapply the search
 * box background and status bar style and redraw both lists.
 */
package com.bralazo.chat.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getDrawableResource
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatActivityAddFriendBinding
import com.bralazo.chat.dialog.FriendApplyBottomSheet
import com.bralazo.chat.friend.FriendOperationsViewModel
import com.bralazo.chat.friend.FriendUserAdapter
import com.bralazo.chat.friend.model.FriendUser
import kotlinx.coroutines.flow.collectLatest
import org.elvedor.component.skin.executor.SkinElement

@Route(path = "/module_chat/friend/add")
class AddFriendActivity(layoutId: Int = R.layout.module_chat_activity_add_friend) : BaseActivity<ModuleChatActivityAddFriendBinding>(),
    IThemeSkinAble {
    override var mLayoutId: Int = layoutId
    private val viewModel: FriendOperationsViewModel by viewModels()
    /**
     * Adapters are built at construction, before the binding exists; their callbacks are method
     * references into this activity.
     */
    private val searchAdapter = FriendUserAdapter(
        mode = FriendUserAdapter.Mode.SEARCH,
        onApply = ::openApply,
        onAvatarClick = ::openUserPage
    )
    private val recommendationAdapter = FriendUserAdapter(
        mode = FriendUserAdapter.Mode.RECOMMENDATION,
        onApply = ::openApply,
        onAvatarClick = ::openUserPage
    )

    override fun addEnabledThemeSkinView(targetView: View, vararg templates: SkinElement) {
        super<IThemeSkinAble>.addEnabledThemeSkinView(targetView, *templates)
    }

    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.apply {
            back.setOnClickListener {
                finish()
            }
            searchList.layoutManager = LinearLayoutManager(this@AddFriendActivity)
            searchList.adapter = searchAdapter
            recommendationList.layoutManager = LinearLayoutManager(this@AddFriendActivity)
            recommendationList.adapter = recommendationAdapter

            // Returns true only for the search action, so any other IME action keeps its default
            // handling; the keyboard is hidden and focus cleared before the query is sent.
            searchInput.setOnEditorActionListener { _, actionId, _ ->
                val searchAction = actionId == EditorInfo.IME_ACTION_SEARCH
                if (searchAction) {
                    KeyboardUtils.hideSoftInput(searchInput)
                    searchInput.clearFocus()
                    // The raw text is passed as is, including an empty or whitespace-only query.
                    viewModel.search(searchInput.text.toString())
                }
                searchAction
            }
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // The clear button is shown only while the box holds at least one character.
                override fun afterTextChanged(s: Editable?) {
                    if ((s?.toString().orEmpty()).isNotEmpty()) {
                        binding?.imgClose?.visibility= View.VISIBLE
                    } else {
                        binding?.imgClose?.visibility= View.GONE
                    }
                }
            })
            imgClose.setOnClickListener {
                // Setting empty text fires afterTextChanged, which hides this button; the current
                // search results are left untouched.
                searchInput.setText("")
            }
            changeBatch.setOnClickListener { viewModel.loadRecommendations(refresh = true) }
        }
        applySearchInputSkin()

        // Collects only while the activity is started; collectLatest drops work on an older state
        // as soon as a newer one arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collectLatest { state ->
                searchAdapter.submitList(state.searchResults) {
                    // Runs after the list diff is committed, so itemCount already reflects the new
                    // results. For example, after a submitted search that is no longer loading and
                    // returned zero users, the empty view shows; before any search it stays
                    // hidden.
                    binding?.emptyView?.isVisible = state.hasSubmittedSearch && !state.searchLoading && searchAdapter.itemCount == 0
                }
                recommendationAdapter.submitList(state.recommendations)
                // With 10 or more recommendations the bottom hint shows; with 9 it is hidden.
                binding?.bottomHint?.isVisible = state.recommendations.size >= 10
                binding?.progress?.isVisible = state.loading
            }
        }
        // Called after the collector is launched so the first batch reaches the list; no refresh
        // flag is passed here.
        viewModel.loadRecommendations()
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    override fun onThemeSkinSwitchRunOnUiThread() {
        applySearchInputSkin()
        statusBarDarkModeSkin()
        // Full rebinds make existing rows pick up the new skin resources.
        searchAdapter.notifyDataSetChanged()
        recommendationAdapter.notifyDataSetChanged()
    }

    private fun applySearchInputSkin() {
        binding?.llSearchInput?.background = getDrawableResource(R.drawable.module_chat_bg_friend_search)
    }

    private fun openApply(user: FriendUser) {
        FriendApplyBottomSheet.newInstance(user).apply {
            // After a request is sent, the recommendations are reloaded with a refresh.
            onApplied = {
                viewModel.loadRecommendations(refresh = true)
            }
        }.show(supportFragmentManager, "FriendApplyBottomSheet")
    }

    private fun openUserPage(user: FriendUser) {
        // Opens the user page with the user's uid and a page source of "addFriend".
        ARouter.getInstance()
            .build("/usercenter/userpage_activity")
            .withString("params_uid", user.uid)
            .withString("params_page_source", "addFriend")
            .navigation()
    }
}
