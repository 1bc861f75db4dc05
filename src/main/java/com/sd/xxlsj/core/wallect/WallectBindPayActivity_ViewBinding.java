/*
 * Connects WallectBindPayActivity's views to its fields. Clicks on the bind button go to
 * clickBindPay, and clicks on the province/city label go to clickSs. The constructor does every
 * lookup at once. unbind clears the fields and removes both click listeners, and it may run only
 * once.
 */
package com.sd.xxlsj.core.wallect;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;

public class WallectBindPayActivity_ViewBinding<T extends WallectBindPayActivity> implements Unbinder {
  protected T target;

  private View bindPayView;

  private View ssView;

  /**
   * Each lookup fails at once if the id is missing from the layout or the view has a different
   * type, so the layout and the fields must match.
   */
  public WallectBindPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.et_name = finder.findRequiredViewAsType(source, R.id.user_bindpay_name, "field 'et_name'", EditText.class);
    target.et_account = finder.findRequiredViewAsType(source, R.id.user_bindpay_account, "field 'et_account'", ClearEditText.class);
    target.tv_accountdesc = finder.findRequiredViewAsType(source, R.id.user_bindpay_accountdesc, "field 'tv_accountdesc'", TextView.class);
    View bindPay = finder.findRequiredView(source, R.id.user_bindpay_bind, "field 'bt_bind' and method 'clickBindPay'");
    target.bt_bind = finder.castView(bindPay, R.id.user_bindpay_bind, "field 'bt_bind'", Button.class);
    bindPayView = bindPay;
    // The debounced listener drops a click that comes right after another, so a quick double tap
    // does not call clickBindPay twice.
    bindPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBindPay();
      }
    });
    target.ll_yhlistcon = finder.findRequiredViewAsType(source, R.id.user_bindpay_xzyhcon, "field 'll_yhlistcon'", LinearLayout.class);
    target.yh_list = finder.findRequiredViewAsType(source, R.id.user_bindpay_yhlist, "field 'yh_list'", Spinner.class);
    View ss = finder.findRequiredView(source, R.id.user_bindpay_ss, "field 'tv_ss' and method 'clickSs'");
    target.tv_ss = finder.castView(ss, R.id.user_bindpay_ss, "field 'tv_ss'", TextView.class);
    ssView = ss;
    ss.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSs();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_account = null;
    target.tv_accountdesc = null;
    target.bt_bind = null;
    target.ll_yhlistcon = null;
    target.yh_list = null;
    target.tv_ss = null;

    // The two clickable views are kept in fields only so that their listeners can be removed here.
    bindPayView.setOnClickListener(null);
    bindPayView = null;
    ssView.setOnClickListener(null);
    ssView = null;

    this.target = null;
  }
}
