/*
 * Binds SysMsgActivity's two view fields, the message list and the swipe-refresh layout, by
 * looking each up by resource id in the source as a required view of the given type. unbind sets
 * both fields to null and drops the target.
 */
package com.sd.xxlsj.core.other;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.library.weiget.AutoLoadRecyclerView;
import com.sd.xxlsj.R;

public class SysMsgActivity_ViewBinding<T extends com.sd.xxlsj.core.other.SysMsgActivity>
        implements Unbinder {
    protected T target;

    public SysMsgActivity_ViewBinding(
            final T target,
            Finder finder,
            Object source) {
        this.target = target;

        target.rcy_list =
                finder.findRequiredViewAsType(source, R.id.sys_msg_rcy, "field 'rcy_list'", AutoLoadRecyclerView.class);
        target.wrf =
                finder.findRequiredViewAsType(source, R.id.sys_msg_refresh, "field 'wrf'", SwipeRefreshLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A target of null means unbind already ran, so calling it a second time throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcy_list = null;
        target.wrf = null;

        this.target = null;
    }
}
