/*
 * Holds one eagerly created instance, reached through getInstant, whose method focuses an edit
 * text and asks the input method to show the soft keyboard for it.
 */
package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开与关闭
 */
public class KeyBoardUtils {

    private static final KeyBoardUtils INSTANCE = new KeyBoardUtils();

    public static KeyBoardUtils getInstant() {
        return INSTANCE;
    }

    /**
     * The edit text takes the focus first, so the keyboard types into it.
     */
    public void openKeybord(EditText editText, Context context) {
        // A view that cannot take focus ignores requestFocus, so these two calls come first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
