/*
 * Keeps one process-wide UserDao and passes user lookups, inserts and deletes through to it.
 * setUserDao must run first: the DAO is assigned only inside the lambda passed to Z0, which
 * receives the uid and opens UserDatabase.newInstance for it.
 */
package cn.ixtelix.uki.nim.utils

import cn.ixtelix.uki.nim.data.room.UserDatabase
import cn.ixtelix.uki.nim.data.room.dao.UserDao
import cn.ixtelix.uki.nim.data.room.entity.UserBean

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object UserCacheManager {
    private var uid = ""
    fun setUserDao(
        uid: String
    ) {
        Single.h0 { uid }
            .c1(Schedulers.d())
            .H0(AndroidSchedulers.c())
            .Z0 { s ->
                userDao = UserDatabase.newInstance(s).userDao()
            }
    }


    /**
     * Stays null until setUserDao's lambda runs. Every method uses ?., so early calls do nothing
     * or return null instead of throwing.
     */
    private var userDao: UserDao? = null

    fun insertUserToDB(user: UserBean?) {
        if (user != null){
            userDao?.insertUser(user)
        }

    }

    fun getDbUserByUid(uid: String): UserBean? {
        return userDao?.getUserByConversationId(uid)

    }

    fun getDbUserByConversaionId(conversationId: String): UserBean? {
        return userDao?.getUserByConversationId(conversationId)
    }

    fun getDbUserByConversaionId(conversationId: String,selfUid: String): UserBean? {
        return userDao?.getUserByConversationId(conversationId,selfUid)
    }

    fun delUserByUid(uid: String): Int? {
        return userDao?.delUserByUid(uid)
    }

    fun delUserByConversationId(conversationId: String): Int? {
        return userDao?.delUserByConversationId(conversationId)
    }

    fun delUses(){
        userDao?.deleteAllUsers()
    }
}
