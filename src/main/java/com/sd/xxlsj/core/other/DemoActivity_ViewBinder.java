package com.sd.xxlsj.core.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class DemoActivity_ViewBinder implements ViewBinder<DemoActivity> {
  @Override public Unbinder bind(Finder finder, DemoActivity target, Object source) {
    return new DemoActivity_ViewBinding<>(target, finder, source);
  }
}
