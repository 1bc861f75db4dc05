/*
 * Image-source picker dialog with camera, gallery and cancel buttons. Every constructor inflates
 * the layout and routes all three buttons to this dialog's onClick, which dismisses first and then
 * tells the optional GetImgListener which source was picked; cancel only dismisses.
 */
package com.library.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.sd.xxlsj.R;

/**
 *
 * 自定义获取图片Dialog
 */
public class CustomeGetImgDialog extends Dialog implements View.OnClickListener{
    //拍照，图片获取，取消
    private Button bt_pz,bt_imgs,bt_cancle;

    //点击监听
    private  GetImgListener listener;

    /**
     * Can be set before or after show(), since onClick reads it at click time; with no listener,
     * both picks just close the dialog.
     */
    public void setListener(GetImgListener listener) {
        this.listener = listener;
    }

    public CustomeGetImgDialog(Context context) {
        super(context);
        initView(context);
    }

    public CustomeGetImgDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected CustomeGetImgDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }
    //初始化控件
    private void initView(final Context context) {
        View view = View.inflate(context, R.layout.dlg_custome_getimg,null);
        //初始化界面控件
        bt_pz  = (Button) view.findViewById(R.id.dlg_getimg_pz);
        bt_imgs= (Button) view.findViewById(R.id.dlg_getimg_imgs);
        bt_cancle = (Button) view.findViewById(R.id.dlg_getimg_cancle);
        //设置点击监听
        bt_pz.setOnClickListener(this);
        bt_cancle.setOnClickListener(this);
        bt_imgs.setOnClickListener(this);
        // The listeners are set on the inflated views before they become the content view, so they
        // stay in place once the dialog is shown.
        this.setContentView(view);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dlg_getimg_pz:    //拍照
                // Dismissal happens before the callback, so a listener that opens a camera or
                // gallery screen does so with the dialog already closing.
                this.dismiss();
                if (listener!=null){
                    listener.getFromCamera();
                }
                break;
            case R.id.dlg_getimg_imgs:  //图库获取
                this.dismiss();
                if (listener!=null){
                    listener.getFromImgs();
                }
                break;
            case R.id.dlg_getimg_cancle: //取消
                // Cancel never reaches the listener, and neither do back-press or outside-touch
                // cancels, which do not pass through onClick.
                this.dismiss();
                break;
        }
    }

    /**
     * Dialog复用 封装点击事件
     */
    public interface GetImgListener{
        //从相机获取
        void getFromCamera();
        //从图库获取
        void getFromImgs();
    }
}
