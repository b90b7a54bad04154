/*
 * Looks up the five views that CitySortActivity declares with @BindView and assigns them to its
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * activity's whole decor view, and the two-argument one searches a given root. Each lookup throws
 * at once, naming the field, if the id is absent or the view has another type.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.view.citySortChooseView.SideBar;

public class CitySortActivity_ViewBinding implements Unbinder {
  private CitySortActivity target;

  public CitySortActivity_ViewBinding(CitySortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySortActivity_ViewBinding(CitySortActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar_city, "field 'sideBar'", SideBar.class);
    target.dialog_city = Utils.findRequiredViewAsType(source, R.id.dialog_city, "field 'dialog_city'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.topChar = Utils.findRequiredViewAsType(source, R.id.top_char, "field 'topChar'", TextView.class);
  }

  @Override
  public void unbind() {
    CitySortActivity target = this.target;
    // A second unbind is rejected because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.sideBar = null;
    target.dialog_city = null;
    target.topLayout = null;
    target.topChar = null;
  }
}
