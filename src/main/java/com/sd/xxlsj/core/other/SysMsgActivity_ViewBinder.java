/*
 * Implements the ViewBinder for SysMsgActivity by returning a new SysMsgActivity_ViewBinding,
 * which fills the activity's bound view fields from the given source through the given Finder.
 */
package com.sd.xxlsj.core.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SysMsgActivity_ViewBinder
        implements ViewBinder<com.sd.xxlsj.core.other.SysMsgActivity> {
    @Override
    public Unbinder bind(
            final Finder finder,
            final com.sd.xxlsj.core.other.SysMsgActivity target,
            Object source) {
        return new com.sd.xxlsj.core.other.SysMsgActivity_ViewBinding<>(target, finder, source);
    }
}
