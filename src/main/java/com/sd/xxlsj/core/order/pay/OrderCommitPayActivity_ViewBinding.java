/*
 * Wires OrderCommitPayActivity's views for Butter Knife. The constructor fills the activity's four
 * view fields, attaches a text watcher to the amount box and click listeners to the commit, plus
 * and minus buttons, and keeps each view it attached to. unbind reverses this: it clears the
 * fields, detaches the watcher and listeners and drops the target, and it may run only once.
 */
package com.sd.xxlsj.core.order.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

// Generated code from Butter Knife. Do not modify!
public class OrderCommitPayActivity_ViewBinding<T extends OrderCommitPayActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  private View view2131624074;

  private View view2131624076;

  private View view2131624075;

  private View view2131624073;

  /**
   * Kept so unbind can remove exactly this watcher from the amount box.
   */
  private TextWatcher view2131624074TextWatcher;

  public OrderCommitPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_spefeedetails_total = finder.findRequiredViewAsType(source, R.id.order_feespecar_fydetails_total, "field 'tv_spefeedetails_total'", TextView.class);
    target.ll_cost = finder.findRequiredViewAsType(source, R.id.cost_desc, "field 'll_cost'", LinearLayout.class);
    // The amount box is looked up once and serves both as the et_total field and as the view the
    // watcher is attached to.
    view = finder.findRequiredView(source, R.id.order_feespecar_fydetails_total_input, "field 'et_total' and method 'onTextChanged'");
    target.et_total = finder.castView(view, R.id.order_feespecar_fydetails_total_input, "field 'et_total'", EditText.class);
    view2131624074 = view;
    // Only onTextChanged is forwarded, with just the new text; the before and after callbacks do
    // nothing.
    view2131624074TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131624074TextWatcher);
    target.ll_specost = finder.findRequiredViewAsType(source, R.id.specost_ll, "field 'll_specost'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.order_feespecar_fydetails_commit, "method 'clickCommit'");
    view2131624076 = view;
    // Butter Knife's debouncing listener ignores a click that comes before the re-enable it posts
    // to the main thread has run; the plus and minus buttons use the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
    view = finder.findRequiredView(source, R.id.specost_add, "method 'clickAdd'");
    view2131624075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.specost_jian, "method 'clickJ'");
    view2131624073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJ();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field references are cleared first, then the watcher and click listeners, so the views
    // no longer call into the activity.
    target.tv_spefeedetails_total = null;
    target.ll_cost = null;
    target.et_total = null;
    target.ll_specost = null;

    ((TextView) view2131624074).removeTextChangedListener(view2131624074TextWatcher);
    view2131624074TextWatcher = null;
    view2131624074 = null;

    view2131624076.setOnClickListener(null);
    view2131624076 = null;
    view2131624075.setOnClickListener(null);
    view2131624075 = null;
    view2131624073.setOnClickListener(null);
    view2131624073 = null;
    this.target = null;
  }
}
