/*
 * Fills OrderFinishActivity's annotated fields with views looked up in source through Finder, and
 * routes clicks on the orderpay_fh view to target.fh(). Each lookup is required, so a missing ID
 * or a view of the wrong type fails while the binding is built. unbind reverses all of this: it
 * nulls the fields, removes the click listener and drops the target.
 */
package com.sd.xxlsj.core.order.finish;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

public class OrderFinishActivity_ViewBinding<T extends OrderFinishActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View orderpayFhView;

  public OrderFinishActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tv_start = finder.findRequiredViewAsType(source, R.id.orderpay_start, "field 'tv_start'", TextView.class);
    target.tv_end = finder.findRequiredViewAsType(source, R.id.orderpay_end, "field 'tv_end'", TextView.class);
    target.tv_total = finder.findRequiredViewAsType(source, R.id.orderpay_total, "field 'tv_total'", TextView.class);
    target.tv_desc = finder.findRequiredViewAsType(source, R.id.orderpay_desc, "field 'tv_desc'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.orderpay_time, "field 'tv_time'", TextView.class);
    // A single lookup serves both the bt_fh field and the fh click handler; castView then checks
    // that the view is a Button.
    view = finder.findRequiredView(source, R.id.orderpay_fh, "field 'bt_fh' and method 'fh'");
    target.bt_fh = finder.castView(view, R.id.orderpay_fh, "field 'bt_fh'", Button.class);
    orderpayFhView = view;
    // Butter Knife's debouncing listener ignores a click that arrives in quick succession after
    // another, so fh is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
		target.fh();
      }
    });
    target.ll_ordrepayresult = finder.findRequiredViewAsType(source, R.id.orderfinish_payresult, "field 'll_ordrepayresult'", LinearLayout.class);
    target.tv_cancle = finder.findRequiredViewAsType(source, R.id.orderfinsih_cancle, "field 'tv_cancle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_total = null;
    target.tv_desc = null;
    target.tv_time = null;
    target.bt_fh = null;
    target.ll_ordrepayresult = null;
    target.tv_cancle = null;

    orderpayFhView.setOnClickListener(null);
    orderpayFhView = null;

    this.target = null;
  }
}
