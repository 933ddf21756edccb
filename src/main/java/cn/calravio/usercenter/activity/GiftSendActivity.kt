/*
 * Shows the gift list for one target user, whose id, nickname and avatar come from route extras,
 * and sends that user the gifts picked here. Each pick in the adapter adds to a per-gift tally in
 * giftMap and to two running totals in the view model, and observers render those totals as text.
 * The send button checks that something is picked and asks for confirmation; giveGift then turns
 * giftMap into the request. Every list load, every successful send (which reloads) and destruction
 * clear the tallies through resetting, so picks never carry over to a new list.
 */
package cn.calravio.usercenter.activity

import android.view.View
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.load
import cn.calravio.common.extension.statusBarLightMode
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.GiftSendAdapter
import cn.calravio.usercenter.data.GiftSendReqEntity
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftSendBinding
import cn.calravio.usercenter.vm.GiftSendViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 礼物赠送页面
 */

@Route(path = "/usercenter/gift_send_activity")
class GiftSendActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_gift_send) :
    BaseActivity<ModuleUsercenterActivityGiftSendBinding>() {

    /**
     * 被赠送礼物的的用户id
     */
    @Autowired(name = "params_uid")
    @JvmField
    var uid: String = ""


    @Autowired(name = "params_user_avatar_url")
    @JvmField
    var avatarUrl = ""


    @Autowired(name = "params_nickname")
    @JvmField
    var nickName = ""

    private val viewModel by viewModel<GiftSendViewModel>()

    /**
     * Only entries with a positive count are sent, e.g. {a=2, b=0} becomes one request item (a,
     * 2); the loading dialog is dismissed in both callbacks.
     */
    private fun giveGift() {
        showLoading()
        val arrayList: ArrayList<GiftSendReqEntity> = ArrayList()
        giftMap.forEach { entry ->
            LogUtils.i("entry:giftId = ${entry.key},value:${entry.value}")
            if (entry.value > 0) {
                arrayList.add(GiftSendReqEntity(entry.key, entry.value))
            }
        }
        viewModel.giveGift(uid, arrayList.toTypedArray(), { data ->
            dismissLoadingDialog()
            // Only an explicit true counts as success; null or false just ends the loading state
            // and keeps the current picks.
            if (data.ret == true) {
                ToastUtils.showCenter("礼物赠送成功")
                // Reloading also clears all picks, since loadData calls resetting on success.
                loadData()
            }
        }, {
            // On failure the picks stay as they were, so the user can send again.
            dismissLoadingDialog()
            ToastUtils.showCenter(it.errorMessage)
        })

    }

    /**
     * 礼物数据列表
     */
    private val giftSendAdapter: GiftSendAdapter by lazy {
        // Adds the deltas from the adapter to the gift's tally and to both totals, e.g. tally 1
        // plus count 2 gives 3, and a total of 10 diamonds plus 5 gives 15.
        GiftSendAdapter { diamonds, count, giftId ->
            var giftNum = giftMap[giftId] ?: 0
            giftNum += count
            giftMap[giftId] = giftNum

            // A null LiveData value is treated as 0 before adding.
            viewModel.giftTotalDiamonds.value = (viewModel.giftTotalDiamonds.value ?: 0) + diamonds

            viewModel.giftCount.value = (viewModel.giftCount.value ?: 0) + count
        }
    }

    /**
     * 各礼物的选择数量
     */
    private val giftMap: HashMap<String, Int> = HashMap<String, Int>()

    private fun loadData() {
        // On success, picks are cleared before the new list is shown, and gifts with null or zero
        // diamonds are dropped; if none remain, the empty layout replaces the list.
        viewModel.getGiftList({ data ->
            binding?.refreshLayout?.finishRefresh()
            resetting()
            val list = data.list?.filter { (it.diamonds ?: 0) > 0 } ?: emptyList()
            if (list.isEmpty()) {
                binding?.refreshLayout?.visibility = View.GONE
                binding?.emptyLayout?.visibility = View.VISIBLE
            } else {
                binding?.refreshLayout?.visibility = View.VISIBLE
                binding?.emptyLayout?.visibility = View.GONE
                binding?.giftRecyclerView?.run {
                    setHasFixedSize(true)
                    // The cache size matches the list size, so every item view can stay cached
                    // rather than being rebound.
                    setItemViewCacheSize(list.size)
                }
                giftSendAdapter.submitList(list)
            }
        }, {
            // On failure, a list already on screen stays; the empty layout appears only if nothing
            // was ever shown.
            binding?.refreshLayout?.finishRefresh()
            if (giftSendAdapter.currentList.isEmpty())
                binding?.emptyLayout?.run {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                }
        })
    }

    /**
     * Clears the tallies and sets both totals to 0, which the observers then display.
     */
    private fun resetting() {
        giftMap.clear()
        viewModel.giftTotalDiamonds.value = 0
        viewModel.giftCount.value = 0
    }

    /**
     * Opens no dialog while nothing is picked; giftValue is only used in the confirmation text.
     */
    private fun showSendGiftDialog(nickName: String?, giftValue: String) {
        val count = viewModel.giftCount.value ?: 0
        if (count == 0) {
            ToastUtils.showCenter("请选择礼物")
            return
        }
        val dialog = CommDialog.newInstance()
        dialog.setListener(
            "提示", "您将赠予 $nickName ${giftValue}钻石价值礼物，确定要赠予吗？", null, {
                giveGift()
            }
        )
        dialog.showDialog(supportFragmentManager, "gift_send")
    }

    override fun onCreated() {
        statusBarLightMode()
        // Must run before the fields below are read, or uid, nickName and avatarUrl keep their
        // empty defaults.
        ARouter.getInstance().inject(this)
        // Gives both LiveData values 0 so the subtotal texts show at once.
        resetting()
        binding?.run {
            userIdText.text = String.format("ID：%s", uid)
            userNameText.text = nickName
            ivAvatar.load(avatarUrl)
            giftSendText.setOnClickListener {
                showSendGiftDialog(nickName, (viewModel.giftTotalDiamonds.value ?: 0).toString())
            }

            refreshLayout.setOnRefreshListener {
                loadData()
            }
            giftRecyclerView.adapter = giftSendAdapter
            viewModel.giftTotalDiamonds.observe(this@GiftSendActivity) { data ->
                data?.let {
                    giftValueText.text = String.format("小计：" + it + "钻石")
                }
            }
            viewModel.giftCount.observe(this@GiftSendActivity) { data ->
                data?.let {
                    giftNumText.text = String.format("共" + it + "个礼物")
                }
            }
        }
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears picks and totals after the base teardown.
        resetting()
    }
}
