package cn.calravio.login.vm

/**
 * The map is passed on unchanged, so callers must supply every request field.
 */
internal suspend fun requestBindInviteCode(
    viewModel: UserLoginViewModel,
    map: HashMap<String, Any?>
) = viewModel.userLoginRepository.bindInviteCode(map)
