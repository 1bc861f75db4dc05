/*
 * Binds the phone and password inputs and routes three views to their handlers: forgot password,
 * login and register. Each clickable view is kept in its own field, because unbind must detach all
 * three listeners. Clearing target at the end makes any second unbind throw.
 */
package com.sd.xxlsj.core.user.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;

// Generated code from Butter Knife. Do not modify!
public class UserLoginActivity_ViewBinding<T extends UserLoginActivity> implements Unbinder {
  protected T target;

  private View view2131624098;

  private View view2131624099;

  private View view2131624100;

  public UserLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_phone = finder.findRequiredViewAsType(source, R.id.login_input_phone, "field 'et_phone'", ClearEditText.class);
    target.et_pwd = finder.findRequiredViewAsType(source, R.id.login_input_pwd, "field 'et_pwd'", ClearEditText.class);
    // The local variable view is reused for each clickable view, so each one is copied into its
    // own field before the next lookup.
    view = finder.findRequiredView(source, R.id.login_aty_tv_forgetpwd, "method 'clickForgetPwd'");
    view2131624098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgetPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.login_aty_btn_login, "method 'clickLogin'");
    view2131624099 = view;
    // Debouncing keeps a quick double tap on login from calling clickLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.login_aty_tv_register, "method 'clickRegister'");
    view2131624100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_pwd = null;

    // Listeners are detached in the order they were added, and each field is nulled right after.
    view2131624098.setOnClickListener(null);
    view2131624098 = null;
    view2131624099.setOnClickListener(null);
    view2131624099 = null;
    view2131624100.setOnClickListener(null);
    view2131624100 = null;

    this.target = null;
  }
}
