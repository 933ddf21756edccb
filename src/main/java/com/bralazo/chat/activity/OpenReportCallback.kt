/*
 * Opens the common report screen through ARouter, passing the chat peer's uid as params_uid.
 */
package com.bralazo.chat.activity

import com.alibaba.android.arouter.launcher.ARouter

class OpenReportCallback (
    private val activity: ChatActivity
):()->Unit  {

    override operator fun invoke(){
        ARouter.getInstance().build("/common/common_report_activity")
            .withString("params_uid", activity.uid)
            .navigation();
    }
}
