/*
 * Builds chat message beans for a customer-service screen: automatic replies (itemType 2) and the
 * current user's messages (itemType 1). Each message id is the current time in milliseconds. The
 * object also holds two private text-matching helpers: a keyword overlap ratio and an edit
 * distance.
 */
package com.galnoto.guoguo.servicecenter

import android.text.TextUtils

import cn.calravio.common.utils.UserUtils

import com.solvimex.im.nim.core.conversation.UserInfo
import com.galnoto.guoguo.servicecenter.bean.ServiceMessageBean

object AutoReplyManager {
    private const val defaultReply = "您可以点击上方在线客服与客服MM进行咨询"

    /**
     * 计算userInput与questionKeywords的匹配百分比
     *
     * @param userInput        用户输入的问题
     * @param questionKeywords userInput的关键字，多个关键字用空格分隔
     * @return userInput与questionKeywords的匹配百分比
     */
    private fun keywordMatchPercentage(userInput: String, questionKeywords: String): Double {
        // 分割userInput和questionKeywords为单词数组
        val userInputWords = userInput.split("\\s+".toRegex()).filter { it.isNotEmpty() }
        val questionWords = questionKeywords.split("\\s+".toRegex()).filter { it.isNotEmpty() }

        // 如果questionWords为空，则表示不匹配
        if (questionWords.isEmpty()) {
            return 0.0
        }

        // 计算匹配的单词数量
        var matchedWords = 0
        // A user word counts when it and any keyword contain one another, ignoring case. Input
        // without spaces, such as a Chinese sentence, is a single word.
        userInputWords.forEach { word ->
            val match =
                questionWords.any { it.contains(word, ignoreCase = true) || word.contains(it, ignoreCase = true) }
            if (match) {
                matchedWords++
            }
        }
        // 计算匹配百分比
        val matchPercentage = matchedWords.toDouble() / questionWords.size

        return matchPercentage
    }


    private fun levenshteinDistance(str1: String, str2: String): Int {
        val len1 = str1.length
        val len2 = str2.length

        // dp[i][j] is the edit distance between the first i chars of str1 and the first j chars of
        // str2. Row 0 and column 0 are pure insert or delete counts. For example, "kitten" against
        // "sitting" gives 3.
        val dp = Array(len1 + 1) { IntArray(len2 + 1) }

        for (i in 0..len1) {
            for (j in 0..len2) {
                dp[i][j] = when {
                    i == 0 -> j
                    j == 0 -> i
                    else -> {
                        val substitutionCost = if (str1[i - 1] == str2[j - 1]) 0 else 1
                        minOf(
                            dp[i - 1][j] + 1,  // 删除操作
                            dp[i][j - 1] + 1,  // 插入操作
                            dp[i - 1][j - 1] + substitutionCost // 替换操作
                        )
                    }
                }
            }
        }

        return dp[len1][len2]
    }

    fun buildAnserMessage(answer: String?): ServiceMessageBean {
        var info = ServiceMessageBean()
        info.messageId = System.currentTimeMillis()
        // TextUtils.isEmpty is true for null, so a null or empty answer gets defaultReply. The
        // elvis branch is therefore never reached.
        info.content = if (TextUtils.isEmpty(answer)) defaultReply else answer ?: ""
        info.userInfo = UserInfo(
            "00000",
            name = "auto",
            avatar = "https://h5.app.example/img/app_logo.png"
        )
        // 2: 左侧（自动回复）消息
        info.itemType = 2
        return info
    }

    fun buildUserMessage(content: String): ServiceMessageBean {
        var info = ServiceMessageBean()
        info.messageId = System.currentTimeMillis()
        info.content = content
        info.userInfo = UserInfo(
            UserUtils.getUserInfo().uid,
            name = UserUtils.getUserInfo().name,
            avatar = UserUtils.getUserInfo().avatar
        )
        // 1: 右侧（用户）消息
        info.itemType = 1
        return info
    }
}
