/*
 * Builds an app-upgrade dialog from a SystemInfoResponse, with a forced look when upgrade_type is
 * 3 and a regular look for any other value. The Builder inflates the layout, sizes the window and
 * styles the buttons. The confirm button either opens an installed app store, when
 * AppSwitchConfig.isOpenMark is set, or asks GlobalViewModel for an APK URL and downloads it with
 * AppUpdater. Download callbacks swap the buttons for a progress bar and restore them on cancel or
 * error; on finish, the confirm button is rebound to install the file. The Builder keeps the last
 * dialog it created, and cancel() and every listener dismiss that instance.
 */
package cn.calravio.common.download

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.common.R
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.SystemInfoResponse
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.vm.GlobalViewModel
import java.io.File

/**
 * Dialog subclass that only holds the GlobalViewModel; its content, sizing and behaviour are all
 * set up by the nested Builder.
 */
class VersionUpgradeDialog(
    context: Context,
    theme: Int,
    private val globalViewModel: GlobalViewModel
) : Dialog(context, theme) {


    class Builder(
        private val context: Context,
        private val globalViewModel: GlobalViewModel
    ) {
        /**
         * Assigned by create and read lazily by every click listener and callback, so they act on
         * whichever dialog create built most recently; null until create runs.
         */
        private var dialog: VersionUpgradeDialog? = null
        /**
         * getPackageInfo throws NameNotFoundException for an absent package, so reaching the next
         * line means the package is present.
         */
        private fun isPackageInstalled(context: Context, packageName: String): Boolean {
            return try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        private fun openAppStore(context: Context, packageName: String) {
            try {
                val appMarketMap = mapOf(
                    "com.android.vending" to "market://details?id=",// Google Play
                    "com.huawei.appmarket" to "appmarket://details?id=",// 华为
                    "com.xiaomi.market" to "mimarket://details?id=",// 小米
                    "com.oppo.market" to "oppomarket://details?packagename=",// OPPO
                    "com.vivo.appstore" to "vivomarket://details?id=",// VIVO
                    "com.heytap.market" to "heytapmarket://details?id=",// OPPO
                    "com.hihonor.appmarket" to "appmarket://details?id=",// 荣耀
                    )

                // Keeps only the store packages present on the device; the priority list below
                // then picks the first match, so map order does not matter.
                val installed = appMarketMap.keys.filter { isPackageInstalled(context, it) }
                // 按优先级查找第一个已安装的应用商店
                val targetPkg = listOf(
                    "com.android.vending",
                    "com.huawei.appmarket",
                    "com.hihonor.appmarket",
                    "com.xiaomi.market",
                    "com.oppo.market",
                    "com.heytap.market",
                    "com.vivo.appstore",

                    ).firstOrNull { it in installed }

                if (targetPkg != null) {
                    // targetPkg is drawn from installed, whose entries are all keys of
                    // appMarketMap, so this lookup finds a prefix.
                    val uriStr = appMarketMap[targetPkg]!! + packageName
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriStr)).apply {
                        // Needed because the context may not be an Activity, and starting an
                        // activity from a non-Activity context requires a new task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } else {
                    ToastUtils.show("请到应用商店搜索下载")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show("请到应用商店搜索下载")
            }
        }

        /**
         * Does nothing before create has been called, because dialog is still null.
         */
        fun cancel() {
            dialog?.dismiss()
        }

        /**
         * Builds and configures the dialog but does not show it. onCancelClick runs only from the
         * initial close-icon listener, which is replaced after a finished download.
         */
        fun create(
            systemInfo: SystemInfoResponse,
            onCancelClick: (() -> Unit)? = null
        ): VersionUpgradeDialog {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null root because the view is attached by setContentView, and the
            // window size is set explicitly below.
            val view = inflater.inflate(R.layout.system_update_confirm_dialog, null)
            // create a Dialog component
            dialog =
                VersionUpgradeDialog(
                    context,
                    R.style.ActionSheetDialogStyle, globalViewModel
                ).apply {
                    setContentView(view)
                }
            val window: Window? = dialog?.window
            window?.setGravity(Gravity.CENTER)
            var lp = window?.attributes
            // Fixed size of 310 by 386 dp, converted to pixels, so the dialog does not wrap its
            // content.
            lp?.width = DimensionUtils.dp2px(310) // Width
            lp?.height = DimensionUtils.dp2px(386) // Height
            window?.setAttributes(lp)
            // Only the buttons can close the dialog, not a tap outside it.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnDismissListener {

            }
            val apk = view.findViewById<TextView>(R.id.tv_content)!!

            val imgClose = view.findViewById<ImageView>(R.id.img_close)!!
            val flCancel = view.findViewById<TextView>(R.id.fl_cancel)!!
            val positiveBtn = view.findViewById<TextView>(R.id.positiveBtn)!!
            val title = view.findViewById<TextView>(R.id.title)!!
            val clUpdateBg = view.findViewById<ConstraintLayout>(R.id.clUpdateBg)!!
            val bar = view.findViewById<ProgressBar>(R.id.progress)!!
            val tvProgress = view.findViewById<TextView>(R.id.tv_progress)!!
            val tvProgressIng = view.findViewById<TextView>(R.id.tv_progress_ing)!!
            title.text = "发现新版本V" + systemInfo.version

            val radio = DimensionUtils.dp2px(10)

            // Lets long release notes scroll inside the fixed-height dialog.
            apk.movementMethod = ScrollingMovementMethod.getInstance();
            apk.text = systemInfo.remark
            // Hidden at first; it becomes visible only after a finished download when upgrade_type
            // is 1.
            imgClose.visibility = View.GONE
            // Type 3 hides the cancel button and uses the forced-update background, a gradient
            // confirm button and its own progress drawable. Every other type keeps cancel visible
            // and uses the skin button and the other progress drawable.
            when (systemInfo.upgrade_type) {
                3 -> {
                    flCancel.visibility = View.GONE
                    clUpdateBg.background = getDrawableResource(R.drawable.img_version_force_update)
                    positiveBtn.background = ShapeDrawableUtil.getShapeDrawable(
                        intArrayOf(Color.parseColor("#FFD227"),Color.parseColor("#FFA12D")),radio,GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    bar.progressDrawable = AppResourcesUtil.getDrawable(R.drawable.progress_gray_orange)
                }
                else -> {
                    flCancel.visibility = View.VISIBLE
                    clUpdateBg.background = getDrawableResource(R.drawable.img_version_update)
                    positiveBtn.background = getDrawableResource(R.drawable.common_skin_btn_radius_10)
                    bar.progressDrawable = AppResourcesUtil.getDrawable(R.drawable.progress_gray_red)
                }
            }
            flCancel.background = ShapeDrawableUtil.getBorderDrawable(
                Color.parseColor("#666666"),
                radio, DimensionUtils.dp2px(1)
            )
            // Records the declined version and type through UpdaterDialogUtils.saveCancel before
            // dismissing.
            flCancel.setOnClickListener {
                UpdaterDialogUtils.saveCancel(systemInfo.version, systemInfo.upgrade_type)
                dialog?.dismiss()
            }
            positiveBtn.setOnClickListener {
                // When this switch is on, no APK is fetched or downloaded; the user is sent to a
                // store instead.
                if (AppSwitchConfig.isOpenMark) {
                    openAppStore(context, context.packageName)
                    return@setOnClickListener
                }
                // The first lambda receives the URL on success; the second receives an error
                // object whose errorMessage is shown.
                globalViewModel.getAndroidApkUrl({ url ->
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.show("下载失败")
                        dialog?.dismiss()
                        return@getAndroidApkUrl
                    }
                    if (url == null) return@getAndroidApkUrl
                    // The callback below drives the dialog's views through the download; start()
                    // begins it, and onStart hides the buttons.
                    AppUpdater.Builder().setUrl(url).build(context)
                        .setUpdateCallback(object : UpdateCallback {
                            override fun onCancel() {
                                restoreButtons()
                            }

                            // Undoes onStart: cancel returns only for non-forced types, the
                            // confirm button comes back and the progress views hide; the close
                            // icon stays hidden.
                            private fun restoreButtons() {
                                if (systemInfo.upgrade_type != 3) {
                                    flCancel.visibility = View.VISIBLE
                                }
                                positiveBtn.visibility = View.VISIBLE
                                bar.visibility = View.GONE
                                tvProgress.visibility = View.GONE
                                tvProgressIng.visibility = View.GONE
                            }

                            override fun onDownloading(isDownloading: Boolean) {

                            }

                            // Falls back to a generic failure message when the exception or its
                            // message is null.
                            override fun onError(e: Exception?) {
                                val message = e?.message ?: "下载失败"
                                ToastUtils.show(message)
                                restoreButtons()
                            }

                            // Fills the bar, relabels the confirm button and hides the progress
                            // views, then rebinds both the close icon and the confirm button for
                            // the install step.
                            override fun onFinish(file: File?) {
                                bar.progress = bar.max
                                tvProgress.text = "100%"
                                positiveBtn.text = "安装"
                                apk.visibility = View.VISIBLE
                                if(systemInfo.upgrade_type == 1){
                                    imgClose.visibility = View.VISIBLE
                                }
                                positiveBtn.visibility = View.VISIBLE

                                bar.visibility = View.GONE
                                tvProgress.visibility = View.GONE
                                tvProgressIng.visibility = View.GONE
                                // Replaces the initial close listener, so after a download the
                                // close icon saves the cancel and does not call onCancelClick.
                                imgClose.setOnClickListener {
                                    UpdaterDialogUtils.saveCancel(
                                        systemInfo.version,
                                        systemInfo.upgrade_type
                                    )
                                    dialog?.dismiss()

                                }
                                // Replaces the download listener, so further taps install the
                                // downloaded file instead of starting a new download.
                                positiveBtn.setOnClickListener {
                                    if (file == null) {
                                        ToastUtils.show("安装文件不存在")
                                        return@setOnClickListener
                                    }
                                    // The FileProvider authority is built as the app's package
                                    // name followed by .fileProvider.
                                    AppUtils.installApk(
                                        context,
                                        file,
                                        "${context.packageName}.fileProvider"
                                    )
                                }
                            }

                            override fun onProgress(
                                progress: Long,
                                total: Long,
                                isChange: Boolean
                            ) {
                                // A total of zero or less means the length is unknown, so the
                                // update is skipped; this also avoids dividing by zero below.
                                if (total <= 0) {
                                    return
                                }
                                // The bar uses raw byte counts, so its max is set to the total,
                                // and only when the total changes.
                                if (bar.max != total.toInt()) {
                                    bar.max = total.toInt()
                                }
                                bar.progress = progress.toInt()

                                // Computed in float and truncated. For example, 512 of 2048 gives
                                // 51200 / 2048 = 25.0, shown as 25%.
                                tvProgress.text =
                                    ((progress * 100f / total).toInt()).toString() + "%";
                            }

                            // Hides every button during the download so it cannot be started twice
                            // or dismissed midway; the views come back in onFinish, onCancel or
                            // onError.
                            override fun onStart(url: String?) {
                                imgClose.visibility = View.GONE
                                flCancel.visibility = View.GONE
                                positiveBtn.visibility = View.GONE

                                bar.visibility = View.VISIBLE
                                tvProgress.visibility = View.VISIBLE
                                tvProgressIng.visibility = View.VISIBLE
                            }
                        }
                        ).start();
                }, {
                    ToastUtils.show(it.errorMessage)
                })
            }

            // This initial close listener calls onCancelClick and then dismisses; onFinish
            // installs a different one.
            imgClose.setOnClickListener {
                onCancelClick?.invoke()
                dialog?.dismiss()
            }

            // Returns the dialog without showing it, so the caller must call show().
            return dialog!!
        }
    }
}
