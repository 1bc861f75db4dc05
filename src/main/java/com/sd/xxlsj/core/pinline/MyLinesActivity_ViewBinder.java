/*
 * Butter Knife entry point for MyLinesActivity; bind creates a MyLinesActivity_ViewBinding, which
 * does the view binding.
 */
package com.sd.xxlsj.core.pinline;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyLinesActivity_ViewBinder implements ViewBinder<MyLinesActivity> {
  @Override
  public Unbinder bind(Finder finder, MyLinesActivity target, Object source) {
    return new MyLinesActivity_ViewBinding<>(target, finder, source);
  }
}
