/*
 * Shows a centered dialog listing the rewards from a `TipsBagEntity` passed through the arguments,
 * along with a level number. The button text includes the level, and tapping it hands that level
 * to `againBuyCallback` before dismissing. The reward list's layout depends on how many items
 * there are: up to three fill one grid row, and more scroll horizontally. The callback lives only
 * in a field, so it is not restored when the fragment is recreated.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.RewardAdapter
import cn.calravio.chatroom.databinding.DialogRewardResultBinding
import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.view.RewardItemDecoration
import com.blankj.utilcode.util.SizeUtils

class RewardResultDialog(
    override val mlayoutId: Int = R.layout.dialog_reward_result
) : DataBindingDialogFragment<DialogRewardResultBinding>() {

    /**
     * Set by the caller after construction; it is null after recreation and cleared in
     * `onDestroy`, in which case the button only dismisses.
     */
    var againBuyCallback: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onDestroy() {
        againBuyCallback = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window!!.apply {
                setGravity(Gravity.CENTER)
                val width: Int = ScreenDisplayUtils.getPhoneScreenWidth(context)
                val height: Int = SizeUtils.dp2px(318f)
                setLayout(width, height)
            }
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getSerializable(KEY_REWARD)
        // `getInt` already yields 0 for a missing key; the elvis covers arguments being null.
        val level = arguments?.getInt(KEY_LEVEL) ?: 0
        binding?.apply {
            close.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // A level of 5 renders the label with "5" in the parentheses.
            oneMoreRound.text = String.format("再来一局（%s次）", level)
            oneMoreRound.setOnClickListener {
                againBuyCallback?.invoke(level)
                dismissAllowingStateLoss()
            }
            // Any other value, including null, skips list setup, but the close and repeat buttons
            // above still work.
            when (data) {
                is TipsBagEntity -> {
                    val rewardEntities = data.list ?: emptyList()
                    // This `return` leaves `onViewCreated` entirely, since `apply` is inline, so
                    // an empty list leaves the recycler without an adapter.
                    if (rewardEntities.isEmpty()) return
                    val rewardItemDecoration = RewardItemDecoration()
                    val adapter = RewardAdapter()
                    rewardRecyclerView.adapter = adapter
                    // With 1–3 items, a grid whose span count equals the item count puts them in
                    // one row (2 items give 2 equal columns) between 34dp margins. With 4 or more,
                    // a horizontal scrolling list with the item decoration and 8dp margins is
                    // used.
                    rewardRecyclerView.layoutManager = if (rewardEntities.size <= 3) {
                        rewardRecyclerView.removeItemDecoration(rewardItemDecoration)
                        // The cast assumes the recycler's parent is a `ConstraintLayout`;
                        // reassigning the params applies the new margins.
                        val layoutParams = rewardRecyclerView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.marginStart = SizeUtils.dp2px(34f)
                        layoutParams.marginEnd = SizeUtils.dp2px(34f)
                        rewardRecyclerView.layoutParams = layoutParams
                        GridLayoutManager(activity, rewardEntities.size, RecyclerView.VERTICAL, false)
                    } else {
                        rewardRecyclerView.addItemDecoration(rewardItemDecoration)
                        val layoutParams = rewardRecyclerView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.marginStart = SizeUtils.dp2px(8f)
                        layoutParams.marginEnd = SizeUtils.dp2px(8f)
                        rewardRecyclerView.layoutParams = layoutParams
                        LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    }
                    // Items are submitted only after the adapter and layout manager are both in
                    // place.
                    adapter.submitList(rewardEntities)
                }
            }
        }
    }

    companion object {

        private const val KEY_REWARD = "key_reward"
        private const val KEY_LEVEL = "key_level"

        /**
         * The reward is stored as `Serializable` and may be null, in which case no list is shown.
         */
        fun newInstance(reward: TipsBagEntity?, level: Int): RewardResultDialog {
            val args = Bundle()
            args.putSerializable(KEY_REWARD, reward)
            args.putInt(KEY_LEVEL, level)
            val fragment = RewardResultDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
