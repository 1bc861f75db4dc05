/*
 * Binds AppHomeActivity's annotated fields and click methods to views in its layout, and undoes
 * that in unbind. The constructor looks up each required view by id and stores it in the target's
 * fields. For the four clickable views it sets a debouncing listener that calls the matching
 * target method. Those views are also kept in private fields so unbind can detach their listeners.
 */
package com.sd.xxlsj.core.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.CustomFiveStars;
import com.sd.xxlsj.R;

public class AppHomeActivity_ViewBinding<T extends AppHomeActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are held here only so unbind can clear their listeners.
   */
  private View incomeView;

  private View exitView;

  private View dutyView;

  private View moreView;

  public AppHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // ll_income is looked up once and then used twice: it is cast into the target's field and it
    // also gets the income click listener.
    view = finder.findRequiredView(source, R.id.ll_income, "field 'll_income' and method 'clickIncome'");
    target.ll_income = finder.castView(view, R.id.ll_income, "field 'll_income'", LinearLayout.class);
    incomeView = view;
    // The debouncing listener ignores a tap that comes right after another, so a quick double tap
    // does not run the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIncome();
      }
    });
    target.tv_income = finder.findRequiredViewAsType(source, R.id.ll_income_money, "field 'tv_income'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.main_driver_name, "field 'tv_name'", TextView.class);
    target.iv_icon = finder.findRequiredViewAsType(source, R.id.main_driver_icon, "field 'iv_icon'", ImageView.class);
    target.rt_level = finder.findRequiredViewAsType(source, R.id.main_driver_level, "field 'rt_level'", CustomFiveStars.class);
    view = finder.findRequiredView(source, R.id.driver_exit, "method 'exitApp'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitApp();
      }
    });
    view = finder.findRequiredView(source, R.id.driver_sb, "method 'onDuty'");
    dutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDuty();
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "method 'clickMore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_income = null;
    target.tv_income = null;
    target.tv_name = null;
    target.iv_icon = null;
    target.rt_level = null;

    incomeView.setOnClickListener(null);
    incomeView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    dutyView.setOnClickListener(null);
    dutyView = null;
    moreView.setOnClickListener(null);
    moreView = null;

    // target is cleared last so that the null check above marks this binding as already unbound.
    this.target = null;
  }
}
