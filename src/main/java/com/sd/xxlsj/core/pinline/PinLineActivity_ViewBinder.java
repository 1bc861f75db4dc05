/*
 * Butter Knife entry point for PinLineActivity; bind creates a PinLineActivity_ViewBinding, which
 * does the view binding.
 */
package com.sd.xxlsj.core.pinline;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PinLineActivity_ViewBinder implements ViewBinder<PinLineActivity> {
  @Override
  public Unbinder bind(Finder finder, PinLineActivity target, Object source) {
    return new PinLineActivity_ViewBinding<>(target, finder, source);
  }
}
