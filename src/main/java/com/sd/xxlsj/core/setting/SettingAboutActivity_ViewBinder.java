/*
 * Creates a SettingAboutActivity_ViewBinding for the target from the given finder and source, and
 * returns it as the Unbinder.
 */
package com.sd.xxlsj.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingAboutActivity_ViewBinder implements ViewBinder<SettingAboutActivity> {
    @Override
    public Unbinder bind(Finder finder, SettingAboutActivity target, Object source) {
        return new SettingAboutActivity_ViewBinding<>(target, finder, source);
    }
}
