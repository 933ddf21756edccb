// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the Maven registry here does not serve: a picker of one to three linked lists (the second and third follow the choice in the one before).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        WheelView[] wheels = inflateWheels("options1", "options2", "options3");
        wheel1 = wheels[0];
        wheel2 = wheels[1];
        wheel3 = wheels[2];
        setUp(wheel1, options.cyclic1, options.label1);
        setUp(wheel2, options.cyclic2, options.label2);
        setUp(wheel3, options.cyclic3, options.label3);
    }

    private static void setUp(WheelView wheel, boolean cyclic, String label) {
        if (wheel == null) return;
        wheel.setCyclic(cyclic);
        wheel.setLabel(label);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items2 = options2Items;
        items3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel1.setOnItemSelectedListener(this::fill2);
        if (wheel2 != null) {
            wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
            wheel2.setOnItemSelectedListener(index -> fill3(wheel1.getCurrentItem(), index));
        }
        if (wheel3 != null) wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fill2(0);
    }

    private void fill2(int index1) {
        if (wheel2 != null && items2 != null) wheel2.setAdapter(new ArrayWheelAdapter<>(item(items2, index1)));
        fill3(index1, 0);
    }

    private void fill3(int index1, int index2) {
        if (wheel3 != null && items3 != null) wheel3.setAdapter(new ArrayWheelAdapter<>(item(item(items3, index1), index2)));
    }

    private static <E> List<E> item(List<List<E>> lists, int index) {
        List<E> list = lists != null && index < lists.size() ? lists.get(index) : null;
        return list != null ? list : Collections.emptyList();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener == null) return;
        // Passes null as the view argument, where the library passes the view the picker was shown
        // for.
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                wheel2 == null ? 0 : wheel2.getCurrentItem(), wheel3 == null ? 0 : wheel3.getCurrentItem(), null);
    }
}
