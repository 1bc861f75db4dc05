/*
 * Creates the Unbinder for a SettingHbActivity by building a SettingHbActivity_ViewBinding over
 * the given finder and source.
 */
package com.sd.xxlsj.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingHbActivity_ViewBinder implements ViewBinder<SettingHbActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingHbActivity target, Object source) {
    return new SettingHbActivity_ViewBinding<>(target, finder, source);
  }
}
