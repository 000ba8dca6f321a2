/*
 * Connects QuestionAdapter.ViewHolder's question text and radio group to the inflated
 * question_item view, and clears both on unbind. ButterKnife.bind in the holder constructor
 * triggers the lookups.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuestionAdapter.ViewHolder target;

    @UiThread
    public QuestionAdapter$ViewHolder_ViewBinding(QuestionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the
        // field.
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", PlayFairTextView.class);
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    }

    @CallSuper
    public void unbind() {
        QuestionAdapter.ViewHolder target = this.target;
        // unbind works once; calling it again throws because target was cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.question = null;
        target.radio_group = null;
    }
}
