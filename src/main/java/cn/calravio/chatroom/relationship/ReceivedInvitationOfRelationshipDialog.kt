/*
 * Shows a received relationship invitation from an IMKitC2CRelationshipMessage and lets the user
 * accept or refuse it. The caller must assign mMesg before the view is created. onViewCreated
 * closes the dialog when mMesg is missing; otherwise initView fills the texts and gift image from
 * the message and wires both buttons. Each button checks the two ids taken from the message and
 * then calls the view model, which dismisses the dialog on success or shows the error message as a
 * toast on failure.
 */
package cn.calravio.chatroom.relationship

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogReceivedInvitationOfRelativesBinding
import cn.calravio.common.SvgaPath
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bralazo.chat.viewmodel.RelationShipViewModel
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReceivedInvitationOfRelationshipDialog : DataBindingDialogFragment<DialogReceivedInvitationOfRelativesBinding>() {
    private val mRelationShipViewModel: RelationShipViewModel by viewModel()

    /**
     * Read only while the view is being built, so assigning it after onViewCreated does not change
     * what is shown.
     */
    var mMesg: IMKitC2CRelationshipMessage? = null

    override val mlayoutId = R.layout.dialog_received_invitation_of_relatives

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it builds the dialog, so this must run in
        // onCreate, before that happens.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override val cancelAble: Boolean = false
    override val touchOutSideDismiss = false
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created; if it is absent, none of the
        // layout below is applied.
        val window = dialog?.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = window.attributes
        // FLAG_DIM_BEHIND is set, but with a dim amount of 0 the content behind is not darkened,
        // and the transparent background leaves only the layout visible.
        lp.dimAmount = 0f
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.gravity = Gravity.CENTER
        lp.width = ScreenUtils.getAppScreenWidth()
        window.attributes = lp
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // mMesg is not kept when the system recreates the dialog; without it neither button can
        // act, and back and outside touches are off, so the dialog closes instead.
        if (mMesg == null) {
            dismissAllowingStateLoss()
            return
        }
        initView()
    }

    private fun initView() {
        // The background loads asynchronously, so the callback goes through the nullable binding
        // in case the view was destroyed before the drawable arrived.
        GlideUtils.loadDrawable(
            requireContext(),
            SvgaPath.INVITE_ALERT_BG,
            object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    binding?.clRelation?.background = resource
                }

                // Nothing is undone here, so clRelation keeps the drawable after the load target
                // is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            },
            400
        )
        binding?.run {
            ivRefuse.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_relatvies_refuse))
            // Both ids are read once, when the view is built. A missing field becomes "", which
            // the click handlers catch with a toast before any request is made.
            val qinYouId = mMesg?.qinYouId ?: ""
            val fromUserId = mMesg?.fromUser?.uid ?: ""
            ivRefuse.clickWithTrigger {
                //拒绝
                if (TextUtils.isEmpty(qinYouId)) {
                    ToastUtils.show("亲友Id不能为空")
                    return@clickWithTrigger
                }
                if (TextUtils.isEmpty(fromUserId)) {
                    ToastUtils.show("用户Id不能为空")
                    return@clickWithTrigger
                }
                // The sender's uid goes first and qinYouId second. dismiss runs only in the
                // success callback, so after a failure the dialog stays open and the user can tap
                // again.
                mRelationShipViewModel.refuse(fromUserId, qinYouId,
                    {
                        dismiss()
                    }, {
                        ToastUtils.show(it.errorMessage)
                    }
                )
            }
            ivAccept.clickWithTrigger {
                //同意
                if (TextUtils.isEmpty(qinYouId)) {
                    ToastUtils.show("亲友Id不能为空")
                    return@clickWithTrigger
                }
                if (TextUtils.isEmpty(fromUserId)) {
                    ToastUtils.show("用户Id不能为空")
                    return@clickWithTrigger
                }
                // Same argument order and callback handling as refuse, so both paths close the
                // dialog only after the server call succeeds.
                mRelationShipViewModel.accept(
                    fromUserId,
                    qinYouId,
                    {
                        dismiss()
                    }, {
                        ToastUtils.show(it.errorMessage)
                    }
                )
            }
            //设置礼物图片
            GlideUtils.loadImage(
                requireContext(),
                mMesg?.gift?.coverUrl,
                ivGiftLogo
            )
            val qinYouName = mMesg?.category?.name
            val nick = mMesg?.fromUser?.name
            tvRelativesTitle.text = "${qinYouName}邀请"
            // The nick is passed through truncateName with a limit of 7, and the category name
            // appears both in the title and inside the brackets of this text.
            tvRelativesDesc.text =
                "【${AppStringUtils.truncateName(nick, 7)}】送你${mMesg?.gift?.name}\n向你发出【${qinYouName}】你是否愿意？"
        }
    }

}
