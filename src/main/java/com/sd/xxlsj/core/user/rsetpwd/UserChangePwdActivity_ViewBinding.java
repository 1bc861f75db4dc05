/*
 * Connects UserChangePwdActivity to its layout. The constructor fills the three password fields
 * and routes clicks on the update button to clickUpdate, and unbind reverses each step. unbind may
 * be called only once per binding.
 */
package com.sd.xxlsj.core.user.rsetpwd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;

// Generated code from Butter Knife. Do not modify!
public class UserChangePwdActivity_ViewBinding<T extends UserChangePwdActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener installed below.
   */
  private View updateView;

  public UserChangePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_oldpwd = finder.findRequiredViewAsType(source, R.id.user_uppwd_opwd, "field 'et_oldpwd'", ClearEditText.class);
    target.et_newpwd = finder.findRequiredViewAsType(source, R.id.user_uppwd_npwd, "field 'et_newpwd'", ClearEditText.class);
    target.et_newpwd2 = finder.findRequiredViewAsType(source, R.id.user_uppwd_npwd2, "field 'et_newpwd2'", ClearEditText.class);
    // A required lookup: if the layout has no view with this id, binding fails instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.user_uppwd_update, "method 'clickUpdate'");
    updateView = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_oldpwd = null;
    target.et_newpwd = null;
    target.et_newpwd2 = null;

    updateView.setOnClickListener(null);
    updateView = null;

    this.target = null;
  }
}
