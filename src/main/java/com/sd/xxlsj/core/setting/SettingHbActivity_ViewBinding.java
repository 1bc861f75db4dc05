/*
 * Connects a SettingHbActivity to its layout. The constructor fills the two edit fields and the
 * time label, routes label clicks to selTime and routes save-button clicks to save. unbind clears
 * all of this and can run only once.
 */
package com.sd.xxlsj.core.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;

public class SettingHbActivity_ViewBinding<T extends SettingHbActivity> implements Unbinder {
  protected T target;

  private View view2131624144;

  private View view2131624146;

  public SettingHbActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.et_addr = finder.findRequiredViewAsType(source, R.id.hb_hbdd, "field 'et_addr'", ClearEditText.class);
    target.et_sj = finder.findRequiredViewAsType(source, R.id.hb_tqsj, "field 'et_sj'", ClearEditText.class);
    // A single lookup serves both the tv_time field and the selTime click handler, so tapping the
    // label itself opens the picker.
    View view = finder.findRequiredView(source, R.id.hb_hbsj, "field 'tv_time' and method 'selTime'");
    // castView checks that the found view is a TextView before it is assigned.
    target.tv_time = finder.castView(view, R.id.hb_hbsj, "field 'tv_time'", TextView.class);
    view2131624144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selTime();
      }
    });
    view = finder.findRequiredView(source, R.id.hb_save, "method 'save'");
    view2131624146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call nulls target at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_addr = null;
    target.et_sj = null;
    target.tv_time = null;

    // Listeners are removed before the view references are dropped, so the views stop referring to
    // the activity.
    view2131624144.setOnClickListener(null);
    view2131624144 = null;
    view2131624146.setOnClickListener(null);
    view2131624146 = null;

    this.target = null;
  }
}
