// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers:
// the settings the builders collect.
package com.bigkoo.pickerview.configure;

import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    /**
     * Blue, gray and light-gray are plain Color constants here, not the library's own default
     * button and divider colors.
     */
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.GRAY;
    public int dividerColor = Color.LTGRAY;
    public int textSizeSubmitCancel = 17;
    public int itemsVisibleCount = 7;
    public boolean cancelable = true;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
