/*
 * Creates an OrderFinishActivity_ViewBinding for the target, which does the view lookups and
 * returns the Unbinder that clears them.
 */
package com.sd.xxlsj.core.order.finish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFinishActivity_ViewBinder implements ViewBinder<OrderFinishActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderFinishActivity target, Object source) {
    return new OrderFinishActivity_ViewBinding<>(target, finder, source);
  }
}
