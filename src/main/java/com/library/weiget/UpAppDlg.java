/*
 * App update dialog holding two states in one layout: an info panel with version number, size and
 * notes plus cancel and confirm actions, and a download panel with a progress bar and its own
 * cancel. Callers fill the texts and click handlers with setCommon, switch to the download panel
 * with showProcess, then push progress through refreshProcess. Every constructor builds the views
 * before returning, so these methods can be called right after construction.
 */
package com.library.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.utils.DensityUtils;
import com.sd.xxlsj.R;

/**
 * AppDlg
 *
 */
public class UpAppDlg extends Dialog {
    private TextView tv_versionno,tv_versionsize,tv_content;
    private TextView tv_cancleup,
                     tv_postup,
                     tv_cancledown;
    private LinearLayout ll_pro,ll_up;
    private ProgressBar pb;
    public UpAppDlg(Context context) {
        super(context);
        initViews();
    }

    public UpAppDlg(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }
    protected UpAppDlg(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }


    private void initViews(){
        View view = View.inflate(getContext(), R.layout.dlg_appversion,null);
        //TextView
        tv_versionno = (TextView)view.findViewById(R.id.versiondlg_versionno);
        tv_versionsize = (TextView)view.findViewById(R.id.versiondlg_versiosize);
        tv_content = (TextView)view.findViewById(R.id.versiondlg_versioncontent);
        tv_cancleup = (TextView)view.findViewById(R.id.versiondlg_versioncon_cancle);
        tv_postup = (TextView)view.findViewById(R.id.versiondlg_versioncon_post);
        tv_cancledown = (TextView)view.findViewById(R.id.versiondlg_versiondown_cancle);
        //LinearLayout
        ll_pro = (LinearLayout)view.findViewById(R.id.versiondlg_version_down);
        ll_up = (LinearLayout)view.findViewById(R.id.versiondlg_versioncon);
        //ProgressBar
        pb = (ProgressBar)view.findViewById(R.id.versiondlg_versionprecss);
        this.setContentView(view);
        // Sized after setContentView: the window is fixed at 282 by 205 dp, converted to pixels by
        // DensityUtils.dip2px.
        this.getWindow().setLayout(DensityUtils.dip2px(getContext(), 282.0F),
                DensityUtils.dip2px(getContext(), 205.0F));
    }
    //设置内容
    public void setCommon(String no,String size,String content,
                          View.OnClickListener cancle,View.OnClickListener post,View.OnClickListener downcancle){
        // setCommon adds no dismiss of its own, so each handler passed in decides whether to
        // dismiss, start a download or call showProcess.
        tv_versionno.setText(no);
        tv_versionsize.setText(size);
        tv_content.setText(content);
        tv_postup.setOnClickListener(post);
        tv_cancleup.setOnClickListener(cancle);
        tv_cancledown.setOnClickListener(downcancle);
    }
    //显示下载进度条
    public void showProcess(){
        // The switch is one-way: nothing here shows the info panel again, so a reused dialog stays
        // in the download state.
        ll_pro.setVisibility(View.VISIBLE);
        ll_up.setVisibility(View.GONE);
        tv_cancledown.setVisibility(View.VISIBLE);
    }

    //更新进度
    public void refreshProcess(int process){
        // The value is used as given; ProgressBar clamps it to its own range, whose maximum this
        // class never sets.
        pb.setProgress(process);
    }
}
