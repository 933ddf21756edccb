/*
 * Keeps editable text as observable LiveData and can reset it to empty.
 */
package cn.calravio.usercenter.vm

import androidx.lifecycle.MutableLiveData

import cn.calravio.common.net.BaseViewModel
import cn.calravio.usercenter.repository.EditCommonInfoRepository

class EditCommonInfoViewModel(resp: EditCommonInfoRepository) : BaseViewModel(resp) {
    var editTextContent = MutableLiveData<String>()

    fun clearText() {
        // postValue allows calls off the main thread, and observers receive the empty string
        // asynchronously.
        editTextContent.postValue("")
    }
}
