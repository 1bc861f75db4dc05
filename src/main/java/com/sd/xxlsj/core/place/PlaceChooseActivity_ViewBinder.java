/*
 * Creates a PlaceChooseActivity_ViewBinding for the target from the given finder and source, and
 * returns it as the Unbinder.
 */
package com.sd.xxlsj.core.place;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlaceChooseActivity_ViewBinder implements ViewBinder<PlaceChooseActivity> {
    @Override
    public Unbinder bind(Finder finder, PlaceChooseActivity target, Object source) {
        return new PlaceChooseActivity_ViewBinding<>(target, finder, source);
    }
}
