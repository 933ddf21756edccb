/*
 * Wraps a wheel-based date picker that reports the chosen date as a formatted year-month-day or
 * year-month string. The companion entry point finds the hosting Activity from the given context
 * and, on the main thread, checks that the Activity can take a window. It does not create a new
 * picker while one for the same Activity is still showing, and it holds the latest picker only
 * through a weak reference. The whole picker is built in the initializer: initCalendarRange
 * supplies the range and initial date, and the custom layout wires its finish and cancel buttons
 * back to this picker.
 */
package cn.calravio.common.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.calravio.common.R
import cn.calravio.common.extension.EdgeToEdgeExt
import cn.calravio.common.extension.value
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.ScreenDisplayUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * showDate decides both whether the day wheel appears and whether the result includes a day.
 */
class TimePickerDialog(
    val context: Context,
    var title: String? = "",
    val isShowCurrentYear: Boolean? = false,
    val isDialog: Boolean? = false,
    val showDate: Boolean = true,
    private val resultCallBack: ((String) -> Unit)
) {

    companion object {
        /**
         * A weak reference lets the last picker, and with it its Activity, be collected; after
         * that, the duplicate check below sees null and allows a new picker.
         */
        private var mWeakTimePickerDialog: WeakReference<TimePickerDialog>? = null

        /**
         * Unwraps nested ContextWrappers until an Activity is found. It stops if a wrapper's base
         * is the wrapper itself, and returns null when the chain holds no Activity.
         */
        private fun findActivity(context: Context): Activity? {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                val base: Context? = current.baseContext
                if (base === current) break
                current = base
            }
            return current as? Activity
        }

        /**
         * The lifecycle check applies only to LifecycleOwner activities. For any other Activity
         * the safe-call chain yields null, which is not false, so that condition is skipped.
         */
        private fun canShowDialog(activity: Activity): Boolean {
            return !(activity.isFinishing || activity.isDestroyed ||
                activity.window == null ||
                activity.window.decorView == null || !activity.window.decorView.isAttachedToWindow ||
                activity.window.decorView.windowToken == null ||
                (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false)
        }

        @Synchronized
        fun showDialog(
            context: Context,
            title: String? = "",
            isShowCurrentYear: Boolean? = false,
            resultCallBack: ((String) -> Unit),
            isDialog: Boolean? = false,
            isYM: Boolean? = false
        ) {
            // Calls from other threads return silently without showing anything.
            if (Looper.myLooper() != Looper.getMainLooper()) return
            val activity = findActivity(context) ?: return
            if (!canShowDialog(activity)) return

            val existing = mWeakTimePickerDialog?.get()
            // Only a picker for the same Activity that is still showing blocks a new one; a hidden
            // or foreign one is replaced.
            if (existing != null && existing.context === activity && existing.isShowing()) return

            // isYM is inverted into showDate: true gives a year-month picker, while false or null
            // keeps the day wheel.
            val dialog = TimePickerDialog(activity, title, isShowCurrentYear, isDialog, isYM != true, resultCallBack)
            mWeakTimePickerDialog = WeakReference(dialog)
            dialog.showDialog()
        }
    }

    val pattern = if (showDate) "yyyy-MM-dd" else "yyyy-MM"  //设置时间格式
    /**
     * The formatter uses the same pattern as the wheels, so the callback gets, for example, year
     * and month only when the day wheel is hidden.
     */
    private val sdf = SimpleDateFormat(pattern, Locale.CHINA)

    private var timePickerView: TimePickerView? = null //时间选择器

    init {
        val (startDate, endDate) = initCalendarRange()
        // The builder's select listener formats the chosen date and passes the string to
        // resultCallBack. It fires when returnData is called from the finish button.
        timePickerView = TimePickerBuilder(context) { date, _ ->
            resultCallBack.invoke(sdf.format(date))
        }
            .setType(
                booleanArrayOf(
                    true, //年
                    true, //月
                    showDate, //日
                    false, //时
                    false, //分
                    false //秒
                )
            )
            .setOutSideCancelable(true)
            .setContentTextSize(16)
            .setItemVisibleCount(3)
            .setLineSpacingMultiplier(2.5f)
            .setCancelColor(getColorResource(R.color.color_999999_skin_66FFFFFF))
            .setTextColorOut(getColorResource(R.color.color_666666_skin_99ff))
            .setTextColorCenter(getColorResource(R.color.color_222222_skin_ffffff))
            .setSubmitColor(getColorResource(R.color.color_0FE7CC_skin_5C99FF))
            .setBgColor(getColorResource(R.color.white_bg_skin_1C1B31))
            .isAlphaGradient(true)
            .isCenterLabel(true)
            .setRangDate(startDate, endDate)
            .setDate(endDate)
            .isDialog(isDialog.value())
            .setLayoutRes(R.layout.view_time_selector) { layoutView ->
                // Pad the content for the navigation bar
                val rootView = layoutView as? ViewGroup
                // Navigation bar padding goes on the layout's first child, or on the layout itself
                // if it is not a ViewGroup or has no children.
                val contentView = rootView?.getChildAt(0) ?: layoutView
                EdgeToEdgeExt.applyDecorNavigationBarPadding(contentView)

                // The non-null assertions require view_time_selector to contain all these ids; a
                // missing one throws while the picker is being built.
                val year = layoutView.findViewById<WheelView>(R.id.year)!!
                val month = layoutView.findViewById<WheelView>(R.id.month)!!
                val day = layoutView.findViewById<WheelView>(R.id.day)!!
                val hour = layoutView.findViewById<WheelView>(R.id.hour)!!
                val minute = layoutView.findViewById<WheelView>(R.id.min)!!
                val second = layoutView.findViewById<WheelView>(R.id.second)!!
                val tvTitle = layoutView.findViewById<TextView>(R.id.text_title)!!

                // A null or empty title keeps whatever text the layout already shows.
                title?.let {
                    if (it.isNotEmpty()) tvTitle.text = it
                }

                // All six wheels get the default typeface, including the hour, minute and second
                // wheels that setType hides.
                year?.setTypeface(Typeface.DEFAULT)
                month?.setTypeface(Typeface.DEFAULT)
                day?.setTypeface(Typeface.DEFAULT)
                hour?.setTypeface(Typeface.DEFAULT)
                minute?.setTypeface(Typeface.DEFAULT)
                second?.setTypeface(Typeface.DEFAULT)

                val tvFinish = layoutView.findViewById<TextView>(R.id.tv_finish)!!
                // Finish reports the current selection through the select listener and then closes
                // the picker.
                tvFinish.setOnClickListener {
                    timePickerView?.returnData()
                    timePickerView?.dismiss()
                }
                val tvCancel = layoutView.findViewById<TextView>(R.id.tv_cancel)!!
                tvCancel.setOnClickListener {
                    // Cancel closes the picker without invoking the callback.
                    timePickerView?.dismiss()
                }
            }.build()

        // In dialog mode the picker's window spans the screen width and sits at the bottom, like
        // the non-dialog layout.
        if (isDialog == true) {
            val phoneWidth = ScreenDisplayUtils.getPhoneScreenWidth(context)
            val dialog = timePickerView?.dialog
            dialog?.window?.setLayout(phoneWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            val timeDialog = timePickerView?.dialog
            timeDialog?.window?.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Returns (start, end) for setRangDate. The start is a cleared Calendar, which resolves to the
     * start of 1970, and the end is now or exactly 18 years before now. The end is also used as
     * the initially selected date, so with isShowCurrentYear false the wheel opens 18 years back
     * and cannot go later.
     */
    private fun initCalendarRange(): Pair<Calendar, Calendar> {
        val minCal = Calendar.getInstance()
        val maxCal = Calendar.getInstance().apply { clear() }
        val selectedCal = Calendar.getInstance()

        if (isShowCurrentYear == true) {
            selectedCal.add(Calendar.YEAR, 0)
        } else {
            selectedCal.add(Calendar.YEAR, -18)
        }
        return Pair(maxCal, selectedCal)
    }

    /**
     * Covers both modes: the dialog's own flag when isDialog is set, and the picker's flag when it
     * is attached to the Activity's content.
     */
    private fun isShowing(): Boolean {
        val picker = timePickerView ?: return false
        return picker.dialog?.isShowing == true || picker.isShowing
    }

    /**
     * Re-checks the thread, the Activity state and whether the picker is already showing before
     * showing it. A BadTokenException from show is caught and leaves the picker hidden.
     */
    fun showDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) return
        val activity = findActivity(context) ?: return
        if (canShowDialog(activity) && !isShowing()) {
            try {
                timePickerView?.show()
            } catch (e: WindowManager.BadTokenException) {
            }
        }
    }

}
