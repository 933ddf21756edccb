/*
 * Sends the given map to the model repository's voiceDel call.
 */
package cn.calravio.usercenter.vm

private class VoiceDelRequest(
    private val model: UserInfoEditViewModel,
    private val map: HashMap<String, Any?>
) {
    suspend operator fun invoke() = model.reps.voiceDel(map)
}
