package com.bralazo.chat.view.viewholder

import androidx.lifecycle.viewModelScope
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.net.exception.ApiException
import cn.calravio.gift.data.GiftBrusEntity
import com.bralazo.chat.repository.C2CMessageRepository
import java.util.HashMap
import kotlinx.coroutines.launch

class C2CMessageViewModel : BaseViewModel() {

    /**
     * Built on first use, so a ViewModel that never makes a call never creates a repository.
     */
    val c2cMessageRepository by lazy { C2CMessageRepository() }

    fun isMaster(success: (IsMasterBean) -> Unit, error: (ApiException) -> Unit) {
        // Runs in viewModelScope, so the request is cancelled once the ViewModel is cleared; the
        // same applies to every call below.
        viewModelScope.launch {
            request(
                { c2cMessageRepository.isMaster() },
                { success(it) },
                { error(it) }
            )
        }
    }

    fun payOrderInvitation(orderId: String, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        viewModelScope.launch {
            request(
                { c2cMessageRepository.payOrderInvitation(orderId) },
                { success(it) },
                { error(it) }
            )
        }
    }

    /**
     * Every argument is forwarded as given; nothing here checks content or type.
     */
    fun reviewOrder(
        orderId: String,
        buddyId: String,
        consumerId: String,
        skillId: String,
        content: String,
        type: Int,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        viewModelScope.launch {
            request(
                {
                    c2cMessageRepository.reviewOrder(
                        orderId,
                        buddyId,
                        consumerId,
                        skillId,
                        content,
                        type
                    )
                },
                { success(it) },
                { error(it) }
            )
        }
    }

    /**
     * The caller supplies every request parameter; this method adds none and passes the map
     * straight to giftBrush.
     */
    fun sendGift(params: HashMap<String, Any>, success: (GiftBrusEntity) -> Unit, error: (ApiException) -> Unit) {
        viewModelScope.launch {
            request(
                { c2cMessageRepository.giftBrush(params) },
                { success(it) },
                { error(it) }
            )
        }
    }
}
