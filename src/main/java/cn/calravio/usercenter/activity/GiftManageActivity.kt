/*
 * Lists gift effect entries, lets the user re-download one, and writes download status into a log
 * text view. loadData fetches the effects list, then the gift list, copies cover and name from
 * each gift onto effects with the same animationUrl, and shows only the effects left with a name.
 * The activity registers itself as an Aria download listener in onCreated and unregisters in
 * onDestroy. restartTask stores key and giftName, which the download callbacks read for their log
 * lines and the completion check.
 */
package cn.calravio.usercenter.activity

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarLightMode
import cn.calravio.common.utils.MD5Utils
import cn.calravio.common.utils.TUIConfig
import cn.calravio.common.utils.ToastUtils
import cn.calravio.gift.utils.BootDownloadTask
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.GiftManageAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftManageBinding
import cn.calravio.usercenter.vm.GiftManageViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 礼物管理
 */
@Route(path = "/usercenter/GiftManageActivity")
class GiftManageActivity @JvmOverloads constructor(override var mLayoutId: Int = R.layout.module_usercenter_activity_gift_manage) : BaseActivity<ModuleUsercenterActivityGiftManageBinding>(), DownloadTaskListener {

    companion object {
        val TAG: String = "GiftManageActivity_"
    }

    val viewModel by viewModel<GiftManageViewModel>()
    val adapter: GiftManageAdapter by lazy {
        GiftManageAdapter()
    }
    /**
     * Key of the most recently restarted download, set in restartTask; nullable because taskId may
     * be null.
     */
    var key: String? = ""
    /**
     * name.toString() in restartTask turns a null name into the text "null".
     */
    var giftName: String = ""

    private fun loadData() {
        viewModel.getGiftEffectsList({
            val giftRes = it.list
            // The gift list is requested only inside the effects callback, so both results are
            // available together; the empty map sends no parameters.
            viewModel.giftList(mutableMapOf()) {

                if (giftRes != null) {
                    // Every effect is compared with every gift, so when several gifts share an
                    // animationUrl the last match wins, e.g. gifts X and Y both on "a" leave Y's
                    // name on effect "a".
                    giftRes.forEach { bean ->
                        it.list?.forEach { giftBean ->
                            if (bean.animationUrl.equals(giftBean.animationUrl,
                                            ignoreCase = false)) {
                                bean.giftIcon = giftBean.coverUrl
                                bean.giftName = giftBean.name
                            }
                        }
                    }
                }
                // Effects whose giftName is still null or empty are dropped; a null effects list
                // passes null to setList.
                adapter.setList(giftRes?.filter { !it.giftName.isNullOrEmpty() })
            }
        }, {})
    }

    override fun onCreated() {
        statusBarLightMode()
        // Registered before any download is started here, so callbacks reach this activity;
        // unRegister in onDestroy ends it.
        Aria.download(this).register()
        binding?.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@GiftManageActivity)
                adapter = this@GiftManageActivity.adapter
            }
            backLayout.setOnClickListener { finish() }
            refreshButton.setOnClickListener { loadData() }

            reDownLoadGiftButton.setOnClickListener {
                // Stops every Aria task and shows a centred toast instead of starting new
                // downloads.
                Aria.download(this@GiftManageActivity).stopAllTask()
                ToastUtils.showCenter("请重新打开app")
            }
        }
        adapter.setOnBtnClickListener(object : GiftManageAdapter.OnBtnClickListener {
            override fun restartTask(giftId: String?, taskId: String?, name: String?) {
                key = taskId
                giftName = name.toString()
                Log.i("restartTask_", "downUrl=$key")
                // Every existing task whose key equals taskId is cancelled before the new download
                // is started.
                Aria.download(this@GiftManageActivity).taskList.forEach {
                    Log.i("restartTask_", it.key)
                    if (it.key == taskId) {
                        Aria.download(this@GiftManageActivity).load(it.id).cancel()
                    }
                }
                BootDownloadTask.startSafe(giftId, taskId)
                ToastUtils.showCenter("下载中")
                // Reloads both lists after the download is started.
                loadData()
            }
        })
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        Aria.download(this).unRegister()
    }

    /**
     * No log update for waiting, task pre, resume or no-breakpoint events.
     */
    override fun onWait(task: DownloadTask?) {
    }

    override fun onPre(task: DownloadTask?) {
        binding?.logText?.text = "日志:任务准备$giftName"
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
        Log.i(TAG, "onTaskStart(),${task?.key}")
        binding?.logText?.text = "日志:任务开始$giftName"
    }

    override fun onTaskRunning(task: DownloadTask?) {
        Log.i(TAG, "onTaskRunning(),${task?.key}")
        // A null task writes "null%".
        binding?.logText?.text = "日志:下载进度${task?.percent}%"
    }

    override fun onTaskStop(task: DownloadTask?) {
        Log.i(TAG, "onTaskStop(),${task?.key}")
        // Stop and cancel write the same log text.
        binding?.logText?.text = "日志:下载取消$giftName"
    }

    override fun onTaskCancel(task: DownloadTask?) {
        Log.i(TAG, "onTaskCancel(),${task?.key}")
        binding?.logText?.text = "日志:下载取消$giftName"
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        Log.i(TAG, "onTaskFail(),${task?.key}")
        binding?.logText?.text = "日志:下载失败$giftName,${e?.message}"
    }

    override fun onTaskComplete(task: DownloadTask?) {
        binding?.logText?.text = "日志:下载完成$giftName"
        // A null key becomes empty, which falls through to ".mp4".
        val key = this.key ?: ""
        // Checks run in order, so a key containing both ".svga" and ".png" gets ".svga"; "x.webp"
        // gives ".webp".
        val extension: String = when {
            key.contains(".svga") -> ".svga"
            key.contains(".webp") -> ".webp"
            key.contains(".png") -> ".png"
            else -> ".mp4"
        }
        val giftMp4Dir = TUIConfig.getGiftMp4Dir()
        val enCode = MD5Utils.enCode(key)
        // Path is the gift directory, then the MD5 text of the key, then the extension.
        var file = File(giftMp4Dir + enCode + extension)
        try {
            // The toast shows only when the finished task's key equals the restarted task's key.
            if (task?.key == key) {
                ToastUtils.showCenter("下载完成")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }
}
