/*
 * Creates an OrderHistoryActivity_ViewBinding for the target, which does the view lookups and
 * returns the Unbinder that clears them.
 */
package com.sd.xxlsj.core.order.history;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderHistoryActivity_ViewBinder implements ViewBinder<OrderHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderHistoryActivity target, Object source) {
    return new OrderHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
