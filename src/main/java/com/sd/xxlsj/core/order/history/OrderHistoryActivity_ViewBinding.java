/*
 * Fills the recycler and refresh-layout fields from source with required lookups, which fail on a
 * missing ID or a view of the wrong type. unbind nulls both fields and the target.
 */
package com.sd.xxlsj.core.order.history;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.library.weiget.AutoLoadRecyclerView;
import com.sd.xxlsj.R;

public class OrderHistoryActivity_ViewBinding<T extends OrderHistoryActivity> implements Unbinder {
  protected T target;

  public OrderHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcy_list = finder.findRequiredViewAsType(source, R.id.order_history_rcy, "field 'rcy_list'", AutoLoadRecyclerView.class);
    target.wrf = finder.findRequiredViewAsType(source, R.id.order_history_refresh, "field 'wrf'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcy_list = null;
    target.wrf = null;

    this.target = null;
  }
}
