package cn.calravio.usercenter.vm

/**
 * 更新用户信息请求
 */
private class UpdateUserInfoRequest(
    private val model: UserInfoEditViewModel,
    private val map: HashMap<String, Any>
) {
    /**
     * The map is passed to the repository unchanged as the update fields.
     */
    suspend operator fun invoke() = model.reps.updateUserInfo(map)
}
