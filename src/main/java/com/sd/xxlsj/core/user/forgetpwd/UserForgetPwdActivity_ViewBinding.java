/*
 * Fills the activity's annotated view fields from the layout and routes the three buttons to
 * clickYzm, clickNext and clickQrxg. Views are looked up as required, so a missing ID fails at
 * bind time instead of leaving a null field. The clickable views are kept in fields only so that
 * unbind can remove their listeners and clear every reference.
 */
package com.sd.xxlsj.core.user.forgetpwd;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;

public class UserForgetPwdActivity_ViewBinding<T extends com.sd.xxlsj.core.user.forgetpwd.UserForgetPwdActivity> implements Unbinder {
  protected T target;

  private View viewGetYzm;

  private View viewNext;

  private View viewQrxg;

  public UserForgetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ll_step1 = finder.findRequiredViewAsType(source, R.id.forgetpwd_step1, "field 'll_step1'", LinearLayout.class);
    target.ll_step2 = finder.findRequiredViewAsType(source, R.id.forgetpwd_step2, "field 'll_step2'", LinearLayout.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.forgetpwd_phone, "field 'et_phone'", ClearEditText.class);
    target.et_yzm = finder.findRequiredViewAsType(source, R.id.forgetpwd_yzm, "field 'et_yzm'", ClearEditText.class);
    target.et_pwdn = finder.findRequiredViewAsType(source, R.id.forgetpwd_newpwd, "field 'et_pwdn'", ClearEditText.class);
    target.et_pwdqr = finder.findRequiredViewAsType(source, R.id.forgetpwd_newpwd2, "field 'et_pwdqr'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.forgetpwd_getyzm, "field 'bt_getyzm' and method 'clickYzm'");
    target.bt_getyzm = finder.castView(view, R.id.forgetpwd_getyzm, "field 'bt_getyzm'", Button.class);
    viewGetYzm = view;
    // Debouncing listeners drop rapid repeated clicks, so one tap triggers a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYzm();
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpwd_next, "method 'clickNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpwd_qrxg, "method 'clickQrxg'");
    viewQrxg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQrxg();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_step1 = null;
    target.ll_step2 = null;
    target.et_phone = null;
    target.et_yzm = null;
    target.et_pwdn = null;
    target.et_pwdqr = null;
    target.bt_getyzm = null;

    // Listeners are detached so the views no longer reach the activity through them.
    viewGetYzm.setOnClickListener(null);
    viewGetYzm = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewQrxg.setOnClickListener(null);
    viewQrxg = null;

    this.target = null;
  }
}
