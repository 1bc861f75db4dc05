/*
 * Connects a SettingRsActivity to its layout. The constructor finds the seek bar and routes save
 * clicks to clickSave, and unbind undoes this once.
 */
package com.sd.xxlsj.core.setting;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sd.xxlsj.R;

public class SettingRsActivity_ViewBinding<T extends SettingRsActivity> implements Unbinder {
  protected T target;

  private View view2131624150;

  public SettingRsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.seekBar = finder.findRequiredViewAsType(source, R.id.rs_fw, "field 'seekBar'", SeekBar.class);
    View view = finder.findRequiredView(source, R.id.rs_save, "method 'clickSave'");
    view2131624150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seekBar = null;

    // The listener is cleared first, so the button stops holding a reference to the activity.
    view2131624150.setOnClickListener(null);
    view2131624150 = null;

    this.target = null;
  }
}
