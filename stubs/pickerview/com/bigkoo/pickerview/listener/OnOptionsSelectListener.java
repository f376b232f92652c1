// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers:
// told which options were chosen.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
