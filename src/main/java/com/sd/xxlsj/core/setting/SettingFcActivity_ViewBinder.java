/*
 * Creates the Unbinder for a SettingFcActivity by building a SettingFcActivity_ViewBinding over
 * the given finder and source.
 */
package com.sd.xxlsj.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingFcActivity_ViewBinder implements ViewBinder<SettingFcActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingFcActivity target, Object source) {
    return new SettingFcActivity_ViewBinding<>(target, finder, source);
  }
}
