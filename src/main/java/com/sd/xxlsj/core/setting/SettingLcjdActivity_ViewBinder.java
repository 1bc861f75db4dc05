/*
 * Creates the Unbinder for a SettingLcjdActivity by building a SettingLcjdActivity_ViewBinding
 * over the given finder and source.
 */
package com.sd.xxlsj.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingLcjdActivity_ViewBinder implements ViewBinder<SettingLcjdActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingLcjdActivity target, Object source) {
    return new SettingLcjdActivity_ViewBinding<>(target, finder, source);
  }
}
