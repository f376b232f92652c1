// Stand-in for CityPickerView (com.lljjcoder.style.citypickerview), written from the app's
// callers: the app makes one and initialises it with its context, and opens no picker with it.
package com.lljjcoder.style.citypickerview;

import android.content.Context;

public class CityPickerView {

    public CityPickerView() {
    }

    /** Nothing to prepare: no picker is opened. */
    public void init(Context context) {
    }
}
