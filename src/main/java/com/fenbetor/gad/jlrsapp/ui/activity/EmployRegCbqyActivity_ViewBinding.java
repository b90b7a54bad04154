/*
 * Looks up the views of an activity's layout, stores them in the activity's fields, and sends
 * clicks from two buttons and thirteen row layouts to the activity's single onClick method. The
 * constructor does all lookups and listener setup at once, and each clickable view is also kept in
 * a field of this class. unbind undoes both the field assignments and the listeners, and it may
 * run only once after construction: a second call throws IllegalStateException because target is
 * already null.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

public class EmployRegCbqyActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity's fields; unbind sets it to null, and that null
     * is what marks the bindings as already cleared.
     */
    private EmployRegCbqyActivity target;

    /**
     * Each view field here keeps a clickable view so unbind can detach its listener later; the two
     * buttons are also stored on the activity, but these references are what unbind uses to remove
     * their listeners.
     */
    private View viewBtnJydjCbqyTj;
    private View viewBtnJydjFileSubmit;
    private View viewLlHtqxjsrqJydj;

    /**
     * The row layouts below have no field on the activity, so these references are the only way
     * unbind can reach them.
     */
    private View viewLlJydwjjlxJydj;
    private View viewLlSflwpqdwjyJydj;
    private View viewLlSfyqdldhtJydj;
    private View viewLlJyrqJydj;
    private View viewLlYyzzksrqJydj;
    private View viewLlYyzzjsrqJydj;
    private View viewLlHtqxlxJydj;
    private View viewLlSyqxJydj;
    private View viewLlSyqsrqJydj;
    private View viewLlSyjsrqJydj;
    private View viewLlHtqxksrqJydj;
    private View viewLlJydwJydj;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole window;
     * the layout must already be set on the activity, or the required lookups below find nothing
     * and throw.
     */
    public EmployRegCbqyActivity_ViewBinding(EmployRegCbqyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EmployRegCbqyActivity_ViewBinding(final EmployRegCbqyActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it is looked up once, then stored, cast
        // if needed and given a listener.
        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given type;
        // the quoted text only describes the field in that error message.
        target.tvJydwJydj = Utils.findRequiredViewAsType(source, R.id.tv_jydw_jydj, "field 'tvJydwJydj'", TextView.class);
        target.etLwpqdwJydj = Utils.findRequiredViewAsType(source, R.id.et_lwpqdw_jydj, "field 'etLwpqdwJydj'", ClearEditText.class);
        target.tvJydwjjlxJydj = Utils.findRequiredViewAsType(source, R.id.tv_jydwjjlx_jydj, "field 'tvJydwjjlxJydj'", TextView.class);
        target.tvSflwpqdwjyJydj = Utils.findRequiredViewAsType(source, R.id.tv_sflwpqdwjy_jydj, "field 'tvSflwpqdwjyJydj'", TextView.class);
        target.tvSfyqdldhtJydj = Utils.findRequiredViewAsType(source, R.id.tv_sfyqdldht_jydj, "field 'tvSfyqdldhtJydj'", TextView.class);
        target.tvJyrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_jyrq_jydj, "field 'tvJyrqJydj'", TextView.class);
        target.tvJydjsjJydj = Utils.findRequiredViewAsType(source, R.id.tv_jydjsj_jydj, "field 'tvJydjsjJydj'", TextView.class);
        target.tvYyzzksrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_yyzzksrq_jydj, "field 'tvYyzzksrqJydj'", TextView.class);
        target.tvYyzzjsrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_yyzzjsrq_jydj, "field 'tvYyzzjsrqJydj'", TextView.class);
        // Looked up as a plain View first so the same instance can get the listener and be kept in
        // viewBtnJydjCbqyTj, and only then cast to StateButton for the activity field.
        view = Utils.findRequiredView(source, R.id.btn_jydj_cbqy_tj, "field 'btnJydjCbqyTj' and method 'onClick'");
        target.btnJydjCbqyTj = Utils.castView(view, R.id.btn_jydj_cbqy_tj, "field 'btnJydjCbqyTj'", StateButton.class);
        viewBtnJydjCbqyTj = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same target.onClick, which
                // has to tell the sources apart by the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_jydj_file_submit, "field 'btnJydjFileSubmit' and method 'onClick'");
        target.btnJydjFileSubmit = Utils.castView(view, R.id.btn_jydj_file_submit, "field 'btnJydjFileSubmit'", StateButton.class);
        viewBtnJydjFileSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two layouts are bound as fields only and get no click listener.
        target.llShowLwpqdw = Utils.findRequiredViewAsType(source, R.id.ll_show_lwpqdw, "field 'llShowLwpqdw'", LinearLayout.class);
        target.llShowLdht = Utils.findRequiredViewAsType(source, R.id.ll_show_ldht, "field 'llShowLdht'", LinearLayout.class);
        target.tvHtqxlxJydj = Utils.findRequiredViewAsType(source, R.id.tv_htqxlx_jydj, "field 'tvHtqxlxJydj'", TextView.class);
        target.tvSyqxJydj = Utils.findRequiredViewAsType(source, R.id.tv_syqx_jydj, "field 'tvSyqxJydj'", TextView.class);
        target.tvSyqsrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_syqsrq_jydj, "field 'tvSyqsrqJydj'", TextView.class);
        target.tvSyjsrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_syjsrq_jydj, "field 'tvSyjsrqJydj'", TextView.class);
        target.etHtqxJydj = Utils.findRequiredViewAsType(source, R.id.et_htqx_jydj, "field 'etHtqxJydj'", ClearEditText.class);
        target.tvHtqxksrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_htqxksrq_jydj, "field 'tvHtqxksrqJydj'", TextView.class);
        target.tvHtqxjsrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_htqxjsrq_jydj, "field 'tvHtqxjsrqJydj'", TextView.class);
        target.tvUploadSuccess = Utils.findRequiredViewAsType(source, R.id.tv_upload_success, "field 'tvUploadSuccess'", TextView.class);
        // Row layouts are bound for clicks only, which is why the description mentions just the
        // method and no field.
        view = Utils.findRequiredView(source, R.id.ll_jydwjjlx_jydj, "method 'onClick'");
        viewLlJydwjjlxJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sflwpqdwjy_jydj, "method 'onClick'");
        viewLlSflwpqdwjyJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sfyqdldht_jydj, "method 'onClick'");
        viewLlSfyqdldhtJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jyrq_jydj, "method 'onClick'");
        viewLlJyrqJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yyzzksrq_jydj, "method 'onClick'");
        viewLlYyzzksrqJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yyzzjsrq_jydj, "method 'onClick'");
        viewLlYyzzjsrqJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_htqxlx_jydj, "method 'onClick'");
        viewLlHtqxlxJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_syqx_jydj, "method 'onClick'");
        viewLlSyqxJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_syqsrq_jydj, "method 'onClick'");
        viewLlSyqsrqJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_syjsrq_jydj, "method 'onClick'");
        viewLlSyjsrqJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_htqxksrq_jydj, "method 'onClick'");
        viewLlHtqxksrqJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_htqxjsrq_jydj, "method 'onClick'");
        viewLlHtqxjsrqJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last of the fifteen listeners; a new clickable view needs a field above, a block here
        // and a matching detach in unbind, or its listener would keep the activity reachable after
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_jydw_jydj, "method 'onClick'");
        viewLlJydwJydj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the checks and field resets
        // below still reach the activity.
        EmployRegCbqyActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field set in the constructor, so the activity holds no views after
        // unbinding and any later use of them throws NullPointerException.
        target.tvJydwJydj = null;
        target.etLwpqdwJydj = null;
        target.tvJydwjjlxJydj = null;
        target.tvSflwpqdwjyJydj = null;
        target.tvSfyqdldhtJydj = null;
        target.tvJyrqJydj = null;
        target.tvJydjsjJydj = null;
        target.tvYyzzksrqJydj = null;
        target.tvYyzzjsrqJydj = null;
        target.btnJydjCbqyTj = null;
        target.btnJydjFileSubmit = null;
        target.llShowLwpqdw = null;
        target.llShowLdht = null;
        target.tvHtqxlxJydj = null;
        target.tvSyqxJydj = null;
        target.tvSyqsrqJydj = null;
        target.tvSyjsrqJydj = null;
        target.etHtqxJydj = null;
        target.tvHtqxksrqJydj = null;
        target.tvHtqxjsrqJydj = null;
        target.tvUploadSuccess = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity through target and the view would otherwise keep it reachable.
        viewBtnJydjCbqyTj.setOnClickListener(null);
        viewBtnJydjCbqyTj = null;
        viewBtnJydjFileSubmit.setOnClickListener(null);
        viewBtnJydjFileSubmit = null;
        viewLlJydwjjlxJydj.setOnClickListener(null);
        viewLlJydwjjlxJydj = null;
        viewLlSflwpqdwjyJydj.setOnClickListener(null);
        viewLlSflwpqdwjyJydj = null;
        viewLlSfyqdldhtJydj.setOnClickListener(null);
        viewLlSfyqdldhtJydj = null;
        viewLlJyrqJydj.setOnClickListener(null);
        viewLlJyrqJydj = null;
        viewLlYyzzksrqJydj.setOnClickListener(null);
        viewLlYyzzksrqJydj = null;
        viewLlYyzzjsrqJydj.setOnClickListener(null);
        viewLlYyzzjsrqJydj = null;
        viewLlHtqxlxJydj.setOnClickListener(null);
        viewLlHtqxlxJydj = null;
        viewLlSyqxJydj.setOnClickListener(null);
        viewLlSyqxJydj = null;
        viewLlSyqsrqJydj.setOnClickListener(null);
        viewLlSyqsrqJydj = null;
        viewLlSyjsrqJydj.setOnClickListener(null);
        viewLlSyjsrqJydj = null;
        viewLlHtqxksrqJydj.setOnClickListener(null);
        viewLlHtqxksrqJydj = null;
        viewLlHtqxjsrqJydj.setOnClickListener(null);
        viewLlHtqxjsrqJydj = null;
        viewLlJydwJydj.setOnClickListener(null);
        viewLlJydwJydj = null;
    }
}
