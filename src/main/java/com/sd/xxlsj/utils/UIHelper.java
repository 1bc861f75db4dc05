/*
 * Static helpers that set up RecyclerView layouts, the refresh colours and the Universal Image
 * Loader, and build contact-list, progress and alert dialogs. The three alert builders share one
 * pattern: create an AlertDialog, using the dark device theme where the SDK allows, inflate a
 * layout, fill its text and buttons with fallback labels, and make each button dismiss before
 * calling the caller's listener. With autoClose they also create a ten-second CountDownTimer, kept
 * in the static downTimer, started after show and cancelled by the dismiss listener.
 * initImageLoader has to run before images load through ImageLoader.
 */
package com.sd.xxlsj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.library.utils.AppUtils;
import com.library.utils.StringUtils;
import com.library.weiget.UpAppDlg;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.sd.xxlsj.R;
import com.sd.xxlsj.bean.Order;
import com.sd.xxlsj.core.adapter.ListItemAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UIHelper {
	/**
	 * Holds the timer of the most recently built auto-closing dialog; each alert builder resets it
	 * to null first, so a call without autoClose never restarts an older dialog's timer.
	 */
	static CountDownTimer downTimer = null;

	/**
	 * 初始化列表
	 * 
	 * @param context
	 * @param recyclerView
	 */
	public static void initVritalReclyView(Context context, RecyclerView recyclerView) {
		// Vertical is the LinearLayoutManager default, so no orientation is set; setHasFixedSize
		// tells RecyclerView that adapter changes do not alter its own size.
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
	}

	/**
	 *
	 *@Description:水平列表
	 *@param context
	 *@param recyclerView
	 */
	public static void initHorReclyView(Context context, RecyclerView recyclerView) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
	}

	/**
	 * @Title: 初始化GridLayout
	 *@param context
	 *@param spancount
	 *@param recyclerView
	 */
	public static void initGridReclyView(Context context, int spancount, RecyclerView recyclerView) {
		// The last argument is reverseLayout, so the grid fills from the bottom of the view
		// upward, with spancount columns per row.
		GridLayoutManager grid = new GridLayoutManager(context, spancount, GridLayoutManager.VERTICAL, true);
		recyclerView.setLayoutManager(grid);
		recyclerView.setHasFixedSize(true);
	}

	public static void initSwipeRefreshLayout(SwipeRefreshLayout mSwipeLayout) {
		// The refresh spinner cycles through these four framework colours in this order.
		mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
	}

	public static DisplayImageOptions getDisplayOptions() {

		// One placeholder serves while loading, for an empty URI and on failure; RGB_565 uses two
		// bytes per pixel instead of four, halving bitmap memory without alpha, and
		// resetViewBeforeLoading clears a reused view so an old image is not shown.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.def_driver_icon) // resource or drawable
				.showImageForEmptyUri(R.mipmap.def_driver_icon) // resource or drawable
				.showImageOnFail(R.mipmap.def_driver_icon) // resource or drawable
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.resetViewBeforeLoading(true)
				.displayer(new FadeInBitmapDisplayer(100))//是否设置为渐显的显示方式
				.build();
	}

	public static void initImageLoader(Context context){
		// The cache folder sits under the app's package name on external storage;
		// getOwnCacheDirectory turns the path into the File used by the unlimited disk cache.
		String filePath = Environment.getExternalStorageDirectory()+"/Android/data/"+context.getPackageName()+"/cache/";
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,filePath);

		// Three loader threads at lowered priority; LIFO loads the most recently requested image
		// first. The memory cache is capped at 2 * 1024 * 1024 = 2097152 bytes and keeps one size
		// per image.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(3)//加载图片的线程数
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCache(new UnlimitedDiskCache(cacheDir))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(
						new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout (5 s), readTimeout (30 s)超时时间
				 .writeDebugLogs()
				.build();
		// ImageLoader is a process-wide singleton, and this configuration applies to every later
		// load through it.
		ImageLoader.getInstance().init(config);
	}

	public static void showPhoneListDialog(final Activity context, List<Order.Contact> contacts) {
		// Built once and captured by the click listener, so a clicked position indexes the same
		// list the adapter shows.
		final ArrayList<ListItemAdapter.DataHolder> dataHolders = initDataHolder(contacts);


		ListItemAdapter adapter = new ListItemAdapter(context, dataHolders);

		AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.dlg_call);
        // Item 0 starts checked; tapping a row dials that row's phone, because dataHolders and the
        // adapter share one order.
        builder.setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.callPhone(context,dataHolders.get(which).phone);
            }
        });
		builder.create();
		builder.show();
	}

	/**
	 * Maps each contact to name, phone and a head-count label, e.g. getPeople() of 3 gives "3人";
	 * an empty list gives an empty result.
	 */
	private static ArrayList<ListItemAdapter.DataHolder> initDataHolder(List<Order.Contact> contacts) {
		ArrayList<ListItemAdapter.DataHolder> datalist = new ArrayList<>();
		for (int i = 0;i<contacts.size();i++) {
			datalist.add(new ListItemAdapter.DataHolder(contacts.get(i).getName(),contacts.get(i).getPhone(),contacts.get(i).getPeople()+"人"));
		}
        return datalist;
	}

	public static void showCallPhoneDialog(final Activity context, final String phone) {
		// Null labels fall back to "确认" and "取消"; with no cancel listener, cancel only dismisses,
		// while confirm dismisses and then dials.
		showDialog(context, null, null, "呼叫" + phone + " ?", null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.callPhone(context, phone);
			}
		});
	}

	public static void showDialog(Activity activity, String okDesc, String cancleDesc,
								  String content, View.OnClickListener cancleListener, View.OnClickListener okListener) {
		// Same dialog as showDialogDownTime with autoClose false, so no timer is created.
		showDialogDownTime(activity, okDesc, cancleDesc, content,false, cancleListener, okListener);
	}

	public static void showDialogDownTime(Activity activity, String okDesc, String cancleDesc,
								  String content,boolean autoClose, View.OnClickListener cancleListener, View.OnClickListener okListener) {
		AlertDialog dialog;
		// THEME_DEVICE_DEFAULT_DARK exists from API 14 on; older devices get the builder's default
		// theme.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			dialog = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
		}else{
			dialog = new AlertDialog.Builder(activity).create();
		}
		// Cleared before the branch so the start call at the end only sees a timer made by this
		// call.
		downTimer = null;
		if(autoClose){
			final AlertDialog alertDialog = dialog;
			// Ten seconds in total with one-second ticks; ticks do nothing and onFinish dismisses,
			// so an unanswered dialog closes itself after 10000 ms.
			downTimer =new CountDownTimer(10*1000,1000) {
				@Override
				public void onTick(long millisUntilFinished) {

				}

				@Override
				public void onFinish() {
					if(alertDialog!=null) alertDialog.dismiss();
				}
			};
			// The listener cancels this dialog's own timer when it closes, so onFinish does not
			// dismiss again and a later dialog's timer keeps running.
			final CountDownTimer timer = downTimer;
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if(timer!=null){
						timer.cancel();
					}
				}
			});
		}

		View layout = activity.getLayoutInflater().inflate(R.layout.dlg_alert, null);
		TextView tv_content = (TextView) layout.findViewById(R.id.dlg_alert_content);
		Button bt_cancle = (Button) layout.findViewById(R.id.dlg_alert_cancle);
		Button bt_ok = (Button) layout.findViewById(R.id.dlg_alert_ok);

		// Empty or null labels fall back to "取消" and "确认", and empty content becomes an empty
		// string.
		bt_cancle.setText(StringUtils.isEmpty(cancleDesc) ? "取消" : cancleDesc);
		bt_ok.setText(StringUtils.isEmpty(okDesc) ? "确认" : okDesc);
		tv_content.setText(StringUtils.isEmpty(content) ? "" : content);

		final AlertDialog alertDialog = dialog;
		bt_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each button closes the dialog first and then calls the caller's listener, which
				// may be null.
				alertDialog.dismiss();
				if (cancleListener != null) cancleListener.onClick(v);
			}
		});

		bt_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				if (okListener != null) okListener.onClick(v);
			}
		});

		dialog.setView(layout);
		dialog.show();
		// Started only after show, so the ten seconds count from when the dialog appears; stays
		// null when autoClose is false.
		if(downTimer!=null) downTimer.start();
	}

	/**
	 *
	 *@Description:系统消息提示弹窗
	 *@param activity
	 *@param okDesc
	 *@param cancleDesc
	 *@param content
	 *@param autoClose
	 *@param cancleListener
	 *@param okListener
	 */
	public static void showSysMsgDialog(Activity activity, String okDesc, String cancleDesc, String content, boolean autoClose, View.OnClickListener cancleListener, View.OnClickListener okListener) {
		AlertDialog dialog;
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			dialog = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
		}else{
			dialog = new AlertDialog.Builder(activity).create();
		}
		downTimer = null;
		if(autoClose){
			final AlertDialog alertDialog = dialog;
			// Same ten-second, one-second-tick auto close as showDialogDownTime, kept in the
			// shared downTimer.
			downTimer =new CountDownTimer(10*1000,1000) {
				@Override
				public void onTick(long millisUntilFinished) {

				}

				@Override
				public void onFinish() {
					if(alertDialog!=null) alertDialog.dismiss();
				}
			};
			// 关闭时只停本弹窗自己的计时器
			final CountDownTimer timer = downTimer;
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if(timer!=null){
						timer.cancel();
					}
				}
			});
		}

		View layout = activity.getLayoutInflater().inflate(R.layout.dlg_alert_2, null);
		TextView tv_content = (TextView) layout.findViewById(R.id.dlg_alert_content);
		Button bt_cancle = (Button) layout.findViewById(R.id.dlg_alert_cancle);
		Button bt_ok = (Button) layout.findViewById(R.id.dlg_alert_ok);

		bt_cancle.setText(StringUtils.isEmpty(cancleDesc) ? "取消" : cancleDesc);
		// The cancel button is hidden, so only confirm reaches the user; its label and listener
		// are still set.
		bt_cancle.setVisibility(View.GONE);

		bt_ok.setText(StringUtils.isEmpty(okDesc) ? "确认" : okDesc);
		tv_content.setText(StringUtils.isEmpty(content) ? "" : content);

		final AlertDialog alertDialog = dialog;
		bt_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				if (cancleListener != null) cancleListener.onClick(v);
			}
		});

		bt_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				if (okListener != null) okListener.onClick(v);
			}
		});

		dialog.setView(layout);
		dialog.show();
		if(downTimer!=null) downTimer.start();
	}

	public static UpAppDlg getUpVersionDlg(Context context) {
		// Builds the update dialog with the dlg_common style.
		return new UpAppDlg(context, R.style.dlg_common);
	}

	/**
	 * 菊花风车动画 Dialog
	 *
	 * @param message
	 *            信息
	 */
	public static ProgressDialog getProDialog(Context context, String title, String message, boolean canceledOnTouch) {
		// Not shown here; the caller calls show. Title and message are set only when non-empty, so
		// an empty one leaves that part out.
		ProgressDialog proDialog = new ProgressDialog(context,ProgressDialog.THEME_HOLO_DARK);
		proDialog.setCanceledOnTouchOutside(canceledOnTouch);
		if (!StringUtils.isEmpty(title)) proDialog.setTitle(title);
		if (!StringUtils.isEmpty(message)) proDialog.setMessage(message);
		return proDialog;
	}

	/**
	 * Like showSysMsgDialog but keeps the cancel button, blocks closing by an outside touch, and
	 * counts down on the confirm label.
	 */
	public static void showSystemDialog(Activity activity, String okDesc, String cancleDesc, String content, boolean autoClose, View.OnClickListener cancleListener, View.OnClickListener okListener) {
		AlertDialog dialog;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			dialog = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
		} else {
			dialog = new AlertDialog.Builder(activity).create();
		}

		View layout = activity.getLayoutInflater().inflate(R.layout.dlg_alert_2, null);
		TextView tv_content = (TextView) layout.findViewById(R.id.dlg_alert_content);
		Button bt_ok = (Button) layout.findViewById(R.id.dlg_alert_ok);
		Button bt_cancle = (Button) layout.findViewById(R.id.dlg_alert_cancle);

		bt_ok.setText(StringUtils.isEmpty(okDesc) ? "确认" : okDesc);
		bt_cancle.setText(StringUtils.isEmpty(cancleDesc) ? "取消" : cancleDesc);
		tv_content.setText(StringUtils.isEmpty(content) ? "" : content);

		final AlertDialog alertDialog = dialog;
		bt_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				if (okListener != null) okListener.onClick(v);
			}
		});

		bt_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				if (cancleListener != null) cancleListener.onClick(v);
			}
		});


		downTimer = null;
		if (autoClose) {
			// Ticks every 500 ms and the label shows whole seconds by integer division: 7400 ms
			// left reads "确认(7)", replacing any custom okDesc, so each number lasts about two
			// ticks.
			downTimer = new CountDownTimer(10 * 1000, 500) {
				@Override
				public void onTick(long millisUntilFinished) {
					bt_ok.setText("确认(" + millisUntilFinished / 1000 + ")");
					Log.e("UIHelper", millisUntilFinished + "-----------");
				}

				@Override
				public void onFinish() {
					if (alertDialog != null) {
						alertDialog.dismiss();
					}
				}
			};
			// Captured in a final local so the dismiss listener cancels this dialog's timer even
			// if a later dialog replaces downTimer.
			final CountDownTimer timer = downTimer;
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (timer != null) {
						timer.cancel();
					}
				}
			});
		}

		dialog.setView(layout);
		// Touching outside no longer closes the dialog; the back key is not blocked here.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		// Started after show so the countdown label begins once the dialog is visible.
		if (downTimer != null) downTimer.start();
	}
}
