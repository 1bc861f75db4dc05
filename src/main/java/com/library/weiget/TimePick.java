/*
 * Builds date and time picker dialogs in code. Each dialog puts its picker above a Cancel and OK
 * row through setContent and reports the picked values through its own listener interface. The
 * helpers pad2, setContent and applyMode are shared by both nested dialog classes.
 */
package com.library.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * 日期、时间选择对话框。内容用代码搭建，不需要布局文件。
 * dialogMode：0 居中显示，1 底部显示。
 */
public class TimePick {

    private static String pad2(int value) {
        // Two digits with a leading zero, e.g. 7 gives "07"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * 选择控件在上，取消 / 确定 按钮行在下；两个按钮都会关闭对话框
     */
    private static void setContent(final Dialog dialog, View picker, final View.OnClickListener ok) {
        Context context = dialog.getContext();
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(picker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnOk = new Button(context);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK action runs before dismiss, while the picker still holds the chosen
                // values.
                ok.onClick(v);
                dialog.dismiss();
            }
        });
        // Width 0 with weight 1 gives each button half of the row.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
    }

    private static void applyMode(Dialog dialog, int mode) {
        Window window = dialog.getWindow();
        if (window != null) {
            // Mode 1 puts the dialog at the bottom; every other value, including 0, centers it.
            window.setGravity(mode == 1 ? Gravity.BOTTOM : Gravity.CENTER);
        }
    }

    /**
     * 日期选择，月份从 1 开始；回调的月、日补足两位
     */
    public static class DatePickerDialog extends Dialog {

        private DatePicker datePicker;
        /**
         * Null until set; OK then only closes the dialog.
         */
        private OnDatePickListener datePickListener;

        public DatePickerDialog(Context context) {
            super(context);
            datePicker = new DatePicker(context);
            setContent(this, datePicker, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datePickListener != null) {
                        // The picker's month is 0-based, so March (2) is reported as "03".
                        datePickListener.onClick(String.valueOf(datePicker.getYear()),
                                pad2(datePicker.getMonth() + 1), pad2(datePicker.getDayOfMonth()));
                    }
                }
            });
        }

        public void setDate(int year, int month, int day) {
            // Converts the 1-based month back to the picker's 0-based form.
            datePicker.updateDate(year, month - 1, day);
        }

        public void setDialogMode(int mode) {
            applyMode(this, mode);
        }

        public void setDatePickListener(OnDatePickListener datePickListener) {
            this.datePickListener = datePickListener;
        }

        public interface OnDatePickListener {
            void onClick(String year, String month, String day);
        }
    }

    /**
     * 时间选择（24 小时制），月份从 1 开始；日期原样带回，时、分补足两位
     */
    public static class TimePickerDialog extends Dialog {

        private TimePicker timePicker;
        /**
         * Stored by setTime and handed back unchanged; 0 until setTime is called.
         */
        private int year, month, day;
        private OnTimePickListener timePickListener;

        public TimePickerDialog(Context context) {
            super(context);
            timePicker = new TimePicker(context);
            // Hours then range from 0 to 23.
            timePicker.setIs24HourView(true);
            setContent(this, timePicker, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timePickListener != null) {
                        // Hour and minute come from the picker; e.g. 9:05 gives "09" and "05".
                        timePickListener.onClick(year, month, day,
                                pad2(timePicker.getCurrentHour()), pad2(timePicker.getCurrentMinute()));
                    }
                }
            });
        }

        public void setTime(int year, int month, int day, int hour, int minute) {
            this.year = year;
            this.month = month;
            this.day = day;
            // setCurrentHour and setCurrentMinute take 24-hour values.
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }

        public void setDialogMode(int mode) {
            applyMode(this, mode);
        }

        public void setTimePickListener(OnTimePickListener timePickListener) {
            this.timePickListener = timePickListener;
        }

        public interface OnTimePickListener {
            void onClick(int year, int month, int day, String hour, String minute);
        }
    }
}
