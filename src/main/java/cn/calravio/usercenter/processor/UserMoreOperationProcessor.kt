/*
 * Exposes, under an ARouter route path, a processor that opens the user-page more-options dialog.
 * init does nothing, so showDialog needs no setup call first.
 */
package cn.calravio.usercenter.processor

import android.content.Context

import androidx.fragment.app.FragmentActivity

import cn.calravio.common.iprocessor.IUserMoreOperationProcessor
import cn.calravio.usercenter.dialog.UserPageMoreDialogFragment

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/other/processor_user_more_operation")
class UserMoreOperationProcessor : IUserMoreOperationProcessor {
    override fun init(context: Context?) {}

    override fun showDialog(
        context: FragmentActivity?,
        uid: String?,
        avatarUrl: String?,
        nickName: String?,
        showFollow: Boolean,
    ) {
        // With no activity, no dialog is shown and no error is raised.
        if (context == null) return
        val fragment = UserPageMoreDialogFragment.newInstance(uid, avatarUrl, nickName, showFollow)
        // Committing with state loss allowed avoids an exception if the activity has already saved
        // its state.
        context.supportFragmentManager.beginTransaction()
            .add(fragment, "UserPageMoreDialogFragment")
            .commitAllowingStateLoss()
    }
}
