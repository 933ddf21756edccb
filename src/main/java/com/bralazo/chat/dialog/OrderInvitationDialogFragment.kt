/*
 * A bottom sheet that lets the user pick one of a peer's skills and an order count from 1 to 10,
 * shows the total price, and sends an order invitation through the view model. newInstance packs
 * the peer and skills into the arguments as JSON strings, and initView parses them back, closing
 * the sheet if either is missing. The selected skill and the count live in fields that updateTotal
 * reads on every change. submitInvitation blocks repeat sends with the submitting flag and a
 * disabled button, then hands the payload to onInvitationSent and dismisses. applySkin redraws
 * theme colours at init, in onStart and on each theme switch, and the theme subscription only
 * lasts from onStart to onStop.
 */
package com.bralazo.chat.dialog

import android.os.Bundle
import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import com.alibaba.fastjson.JSON
import com.bralazo.chat.R
import com.bralazo.chat.adapter.OrderInvitationSkillAdapter
import com.bralazo.chat.data.OrderInvitationPayload
import com.bralazo.chat.databinding.ModuleChatDialogOrderInvitationBinding
import com.bralazo.chat.view.viewholder.C2CMessageViewModel
import org.elvedor.component.skin.service.ThemeSkinService
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold

class OrderInvitationDialogFragment(
    override val mlayoutId: Int = R.layout.module_chat_dialog_order_invitation
) : BaseBottomSheetDialogFragment<ModuleChatDialogOrderInvitationBinding>(), IThemeSkinAble {
    /**
     * Koin scopes this view model to the fragment, and it performs the network send.
     */
    private val viewModel: C2CMessageViewModel by viewModel()

    /**
     * Set by the caller on this instance only, since it is not stored in the arguments. It is
     * invoked only after a send that yields a non-null payload, just before dismissal.
     */
    var onInvitationSent: ((OrderInvitationPayload) -> Unit)? = null

    private var peer: UserInfo? = null
    /**
     * Its first element becomes the default selection in initView.
     */
    private var skills: ArrayList<SkillInfoBean> = arrayListOf()
    private var selectedSkill: SkillInfoBean? = null
    /**
     * The sub and add buttons keep this between 1 and 10.
     */
    private var count: Int = 1
    /**
     * True while a request is in flight, and reset in both result callbacks.
     */
    private var submitting: Boolean = false

    companion object {
        private const val ARG_PEER = "peer"
        private const val ARG_SKILLS = "skills"

        /**
         * Both objects are serialized with fastjson so they fit in the Bundle as strings, and
         * initView reverses this.
         */
        fun newInstance(peer: UserInfo, skills: List<SkillInfoBean>): OrderInvitationDialogFragment {
            return OrderInvitationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PEER, JSON.toJSONString(peer))
                    putString(ARG_SKILLS, JSON.toJSONString(skills))
                }
            }
        }
    }

    override fun initView() {
        // runCatching turns a missing or malformed argument into a null peer instead of a crash.
        peer = runCatching {
            JSON.parseObject(arguments?.getString(ARG_PEER), UserInfo::class.java)
        }.getOrNull()
        // The list stays empty if parsing throws or returns null, which the check below then
        // treats as nothing to offer.
        skills = arrayListOf<SkillInfoBean>().apply {
            runCatching {
                JSON.parseArray(arguments?.getString(ARG_SKILLS), SkillInfoBean::class.java)
            }.getOrNull()?.let { addAll(it) }
        }

        // With no peer or no skills there is nothing to invite for, so the sheet closes before any
        // view is bound.
        if (peer == null || skills.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // Preselecting the first skill means the total and submit already have a skill before any
        // tap.
        selectedSkill = skills.first()

        binding?.apply {
            GlideUtils.loadCircleImage(peer?.avatar, ivOrderInvitationAvatar)
            tvOrderInvitationNickname.text = peer?.name ?: ""
            ivOrderInvitationGender.setImageResource(
                if (peer?.sex == Gender.FEMALE.type) R.mipmap.ic_game_woman else R.mipmap.ic_game_man
            )
            // A tap on a skill row replaces the selection and recomputes the total.
            rvOrderInvitationSkills.adapter = OrderInvitationSkillAdapter(skills) {
                selectedSkill = it
                updateTotal()
            }
            // Keeps the count from going below 1.
            llSub.setOnClickListener {
                if (count > 1) {
                    count -= 1
                    updateTotal()
                }
            }
            // Keeps the count from going above 10.
            llAdd.setOnClickListener {
                if (count < 10) {
                    if (count >= 10) {
                        ToastUtils.show("不可超过${count}单")
                        return@setOnClickListener
                    }
                    count += 1
                    updateTotal()
                }
            }
            btnSendOrderInvitation.clickWithTrigger {
                submitInvitation()
            }
        }
        // Draws the starting state, for example the first skill's price times 1.
        updateTotal()
        applySkin()
    }

    private fun submitInvitation() {
        // orEmpty maps a null uid or skill id to an empty string, so the blank check below rejects
        // it.
        val targetUid = peer?.uid.orEmpty()
        val skillId = selectedSkill?.id.orEmpty()
        // A request already in flight, or a missing id, makes the tap do nothing without any
        // message.
        if (submitting || targetUid.isBlank() || skillId.isBlank()) return

        // The flag and the disabled button are set before the request so a quick second tap cannot
        // send twice.
        submitting = true
        binding?.btnSendOrderInvitation?.isEnabled = false
        viewModel.sendOrderInvitation(
            targetUid,
            skillId,
            count,
            {
                submitting = false
                // A null payload counts as a failure: the button is re-enabled and the sheet stays
                // open so the user can retry.
                val payload = it.toPayload()
                if (payload == null) {
                    binding?.btnSendOrderInvitation?.isEnabled = true
                    ToastUtils.show("订单数据异常，请稍后重试")
                    return@sendOrderInvitation
                }
                onInvitationSent?.invoke(payload)
                ToastUtils.show("发送订单邀请成功")
                dismissAllowingStateLoss()
            },
            {
                // On error the sheet stays open with the button enabled again and shows the error
                // message returned.
                submitting = false
                binding?.btnSendOrderInvitation?.isEnabled = true
                ToastUtils.show(it.errorMessage)
            }
        )
    }

    private fun updateTotal() {
        // A null price counts as 0, and a negative price is clamped to 0. The price is widened to
        // Long before multiplying, so a price of 30 with count 3 gives a total of 90.
        val unitPrice = (selectedSkill?.price ?: 0).toLong().coerceAtLeast(0L)
        val total = unitPrice * count
        binding?.apply {
            tvGameUpNumber.text = count.toString()
            // Buttons at a limit are dimmed: at count 1 the minus button shows 0.4 alpha, and at
            // count 10 the plus button does.
            llSub.alpha = if (count > 1) 1f else 0.4f
            llAdd.alpha = if (count >= 10) 0.4f else 1f
            tvOrderInvitationTotal.apply {
                setTextToDinABold(total.toString())
            }
        }
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    /**
     * Called on the UI thread after a theme switch, so views can be touched directly.
     */
    override fun onThemeSkinSwitchRunOnUiThread() {
        applySkin()
    }

    /**
     * Re-resolves every background and text colour from the current theme. It also rebinds the
     * skill rows through notifyDataSetChanged.
     */
    private fun applySkin() {
        binding?.apply {
            orderInvitationRoot.background = getDrawableResource(R.drawable.module_chat_bg_order_invitation_sheet)
            orderInvitationProfile.background = getDrawableResource(R.drawable.module_chat_bg_order_invitation_card)
            orderInvitationSkillsPanel.background = getDrawableResource(R.drawable.module_chat_bg_order_invitation_card)
            orderInvitationBottomBar.setBackgroundColor(getColorResource(R.color.order_invitation_bottom_bar_background))
            orderInvitationCounter.background = getDrawableResource(R.mipmap.ic_order_count)
            ivStartMask.setImageDrawable(getDrawableResource(R.mipmap.ic_skill_start_mask))
            ivLastMask.setImageDrawable(getDrawableResource(R.mipmap.ic_skill_end_mask))
            rvOrderInvitationSkills.adapter?.notifyDataSetChanged()
            tvOrderInvitationTitle.setTextColor(getColorResource(R.color.order_invitation_primary_text))
            tvOrderInvitationNickname.setTextColor(getColorResource(R.color.order_invitation_primary_text))
            tvOrderInvitationSkillLabel.setTextColor(getColorResource(R.color.order_invitation_primary_text))
            tvOrderInvitationDurationLabel.setTextColor(getColorResource(R.color.order_invitation_body_text))
            tvGameUpNumber.setTextColor(getColorResource(R.color.order_invitation_primary_text))
            tvOrderInvitationTotalLabel.setTextColor(getColorResource(R.color.order_invitation_primary_text))
            tvOrderInvitationTotal.setTextColor(getColorResource(R.color.order_invitation_price_text))
            tvOrderInvitationDiamondUnit.setTextColor(getColorResource(R.color.order_invitation_price_text))
            btnSendOrderInvitation.background = getDrawableResource(R.drawable.module_chat_bg_order_invitation_button)
            btnSendOrderInvitation.setTextColor(getColorResource(R.color.order_invitation_button_text))
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribes only while started, matching the unsubscribe in onStop. The applySkin call
        // covers any theme switch that happened while the sheet was stopped.
        ThemeSkinService.getInstance().subscribeSwitchThemeSkin(this)
        applySkin()
    }

    override fun onStop() {
        ThemeSkinService.getInstance().unsubscribeSwitchThemeSkin(this)
        super.onStop()
    }
}
