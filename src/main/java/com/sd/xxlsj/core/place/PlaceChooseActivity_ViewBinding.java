/*
 * Binds the title, the search input and the suggestion list to the activity's fields. It forwards
 * each edit in the input to onTextChanged and each back-button tap to clickBack. The watcher and
 * clickable views are kept in fields so that unbind can remove exactly what was added; unbind
 * clears everything and throws if called twice.
 */
package com.sd.xxlsj.core.place;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;

// Generated code from Butter Knife. Do not modify!
public class PlaceChooseActivity_ViewBinding<T extends PlaceChooseActivity> implements Unbinder {
  protected T target;

  private View view2131624125;

  private TextWatcher view2131624125TextWatcher;

  private View view2131624413;

  public PlaceChooseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    // The view is fetched once as a plain View, and that one reference serves both the cast into
    // et_key and the watcher registration.
    view = finder.findRequiredView(source, R.id.place_choose_key, "field 'et_key' and method 'onTextChanged'");
    target.et_key = finder.castView(view, R.id.place_choose_key, "field 'et_key'", ClearEditText.class);
    view2131624125 = view;
    view2131624125TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is passed on; the start and count arguments are dropped, and the
        // before and after callbacks do nothing.
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131624125TextWatcher);
    target.rcy_suglist = finder.findRequiredViewAsType(source, R.id.place_choose_list, "field 'rcy_suglist'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    view2131624413 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.et_key = null;
    target.rcy_suglist = null;

    ((TextView) view2131624125).removeTextChangedListener(view2131624125TextWatcher);
    // The stored watcher instance must be the one removed; a new TextWatcher object would not
    // match the registered one.
    view2131624125TextWatcher = null;
    view2131624125 = null;
    // Detaching the listener lets the back view stop referring to the activity.
    view2131624413.setOnClickListener(null);
    view2131624413 = null;

    this.target = null;
  }
}
