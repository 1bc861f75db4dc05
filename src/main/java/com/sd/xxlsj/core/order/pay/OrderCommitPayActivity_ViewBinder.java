/*
 * Butter Knife entry point: bind creates an OrderCommitPayActivity_ViewBinding, which does the
 * view lookups and listener wiring, and returns it as the Unbinder.
 */
package com.sd.xxlsj.core.order.pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderCommitPayActivity_ViewBinder implements ViewBinder<OrderCommitPayActivity> {
  @Override public Unbinder bind(Finder finder, OrderCommitPayActivity target, Object source) {
    return new OrderCommitPayActivity_ViewBinding<>(target, finder, source);
  }
}
