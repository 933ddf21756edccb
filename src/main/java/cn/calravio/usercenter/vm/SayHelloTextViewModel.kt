/*
 * Turns greeting-text actions from the UI into repository calls through BaseViewModel's request
 * builder. Each action method packs its arguments into a map body, runs the repository call in
 * onBlock, and passes the outcome to the caller's success or error callback. editTextContent holds
 * the input box text, and clearText resets it.
 */
package cn.calravio.usercenter.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.SayHelloTextBean
import cn.calravio.usercenter.data.SayHelloTextBeanDTO
import cn.calravio.usercenter.repository.SayHelloTextRepository

class SayHelloTextViewModel(val res: SayHelloTextRepository) : BaseViewModel(res) {

    // 问候语输入文本的LiveData
    var editTextContent: MutableLiveData<String> = MutableLiveData()

    // 删除多个问候语
    fun delMoreSayHelloText(
        texts: List<String>,
        success: () -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Values are typed Any so the whole list can go in under the "texts" key.
        val map = HashMap<String, Any>()
        map["texts"] = texts
        // Typed Any because only success or failure matters, not the returned body.
        request<Any> {
            onBlock = {
                res.delMoreSayHelloText(map) //请求体
            }
            onSuccess = {
                success()
            }
            onError = {
                error(it)
            }
        }
    }

    // 删除单个问候语
    fun delSayHelloText(
        text: String,
        success: () -> Unit,
        error: (ApiException) -> Unit
    ) {
        val map = HashMap<String, String>()
        map["text"] = text
        request<Any> {
            onBlock = {
                res.delSayHelloText(map) //请求体
            }
            onSuccess = {
                success()
            }
            onError = {
                error(it)
            }
        }
    }

    // 获取问候语列表
    fun getSayHelloText(
        success: (MutableList<SayHelloTextBean>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Typed to the DTO so onSuccess gets its text list.
        request<SayHelloTextBeanDTO> {
            onBlock = {
                res.getSayHelloTextList()
            }
            // A null list becomes an empty mutable list, so the callback never gets null.
            onSuccess = {
                success(it.text.orEmpty().toMutableList())
            }
            onError = {
                error(it)
            }
        }
    }

    // 添加问候语
    fun addSayHelloText(
        text: String,
        imageUrl: String?,
        success: () -> Unit,
        error: (ApiException) -> Unit
    ) {
        // A blank or null URL gives an empty list and a trimmed URL gives one item, so " a.png "
        // becomes ["a.png"] and "   " becomes []; the "img" key is always sent.
        val imgItem: List<String> = imageUrl?.trim()?.takeIf { it.isNotEmpty() }?.let { listOf(it) }.orEmpty()
        val map: HashMap<String, Any> = hashMapOf(
            "text" to text,
            "img" to imgItem
        )
        request<Any> {
            onBlock = {
                res.addSayHelloText(map) //请求体
            }
            onSuccess = {
                success()
            }
            onError = {
                error(it)
            }
        }
    }

    // 激活问候语
    fun activateText(
        text: String?,
        success: () -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Values are typed Any? so a null text is still put under "text" rather than left out.
        val map = HashMap<String, Any?>()
        map["text"] = text
        request<Any> {
            onBlock = {
                res.activateText(map) //请求体
            }
            onSuccess = {
                success()
            }
            onError = {
                error(it)
            }
        }
    }

    // 停用问候语
    fun deactivateText(
        text: String?,
        success: () -> Unit,
        error: (ApiException) -> Unit
    ) {
        val map = HashMap<String, Any?>()
        map["text"] = text
        request<Any> {
            onBlock = {
                res.deactivateText(map) //请求体
            }
            onSuccess = {
                success()
            }
            onError = {
                error(it)
            }
        }
    }

    // 清空输入框内容
    fun clearText() {
        // postValue may be called from any thread; observers see the empty string on the main
        // thread later, not at once.
        editTextContent.postValue("") // 清空输入框内容
    }
}
