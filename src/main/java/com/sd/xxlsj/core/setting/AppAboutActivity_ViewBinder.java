/*
 * Creates an AppAboutActivity_ViewBinding for the target from the given finder and source, and
 * returns it as the Unbinder.
 */
package com.sd.xxlsj.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppAboutActivity_ViewBinder implements ViewBinder<AppAboutActivity> {
    @Override
    public Unbinder bind(Finder finder, AppAboutActivity target, Object source) {
        return new AppAboutActivity_ViewBinding<>(target, finder, source);
    }
}
