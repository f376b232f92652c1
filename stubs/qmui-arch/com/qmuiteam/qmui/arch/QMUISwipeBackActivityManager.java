// Stand-in for QMUI arch's QMUISwipeBackActivityManager (com.qmuiteam.qmui.arch), written from
// the app's callers: the real init() starts tracking open activities for swipe-back; the app asks
// nothing more of it and offers no swipe-back here, so there is nothing to keep.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {

    private QMUISwipeBackActivityManager() {}

    public static void init(Application application) {
    }
}
