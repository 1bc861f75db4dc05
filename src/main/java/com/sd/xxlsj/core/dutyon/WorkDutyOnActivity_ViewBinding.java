/*
 * Connects WorkDutyOnActivity's annotated fields and click handlers to views found by id in the
 * given source. The constructor looks up each id, casts the view into the matching activity field,
 * and gives clickable views a DebouncingOnClickListener that forwards to the matching activity
 * method. Each clicked view is also kept in a field of this class so unbind can remove its
 * listener. unbind clears the activity's view fields and its own references, and may run only
 * once.
 */
package com.sd.xxlsj.core.dutyon;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

public class WorkDutyOnActivity_ViewBinding<T extends WorkDutyOnActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind can detach it.
   */
  private View view2131624064;

  private View view2131624066;

  private View view2131624067;

  private View view2131624059;

  private View view2131624315;

  private View view2131624414;

  private View view2131624061;

  /**
   * Every lookup is a required-view call. Its description string names the field or method, for
   * the failure message raised when the id is missing from the layout.
   */
  public WorkDutyOnActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.onduty_ssoryy, "field 'bt_change' and method 'changeJD'");
    target.bt_change = finder.castView(view, R.id.onduty_ssoryy, "field 'bt_change'", Button.class);
    view2131624064 = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeJD();
      }
    });
    view = finder.findRequiredView(source, R.id.onduty_qd, "field 'bt_qd' and method 'qD'");
    target.bt_qd = finder.castView(view, R.id.onduty_qd, "field 'bt_qd'", Button.class);
    view2131624066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qD();
      }
    });
    view = finder.findRequiredView(source, R.id.onduty_xb, "field 'bt_xb' and method 'xB'");
    target.bt_xb = finder.castView(view, R.id.onduty_xb, "field 'bt_xb'", Button.class);
    view2131624067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xB();
      }
    });
    target.iv_rote = finder.findRequiredViewAsType(source, R.id.onduty_rote, "field 'iv_rote'", ImageView.class);
    target.rl_contents = finder.findRequiredViewAsType(source, R.id.dutyon_fm, "field 'rl_contents'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.onduty_order_countcon, "field 'll_countcon' and method 'clickShowOrderHistory'");
    target.ll_countcon = finder.castView(view, R.id.onduty_order_countcon, "field 'll_countcon'", LinearLayout.class);
    view2131624059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowOrderHistory();
      }
    });
    target.tv_qdcount = finder.findRequiredViewAsType(source, R.id.onduty_qdcount, "field 'tv_qdcount'", TextView.class);
    target.tv_yydcount = finder.findRequiredViewAsType(source, R.id.onduty_yydcount, "field 'tv_yydcount'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_income, "field 'll_income' and method 'clickShowIncome'");
    target.ll_income = finder.castView(view, R.id.ll_income, "field 'll_income'", LinearLayout.class);
    view2131624315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowIncome();
      }
    });
    target.tv_income = finder.findRequiredViewAsType(source, R.id.ll_income_money, "field 'tv_income'", TextView.class);
    target.timeView = finder.findRequiredViewAsType(source, R.id.onduty_chronometer, "field 'timeView'", Chronometer.class);
    // title_right and onduty_yyd are bound only for clicks, so the activity has no field for them.
    view = finder.findRequiredView(source, R.id.title_right, "method 'showMore'");
    view2131624414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
    view = finder.findRequiredView(source, R.id.onduty_yyd, "method 'clickShowYYD'");
    view2131624061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowYYD();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.bt_change = null;
    target.bt_qd = null;
    target.bt_xb = null;
    target.iv_rote = null;
    target.rl_contents = null;
    target.ll_countcon = null;
    target.tv_qdcount = null;
    target.tv_yydcount = null;
    target.ll_income = null;
    target.tv_income = null;
    target.timeView = null;

    // Removing each listener drops the view's reference to the listener, which holds target.
    view2131624064.setOnClickListener(null);
    view2131624064 = null;
    view2131624066.setOnClickListener(null);
    view2131624066 = null;
    view2131624067.setOnClickListener(null);
    view2131624067 = null;
    view2131624059.setOnClickListener(null);
    view2131624059 = null;
    view2131624315.setOnClickListener(null);
    view2131624315 = null;
    view2131624414.setOnClickListener(null);
    view2131624414 = null;
    view2131624061.setOnClickListener(null);
    view2131624061 = null;

    this.target = null;
  }
}
