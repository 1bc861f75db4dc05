/*
 * Butter Knife binder that hands view binding for AddLineActivity to a new
 * AddLineActivity_ViewBinding built from the finder and source.
 */
package com.sd.xxlsj.core.pinline;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AddLineActivity_ViewBinder implements ViewBinder<AddLineActivity> {
  @Override
  public Unbinder bind(Finder finder, AddLineActivity target, Object source) {
    return new AddLineActivity_ViewBinding<>(target, finder, source);
  }
}
