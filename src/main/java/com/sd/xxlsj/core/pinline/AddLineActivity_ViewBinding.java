/*
 * Connects an AddLineActivity's layout to the activity and undoes that link later. The constructor
 * finds each view by resource id through the Finder, casts it and stores it in a field of the
 * target. For every clickable view it also keeps the view in its own field and attaches a
 * DebouncingOnClickListener that calls the matching method on the target. unbind clears the
 * target's view fields, removes each listener and drops the target, so it can run only once after
 * construction.
 */
package com.sd.xxlsj.core.pinline;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;

public class AddLineActivity_ViewBinding<T extends AddLineActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Each view* field holds a view that got a click listener, so unbind can detach it; the layout
   * ids it refers to are not kept.
   */
  private View viewEdit;

  private View viewNextStep;

  private View viewStart;

  private View viewEnd;

  private View viewTime;

  private View viewIndateStart;

  private View viewIndateEnd;

  private View viewBack;

  public AddLineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with an error if the id is missing from the layout, and the quoted
    // description names the member in that error.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    target.tv_state = finder.findRequiredViewAsType(source, R.id.add_line_state, "field 'tv_state'", TextView.class);
    target.ll_state = finder.findRequiredViewAsType(source, R.id.add_line_ll_state, "field 'll_state'", LinearLayout.class);
    // When one view backs both a field and a click method, it is looked up once as a plain View,
    // then cast for the field, and the same View gets the listener.
    view = finder.findRequiredView(source, R.id.add_line_edit, "field 'bt_edit' and method 'clickEdit'");
    target.bt_edit = finder.castView(view, R.id.add_line_edit, "field 'bt_edit'", Button.class);
    viewEdit = view;
    // Butter Knife's debouncing listener drops a further click that arrives before the first one
    // has been handled, so a fast double tap runs clickEdit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.add_line_next_step, "field 'bt_next_step' and method 'clickMextStep'");
    target.bt_next_step = finder.castView(view, R.id.add_line_next_step, "field 'bt_next_step'", Button.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMextStep();
      }
    });
    target.tv_null = finder.findRequiredViewAsType(source, R.id.add_line_null, "field 'tv_null'", TextView.class);
    view = finder.findRequiredView(source, R.id.add_line_start, "field 'tv_start' and method 'clickStart'");
    target.tv_start = finder.castView(view, R.id.add_line_start, "field 'tv_start'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStart();
      }
    });
    view = finder.findRequiredView(source, R.id.add_line_end, "field 'tv_end' and method 'clickEnd'");
    target.tv_end = finder.castView(view, R.id.add_line_end, "field 'tv_end'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnd();
      }
    });
    // These three input fields and the earlier text views have no click method, so they are only
    // assigned and unbind only nulls them.
    target.et_tujing = finder.findRequiredViewAsType(source, R.id.add_line_station, "field 'et_tujing'", ClearEditText.class);
    target.et_seating = finder.findRequiredViewAsType(source, R.id.add_line_seating, "field 'et_seating'", ClearEditText.class);
    target.et_price = finder.findRequiredViewAsType(source, R.id.add_line_price, "field 'et_price'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.add_line_time, "field 'tv_time' and method 'clickTime'");
    target.tv_time = finder.castView(view, R.id.add_line_time, "field 'tv_time'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTime();
      }
    });
    view = finder.findRequiredView(source, R.id.add_line_indate_start, "field 'tv_indate_start' and method 'clickIndateStart'");
    target.tv_indate_start = finder.castView(view, R.id.add_line_indate_start, "field 'tv_indate_start'", TextView.class);
    viewIndateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIndateStart();
      }
    });
    view = finder.findRequiredView(source, R.id.add_line_indate_end, "field 'tv_indate_end' and method 'clickIndateEnd'");
    target.tv_indate_end = finder.castView(view, R.id.add_line_indate_end, "field 'tv_indate_end'", TextView.class);
    viewIndateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIndateEnd();
      }
    });
    // The back view is bound only for its click, so no target field is set and only viewBack
    // refers to it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_state = null;
    target.ll_state = null;
    target.bt_edit = null;
    target.bt_next_step = null;
    target.tv_null = null;
    target.tv_start = null;
    target.tv_end = null;
    target.et_tujing = null;
    target.et_seating = null;
    target.et_price = null;
    target.tv_time = null;
    target.tv_indate_start = null;
    target.tv_indate_end = null;

    // Each anonymous listener holds the target, so it is removed from its view before that view's
    // reference is dropped.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewIndateStart.setOnClickListener(null);
    viewIndateStart = null;
    viewIndateEnd.setOnClickListener(null);
    viewIndateEnd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
