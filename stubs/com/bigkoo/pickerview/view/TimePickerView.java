// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the Maven registry here does not serve: a date and time picker whose wheels stay within the given range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] wheels;
    private final Calendar start;
    private final Calendar end;
    /** Year, month (1-12), day, hour, minute, second picked so far. */
    private final int[] values = new int[6];
    /** The value that item 0 of each wheel shows. */
    private final int[] lows = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        wheels = inflateWheels("year", "month", "day", "hour", "min", "second");
        start = options.startDate != null ? options.startDate : at(1900, 1, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : at(2100, 12, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(start)) date = start;
        if (date.after(end)) date = end;
        for (int i = 0; i < 6; i++) {
            values[i] = value(date, i);
            WheelView wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setCyclic(false);
            wheel.setLabel(LABELS[i]);
            int field = i;
            wheel.setOnItemSelectedListener(index -> {
                values[field] = lows[field] + index;
                fill(field + 1);
            });
        }
        fill(0);
    }

    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar;
    }

    private static int value(Calendar calendar, int field) {
        switch (field) {
            case 0: return calendar.get(Calendar.YEAR);
            case 1: return calendar.get(Calendar.MONTH) + 1;
            case 2: return calendar.get(Calendar.DAY_OF_MONTH);
            case 3: return calendar.get(Calendar.HOUR_OF_DAY);
            case 4: return calendar.get(Calendar.MINUTE);
            default: return calendar.get(Calendar.SECOND);
        }
    }

    /** Recomputes the ranges of the wheels from {@code from} down, keeping each value inside its range. */
    private void fill(int from) {
        for (int i = from; i < 6; i++) {
            int low = i == 0 ? start.get(Calendar.YEAR) : i == 1 || i == 2 ? 1 : 0;
            int high = i == 0 ? end.get(Calendar.YEAR) : i == 1 ? 12 : i == 2
                    ? at(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            if (sameAbove(i, start)) low = Math.max(low, value(start, i));
            if (sameAbove(i, end)) high = Math.min(high, value(end, i));
            values[i] = Math.max(low, Math.min(values[i], high));
            lows[i] = low;
            WheelView wheel = wheels[i];
            if (wheel == null) continue;
            List<Integer> items = new ArrayList<>();
            for (int v = low; v <= high; v++) items.add(v);
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            wheel.setCurrentItem(values[i] - low);
        }
    }

    private boolean sameAbove(int field, Calendar bound) {
        for (int j = 0; j < field; j++) {
            if (values[j] != value(bound, j)) return false;
        }
        return true;
    }

    @Override
    public void returnData() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && wheels[i].getVisibility() == View.VISIBLE) {
                values[i] = lows[i] + wheels[i].getCurrentItem();
            }
        }
        Calendar picked = at(values[0], values[1], 1, values[3], values[4], values[5]);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(values[2], picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Passes null as the view argument, where the library passes the view the picker was shown
        // for.
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
    }
}
