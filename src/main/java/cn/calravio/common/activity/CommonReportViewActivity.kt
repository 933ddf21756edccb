/*
 * Report screen reached by an ARouter path: it takes a user id or a room id from the launch
 * extras, pads its fragment container below the status bar, and hosts ReportFragment with the
 * chosen id passed as "toId". The inject call has to run before the arguments are built, or both
 * ids are still empty.
 */
package cn.calravio.common.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.LinearLayout

import cn.calravio.common.R
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.databinding.ActivityCommonReportBinding
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.fragment.ReportFragment
import cn.calravio.common.utils.StatusBarUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/common/common_report_activity")
class CommonReportViewActivity(override var mLayoutId: Int = R.layout.activity_common_report) :
    BaseActivity<ActivityCommonReportBinding>() {

    @Autowired(name = "params_uid")
    @JvmField
    var uid = ""

    @Autowired(name = "params_room_id")
    @JvmField
    var roomId = ""

    override fun onCreated() {

        ARouter.getInstance().inject(this)

        statusBarDarkModeSkin(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val fcLayoutParams = binding?.fragmentContainer?.layoutParams as LinearLayout.LayoutParams
        fcLayoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        val args = Bundle()
        // uid wins over roomId: with uid empty and roomId "88", toId is "88", and with both empty
        // it is an empty string.
        args.putString("toId", if (!TextUtils.isEmpty(uid)) uid else if (!TextUtils.isEmpty(roomId)) roomId else "")
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ReportFragment::class.java, args).commit()
    }

}
