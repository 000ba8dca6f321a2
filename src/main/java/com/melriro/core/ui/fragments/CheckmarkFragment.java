/*
 * Fragment whose view is a CheckmarkLayout; when the layout reports completion, it runs whatever
 * completionAction is set on the fragment at that moment.
 */
package com.melriro.core.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melriro.core.draft.TutorialVideoFragment;
import com.melriro.core.ui.views.checkmark.CheckmarkLayout;

public class CheckmarkFragment extends TutorialVideoFragment {
    public Runnable completionAction;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new CheckmarkLayout(getActivity(), new Runnable() {
            @Override
            public void run() {
                // The field is read when the callback fires, not when the view is created, so
                // completionAction may be assigned later; if it is null, nothing runs.
                Runnable completionAction = CheckmarkFragment.this.completionAction;
                if (completionAction != null) {
                    completionAction.run();
                }
            }
        }, true);
    }
}
