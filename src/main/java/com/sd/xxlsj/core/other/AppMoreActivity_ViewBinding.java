/*
 * Wires AppMoreActivity for Butter Knife. The constructor binds the wallet view to tv_wallect,
 * sets a click listener on each of the six menu views and keeps a reference to each view. unbind
 * clears tv_wallect and every listener, drops the target, and fails if called twice.
 */
package com.sd.xxlsj.core.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

// Generated code from Butter Knife. Do not modify!
public class AppMoreActivity_ViewBinding<T extends AppMoreActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  private View view2131624083;

  private View view2131624413;

  private View view2131624080;

  private View view2131624081;

  private View view2131624082;

  private View view2131624084;

  public AppMoreActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The wallet view serves both as the tv_wallect field and as a click source, so it is looked
    // up once and then cast.
    view = finder.findRequiredView(source, R.id.more_wallect, "field 'tv_wallect' and method 'clickWallect'");
    target.tv_wallect = finder.castView(view, R.id.more_wallect, "field 'tv_wallect'", TextView.class);
    view2131624083 = view;
    // Butter Knife's debouncing listener ignores a click that comes before the re-enable it posts
    // to the main thread has run; all six entries use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWallect();
      }
    });
    // The back button is a required view as well, so the layout must contain a view with this id.
    view = finder.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    view2131624413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.more_driverinfo, "method 'clickInfo'");
    view2131624080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.more_setting, "method 'clickSetting'");
    view2131624081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.more_order_history, "method 'clickHistory'");
    view2131624082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.more_pin_line, "method 'clickPinLine'");
    view2131624084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPinLine();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_wallect = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    view2131624083.setOnClickListener(null);
    view2131624083 = null;
    view2131624413.setOnClickListener(null);
    view2131624413 = null;
    view2131624080.setOnClickListener(null);
    view2131624080 = null;
    view2131624081.setOnClickListener(null);
    view2131624081 = null;
    view2131624082.setOnClickListener(null);
    view2131624082 = null;
    view2131624084.setOnClickListener(null);
    view2131624084 = null;
    this.target = null;
  }
}
