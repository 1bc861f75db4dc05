/*
 * Collects incoming notification responses, newest first, and shows them in a single list dialog
 * over the current activity. The first notification after a close builds and sizes the dialog, and
 * later ones only refresh its adapter. The close button dismisses the dialog, clears the list and
 * forgets the dialog. Tapping a row may open or update the order details screen, depending on the
 * entry's pop flag and text type.
 */
package com.sd.xxlsj.manger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.library.weiget.AutoLoadRecyclerView;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.ActivityManager;
import com.sd.xxlsj.bean.control.CmdTZResponse;
import com.sd.xxlsj.core.adapter.TZListAdapter;
import com.sd.xxlsj.core.order.details.OrderDetailsActivity;
import com.sd.xxlsj.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TZManager {
    /**
     * Newest entry sits at index 0. Only the close button empties the list, so entries pile up
     * while the dialog stays open.
     */
    private List<CmdTZResponse> list = new ArrayList<>();
    private AutoLoadRecyclerView recyclerView;
    private TZListAdapter tzListAdapter;
    private Context context;
    /**
     * Null means no dialog is showing. showTZList uses this to choose between building a new
     * dialog and refreshing the current one.
     */
    private Dialog alertDialog;

    public TZManager(Context context) {
        this.context = context;
    }

    public void showTZList(CmdTZResponse tzResponse) {
        list.add(0,tzResponse);
        // tzListAdapter is assigned in getListDialog when the dialog is built, so the else branch
        // below never runs before an adapter exists.
        if (alertDialog == null) {
            alertDialog = getListDialog(ActivityManager.getInstance().getCurrentActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nulling the field after clearing means the next showTZList builds a fresh
                    // dialog around an empty-then-new list.
                    alertDialog.dismiss();
                    list.clear();
                    alertDialog = null;
                }
            });
            alertDialog.show();
            WindowManager windowManager = ActivityManager.getInstance().getCurrentActivity().getWindowManager();
            Window dialogWindow = alertDialog.getWindow();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Sizes are set after show() and come from the display width. For example, a
            // 1080-pixel-wide display gives a dialog 1080 tall and (int)(1080*0.9) = 972 wide.
            lp.height = display.getWidth() * 1;
            lp.width = (int) (display.getWidth() * 0.9);
            dialogWindow.setAttributes(lp);
        } else {
            tzListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 通知列表对话框
     */
    public Dialog getListDialog(Activity activity, View.OnClickListener listener) {
        // As a side effect this replaces the recyclerView and tzListAdapter fields, which
        // showTZList later uses for refreshes.
        final Dialog dialog = new Dialog(activity, R.style.customedialog);
        View view = activity.getLayoutInflater()
                .inflate(R.layout.dlg_list, null);
        ImageView btn_close = (ImageView) view.findViewById(R.id.dlg_list_close);
        recyclerView = (AutoLoadRecyclerView) view.findViewById(R.id.dlg_list_rlv);
        UIHelper.initVritalReclyView(activity, recyclerView);
        tzListAdapter = new TZListAdapter(activity);
        tzListAdapter.setList(list);
        recyclerView.setAdapter(tzListAdapter);

        tzListAdapter.setItemClickListener(new TZListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                LogUtil.log("oyk", "当前位置：" + position);
                goOrderDeail(position);
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        dialog.setContentView(view);
        // With both outside-touch and back cancelling turned off, the close button is the only way
        // out. This keeps list and alertDialog reset together.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 推送消息跳转本地订单页面
     */
    public void goOrderDeail(int position) {
        // The position indexes list directly. Because new entries are inserted at 0, a row's
        // position shifts each time a notification arrives.
        CmdTZResponse tzResponse = list.get(position);
        if (tzResponse.getIsPop() == 1) {
            if (tzResponse.getTextType() == Constants.TYPE_TZ_TEXT) {
                // 此类型不跳转
            } else if (tzResponse.getTextType() == Constants.TYPE_TZ_PINCHE) {
                if (!StringUtils.isEmpty(tzResponse.getExtras())) {
                    // If order details is already in front, the response is posted on EventBus
                    // instead of stacking a second details screen.
                    if (ActivityManager.getInstance().getCurrentActivity() instanceof OrderDetailsActivity) {
                        EventBus.getDefault().post(tzResponse);
                    } else {
                        Intent intent = OrderDetailsActivity.getDiyIntent(context, tzResponse.getExtras());
                        // NEW_TASK is required when starting an activity from a non-Activity
                        // Context, which the constructor accepts.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(intent);
                    }
                }
            } else if (tzResponse.getTextType() == Constants.TYPE_TZ_YYD) {
                if (!StringUtils.isEmpty(tzResponse.getExtras())) {
                    // Unlike the pinche case, nothing happens here when order details is already
                    // showing.
                    if (!(ActivityManager.getInstance().getCurrentActivity() instanceof OrderDetailsActivity)) {
                        Intent intent = OrderDetailsActivity.getDiyIntent(context, tzResponse.getExtras());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(intent);
                    }

                }
            }
        }

    }

}
