/*
 * Shows a full-width, centered, dimmed dialog for the highest-valued team from ChatVoiceManager.
 * It plays the reward video matching that team's value range, loads the relationship tag images
 * and the two members' names and avatars, then fades these views in. initView first makes the
 * views transparent, fades them in after one second, and fades them out when the video completes,
 * dismissing at the same moment. An 8-second coroutine dismisses the dialog in any case, and
 * onDestroyView cancels it.
 */
package cn.calravio.chatroom.encounte.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomEstablishRelationshipTopteamBinding
import cn.calravio.chatroom.entity.XiangQinUser
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.common.SvgaPath
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.radius.widget.RadiusImageView
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EstablishTopTeamDialog: DataBindingDialogFragment<DialogRoomEstablishRelationshipTopteamBinding>() {

    var mCallBack: ((Boolean) -> Unit)? = null

    override val mlayoutId: Int
        get() = R.layout.dialog_room_establish_relationship_topteam

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private var topTeamJob: Job? = null

    /**
     * The dialog window exists by onStart, so its attributes are set here. It stays
     * transparent-backed and spans the app screen width. Outside touches don't cancel it until the
     * video completes.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val window = dialog.window
            window?.let {
                dialog.setCanceledOnTouchOutside(false)
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.attributes = it.attributes.apply {
                    dimAmount = 0.6f
                    flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    gravity = Gravity.CENTER
                    width = ScreenUtils.getAppScreenWidth()
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope here belongs to the fragment, not its view, so without this cancel the
        // pending 8-second dismiss could still fire after the view is gone.
        topTeamJob?.cancel()
        topTeamJob = null
    }


    private fun initView() {
        binding?.run {
            // Must run before fadeInAfterDelay so every animated view starts from alpha 0.
            prepareRelationViews()
            // The fade-out animations are started and dismiss is called in the same pass, without
            // waiting for the 500 ms fade.
            topTeanAnimaview.onVideoComplete = {
                dialog?.apply {
                    setCanceledOnTouchOutside(true)
                }
                hidInAfterDelay()
                dismiss()
            }
            topTeanAnimaview.onFailed = {
                dismiss()
            }


            // Any earlier timer is cancelled so a repeated initView leaves only one pending
            // auto-dismiss.
            topTeamJob?.cancel()
            topTeamJob = null
            // Close the dialog automatically after 8 seconds
            topTeamJob = lifecycleScope.launch {
                delay(8_000)
                // A null activity makes the comparison null != true, which is true, so dismiss
                // still runs. Only a destroyed activity skips it.
                if (activity?.isDestroyed != true) {
                    dismiss()
                }
            }

            ChatVoiceManager.run {
                // Teams are ranked by value, with null treated as 0. For values 500, null and
                // 1200, the 1200 team becomes index 0. Only index 0 is displayed, so the other two
                // taken teams are iterated but ignored.
                getTeamsWithRewardLevelGreaterThan0().sortedByDescending { it.value ?: 0L }.take(3).forEachIndexed { index, team ->
                    if (index ==0 ){
                        // getOrNull yields null when the team lists fewer than two uids.
                        // setUserInfo then receives whatever the user map gives for that key.
                        val firstUser = team.uidL?.getOrNull(0)
                        val secondUser = team.uidL?.getOrNull(1)
                        val firstUserInfo = getXiangQinFlow()?.user?.get(firstUser)
                        val secondUserInfo = getXiangQinFlow()?.user?.get(secondUser)

                        val category = getTeamReward()?.firstOrNull { it.categoryId == team.winSelect }
                        val teamValue = team.value ?: 0L
                        val winSelect = team.winSelect
                        val winRewardCate =
                            ChatVoiceManager.getTeamReward()?.firstOrNull { it.categoryId == winSelect }
                        val winRewardObj =
                            winRewardCate?.cardRewardL?.firstOrNull { teamValue in it.min until it.max }
                        // With no matching entry or a blank URL, no video plays and
                        // onVideoComplete never fires. The dialog then closes only through the
                        // 8-second job.
                        winRewardObj?.videoUrl?.let {
                            if (it.isNotBlank()){
                                topTeanAnimaview.playVideoView(it, 0)
                            }
                        }

                        if (category?.isSpecial() == true){
                            // A special name holds two tag names joined by "&". For "a&b", a.png
                            // goes to the female flag and b.png to the male flag. Parts after the
                            // second are ignored, and if either part is blank, neither image
                            // loads.
                            val relationFlagL = category.name?.split("&")
                            if ((relationFlagL?.size ?: 0) > 1){
                                val url1 = relationFlagL?.get(0)?.takeIf { it.isNotBlank() }?.let { SvgaPath.XIANGQIN_GUANGXI_TAG_URL + it + ".png" }
                                val url2 = relationFlagL?.get(1)?.takeIf { it.isNotBlank() }?.let { SvgaPath.XIANGQIN_GUANGXI_TAG_URL + it + ".png" }
                                if (!url1.isNullOrBlank() && !url2.isNullOrBlank()){
                                    GlideUtils.loadImage(url1,ivFemaleRelationFlag)
                                    GlideUtils.loadImage(url2,ivMaleRelationFlag)
                                }
                            }
                        }else if (category?.name != null){
                            val url = SvgaPath.XIANGQIN_GUANGXI_TAG_URL+category.name+".png"
                            GlideUtils.loadImage(url,ivFemaleRelationFlag)
                            GlideUtils.loadImage(url,ivMaleRelationFlag)
                        }

                        setUserInfo(firstUserInfo , ivGroup1FemaleName , ivGroup1Female)
                        setUserInfo(secondUserInfo , ivGroup1MaleName , ivGroup1Male)

                        fadeInAfterDelay(1000)

                    }

                }
            }
        }


    }

    /**
     * The runnable is posted on ivFemaleRelationFlag and captures the current binding. After the
     * delay, each view animates to full opacity over 500 ms.
     */
    private fun fadeInAfterDelay(delay: Long = 1_000) {
        binding?.let {

            it.ivFemaleRelationFlag.postDelayed({
                it.ivFemaleRelationFlag
                    .animate()
                    .alpha(1f)
                    .setDuration(500)
                    .start()
                it.ivMaleRelationFlag
                    .animate()
                    .alpha(1f)
                    .setDuration(500)
                    .start()

                it.ivGroup1Female
                    .animate()
                    .alpha(1f)
                    .setDuration(500)
                    .start()
                it.ivGroup1FemaleName
                    .animate()
                    .alpha(1f)
                    .setDuration(500)
                    .start()

                it.ivGroup1Male
                    .animate()
                    .alpha(1f)
                    .setDuration(500)
                    .start()
                it.ivGroup1MaleName
                    .animate()
                    .alpha(1f)
                    .setDuration(500)
                    .start()
            }, delay)


        }
    }


    /**
     * Despite its name, this starts at once. It takes each view to alpha 0 over 500 ms.
     */
    private fun hidInAfterDelay() {
        binding?.let {
            it.ivFemaleRelationFlag
                .animate()
                .alpha(0f)
                .setDuration(500)
                .start()
            it.ivMaleRelationFlag
                .animate()
                .alpha(0f)
                .setDuration(500)
                .start()

            it.ivGroup1Female
                .animate()
                .alpha(0f)
                .setDuration(500)
                .start()
            it.ivGroup1FemaleName
                .animate()
                .alpha(0f)
                .setDuration(500)
                .start()

            it.ivGroup1Male
                .animate()
                .alpha(0f)
                .setDuration(500)
                .start()
            it.ivGroup1MaleName
                .animate()
                .alpha(0f)
                .setDuration(500)
                .start()
        }
    }

    private fun prepareRelationViews() {
        binding?.run {
            ivFemaleRelationFlag.alpha = 0f
            ivMaleRelationFlag.alpha = 0f

            ivGroup1Female.alpha = 0f
            ivGroup1FemaleName.alpha = 0f

            ivGroup1Male.alpha = 0f
            ivGroup1MaleName.alpha = 0f

        }
    }

    /**
     * A null info gives an empty ellipsized name and passes a null avatar URL to GlideUtils. The
     * name is ellipsized with the fixed 84.0f argument.
     */
    private fun setUserInfo(info: XiangQinUser?, groupMaleName: TextView, groupMaleAvatar: RadiusImageView) {
        val name = info?.name ?: ""
        groupMaleName.setEllipsizedText(name,84.0f)
        val avatarUrl = info?.avatar
        GlideUtils.loadImage(context,avatarUrl,groupMaleAvatar)
    }


}
