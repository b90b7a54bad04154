/*
 * Binds the activity's five view fields: the constructor looks up each id in the source view and
 * assigns the result to the target's field, and unbind clears them again. The one-argument
 * constructor searches the window's decor view.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class ServiceType2Activity_ViewBinding implements Unbinder {
    private ServiceType2Activity target;

    public ServiceType2Activity_ViewBinding(ServiceType2Activity target) {
        // The decor view covers the whole window, so any id in the activity's layout is found.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceType2Activity_ViewBinding(ServiceType2Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when an id is missing or has a
        // different view type.
        target.recyclerViewServiceType2 = Utils.findRequiredViewAsType(source, R.id.recyclerview_service_type2, "field 'recyclerViewServiceType2'", RecyclerView.class);
        target.llBackLeft = Utils.findRequiredViewAsType(source, R.id.ll_back_left, "field 'llBackLeft'", LinearLayout.class);
        target.llCollectRight = Utils.findRequiredViewAsType(source, R.id.ll_collect_right, "field 'llCollectRight'", LinearLayout.class);
        target.tvServiceType2Title = Utils.findRequiredViewAsType(source, R.id.tv_service_type2_title, "field 'tvServiceType2Title'", TextView.class);
        target.tvCollectRight = Utils.findRequiredViewAsType(source, R.id.tv_collect_right, "field 'tvCollectRight'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceType2Activity target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewServiceType2 = null;
        target.llBackLeft = null;
        target.llCollectRight = null;
        target.tvServiceType2Title = null;
        target.tvCollectRight = null;
    }
}
