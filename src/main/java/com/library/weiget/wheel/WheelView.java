/*
 * A View subclass that adds only the constructor used when inflating from layout XML.
 */
package com.library.weiget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮控件；目前只作为滚轮监听接口的参数类型
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
