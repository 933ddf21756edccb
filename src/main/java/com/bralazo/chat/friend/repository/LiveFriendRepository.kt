/*
 * Repository singleton that forwards every call to a NetworkFriendRepository. That repository is
 * created lazily from the Retrofit instance in Koin, so nothing is resolved until the first call.
 * Each override only delegates, so the first call of any method pays the lookup cost. If the
 * lookup fails, the error reaches that caller, and the lazy initializer runs again on the next
 * access.
 */
package com.bralazo.chat.friend.repository

import android.util.Log
import cn.calravio.common.net.RetrofitServiceProvider
import com.bralazo.chat.friend.api.FriendApi
import com.bralazo.chat.friend.model.FriendList
import com.bralazo.chat.friend.model.FriendRelation
import com.bralazo.chat.friend.model.FriendRequestList
import com.bralazo.chat.friend.model.FriendUser
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal object LiveFriendRepository : FriendRepository {
    // Built on first use from the shared Retrofit instance registered in Koin
    private val delegate: FriendRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // RetrofitServiceProvider is used as a KoinComponent to reach the Koin container.
        val component: KoinComponent = RetrofitServiceProvider
        val qualifierName = "retrofit_v2"
        // A nonblank qualifier fetches the named Retrofit binding. A blank one would take the
        // unqualified binding.
        val retrofit: Retrofit = if (qualifierName.isNotBlank()) {
            component.getKoin().get(named(qualifierName))
        } else {
            component.getKoin().get()
        }
        // Logs which Retrofit binding and base URL were chosen.
        Log.d("RetrofitInit", "Using retrofit[$qualifierName] -> baseUrl=${retrofit.baseUrl()}")
        NetworkFriendRepository(retrofit.create(FriendApi::class.java))
    }

    /**
     * Every member from here on forwards to the same delegate and adds no behaviour of its own.
     */
    override suspend fun getFriends(): FriendList = delegate.getFriends()

    override suspend fun getPendingApplyCount(): Int = delegate.getPendingApplyCount()

    override suspend fun getReceivedRequests(cursor: String?): FriendRequestList =
        delegate.getReceivedRequests(cursor)

    override suspend fun getSentRequests(cursor: String?): FriendRequestList =
        delegate.getSentRequests(cursor)

    override suspend fun getRelation(uid: String): FriendRelation = delegate.getRelation(uid)

    override suspend fun accept(uid: String) = delegate.accept(uid)

    override suspend fun reject(uid: String) = delegate.reject(uid)

    override suspend fun apply(uid: String, note: String) = delegate.apply(uid, note)

    override suspend fun deleteFriend(uid: String) = delegate.deleteFriend(uid)

    override suspend fun search(keyword: String): List<FriendUser> = delegate.search(keyword)

    override suspend fun recommendations(refresh: Boolean): List<FriendUser> =
        delegate.recommendations(refresh)
}
