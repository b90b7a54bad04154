/*
 * Binds and releases DoFilesActivity's RecyclerView field. The one-argument constructor searches
 * the activity's window; unbind clears the field and can run only once.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class DoFilesActivity_ViewBinding implements Unbinder {
  private DoFilesActivity target;

  public DoFilesActivity_ViewBinding(DoFilesActivity target) {
    // Looks views up from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public DoFilesActivity_ViewBinding(DoFilesActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_files, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoFilesActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
