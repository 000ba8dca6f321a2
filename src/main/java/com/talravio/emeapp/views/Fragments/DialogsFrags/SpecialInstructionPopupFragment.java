/*
 * Bottom-sheet fragment that takes a message and a SubmitButton callback, both fixed at
 * construction. onCreateView inflates the layout, and onViewCreated fills in the message and wires
 * the close and submit buttons. onCreateDialog supplies the BottomSheetDialog that holds the
 * sheet. The close button only dismisses, while the submit button runs the callback first and then
 * dismisses.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that shows one message and reports a submit through the callback before closing.
 * Recreated from saved state it has no callback, so it closes.
 */
public final class SpecialInstructionPopupFragment extends BottomSheetDialogFragment {
    private final String instructionMessage;
    private final SubmitButton submitButton;

    /**
     * The no-argument form, which the framework uses when it recreates the fragment, leaves both
     * values null.
     */
    public SpecialInstructionPopupFragment() {
        this(null, null);
    }

    public SpecialInstructionPopupFragment(String instructionMessage, SubmitButton submitButton) {
        this.instructionMessage = instructionMessage;
        this.submitButton = submitButton;
    }

    public final String getInstructionMessage() {
        return instructionMessage;
    }

    public final SubmitButton getSubmitButton() {
        return submitButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_popup_message, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns before any view lookup, so a fragment without a callback never wires its
        // buttons. Past this point, String.valueOf shows a null message as the text "null".
        if (submitButton == null) {
            dismiss();
            return;
        }

        ((CoolHeadingText)getView().findViewById(R.id.message)).setText(String.valueOf(instructionMessage));

        ((ImageButton)getView().findViewById(R.id.close)).setOnClickListener(v -> onCloseClick(this, v));

        ((CoolButton)getView().findViewById(R.id.button_submit)).setOnClickListener(v -> onSubmitClick(this, v));
    }

    /**
     * Dismisses only when a dialog exists, since getDialog() returns null when there is none.
     */
    private static final void closeDialog(SpecialInstructionPopupFragment fragment, View it) {
        Dialog dialog = ((SpecialInstructionPopupFragment)fragment).getDialog();
        if (dialog != null) dialog.dismiss();
    }

    public static void onCloseClick(SpecialInstructionPopupFragment fragment, View view) {
        SpecialInstructionPopupFragment.closeDialog(fragment, view);
    }

    /**
     * The callback runs before dismissal, while the sheet is still open.
     */
    private static final void submitAndDismiss( SpecialInstructionPopupFragment fragment,  View it) {
        ((SpecialInstructionPopupFragment)fragment).submitButton.clicked();
        Dialog dialog = ((SpecialInstructionPopupFragment)fragment).getDialog();
        if (dialog != null) dialog.dismiss();
    }

    public static void onSubmitClick(SpecialInstructionPopupFragment fragment, View view) {
        SpecialInstructionPopupFragment.submitAndDismiss(fragment, view);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the fragment's theme, so a style set on the fragment applies to the sheet.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    /**
     * Callback for the submit button; it is called once per submit click, just before the sheet
     * closes.
     */
    public interface SubmitButton {
        public void clicked();
    }
}
