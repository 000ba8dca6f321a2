/*
 * Shows a confirmation dialog for closing, with a localized message and OK and cancel buttons.
 * Each button click is forwarded to the host, which must implement `CloseConfirmListener`. When
 * the dialog appears, both buttons are tinted with the primary configuration colour. Attachment
 * must happen first, since `onAttach` is where the listener is captured, and the fragment
 * lifecycle runs it before `onCreateDialog`.
 */
package com.melriro.core.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melriro.core.AppResources;
import com.melriro.core.assets.StringAssets;

public class CloseConfirmDialogFragment extends DialogFragment {

    /**
     * This is assigned only in `onAttach`, and only when the attached context implements the
     * interface; otherwise it stays null.
     */
    public CloseConfirmListener listener;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast is guarded, so a host that does not implement the interface is attached without
        // a listener.
        if (activity instanceof CloseConfirmListener) {
            this.listener = (CloseConfirmListener) activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Each of the three texts is looked up by key from the string assets each time the dialog
        // is built.
        builder.setMessage(StringAssets.getInstance(getContext()).getString("popupClose_body"))
                .setPositiveButton(StringAssets.getInstance(getContext()).getString("popupClose_ok"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onOkClicked();
                    }
                })
                .setNegativeButton(StringAssets.getInstance(getContext()).getString("popupClose_cancel"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onCancelClicked();
                    }
                });

        final AlertDialog dialog = builder.create();

        // Colouring waits for `onShow` because the dialog buttons do not exist before the dialog
        // is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button c = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                // This is the same tint `ButtonColorListener` applies, but here the positive
                // button keeps full opacity.
                c.setTextColor(getActivity().getResources().getColor(AppResources.GLASSESON_CONFIG_COLOR_PRIMARY));
                Button p = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                p.setTextColor(getActivity().getResources().getColor(AppResources.GLASSESON_CONFIG_COLOR_PRIMARY));
            }
        });

        return dialog;
    }

    /**
     * The host activity implements this interface to react to the two buttons.
     */
    public interface CloseConfirmListener {
        void onOkClicked();
        void onCancelClicked();
    }
}
