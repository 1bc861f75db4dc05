/*
 * Butter Knife entry point: bind creates an AppHtmlShowActivity_ViewBinding for the activity and
 * view source and returns it as the Unbinder.
 */
package com.sd.xxlsj.core.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AppHtmlShowActivity_ViewBinder implements ViewBinder<AppHtmlShowActivity> {
  @Override public Unbinder bind(Finder finder, AppHtmlShowActivity target, Object source) {
    return new AppHtmlShowActivity_ViewBinding<>(target, finder, source);
  }
}
