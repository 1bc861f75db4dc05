/*
 * Hands each AppHomeActivity to a new AppHomeActivity_ViewBinding, which finds its views and sets
 * its click handlers.
 */
package com.sd.xxlsj.core.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppHomeActivity_ViewBinder implements ViewBinder<AppHomeActivity> {
  @Override public Unbinder bind(Finder finder, AppHomeActivity target, Object source) {
    return new AppHomeActivity_ViewBinding<>(target, finder, source);
  }
}
