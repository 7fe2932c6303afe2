/*
 * Allows an edit only when the inserted text is all digits and the whole field then has at most
 * three characters, showing a toast when the length is exceeded.
 */
package com.garnevia.kailitour.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入的人数：只能输入数字，最多三位
 */
public class EditInputFilter implements InputFilter {

    private static final int MAX_LENGTH = 3;
    private Context context;

    public EditInputFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (!input.matches("\\d*")) {
            return "";
        }
        // Builds the text as it would be after the edit: typing 9 into 99 gives 999 and is kept by
        // returning null; one more 9 gives four characters and is dropped by returning the empty
        // string. Deletions insert nothing, pass the digit test and always go through.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.length() > MAX_LENGTH) {
            ToastUtils.showToast(context, "人数不能超过999");
            return "";
        }
        return null;
    }
}
