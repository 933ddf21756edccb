/*
 * Shows a received relationship invitation as a centered, full-width dialog and lets the user
 * accept or refuse it. The caller sets mFriendsGroupItem, and optionally mCallBack, before showing
 * it; onViewCreated checks the item, then initView reads its ids and labels once and binds them.
 * Each button checks both ids, then sends the matching RelationShipViewModel request. On success
 * the callback gets true and the dialog dismisses; on failure a toast shows the error and the
 * dialog stays open. The window is styled in onStart, once the dialog's window exists.
 */
package cn.calravio.chatroom.relationship

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogReceivedInvitationOfRelastionshipBinding
import cn.calravio.common.SvgaPath
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bralazo.chat.data.FriendsGroupItem
import com.bralazo.chat.viewmodel.RelationShipViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Invitation dialog with accept and refuse actions. It cannot be closed by back or an outside
 * touch, so it only closes after a request succeeds, or at once when recreated without its item.
 */
class ReceivedIRfRelationshipDialog : DataBindingDialogFragment<DialogReceivedInvitationOfRelastionshipBinding>() {
    /**
     * Source of every id and label shown; must be set before the view is created.
     */
    var mFriendsGroupItem: FriendsGroupItem? = null
    var mUid : String? = null
    /**
     * Only ever invoked with true, after a successful accept or refuse.
     */
    var mCallBack : ((Boolean) -> Unit)? = null
    /**
     * Resolved lazily through Koin and scoped to this fragment.
     */
    internal val mRelationShipViewModel: RelationShipViewModel by viewModel()
    override val mlayoutId: Int
        get() = R.layout.dialog_received_invitation_of_relastionship
    override val cancelAble: Boolean
        get() = false
    override val touchOutSideDismiss: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item is not kept when the system recreates the dialog; without it neither button
        // can act, so the dialog closes instead of staying stuck on screen.
        if (mFriendsGroupItem == null) {
            dismissAllowingStateLoss()
            return
        }
        initView()

    }

    private fun initView() {
        // The background loads asynchronously, so binding is null-checked when the drawable
        // arrives after the view is gone.
        GlideUtils.loadDrawable(requireContext() ,SvgaPath.INVITE_ALERT_BG,object : CustomTarget<Drawable>(){
            override fun onLoadCleared(placeholder: Drawable?) {
            }
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                binding?.clRelation?.background = resource
            }
        },400)
        binding?.apply {
            ivRefuse.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_relatvies_refuse))
            val tmpFriendsGroupItem = mFriendsGroupItem
            // A missing qinyou or id becomes an empty string, so the click checks show a toast
            // instead of sending a request.
            val lqinYouId = tmpFriendsGroupItem?.qinyou?.qinYouId ?: ""
            // The invitation's sender on qinyou is the target user for both requests; the item's
            // own from is used only for the displayed name.
            val ltoId  = tmpFriendsGroupItem?.qinyou?.from ?: ""
            ivRefuse.clickWithTrigger {
                if (TextUtils.isEmpty(lqinYouId)) {
                    ToastUtils.show("亲友Id不能为空")
                    return@clickWithTrigger
                }
                if (TextUtils.isEmpty(ltoId)) {
                    ToastUtils.show("用户Id不能为空")
                    return@clickWithTrigger
                }
                // Dismissal happens only in the success branch, so after a failure the user can
                // tap again to retry.
                mRelationShipViewModel.refuse(ltoId, lqinYouId ,{
                    mCallBack?.invoke(true)
                    dismiss()
                },{
                    ToastUtils.show(it.errorMessage)
                })
            }
            // Runs the same checks in the same order as refuse, so the two actions reject the same
            // inputs.
            ivAccept.clickWithTrigger {
                if (TextUtils.isEmpty(lqinYouId)) {
                    ToastUtils.show("亲友Id不能为空")
                    return@clickWithTrigger
                }
                if (TextUtils.isEmpty(ltoId)) {
                    ToastUtils.show("用户Id不能为空")
                    return@clickWithTrigger
                }
                mRelationShipViewModel.accept(ltoId, lqinYouId , {
                    mCallBack?.invoke(true)
                    dismiss()
                },{
                    ToastUtils.show(it.errorMessage)
                })
            }

            // The same label fills both the title and the description.
            val label =tmpFriendsGroupItem?.category?.name
            val name = tmpFriendsGroupItem?.from?.name
            tvUserName.text = name
            tvRelativesTitle.text = "${label}邀请"
            tvRelativesDesc.text = "向你发出【${label}】你是否愿意？"

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, or the style is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            // The dim flag stays set but with zero amount, so the content behind is not darkened.
            params.dimAmount = 0f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.gravity = Gravity.CENTER
            // A full screen width plus the transparent window background lets the loaded drawable
            // set the visible shape.
            params.width = ScreenUtils.getAppScreenWidth()
            window.attributes = params

        }
    }

}
