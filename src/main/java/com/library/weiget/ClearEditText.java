/*
 * An EditText subclass with only the constructor used when inflating it from a layout.
 */
package com.library.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框（布局中使用）
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
