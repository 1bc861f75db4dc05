/*
 * Creates the Unbinder for a SettingRsActivity by building a SettingRsActivity_ViewBinding over
 * the given finder and source.
 */
package com.sd.xxlsj.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingRsActivity_ViewBinder implements ViewBinder<SettingRsActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingRsActivity target, Object source) {
    return new SettingRsActivity_ViewBinding<>(target, finder, source);
  }
}
