/*
 * Binds the phone input to et_phone and routes taps on the save view to clickSave. The save view
 * is held in a field so that unbind can remove its listener; unbind then clears target and throws
 * if called again.
 */
package com.sd.xxlsj.core.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;

// Generated code from Butter Knife. Do not modify!
public class SettingLcjdActivity_ViewBinding<T extends SettingLcjdActivity> implements Unbinder {
  protected T target;

  private View view2131624160;

  public SettingLcjdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_phone = finder.findRequiredViewAsType(source, R.id.lcjd_phone, "field 'et_phone'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.lcjd_save, "method 'clickSave'");
    // The view is stored so that unbind can reach it after construction.
    view2131624160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;

    // The click listener is removed before the reference is dropped, so the view stops holding the
    // activity.
    view2131624160.setOnClickListener(null);
    view2131624160 = null;

    this.target = null;
  }
}
