/*
 * Exposes square-feed actions to the UI: listing tweets, posting, liking, unliking and deleting
 * them, opening a conversation and checking an image. Each method packs its arguments into the
 * shape the repository expects. It then hands request an onBlock that calls the matching
 * SquareRepository method, while onSuccess and onError forward the result or ApiException to the
 * caller's callbacks. The constructor's repository is also given to BaseViewModel, and no state is
 * kept between calls.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.HomeSquareDTO
import com.solvimex.im.nim.entity.ConversationId
import com.galnoto.guoguo.repository.SquareRepository

class SquareViewModel(val res: SquareRepository) : BaseViewModel(res) {

    /**
     * Returns whatever request yields, as createConverastion does, while the other methods return
     * Unit; createAt goes to the repository unchanged.
     */
    fun getTweetList(
        createAt:String,
        sucess: (HomeSquareDTO) -> Unit,
        error: (ApiException) -> Unit
    ) = request<HomeSquareDTO> {
        onBlock = {
            res.getTweetList(createAt)
        }
        onSuccess = {
            sucess(it)
        }
        onError = {
            error(it)
        }
    }

    fun postTweet(
        text:String?,
        image:List<String>?,
        success:(Any)->Unit,
        error:(ApiException)->Unit
    ) {
        // Both keys are always present, so a null text or image is sent as a null value rather
        // than dropped.
        val map = hashMapOf<String,Any?>(
            "text" to text,
            "image" to image
        )
        request<Any>{
            onBlock = {
                res.postTweet(map)
            }

            onSuccess={
                success(it)
            }

            onError={
                error(it)
            }
        }
    }

    fun likeTweet(
        id:String?,
        success:(Any)->Unit,
        error:(ApiException)->Unit
    ) {
        // toString on a null id yields the string "null", so this map never holds a null;
        // unlikeTweet and delMyTweetList build the same map.
        val map = hashMapOf<String,Any?>(
            "tweetId" to id.toString()
        )
        request<Any>{
            onBlock = {
                res.likeTweet(map)

            }

            onSuccess={
                success(it)
            }

            onError={
                error(it)
            }
        }
    }

    fun unlikeTweet(
        id:String?,
        success:(Any)->Unit,
        error:(ApiException)->Unit
    ) {
        val map = hashMapOf<String,Any?>(
            "tweetId" to id.toString()
        )
        request<Any>{
            onBlock = {
                res.unlikeTweet(map)

            }

            onSuccess={
                success(it)
            }

            onError={
                error(it)
            }
        }
    }

    fun delMyTweetList(
        id:String?,
        success:(Any)->Unit,
        error:(ApiException)->Unit
    ) {
        val map = hashMapOf<String,Any?>(
            "tweetId" to id.toString()
        )
        request<Any>{
            onBlock = {
                res.delMyTweetList(map)

            }

            onSuccess={
                success(it)
            }

            onError={
                error(it)
            }
        }
    }

    fun createConverastion(
        taUid: String,
        success:(ConversationId)->Unit,
        error: (ApiException) -> Unit
    ) = request<ConversationId> {
        onBlock = {
            res.createConversation(taUid,"")
        }
        onSuccess = {
            success(it)
        }
        onError = {
            error(it)
        }
    }


    fun imageCheck(
        url: String,
        success:(ImageCheckDTO)->Unit,
        error: (ApiException) -> Unit
    ) {

        // A single url becomes a one-element list under images, so url "a.jpg" gives images =
        // ["a.jpg"], and source is fixed to dynamic.
        val param = HashMap<String, Any>()
        param.put("images", arrayListOf(url))
        param.put("source", "dynamic")
        request<ImageCheckDTO> {
            onBlock = {
                res.imageCheck(param)
            }
            onSuccess = {
                success(it)
            }

            onError = {
                error(it)
            }
        }
    }


}
