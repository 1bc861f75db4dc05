/*
 * Gives ButterKnife the binding for OrderDetailsActivity by creating an
 * OrderDetailsActivity_ViewBinding for the target and view source.
 */
package com.sd.xxlsj.core.order.details;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailsActivity_ViewBinder implements ViewBinder<OrderDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailsActivity target, Object source) {
    return new OrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
