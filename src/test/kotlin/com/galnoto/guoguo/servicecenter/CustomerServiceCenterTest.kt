/*
 * Tests the customer-service centre against StandIns.backend. ask puts up a question in the store,
 * opens the centre by route and taps the question. One test then waits for the answer text, and
 * another checks that binding the answer row again leaves its text whole. The report test picks a
 * file through a faked picker result, waits for the upload, commits, and checks the kept report's
 * fields and that the uploaded object's bytes equal the file. @After empties the questions under
 * the store's lock.
 */
package com.galnoto.guoguo.servicecenter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.calravio.chatroom.activity.RoomScreens.tap
import cn.calravio.common.R
import cn.calravio.common.activity.CommonReportViewActivity
import cn.calravio.common.adapter.ReportReasonImageAdapter
import cn.calravio.common.fragment.ReportFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.lastToast
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The customer-service centre: it answers the questions the operators put up, and its report button leads to the
 * report screen, whose report the backend keeps and answers. Against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class CustomerServiceCenterTest {
    /**
     * A getter, so every use reads StandIns.backend.store at that moment.
     */
    private val store get() = StandIns.backend.store

    @After
    fun stop() {
        // Only questions are cleared; reports stay, which is why the report test reads the last
        // one.
        synchronized(store) { store.keFuQuestions.clear() }
        stopKoin()
    }

    private fun openCentre(): CustomerServiceCenterActivity {
        // Opened through its route; nextScreen then returns the activity that was started.
        ARouter.getInstance().build("/app/servicecenter/CustomerServiceCenterActivity").navigation()
        return nextScreen() as CustomerServiceCenterActivity
    }

    /** Signs in, puts up [question] with its [answer], opens the centre and taps the question. */
    private fun ask(phone: String, name: String, question: String, answer: String): CustomerServiceCenterActivity {
        StandIns.signIn(phone, name)
        synchronized(store) {
            store.keFuQuestions.add(mapOf("qid" to "1", "question" to question, "answer" to mapOf("content" to answer)))
        }
        val centre = openCentre()
        // Waits until the question list has loaded from the backend before tapping.
        settle(400) { question in screenText(centre) }
        tap(centre.window.decorView, question)
        return centre
    }

    @Test
    fun aQuestionTheOperatorsPutUpIsAnswered() {
        val centre = ask("13900000181", "问问题的人", "钻石怎么充值？", "在钱包页选择金额充值")
        settle(400) { "在钱包页选择金额充值" in screenText(centre) }
        assertTrue(screenText(centre).toString(), "在钱包页选择金额充值" in screenText(centre))
    }

    @Test
    fun anAnswerBoundAgainWhileTypingShowsItsTextOnce() {
        val centre = ask("13900003303", "翻聊天的人", "怎么提现？", "在钱包页点提现按钮")
        val list = centre.binding!!.chatRecyclerView
        val adapter = list.adapter!!
        // The answer is the list's last row, and this is null while that row is not laid out.
        fun answer() = list.findViewHolderForAdapterPosition(adapter.itemCount - 1)
        fun answerText() = answer()?.itemView?.findViewById<TextView>(com.galnoto.guoguo.R.id.tvMsgContent)?.text?.toString()
        settle(400) { answerText()?.startsWith("在钱包") == true }

        // The user scrolls while the answer is still typing, and the list binds its row again.
        adapter.bindViewHolder(answer()!!, adapter.itemCount - 1)
        // A short wait. The row bound again mid-typing must end with the answer text exactly once.
        settle(80)
        assertEquals("在钱包页点提现按钮", answerText())
    }

    @Test
    fun aReportIsKeptAndTheScreenSaysSo() {
        val me = StandIns.signIn("13900000182", "举报的人")
        openCentre().binding!!.ivReport.performClick()
        val screen = nextScreen() as CommonReportViewActivity
        val report = screen.supportFragmentManager.fragments.filterIsInstance<ReportFragment>().single()
        tap(report.requireView(), "营销广告（骚扰、游戏、垃圾广告等）")
        report.binding!!.inputReason.setText("私信发广告")
        // The screenshot: a photo picked in the system's picker, uploaded to the object store.
        val shot = File(screen.cacheDir, "shot.png").apply { writeBytes(ByteArray(1024) { it.toByte() }) }
        (report.binding!!.photoRecyclerView.adapter as ReportReasonImageAdapter).footerLayout!!.findViewById<View>(R.id.addImage)!!.performClick()
        settle()
        // Feeds the picker's own intent a RESULT_OK carrying the file's URI, as if the user had
        // picked the file.
        shadowOf(screen).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot))) }
        // The upload is done once this toast shows, and only then is commit tapped.
        settle(400) { lastToast() == "上传成功" }
        report.binding!!.btnCommit.performClick()
        settle(400) { screen.supportFragmentManager.findFragmentByTag("CommDialog") != null }
        val answer = screen.supportFragmentManager.findFragmentByTag("CommDialog") as DialogFragment
        assertTrue(screenText(answer.requireDialog().window!!.decorView).contains("提交成功"))
        val kept = synchronized(store) { store.reports.last() }
        // The kept report must carry the signed-in uid and the reason and description that were
        // entered.
        assertEquals(listOf(me, "10001", "营销广告（骚扰、游戏、垃圾广告等）", "私信发广告"), listOf(kept["uid"], kept["to"], kept["reason"], kept["reasonDesc"]))
        val pic = (kept["pics"] as List<*>).single().toString()
        // Stripping httpsUrl from the picture URL gives the object's key in the bucket; a missing
        // object yields null and fails.
        assertArrayEquals(shot.readBytes(), StandIns.backend.bucket.objects[pic.removePrefix(StandIns.backend.httpsUrl)]?.bytes)
    }
}
