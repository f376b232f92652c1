// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers:
// up to three linked wheels of options (the second lists the options of the first's choice,
// the third those of the second's).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private Wheel mWheel1;
    private Wheel mWheel2;
    private Wheel mWheel3;

    public OptionsPickerView(Context context, PickerOptions options) {
        super(context, options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mWheels.removeAllViews();
        mWheel1 = addWheel();
        mWheel2 = options2 != null ? addWheel() : null;
        mWheel3 = options2 != null && options3 != null ? addWheel() : null;
        mWheel1.setItems(names(options1));
        mWheel1.setOnChangedListener((wheel, position) -> refreshLinked());
        if (mWheel2 != null) {
            mWheel2.setOnChangedListener((wheel, position) -> refreshLinked());
        }
        refreshLinked();
    }

    private void refreshLinked() {
        if (mWheel2 != null) {
            mWheel2.setItems(names(at(mOptions2, mWheel1.getValue())));
        }
        if (mWheel3 != null) {
            mWheel3.setItems(names(at(at(mOptions3, mWheel1.getValue()), mWheel2.getValue())));
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    /**
     * Items are shown only by String.valueOf here. The library shows an item that implements
     * IPickerViewData by its getPickerViewText().
     */
    private static String[] names(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        return names;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (mWheel1 == null) {
            return;
        }
        mWheel1.setValue(option1);
        refreshLinked();
        if (mWheel2 != null) {
            mWheel2.setValue(option2);
            refreshLinked();
        }
        if (mWheel3 != null) {
            mWheel3.setValue(option3);
        }
    }

    @Override
    protected void returnData(View submit) {
        if (mOptions.optionsSelectListener != null && mWheel1 != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(),
                    mWheel2 == null ? 0 : mWheel2.getValue(),
                    mWheel3 == null ? 0 : mWheel3.getValue(), submit);
        }
    }
}
