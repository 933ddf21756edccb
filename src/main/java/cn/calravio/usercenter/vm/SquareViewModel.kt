/*
 * Exposes square-feed actions to the UI: listing all tweets, listing one user's tweets, liking,
 * deleting, posting, checking an image and opening a conversation. Every method hands a builder to
 * the inherited request<T> call. The builder sets a block that calls SquareRepository, then
 * forwards the result to the success callback or the ApiException to the error callback. Apart
 * from the repository, the class keeps no state, and each method builds its own parameter map.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.HomeSquareDTO
import cn.calravio.usercenter.repository.SquareRepository
import com.solvimex.im.nim.entity.ConversationId

/**
 * The repository passed in is also handed to BaseViewModel, so both use the same instance.
 */
class SquareViewModel(val res: SquareRepository): BaseViewModel(res) {
    // 广场列表所有

    fun getTweetList(createAt: String, sucess: (HomeSquareDTO) -> Unit, error: (ApiException) -> Unit) {
        request<HomeSquareDTO> {
            setOnBlock { res.getTweetList(createAt) }

            setOnSuccess { sucess(it) }

            setOnError { error(it) }
        }
    }

    fun getMyTweetList(createAt: String, uid: String?, sucess: (HomeSquareDTO) -> Unit, error: (ApiException) -> Unit) {
        request<HomeSquareDTO> {
            // uid may be null and is passed by name to the repository unchanged.
            setOnBlock { res.getMyTweetList(createAt, uid = uid) }

            setOnSuccess { sucess(it) }

            setOnError { error(it) }
        }
    }

    // 点赞发帖子
    fun likeTweet(
        id: String?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // 构造请求参数
        val params = hashMapOf<String, Any>(
            "tweetId" to id.toString(),
        )

        // id.toString() above turns a null id into the text "null" rather than leaving the key
        // out.
        request<Any> {
            setOnBlock { res.likeTweet(params) }

            setOnSuccess {
                success.invoke(it)
            }

            setOnError {
                error.invoke(it)
            }
        }
    }

    //删除广场
    fun delMyTweetList(
        id: String?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // 构造请求参数
        val params = hashMapOf<String, Any>(
            "tweetId" to id.toString(),
        )

        request<Any> {
            setOnBlock { res.delMyTweetList(params) }

            setOnSuccess {
                success.invoke(it)
            }

            setOnError {
                error.invoke(it)
            }
        }
    }

    // 发帖子
    fun postTweet(
        text: String?,
        image: List<String>?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // 构造请求参数
        val params = hashMapOf<String, Any?>(
            "text" to text.toString(),
            "image" to image
        )

        // text gets the same toString treatment, so null becomes "null", while image goes in as
        // the list itself, so a null list is stored as a null value.
        request<Any> {
            setOnBlock { res.postTweet(params) }

            setOnSuccess {
                success.invoke(it)
            }

            setOnError {
                error.invoke(it)
            }
        }
    }

    // 图片鉴定
    fun imageCheck(
        url: String,
        success: (ImageCheckDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // 构造请求参数
        val params = hashMapOf<String, Any?>()
        // A single URL is wrapped in a one-element list under the images key, so "a.jpg" becomes
        // images=[a.jpg].
        params["images"] = arrayListOf(url)

        request<ImageCheckDTO> {
            setOnBlock { res.imageCheck(params) }

            setOnSuccess { success.invoke(it) }

            setOnError { error.invoke(it) }
        }
    }

    fun createConverastion(
        taUid: String,
        success: (ConversationId) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<ConversationId> {
            // The second argument is always a fixed empty string; only taUid varies between calls.
            setOnBlock { res.createConversation(taUid,"") }

            setOnSuccess {
                success.invoke(it)
            }

            setOnError {
                error.invoke(it)
            }
        }
    }

}
