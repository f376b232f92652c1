/*
 * Static helpers that resize and reposition a dialog's window; both read the window from the
 * dialog and do nothing when it has none.
 */
package cn.ralvefen.commonlibrary.utils;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框窗口的尺寸与位置
 */
public class DialogUtil {

    /**
     * Each side is made to match the screen when its flag is set, else it wraps the content.
     */
    public static void adjustDialogLayout(Dialog dialog, boolean isWidthMatch, boolean isHeightMatch) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Changes to these attributes reach the window only when they are passed back through
        // setAttributes below. For example, (true, false) gives full width and content height.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = isWidthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = isHeightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public static void setGravity(Dialog dialog, int gravity) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }
}
