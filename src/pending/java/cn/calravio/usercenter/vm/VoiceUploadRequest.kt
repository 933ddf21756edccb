package cn.calravio.usercenter.vm

//提交音频数据
suspend fun voiceUploadRequest(model: UserInfoEditViewModel, map: HashMap<String, Any>) = model.reps.voiceUpload(map)
