/*
 * Shows the locally cached login accounts and lets the user delete one that is not the current
 * account, switch to another, or log out. onCreated creates the adapter, loadData fills it from
 * the cached user list in MMKV through getCachedUsers, and setListener wires the buttons and the
 * per-item callbacks. Every destructive action runs only inside the confirm callback of a
 * CommDialog. A switch fills in missing tokens, then checks them, clears room state, shuts down
 * the IM session, writes the target user and restarts at the splash screen. Two fields are shared
 * across these callbacks: isEdit keeps edit mode across reloads, and isSwitchingAccount blocks a
 * second switch while one is running.
 */
package cn.calravio.usercenter.activity

import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.utils.ServicesUtil
import cn.calravio.common.BaseApplication
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.AccountManageBean
import cn.calravio.common.core.data.IMBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.ImTokenManager
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ExitRoomEvent
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.AccountManageAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityAcccountManagerBinding
import cn.calravio.usercenter.vm.AccountManageViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralazo.chat.manager.UnreadCountManager
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.conversation.ConversationManager
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/account_manage")
class AccountManageActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_acccount_manager) : BaseActivity<ModuleUsercenterActivityAcccountManagerBinding>() {
    /**
     * Null until onCreated runs, so every listener calls it through ?. and does nothing before
     * then.
     */
    private var adapter: AccountManageAdapter? = null
    private val viewModel: AccountManageViewModel by viewModel()

    /**
     * Set when a confirmed switch starts and cleared on every early return and on exception; the
     * success path leaves it set because the navigation that follows clears the task.
     */
    private var isSwitchingAccount: Boolean = false

    /**
     * 切换账号前清理房间状态。
     * - EventBus 退房通知
     * - 停服务
     * - 释放 LiveRoomHolder
     * - 清房间标记
     */
    private fun clearRoomBeforeAccountChange() {
        // The exit event is posted only when a room id is stored or a floating room exists, but
        // the service stop, holder release and id reset below run every time.
        if (JobUtils.getRoomId().isNotEmpty() || LiveRoomHolder.getInstance().isFloating) {
            EventBus.getDefault().post(ExitRoomEvent(""))
        }
        ServicesUtil.startRoom(false)
        LiveRoomHolder.getInstance().onDestroyAll()
        JobUtils.roomId = ""
    }

    /**
     * Returns the cached accounts with null entries and blank uids dropped, and returns an empty
     * list when nothing is stored.
     */
    private fun getCachedUsers(): List<UserInfo> {
        val listUserGson = MmkvHelper.getString("params_sp_cache_user_list", "")
        if (listUserGson.isNullOrEmpty()) return emptyList()
        // A TypeToken carries the generic list type that Gson needs, since the type argument is
        // erased at runtime.
        val listUserType = object : TypeToken<ArrayList<UserInfo?>?>() {}.type
        val listUser =
            Gson().fromJson<ArrayList<UserInfo>?>(listUserGson, listUserType) ?: emptyList()
        val filterUser = listUser.filterNotNull().filter { it.uid.isNotEmpty() }.toList()
        // associateBy keeps the last entry for each uid at the position of its first occurrence,
        // so cached [A(old), B, A(new)] comes back as [A(new), B].
        return filterUser.associateBy { it.uid }.values.toList()
    }

    /**
     * Edit-mode flag shared by the edit button and the delete flow so that reloaded items keep the
     * current mode.
     */
    private var isEdit = false
    /**
     * Wraps each cached user in a bean with edit off; an exception, such as from malformed JSON,
     * is only printed and the adapter keeps its old list.
     */
    private fun loadData() {
        try {
            val cachedUsers = getCachedUsers()
            if (cachedUsers.isNotEmpty()) {
                val accountManageBeanList = cachedUsers.map {
                    AccountManageBean(it, false)
                }
                adapter?.setList(accountManageBeanList)
            } else {
                adapter?.setList(emptyList())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setListener() {
        binding?.logOutButtonText?.setOnClickListener {
            showTips()
        }
        binding?.tradeUnionButton?.setOnClickListener {
            // Both branches set the flag on every item and refresh the whole list, so rows already
            // on screen show or hide their edit state together.
            isEdit = !isEdit
            if (isEdit) {
                binding?.tradeUnionButton?.text = getString(R.string.common_complete)
                adapter?.data?.forEach {
                    it.isEdit = true
                }
                adapter?.notifyDataSetChanged()
            } else {
                binding?.tradeUnionButton?.text = getString(R.string.edit)
                adapter?.data?.forEach {
                    it.isEdit = false
                }
                adapter?.notifyDataSetChanged()
            }
        }
        adapter?.setOnItemClickListener(object : AccountManageAdapter.OnItemClickListener {
            override fun onDel(uid: String?) {
                if (uid.isNullOrEmpty()) return
                val commDialog = CommDialog()
                commDialog.setListener("确认提示", "确认删除当前本地登录账号吗？", {

                }, {
                    // The signed-in account can never be deleted here; the user gets a toast
                    // instead.
                    if (uid != UserUtils.getUserInfo().uid) {
                        try {
                            // Rereads the cache instead of using adapter data, then writes the
                            // filtered list back under the same key after a fastjson round trip.
                            val listUser = getCachedUsers().filter { it.uid != uid }
                            val listUserJson = JSON.parseArray(JSON.toJSONString(listUser))
                            MmkvHelper.put("params_sp_cache_user_list", listUserJson.toJSONString())
                            // 删除账号：同步清理该账号的持久化数据
                            UserUtils.clearAccountPersistence(uid)
                            // loadData rebuilds the beans with edit off, so the loop below
                            // restores the current edit mode before the refresh.
                            loadData()
                            adapter?.data?.forEach {
                                it.isEdit = this@AccountManageActivity.isEdit
                            }
                            adapter?.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        ToastUtils.show(getString(R.string.module_usercenter_no_del_self))
                    }
                }, false)
                commDialog.show(supportFragmentManager, "CommDialog")
            }

            override fun onItemClick(uid: String?) {
                if (uid.isNullOrEmpty()) return
                // Tapping the account that is already signed in does nothing, and no dialog is
                // shown.
                if (uid == UserUtils.getUserInfo().uid) return
                val commDialog = CommDialog()
                commDialog.setListener("确认提示", "确认切换当前登录账号吗？", {

                }, {
                    // 防重复点击：切换进行中时直接丢弃
                    if (isSwitchingAccount) return@setListener
                    isSwitchingAccount = true
                    try {
                        viewModel.reportAction()
                        val cachedUsers = getCachedUsers()
                        // Matched against the freshly reread cache, so an account removed since
                        // the list was drawn is reported as missing.
                        val item = cachedUsers.findLast { it.uid == uid }
                        if (item == null) {
                            ToastUtils.show("账号不存在")
                            isSwitchingAccount = false
                            return@setListener
                        }

                        // 兜底回填：缓存的 UserInfo 缺 token/im 时尝试从持久化读取
                        if (item.token.isNullOrEmpty()) {
                            item.token = UserUtils.getToken(item.uid)
                            Log.d("AccountManage", "backfill token for uid=${item.uid}, fill=${!item.token.isNullOrEmpty()}")
                        }
                        if (item.im?.token.isNullOrEmpty()) {
                            val freshImToken = ImTokenManager.getLatestToken(item.uid)
                            if (!freshImToken.isNullOrEmpty()) {
                                // With no IM bean at all, a new one is built around the fresh
                                // token; otherwise only its token field is replaced.
                                if (item.im == null) {
                                    item.im = IMBean(freshImToken)
                                } else {
                                    item.im?.token = freshImToken
                                }
                                Log.d("AccountManage", "backfill imToken for uid=${item.uid}")
                            }
                        }

                        // 读取持久化的用户信息，非空的 token / im 覆盖到 item
                        val fullUserInfo = UserUtils.getPersistedUserInfo(item.uid)
                        if (fullUserInfo != null) {
                            if (!fullUserInfo.token.isNullOrEmpty()) item.token = fullUserInfo.token
                            if (!fullUserInfo.im?.token.isNullOrEmpty()) item.im = fullUserInfo.im
                            Log.d("AccountManage", "merge persisted userInfo for uid=${item.uid}")
                        }

                        Log.d("AccountManage", "switch to uid=${item.uid}, tokenEmpty=${item.token.isNullOrEmpty()}, imTokenEmpty=${item.im?.token.isNullOrEmpty()}")
                        // Both credentials must be present after the fill-in; a missing one ends
                        // the switch before any session state is touched.
                        if (item.token.isNullOrEmpty()) {
                            // 业务 token 缺失：提示重新登录
                            ToastUtils.show("该账号token失效，请重新登录")
                            isSwitchingAccount = false
                            return@setListener
                        }
                        if (item.im?.token.isNullOrEmpty()) {
                            Log.w("AccountManage", "target uid=${item.uid} imToken empty, abort switch")
                            ToastUtils.show("该账号IM凭证失效，请重新登录")
                            isSwitchingAccount = false
                            return@setListener
                        }

                        // 切账号前清理房间状态
                        clearRoomBeforeAccountChange()

                        // 进入切号过渡期
                        AccountSessionManager.beginTransition()
                        // 1. IM SDK 登出
                        PassportManager.getService(PassportBizService::class).logout()
                        IMClientManager.instance.authService.logout()
                        // 2. 释放 IM 相关单例资源（ConversationManager、UnreadCountManager）
                        ConversationManager.getInstance().release()
                        UnreadCountManager.release()
                        // 3. 清理 App 侧内存缓存
                        UserUtils.switchAccountClearMemory()
                        // 4. 写入目标账号信息
                        UserUtils.updateUserInfo(item)
                        // 5. 跳转 SplashActivity，清空任务栈
                        ARouter.getInstance().build("/app/splash_activity")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation()
                    } catch (e: Exception) {
                        // Clears the guard so the user can retry after a failed switch.
                        isSwitchingAccount = false
                        e.printStackTrace()
                        ToastUtils.show("切换账号失败，请重试")
                    }
                }, false)
                commDialog.show(supportFragmentManager, "CommDialog")
            }
        })
    }

    /**
     * Asks the user to confirm logout; the cancel callback is null, and on confirm the app clears
     * room state, calls closeAPP, logs out without the flag, and opens the account login screen
     * with a cleared task.
     */
    private fun showTips() {
        val dialog = CommDialog.newInstance()
        dialog.setListener(
            "提示",
            "确认退出登录吗？",
            null, {
            clearRoomBeforeAccountChange()
            BaseApplication.applicationContext.closeAPP()
            UserUtils.logout(false)
            ARouter.getInstance().build("/login/login_by_account_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
        })
        dialog.showDialog(supportFragmentManager, "logoutTips")
    }



    override fun onCreated() {
        statusBarDarkModeSkin(this)
        binding?.apply {
            // The adapter must exist before setListener runs, because setOnItemClickListener is
            // called through ?. and would be skipped silently on a null adapter.
            adapter = AccountManageAdapter()
            recyclerView.layoutManager = LinearLayoutManager(this@AccountManageActivity)
            recyclerView.adapter = adapter
            headerLayout.setOnClickListener {
                finish()
            }
        }
        // The list is loaded before the listeners are attached, so the edit toggle always works on
        // loaded items.
        loadData()
        setListener()
    }




}
