/*
 * Loading dialog whose image background animation runs only while shown: show() starts it and
 * dismiss() stops it.
 */
package com.library.weiget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.sd.xxlsj.R;

/**
 * 自定义加载中Dialog
 */
public class CustomeLoaddingDlg extends Dialog {
    //loadding 背景图
    private ImageView iv_loadding;
    //loadding 动画
    private AnimationDrawable anim;
    public CustomeLoaddingDlg(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public CustomeLoaddingDlg(Context context) {
        // The one-argument constructor defaults to the dlg_common style.
        super(context, R.style.dlg_common);
        initView();
    }
    private void initView(){
        View view = View.inflate(getContext(), R.layout.dlg_custome_loading,null);
        iv_loadding = (ImageView) view.findViewById(R.id.dlg_loadding_iv);
        this.setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        // The background is cast to AnimationDrawable, so the layout's image must carry an
        // animation-list background or this cast throws.
        anim = (AnimationDrawable) iv_loadding.getBackground();
        anim.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The drawable is read again instead of reusing anim, so dismiss works even if show never
        // ran and anim is still null.
        anim = (AnimationDrawable) iv_loadding.getBackground();
        anim.stop();
    }
}
