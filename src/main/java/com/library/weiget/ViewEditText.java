/*
 * Single-line EditText that shows a clear icon on the right while it has text and, in drop-down
 * mode, an arrow when it is empty or disabled. A touch released on that icon clears the text or
 * calls the drop-down listener. Each text change schedules a timer task 50 ms later that posts to
 * a main-thread Handler, which refreshes the icon and reapplies the optional custom ellipsis.
 * setDropDown and setCustomEllipsize only set flags that these later passes read.
 */
package com.library.weiget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sd.xxlsj.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * view 点击事件监听可在控件外自行添加 OnClickListener
 */
public class ViewEditText extends EditText implements View.OnFocusChangeListener {
    /**
     * Timer tasks run on the Timer's own background thread, so they do no view work themselves and
     * only post a message to mHandler.
     */
    private Timer mTimer = new Timer();
    private Context context;
    private TimerTask taskUpdateInputType;
    private final int WHAT_UPDATE_INPUT_TYPE = 101;
    private final int WHAT_REGAIN_FOCUS = 102;
    private boolean customEllipsize, dropDown;
    private String realText;
    /**
     * Set in finalize; handleMessage checks it and ignores any message that arrives afterwards.
     */
    private boolean finalized = false;

    /**
     * This constructor does no setup: context stays null, so refreshDrawables returns at once, and
     * there is no touch handling or text watcher.
     */
    public ViewEditText(Context context) {
        super(context);
    }

    @SuppressWarnings("deprecation")
    public ViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setSingleLine();
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // The text is cleared before the watcher is added, so it schedules no refresh; the first
        // icon refresh comes with the first text change or setEnabled call.
        setText("");
        setInputType(getInputType());
        setOnFocusChangeListener(this);

        // Field initializers run before this body, so mHandler already exists; if the view is
        // focused after 200 ms, it is unfocused and then focused again.
        mHandler.sendEmptyMessageDelayed(WHAT_REGAIN_FOCUS, 200);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable; with none set,
                    // every touch falls through to the default handling.
                    if (getCompoundDrawables()[2] != null) {
                        // 点击落在右侧图标区域内
                        boolean touchedDrawable = event.getX() > (getWidth() -
                                getTotalPaddingRight());
                        // The icon area is the right padding strip: with a width of 400 and total
                        // right padding of 60, any x above 340 counts.
                        if (touchedDrawable) {
                            // Text takes priority: with text the icon is the clear icon, so a tap
                            // clears it; only an empty field reaches the drop-down call.
                            if (getText().toString().length() > 0) {
                                setText("");
                                return true;
                            }
                            if (dropDown) {
                                onDropDownListener.onDropDown();
                                return true;
                            }
                        }
                    }
                }
                // Returning false leaves all other touches to EditText for cursor placement and
                // focus.
                return false;
            }
        });
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending task debounces the refresh: several edits within 50 ms
                // lead to a single refresh after the last one.
                if (taskUpdateInputType != null) {
                    taskUpdateInputType.cancel();
                    taskUpdateInputType = null;
                }
                taskUpdateInputType = new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(WHAT_UPDATE_INPUT_TYPE);
                    }
                };
                mTimer.schedule(taskUpdateInputType, 50);
            }
        });
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        finalized = true;
        // Cancels the pending task and the Timer's thread so no further messages are posted.
        if (taskUpdateInputType != null) {
            taskUpdateInputType.cancel();
            taskUpdateInputType = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void refreshDrawables() {
        if (context == null) {
            return;
        }
        Resources resource = context.getResources();
        // Starts as the clear icon and changes only when the field is empty or disabled: null
        // without drop-down mode, the down arrow with it. Empty and enabled with dropDown gives
        // the arrow; text while enabled gives the clear icon.
        Drawable drawableDel = resource.getDrawable(R.mipmap.icon_del);
        if (getText().toString().length() == 0 || !isEnabled()) {
            if (!dropDown) {
                drawableDel = null;
            } else {
                drawableDel = resource.getDrawable(R.mipmap.icon_arrow_down);
            }
        }
        // Keeps the left drawable, clears top and bottom, and sets the right one.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],
                null, drawableDel, null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Refreshing here makes disabling swap the clear icon right away instead of waiting for a
        // text change.
        refreshDrawables();
    }

    private void log(String msg) {
        Log.e(this.getClass().getSimpleName(), msg);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        actionOnFocusChanged(v, hasFocus);
    }

    private void actionOnFocusChanged(View v, boolean hasFocus) {
        if (customEllipsize) {
            EditText et = (EditText) v;
            String end = "...";
            // On focus gain a shortened display goes back to the full realText, with the cursor at
            // its end.
            if (hasFocus) {
                et.setEllipsize(TextUtils.TruncateAt.END);
                if (et.getText().toString().endsWith(end) && realText != null) {
                    et.setText(realText);
                    et.setSelection(realText.length());
                }
            } else {
                et.setEllipsize(TextUtils.TruncateAt.START);
                // 已截断的文字刷新时再到这里：realText 保留全文，不再截断
                if (realText != null && realText.length() > 10
                        && et.getText().toString().equals(realText.substring(0, 10) + end)) {
                    return;
                }
                // Otherwise the current text becomes the saved full text and, if longer than ten
                // characters, is shown as its first ten plus "..."; "abcdefghijkl" shows as
                // "abcdefghij...".
                realText = et.getText().toString();
                if (realText.length() > 10) {
                    et.setText(realText.substring(0, 10) + end);
                }
            }
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (finalized) {
                return;
            }
            switch (msg.what) {
                case WHAT_UPDATE_INPUT_TYPE:
                    refreshDrawables();
                    // Runs the ellipsis logic again with the current focus, so text set while the
                    // field is unfocused is shortened too.
                    actionOnFocusChanged(ViewEditText.this, hasFocus());
                    break;
                case WHAT_REGAIN_FOCUS:
                    // Acts only if the view is focused once the delay has passed; an unfocused
                    // view is left alone.
                    if (ViewEditText.this.isFocused()) {
                        ViewEditText.this.clearFocus();
                        ViewEditText.this.requestFocus();
                    }
                    break;
            }
        }
    };

    /**
     * Must be set before a tap on the arrow when setDropDown is on, because the touch handler
     * calls it without a null check.
     */
    private OnDropDownListener onDropDownListener;

    public void setOnDropDownListener(OnDropDownListener listener) {
        this.onDropDownListener = listener;
    }

    /**
     * Neither flag is ever cleared; each takes effect at the next refresh or focus change.
     */
    public void setCustomEllipsize() {
        customEllipsize = true;
    }

    public void setDropDown() {
        dropDown = true;
    }

    public interface OnDropDownListener {
        void onDropDown();
    }

}
