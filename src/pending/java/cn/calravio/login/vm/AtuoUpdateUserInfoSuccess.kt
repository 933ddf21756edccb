package cn.calravio.login.vm

import android.text.TextUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.login.data.DefaultUserAvatarBean

internal class AtuoUpdateUserInfoSuccess(private val callBack: ((Int) -> Unit)?, private val viewModel: UserLoginViewModel): (DefaultUserAvatarBean) -> Unit {
    override fun invoke(avatarSuccess: DefaultUserAvatarBean) {
        // 从默认头像列表里面随机一个头像
        val randomAvatar = avatarSuccess.randomAvatar(1)
        // A null or empty avatar ends the flow with code 3, so no update is sent.
        if (randomAvatar.isNullOrEmpty()) {
            callBack?.invoke(3)
            return
        }
        // 获取随机用户名
        val randomUserName = viewModel.getRandomUserName()
        // An empty name skips this check and is still sent to the update.
        if (!TextUtils.isEmpty(randomUserName)) {
            // A name is rejected only when it holds all three characters together.
            val containsAll = listOf("收", "银", "台").all { randomUserName.contains(it) }
            if (containsAll) {
                ToastUtils.showCenter("不可同时用“收、银、台“字样")
                callBack?.invoke(3)
                return
            }
        }
        // 用随机的用户名和头像更新用户信息
        viewModel.updateUserInfo(
            randomUserName,
            randomAvatar,
            1,
            AutoUpdateUserInfoOnSuccess(randomUserName, randomAvatar, 1, callBack),
            AutoUpdateUserInfoOnError(callBack)
        )
    }

}
