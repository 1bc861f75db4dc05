/*
 * Connects WallectActivity to its layout. The constructor fills four text fields and three panels,
 * then attaches debounced click listeners that forward to clickTx, clickSrmx, clickTxmx,
 * clickTxzfb and clickTxyhk. Each clickable view is kept in its own field so unbind can detach its
 * listener. unbind clears every field and may run only once.
 */
package com.sd.xxlsj.core.wallect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

// Generated code from Butter Knife. Do not modify!
public class WallectActivity_ViewBinding<T extends WallectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept for unbind: the activity holds no reference to this button, so only this field lets its
   * listener be removed.
   */
  private View qtxView;

  private View srmxView;

  private View txmxView;

  private View txzfbView;

  private View txyhkView;

  public WallectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local variable is reused for each clickable view; the field assignment right after each
    // lookup records the view before the variable is overwritten.
    View view;
    target.tv_ye = finder.findRequiredViewAsType(source, R.id.wallect_ye, "field 'tv_ye'", TextView.class);
    target.tv_zsr = finder.findRequiredViewAsType(source, R.id.wallect_zsr, "field 'tv_zsr'", TextView.class);
    target.tv_ztq = finder.findRequiredViewAsType(source, R.id.wallect_ztq, "field 'tv_ztq'", TextView.class);
    target.tv_wdz = finder.findRequiredViewAsType(source, R.id.wallect_wdz, "field 'tv_wdz'", TextView.class);
    target.ll_xscon = finder.findRequiredViewAsType(source, R.id.wallect_xscon, "field 'll_xscon'", LinearLayout.class);
    target.ll_txcon = finder.findRequiredViewAsType(source, R.id.wallect_txcon, "field 'll_txcon'", LinearLayout.class);
    target.ll_wdzcon = finder.findRequiredViewAsType(source, R.id.wallect_wdz_con, "field 'll_wdzcon'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.wallect_qtx, "method 'clickTx'");
    qtxView = view;
    // Debouncing drops a click that follows another too quickly, so a quick double tap on a button
    // that opens a page opens it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTx();
      }
    });
    view = finder.findRequiredView(source, R.id.wallect_srmx, "method 'clickSrmx'");
    srmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSrmx();
      }
    });
    view = finder.findRequiredView(source, R.id.wallect_txmx, "method 'clickTxmx'");
    txmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTxmx();
      }
    });
    view = finder.findRequiredView(source, R.id.wallect_txdzfb, "method 'clickTxzfb'");
    txzfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTxzfb();
      }
    });
    view = finder.findRequiredView(source, R.id.wallect_txdyhk, "method 'clickTxyhk'");
    txyhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTxyhk();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ye = null;
    target.tv_zsr = null;
    target.tv_ztq = null;
    target.tv_wdz = null;
    target.ll_xscon = null;
    target.ll_txcon = null;
    target.ll_wdzcon = null;

    // Listeners are removed before the views are dropped, so the views stop holding the anonymous
    // listeners that reference the activity.
    qtxView.setOnClickListener(null);
    qtxView = null;
    srmxView.setOnClickListener(null);
    srmxView = null;
    txmxView.setOnClickListener(null);
    txmxView = null;
    txzfbView.setOnClickListener(null);
    txzfbView = null;
    txyhkView.setOnClickListener(null);
    txyhkView = null;

    this.target = null;
  }
}
