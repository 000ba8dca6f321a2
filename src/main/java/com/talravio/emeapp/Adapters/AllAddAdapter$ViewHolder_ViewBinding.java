/*
 * Wires the nine views of one address row into an AllAddAdapter.ViewHolder and later clears them.
 * The constructor finds each required view in the inflated row by id, casts it to the field's type
 * and stores it straight into the holder's public fields. unbind() then nulls the same fields and
 * drops the holder, so each binding can be unbound once.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.CoolRadioButton;

public class AllAddAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllAddAdapter.ViewHolder target;

    @UiThread
    public AllAddAdapter$ViewHolder_ViewBinding(AllAddAdapter.ViewHolder target, View source) {
        this.target = target;

        // Two lookups use numeric ids rather than R constants. findRequiredViewAsType throws,
        // naming the quoted field, when the id is missing from the row or the view has a different
        // type.
        target.name = Utils.findRequiredViewAsType(source, 2131363083, "field 'name'", CoolHeadingText.class);
        target.mobile = Utils.findRequiredViewAsType(source, 2131363032, "field 'mobile'", CoolHeadingText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", BodyTextview.class);
        target.default_add = Utils.findRequiredViewAsType(source, R.id.default_add, "field 'default_add'", BodyTextViewLight.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", FrameLayout.class);
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", CoolRadioButton.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", BodyTextview.class);
        target.delete_text = Utils.findRequiredViewAsType(source, R.id.delete_text, "field 'delete_text'", BodyTextview.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local and nulling the field before clearing means a second
        // unbind() finds null and throws IllegalStateException instead of clearing twice.
        AllAddAdapter.ViewHolder target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.name = null;
        target.mobile = null;
        target.address = null;
        target.default_add = null;
        target.delete = null;
        target.radio = null;
        target.edit = null;
        target.delete_text = null;
        target.checkbox = null;
    }
}
