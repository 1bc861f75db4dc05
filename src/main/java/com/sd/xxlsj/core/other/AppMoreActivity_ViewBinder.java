package com.sd.xxlsj.core.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AppMoreActivity_ViewBinder implements ViewBinder<AppMoreActivity> {
  @Override public Unbinder bind(Finder finder, AppMoreActivity target, Object source) {
    return new AppMoreActivity_ViewBinding<>(target, finder, source);
  }
}
