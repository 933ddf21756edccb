/*
 * Shows the user's skills merged with every skill category, and lets the user switch order
 * acceptance and rush orders on or off for each skill. Loading is a chain of calls: loadData, then
 * getAllSkillInfos, then getFindBuddySkillStatus. Each asynchronous callback compares its captured
 * generation with loadGeneration and drops stale results. A switch change runs between
 * beginSkillMutation and finishSkillMutation. The skill's id sits in pendingSkillIds for that
 * time, and the generation bump discards any load that is still running. onResume reloads only
 * when no change is pending.
 */
package cn.calravio.usercenter.activity

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.BuyOrderConfig
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.SkillManageAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillManageBinding
import cn.calravio.usercenter.vm.SkillViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_usercenter/skill/skill_manage_activity")
class SkillManageActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_skill_manage
) : BaseActivity<ModuleUsercenterActivitySkillManageBinding>() {

    private val viewModel: SkillViewModel by viewModel()
    private var adapter: SkillManageAdapter? = null

    /** 正在提交修改的技能 id；存在即表示该技能处于“处理中”。 */
    private val pendingSkillIds = mutableSetOf<String>()
    /** 加载代号；异步结果回来时若代号已变化，直接丢弃。 */
    private var loadGeneration = 0

    /**
     * Returns the skill id to work on, or null when the change must not start. A missing or blank
     * id shows an error and redraws the whole list so the switch snaps back. An id that is already
     * pending only refreshes its own row. Bumping loadGeneration makes any load in flight stale.
     * For example, if loadData captured 3 and a toggle raises the value to 4, that load's
     * callbacks see 3 != 4 and return without overwriting the row.
     */
    private fun beginSkillMutation(
        item: SkillInfoBean,
        accept: Boolean? = null,
        rush: Boolean? = null,
    ): String? {
        val skillId = item.id?.takeIf { it.isNotBlank() }
        if (skillId == null) {
            ToastUtils.show(getString(R.string.update_skill_error))
            adapter?.notifyDataSetChanged()
            return null
        }
        // add returns false when the id is already present, so a second tap during a request is
        // refused.
        if (!pendingSkillIds.add(skillId)) {
            adapter?.refreshSkill(skillId)
            return null
        }
        loadGeneration += 1
        adapter?.setPending(skillId, pending = true, accept = accept, rush = rush)
        return skillId
    }

    /**
     * Ends a change on both success and failure paths. It clears the pending flag, shows either
     * the error text or the success text, and reloads the list only after an error so the rows
     * match the server again.
     */
    private fun finishSkillMutation(
        skillId: String,
        errorMessage: String? = null,
        confirmedItem: SkillInfoBean? = null,
    ) {
        // The row is looked up by id in the adapter's current data, so the confirmed fields land
        // on whatever object the list now holds for that skill. Only these three fields are
        // copied.
        confirmedItem?.let { confirmed ->
            adapter?.data?.firstOrNull { it.id == skillId }?.let { item ->
                item.orderCfg = confirmed.orderCfg
                item.receiveRushMsg = confirmed.receiveRushMsg
                item.receiveDispatchMsg = confirmed.receiveDispatchMsg
            }
        }
        pendingSkillIds.remove(skillId)
        adapter?.setPending(skillId, pending = false)
        ToastUtils.show(errorMessage ?: getString(R.string.update_successful))
        // 接口失败时重新加载列表
        if (errorMessage != null) loadData()
    }

    /**
     * For each category whose name matches no existing skill, appends a placeholder bean with no
     * id or status. Skills with a null or empty name never count as a match. For example, skills
     * [A] with categories [A, B] give [A, B-placeholder]. If the category request fails, the skill
     * list is shown as it is.
     */
    private fun getAllSkillInfos(
        skillInfoLists: MutableList<SkillInfoBean>?,
        generation: Int,
    ) {
        viewModel.getAllSkillTypeInfo({
            if (generation != loadGeneration) return@getAllSkillTypeInfo
            it.skillTypeInfo?.forEach { category ->
                val isExist = skillInfoLists?.any { skill ->
                    !skill.name.isNullOrEmpty() && skill.name == category.name
                } ?: false
                if (!isExist) {
                    skillInfoLists?.add(
                        SkillInfoBean(name = category.name, type = category.type, logo = category.logo)
                    )
                }
            }
            adapter?.setList(skillInfoLists)
            getFindBuddySkillStatus(skillInfoLists, generation)
        }) {
            if (generation != loadGeneration) return@getAllSkillTypeInfo
            adapter?.setList(skillInfoLists)
        }


    }


    /**
     * Only approved skills are queried, and null ids are kept in the request list. If none are
     * approved, no request is sent and receiveRushMsg keeps its loaded values. Failures are
     * ignored.
     */
    private fun getFindBuddySkillStatus(skillInfoLists: List<SkillInfoBean>?, generation: Int) {
        val skillIdL = ArrayList<String?>()
        skillInfoLists?.forEach {
            if ("approved" == it.status) {
                skillIdL.add(it.id)
            }
        }
        if (skillIdL.isEmpty()) return
        val params = HashMap<String, Any?>()
        params["skillIdL"] = skillIdL
        viewModel.getFindBuddySkillStatus(params, {
            if (generation != loadGeneration) return@getFindBuddySkillStatus
            it?.takeIf { status -> !AppStringUtils.isCollectionEmpty(status.status) }?.let {
                skillInfoLists?.forEach { skillInfo ->
                    if ("approved" == skillInfo.status) it.status?.forEach { status ->
                        if (skillInfo.id == status.skillId) skillInfo.receiveRushMsg = status.isOpen()
                    }
                }
            }
            // The beans were changed in place after setList, so the adapter is told to redraw even
            // when no status came back.
            adapter?.notifyDataSetChanged()
        }, {})
    }

    /**
     * Taking a new generation here invalidates every earlier load and any load started before a
     * pending change. On success, a null skill list falls back to the empty list. On failure, a
     * copy of the adapter's current rows is re-merged instead.
     */
    private fun loadData() {
        val generation = loadGeneration + 1
        loadGeneration = generation
        // 获取全部技能信息
        val skillInfoLists = ArrayList<SkillInfoBean>()
        viewModel.getSkillAllInfo("", {
            if (generation == loadGeneration) getAllSkillInfos(it.skillsInfo?.toMutableList() ?: skillInfoLists, generation)
        }) {
            if (generation == loadGeneration) {
                // 加载失败时沿用当前列表数据
                getAllSkillInfos(adapter?.data?.toMutableList() ?: skillInfoLists, generation)
            }
        }

    }

    /**
     * The adapter must exist before setListener runs. If binding is null, adapter stays null and
     * no click listener is installed.
     */
    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.let { binding ->
            adapter = SkillManageAdapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(this)  // 使用线性布局，每一项占据整行
            binding.recyclerView.adapter = adapter

            binding.backButton.setOnClickListener {
                finish()
            }

            binding.orderRecordButton.setOnClickListener {
                ARouter.getInstance().build("/usercenter/order/record")
                    .withString("params_page_source","orderList")
                    .withString("ordertpye", ("1"))
                    .navigation()
            }

            binding.settingButton.setOnClickListener {
                ARouter.getInstance().build("/module_usercenter/skill/setting_activity").navigation()
            }
        }

        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Reloading during a pending change would bump the generation and replace rows that the
        // change's callbacks are about to confirm.
        if (pendingSkillIds.isEmpty()) loadData()
    }

    private fun setListener() {
        adapter?.setOnViewItemClick(object : SkillManageAdapter.OnViewItemClick {
            // Turning acceptance on is one updateOrderCfg call. Turning it off runs steps in
            // order: close the rush service if it is open, then dispatch messages if they are on,
            // then the order config. A failure at any step ends the change with that error, which
            // triggers a reload.
            override fun onSetBuyAccpetStaus(item: SkillInfoBean, isChecked: Boolean) {
                val skillId = beginSkillMutation(item, accept = isChecked) ?: return
                // 关闭接单：先关闭派单消息，再关闭接单配置
                fun closeAccept() {
                    viewModel.updateOrderCfg(skillId, false, {
                        // A missing order config is created so that accept can be recorded.
                        val config = item.orderCfg ?: BuyOrderConfig()
                        config.accept = false
                        item.orderCfg = config
                        item.receiveRushMsg = false
                        item.receiveDispatchMsg = false
                        finishSkillMutation(skillId, confirmedItem = item)
                    }) { finishSkillMutation(skillId, it.errorMessage) }
                }
                fun closeDispatch() {
                    if (item.receiveDispatchMsg == true) viewModel.setReceiveDispatchMsg(skillId, false, {
                        item.receiveDispatchMsg = false; closeAccept()
                    }) { finishSkillMutation(skillId, it.errorMessage) }
                    else closeAccept()
                }
                if (isChecked) {
                    viewModel.updateOrderCfg(skillId, true, {
                        val config = item.orderCfg ?: BuyOrderConfig()
                        config.accept = true
                        item.orderCfg = config
                        finishSkillMutation(skillId, confirmedItem = item)
                    }) { finishSkillMutation(skillId, it.errorMessage) }
                } else {
                    // Rush status is fetched fresh for this one skill instead of trusting the
                    // possibly stale item.receiveRushMsg.
                    viewModel.getFindBuddySkillStatus(hashMapOf("skillIdL" to listOf(skillId)), { response ->
                        // 抢单服务开启时先关闭抢单服务
                        if (response?.status?.firstOrNull { it.skillId == skillId }?.isOpen() == true) {
                            viewModel.findBuddySkillServiceClose(skillId, {
                                item.receiveRushMsg = false
                                closeDispatch()
                            }) { finishSkillMutation(skillId, it.errorMessage) }
                        } else closeDispatch()
                    }) { finishSkillMutation(skillId, it.errorMessage) }
                }

            }

            // Empty or null ids are rejected here with the same message and redraw as in
            // beginSkillMutation. Blank ids fall through to that method's own check.
            override fun onSetRushOrdersStaus(item: SkillInfoBean, isChecked: Boolean) {
                if (TextUtils.isEmpty(item.id)) {
                    ToastUtils.show(getString(R.string.update_skill_error))
                    adapter?.notifyDataSetChanged()
                    return
                }

                // 这里会涉及到字段更新，需要更新完接口后，刷新列表
                val skillId = beginSkillMutation(item, rush = isChecked) ?: return
                if (isChecked) {
                    // 开关打开时开启抢单服务
                    viewModel.findBuddySkillServiceOpen(skillId, {
                        item.receiveRushMsg = true
                        finishSkillMutation(skillId, confirmedItem = item)
                    }) { finishSkillMutation(skillId, it.errorMessage) }
                } else {
                    viewModel.findBuddySkillServiceClose(skillId, {
                        item.receiveRushMsg = false
                        finishSkillMutation(skillId, confirmedItem = item)
                    }) { finishSkillMutation(skillId, it.errorMessage) }
                }
            }

            // A skill with any status other than "rejected" opens the homepage editor. Rows with
            // no status, such as category placeholders, and rejected skills open the details
            // editor, which also receives the whole bean.
            override fun toSkillEditInfo(skillInfoBean: SkillInfoBean) {
                if (!skillInfoBean.status.isNullOrEmpty() && skillInfoBean.status != "rejected") {
                    ARouter.getInstance().build("/module_usercenter/skill/edit_homepage_activity").withString(
                        "params_skill_id", skillInfoBean.id
                    ).withString(
                        "params_skill_title", skillInfoBean.name
                    ).withInt(
                        "params_skill_type", skillInfoBean.type
                    ).navigation()

                } else {
                    ARouter.getInstance().build("/module_usercenter/skill/edit_details_activity")
                        .withString("params_skill_id", skillInfoBean.id)
                        .withString(
                            "params_skill_title", skillInfoBean.name
                        )
                        .withInt("params_skill_type", skillInfoBean.type)
                        .withSerializable(
                            "params_skill_info", skillInfoBean
                        )
                        .navigation()
                }
            }
        })
    }
}
