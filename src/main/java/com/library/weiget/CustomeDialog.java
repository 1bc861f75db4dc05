/*
 * Dialog with an optional title, message and two optional buttons, assembled by the nested
 * Builder. The setters only store values and return the builder for chaining; create() then
 * inflates the common layout at 80% of screen width and hides the title or a button whose text is
 * null or empty. Each button's handler only forwards the click, with the dialog and the standard
 * positive or negative constant, to its listener, so closing the dialog is left to that listener.
 */
package com.library.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.utils.DensityUtils;
import com.sd.xxlsj.R;

/**
 * 自定义Dialog 控件类
 */
public class CustomeDialog extends Dialog {
    public CustomeDialog(Context context) {
        super(context);
    }

    public CustomeDialog(Context context, int theme) {
        super(context, theme);
    }


    protected CustomeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /*********
     * 参考AlertDialog使用 建造者模式
     *********/
    public static class Builder {
        /**
         * Every field starts null and is read once in create(), so setters called afterwards do
         * not change a dialog already built.
         */
        private Context context;
        private String title;
        private String message; //Content text
        private String postButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener postListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Sets text and listener together; setPostButtonText and setPostListener set them one at a
         * time, and the last call wins for each field.
         */
        public Builder setPostButton(String postButtonText, DialogInterface.OnClickListener listener) {
            this.postButtonText = postButtonText;
            this.postListener = listener;
            return this;
        }

        public Builder setPostButtonText(String postButtonText) {
            this.postButtonText = postButtonText;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setPostListener(DialogInterface.OnClickListener postListener) {
            this.postListener = postListener;
            return this;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }


        public CustomeDialog create() {
            // The dlg_common style is always applied; the Builder offers no theme choice.
            final CustomeDialog dialog = new CustomeDialog(context, R.style.dlg_common);
            //Dialog显示布局
            View view = View.inflate(context, R.layout.dlg_custome_common, null);
            // On a 1080-pixel-wide screen the content width is (int)(1080 * 0.80) = 864 pixels,
            // with height wrapping the content.
            int   width=DensityUtils.getScreenW(context);
            /*****
             * 这里的每个参数用于调整 Dialog 中View的效果展现
             ****/
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int)(width*0.80),ViewGroup.LayoutParams.WRAP_CONTENT);
            // The views below are found through the dialog, which works only after this call has
            // put the inflated layout into its window.
            dialog.addContentView(view, new ViewGroup.LayoutParams(param));

            //初始化控件
            //Title
            TextView tv_title = (TextView) dialog.findViewById(R.id.dlg_custome_title);
            // A null title and an empty title are treated alike: both hide the title view.
            if (title == null || "".equals(title)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(title);
            }

            //Content 信息
            if (message != null && !"".equals(message)) {
                // Reached only for a non-empty message; otherwise the content view keeps whatever
                // text the layout gives it.
                TextView tv_content = (TextView) dialog.findViewById(R.id.dlg_custome_content);
                tv_content.setText(message);
            }

            //PostButton
            Button bt_post = (Button) dialog.findViewById(R.id.dlg_custome_ok);
            // Without text the post button is hidden even when a listener was set.
            if (postButtonText == null || "".equals(postButtonText)) {  //如果没有设置按钮文字
                bt_post.setVisibility(View.GONE);
            } else {
                bt_post.setText(postButtonText);
                // With text but no listener, create() attaches no click handler to the button.
                if (postListener != null) {
                    bt_post.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the dialog, captured as final, and BUTTON_POSITIVE, so one
                            // listener can serve both buttons by checking its second argument.
                            postListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }
            //CancleButton
            Button bt_cancle = (Button) dialog.findViewById(R.id.dlg_custome_cancle);
            if (negativeButtonText == null || "".equals(negativeButtonText)) {
                bt_cancle.setVisibility(View.GONE);
            } else {
                bt_cancle.setText(negativeButtonText);
                if (negativeListener != null) {
                    bt_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same forwarding as the post button, with BUTTON_NEGATIVE as the
                            // button code.
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }

            // The dialog comes back unshown; the caller must call show().
            return dialog;
        }
    }

}
