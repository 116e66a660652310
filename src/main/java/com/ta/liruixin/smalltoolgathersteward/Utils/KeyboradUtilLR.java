/*
 * Decides whether a touch falls outside the currently focused EditText. The activities use this to
 * hide the soft keyboard when the user taps elsewhere.
 */
package com.ta.liruixin.smalltoolgathersteward.Utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 用于点击空白处软键盘收回
 */
public class KeyboradUtilLR {
    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A null view or a view that is not an EditText never asks for the keyboard to be hidden.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);//获取当前控件的位置
            // The bounds are in window coordinates. For example, left 10 and width 100 give right
            // 110, and since the checks are strict, a touch at x = 110 counts as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
