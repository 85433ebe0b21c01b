/*
 * Binds AddCarActivity's top bar, three grids, plate field, delete image and save button by id,
 * and fails at bind time if any view is missing or of the wrong type. The delete and save views
 * also get click listeners built from this binding and the target. Both are kept in
 * deleteClickView and saveClickView. unbind clears every bound field, detaches both listeners
 * through those kept references and finally drops target, so a second unbind throws.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.ui.callback.AddCarBackspaceClickListener;
import app.ui.callback.AddCarSaveClickListener;

public class AddCarActivity_ViewBinding<T extends AddCarActivity> implements Unbinder {
    public T target;

    @UiThread
    public AddCarActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", Topbar.class);
        target.recyCity = Utils.findRequiredViewAsType(view, R.id.recy_city, "field 'recyCity'", RecyclerView.class);
        target.recyLetter = Utils.findRequiredViewAsType(view, R.id.recy_letter, "field 'recyLetter'", RecyclerView.class);
        target.recySz = Utils.findRequiredViewAsType(view, R.id.recy_sz, "field 'recySz'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
        View deleteView = Utils.findRequiredView(view, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so changing this view's type in
        // the layout fails here rather than at first use.
        target.ivDel = Utils.castView(deleteView, R.id.iv_del, "field 'ivDel'", ImageView.class);
        deleteClickView = deleteView;
        // The listener gets both this binding and the activity, so a click can be routed to the
        // activity while the binding is alive.
        deleteView.setOnClickListener(new AddCarBackspaceClickListener(this, target));
        View saveView = Utils.findRequiredView(view, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(saveView, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveClickView = saveView;
        saveView.setOnClickListener(new AddCarSaveClickListener(this, target));
        }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is used for the null check and field clearing, because this.target is
        // cleared only at the end.
        T target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.topbar = null;
        target.recyCity = null;
        target.recyLetter = null;
        target.recySz = null;
        target.etContent = null;
        target.ivDel = null;
        target.tvSave = null;

        // The kept references are needed here since target.ivDel and target.tvSave were nulled
        // above; each is dropped once its listener is removed.
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        this.target = null;
    }
    public View deleteClickView;

    public View saveClickView;

}
