/*
 * Exposes user-center server calls to the UI as callback-style methods on top of UserRepository.
 * Each method builds a request through the inherited request builder: onBlock makes one repository
 * call, onSuccess hands its result to the caller's success lambda, and onError hands the
 * ApiException to error. The class adds no fields of its own beyond rep, which is also given to
 * BaseViewModel.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.BlockInfoDTO
import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.core.data.GiftSendInletEntity
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.BlockListDTO
import cn.calravio.usercenter.data.GameModeListBean
import cn.calravio.usercenter.data.SensitiveActionEntity
import cn.calravio.usercenter.repository.UserRepository

import com.solvimex.im.nim.entity.ConversationId

import java.util.HashMap

class UserViewModel(val rep:UserRepository):BaseViewModel(rep) {

	/**
	 * The params map goes to the repository unchanged, so the caller chooses its keys and values.
	 */
	fun setRemark(
		params: HashMap<String, Any>,
		success: (Any) -> Unit,
		error: (ApiException) -> Unit
	) = request<Any >{
		onBlock = {
			rep.setRemark(params)
		}
		onSuccess = {
			success(it)
		}
		onError = {
			error(it)
		}
	}

	fun getDiamondBalance(
		success: (DiamondBalanceBean) -> Unit,
		error: (ApiException) -> Unit
	) = request<DiamondBalanceBean> {
		onBlock = {
			rep.getDiamondBalance()
		}
		onSuccess = {
			success(it)
		}
		onError = { error(it) }
	}

	fun getSensitiveAction(
		success: (SensitiveActionEntity) -> Unit,
		error: (ApiException) -> Unit
	) = request<SensitiveActionEntity> {
		onBlock = {
			rep.getSensitiveAction()
		}
		onSuccess = {
			success(it)
		}
		onError = { error(it) }
	}


	fun createConverastion(
		taUid: String,
		success: (ConversationId) -> Unit,
		error: (ApiException) -> Unit
	) = request<ConversationId>{
		onBlock = {
			rep.createConversation(taUid, "")
		}
		onSuccess = {
			success(it)
		}
		onError = {
			error(it)
		}
	}

	fun updateInfo(
		roomName: String, roomId: String, gameId: String,
		success: (Any) -> Unit, error: (ApiException) -> Unit
	) = request{
		// The three arguments become the values of the keys roomName, roomId and gameId in the map
		// sent to the repository.
		onBlock = { rep.updateInfo(hashMapOf("roomName" to roomName, "roomId" to roomId, "gameId" to gameId)) }
		// The repository result is discarded, and success always receives a fresh Any, so callers
		// learn only that the call finished.
		onSuccess = {
			success(Any())
		}
		onError = { error(it) }
	}


	fun getBlockList(
		updateTime: String?,
		success: (BlockListDTO) -> Unit,
		error: (ApiException) -> Unit
	) = request<BlockListDTO> {
		// A null updateTime is passed to the repository as it is.
		onBlock = {
			rep.getBlockList(updateTime)
		}
		onSuccess = { success(it) }
		onError = { error(it) }
	}

	fun block(uid:String?, success:(Any)->Unit, error:(ApiException)->Unit) = request<Any> {
		onBlock = {
			rep.block(uid)
		}
		onSuccess = {
			success(it)
		}
		onError = {
			error(it)
		}
	}

	fun unBlock(uid:String?, success:(Any)->Unit, error:(ApiException)->Unit) = request<Any> {
		onBlock = {
			rep.unBlock(uid)
		}
		onSuccess = {
			success(it)
		}
		onError = {
			error(it)
		}
	}

	/**
	 * from may be null while to may not, and both go to the repository in the same order.
	 */
	fun isBlockAndBebBlock(
		from: String?, to: String,
		success: (BlockInfoDTO) -> Unit,
		error: (ApiException) -> Unit
	) = request<BlockInfoDTO> {
		onBlock = { rep.isBlockAndBebBlock(from, to) }
		onSuccess = { success(it) }
		onError = { error(it) }
	}

	fun getGameList(
		roomId: String,
		success: (GameModeListBean) -> Unit,
		error: (ApiException) -> Unit)
		= request<GameModeListBean>
		{
			onBlock = {
				rep.getGameList(roomId)
			}
			onSuccess = { success(it) }
			onError = { error(it) }
		}


	fun fetchSendGiftInlet(
		uid: String,
		success: (GiftSendInletEntity) -> Unit,
		error:((ApiException) -> Unit)? = null
	) = request<GiftSendInletEntity>{
		onBlock = {
			rep.fetchSendGiftInlet(uid)
		}
		onSuccess = { success(it) }
		// error defaults to null, and in that case the safe call drops failures without notifying
		// anyone.
		onError = { error?.invoke(it) }
	}
}
