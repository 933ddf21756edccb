/*
 * Bottom-sheet menu of actions on another user's page: report them, open the edit_common_mark
 * screen, block or unblock them, and optionally follow or unfollow them. When the view is created,
 * it requests the block relation to label the block row. When showFollow is set, it also loads the
 * follow relation to draw the follow row. The block row's current label decides whether a tap
 * blocks or unblocks, and isFollowing keeps the follow state between the relationship load and
 * each follow call. Report and block outcomes go to an optional OnViewItemClick set by the host.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.View
import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogUserpageMoreBinding
import cn.calravio.usercenter.vm.UserPageViewModel
import cn.calravio.usercenter.vm.UserViewModel
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserPageMoreDialogFragment(override val mlayoutId: Int = R.layout.module_usercenter_dialog_userpage_more) :
        BaseBottomSheetDialogFragment<ModuleUsercenterDialogUserpageMoreBinding>() {

    /**
     * Optional host callback; when it is unset, every action still runs but no one is notified.
     */
    private var listener: OnViewItemClick? = null

    private val viewmodel: UserViewModel by viewModel()
    private val userPageViewModel: UserPageViewModel by viewModel()

    /**
     * Each getter reads the arguments again on every access; a missing key gives null, or false
     * for showFollow.
     */
    private val taUid: String? get() = arguments?.getString("uid")
    private val taAvatarUrl: String? get() = arguments?.getString("taAvatarUrl")
    private val taNickName: String? get() = arguments?.getString("taNickName")
    private val showFollow: Boolean get() = arguments?.getBoolean("showFollow") ?: false
    /**
     * Starts false and changes only after a successful relationship, follow or unfollow response;
     * renderFollowState draws from it.
     */
    private var isFollowing = false

    companion object {
        fun newInstance(
                uid: String?,
                taAvatarUrl: String? = "",
                taNickName: String? = "",
                showFollow: Boolean = false,
                ): UserPageMoreDialogFragment {
            // The target user's details are kept in the arguments, so a dialog the system
            // recreates acts on the same user.
            return UserPageMoreDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("uid", uid)
                    putString("taAvatarUrl", taAvatarUrl)
                    putString("taNickName", taNickName)
                    putBoolean("showFollow", showFollow)
                }
            }
        }
    }

    /**
     * Used by the report and block-row taps; this dialog does not call onShare.
     */
    interface OnViewItemClick {
        fun onShare()

        fun onReport()

        fun onBlock()

        fun onCancelBlock()
    }

    private fun fetchGiftSendBlock() {
    }

    /**
     * Sets the block row's label from the current user's relation to the target. It shows
     * cancel_block when relationship.block is true, and block otherwise, including when the
     * request fails. The block click handler later reads this label to choose its action.
     */
    private fun getBLockInfo() {
        val currentUid = UserUtils.getUserInfo().uid
        viewmodel.isBlockAndBebBlock(currentUid, taUid.toString(), {
            val isBlock = it.relationship?.block == true
            if (isBlock) {
                binding?.tvBlock?.text = getString(R.string.cancel_block)
            } else {
                binding?.tvBlock?.text = getString(R.string.block)
            }
        }, {
            binding?.tvBlock?.text = getString(R.string.block)
        })
    }

    /**
     * Disables the follow row while loading. On success it stores the follow flag, draws it and
     * re-enables the row. On failure it hides the row. A blank uid skips the request and leaves
     * the row unchanged.
     */
    private fun refreshFollowState() {
        val targetUid = taUid.orEmpty()
        if (targetUid.isBlank()) return
        binding?.llAddFriend?.isEnabled = false
        userPageViewModel.getRelationship(
            targetUid,
            {
                isFollowing = it.follow == true
                renderFollowState()
                binding?.llAddFriend?.isEnabled = true
            },
            {
                binding?.llAddFriend?.visibility = View.GONE
            },
        )
    }

    private fun renderFollowState() {
        // Callbacks can arrive after the view is gone, when binding is null; in that case nothing
        // is drawn.
        val binding = this.binding ?: return
        binding.tvFollow.text = if (isFollowing) "已关注" else "关注"
        binding.ivFollow.setImageDrawable(
            getDrawableResource(
                if (isFollowing) {
                    R.drawable.icon_attention_flag
                } else {
                    R.drawable.icon_unattention_flag
                }
            )
        )
        // The click handler is attached only here, so the row does nothing until the first
        // successful load. Each render replaces the previous handler.
        binding.llAddFriend.setOnClickListener {
            updateFollowState()
        }
    }

    /**
     * Picks the call from isFollowing. For example, when it is true, a successful unfollow sets it
     * to false, redraws the row as unfollowed and shows the cancel toast. The row stays disabled
     * during the call to block repeat taps and is re-enabled on either outcome.
     */
    private fun updateFollowState() {
        val targetUid = taUid.orEmpty()
        if (targetUid.isBlank()) return
        binding?.llAddFriend?.isEnabled = false
        if (isFollowing) {
            userPageViewModel.unFollow(
                targetUid,
                {
                    isFollowing = false
                    renderFollowState()
                    binding?.llAddFriend?.isEnabled = true
                    ToastUtils.show(getString(R.string.module_usercenter_cancel_focus_successful))
                },
                {
                    binding?.llAddFriend?.isEnabled = true
                    ToastUtils.show(it.errorMessage)
                },
            )
        } else {
            userPageViewModel.follow(
                targetUid,
                {
                    isFollowing = true
                    renderFollowState()
                    binding?.llAddFriend?.isEnabled = true
                    ToastUtils.show(getString(R.string.module_usercenter_focus_successful))
                },
                {
                    binding?.llAddFriend?.isEnabled = true
                    ToastUtils.show(it.errorMessage)
                },
            )
        }
    }


    fun setOnViewItemClick(l: OnViewItemClick) {
        this.listener = l
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBLockInfo()
        fetchGiftSendBlock()

        binding?.let {
            it.llAddFriend.visibility = if (showFollow) View.VISIBLE else View.GONE
            it.llReport.setOnClickListener {
                // Closes the sheet first, then opens the report screen with the target uid and
                // notifies the listener.
                dismissAllowingStateLoss()
                ARouter.getInstance().build("/common/common_report_activity")
                        .withString("params_uid", taUid)
                        .navigation()
                listener?.onReport()
            }

            it.changeName.setOnClickListener {
                ARouter.getInstance().build("/usercenter/edit_common_mark_activity").withString("touid", taUid).navigation()
            }

            it.llBlock.setOnClickListener {
                // The label set by getBLockInfo picks the mode: a label equal to block means
                // block, and any other label means unblock. onBlock fires as soon as the request
                // is sent, while onCancelBlock waits for a successful unblock.
                if (binding?.tvBlock?.text.toString() == getString(R.string.block)) {
                    viewmodel.block(taUid, {
                        ToastUtils.show(getString(R.string.block_successful))
                        dismissAllowingStateLoss()
                    }, {
                        ToastUtils.show(it.errorMessage)
                    })
                    listener?.onBlock()
                } else {
                    viewmodel.unBlock(taUid, {
                        ToastUtils.show(getString(R.string.unblock_successful))
                        dismissAllowingStateLoss()

                        listener?.onCancelBlock()
                    }, {
                        ToastUtils.show(it.errorMessage)
                    })
                }
            }
        }

        // Follow state is fetched only when the row is visible; otherwise the row stays hidden and
        // never gets a click handler.
        if (showFollow) {
            refreshFollowState()
        }
    }
}
