/*
 * Shows a small dialog where the user types a new mobile number and sends it to the server. A tap
 * on the update area checks the number's length and the network connection, then updateCOntact
 * posts the number with the stored user id. On success the listener passed to newInstance is told
 * and the dialog closes; on error a toast is shown and the dialog stays open. onStart sizes the
 * window to its content and logs back-key presses without blocking them.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.custom_views.CoolEditText;

import java.util.HashMap;

public class ChnageContactDialog extends DialogFragment {
    /**
     * These fields are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.contact)
    public CoolEditText contact;
    @BindView(R.id.update_parent)
    public RelativeLayout update_parent;
    @BindView(R.id.progress)
    public ProgressBar progress;
    /**
     * This is set only by newInstance and told when the number is updated. It is lost if the
     * system recreates the fragment, because it is not in the arguments.
     */
    private ChangePasswordListner changePasswordListner;
    private String tag = ChnageContactDialog.class.getSimpleName();

    private void initView() {
        update_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is tested here: any 10 characters pass, while an empty field or
                // "98765" is refused.
                if (contact.getText().toString().isEmpty() || contact.getText().toString().length() != 10) {
                    Helper.showToast(getActivity(), "Please enter valid mobile number");
                    return;
                }
                if (!Helper.isDataConnected(getActivity())) {
                    Helper.showNoInternetToast(getActivity());
                    return;
                }
                updateCOntact();
            }
        });
    }

    /**
     * The listener is stored directly on the instance, and no arguments are set.
     */
    public static ChnageContactDialog newInstance(ChangePasswordListner changePasswordListner) {
        ChnageContactDialog modalProcessor = new ChnageContactDialog();
        modalProcessor.changePasswordListner = changePasswordListner;
        return modalProcessor;
    }

    /**
     * The progress bar is hidden when the request ends; on success the listener is told and the
     * dialog closes.
     */
    private void updateCOntact() {
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> requestObj = new HashMap<>();
        requestObj.put("primaryContact", contact.getText().toString());
        // The id comes from the stored user model and is sent as text.
        requestObj.put("userId", "" + Utils.getUserDataModel(getActivity()).getId());
        ServerConnection.requestServerWithPost(
                EndPoints.getUpdateContactApi(),
                requestObj,
                "PROFILE_API"

                , new ServerListner() {
                    @Override
                    public void OnSuccessListner(String responce) {
                        LogHelper.logMessage("updateCOntact  >>>   ", responce, tag);
                        progress.setVisibility(View.GONE);
                        if (changePasswordListner != null)
                            changePasswordListner.onNumberChangeRequested();
                        dismiss();
                    }

                    @Override
                    public void onErrorListner(VolleyError error) {
                        error.printStackTrace();
                        progress.setVisibility(View.GONE);
                        // The toast takes its context from the progress bar rather than from
                        // getActivity.
                        Helper.showNoResponseToast(progress.getContext());
                    }
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogFullscreen);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_number, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            // WRAP_CONTENT sizes the window to its layout, unlike the full-screen window in
            // AutoStartFragment.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.galleryFragmentAnimations);
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Back is logged once per press, skipping key repeats. Returning false leaves
                    // the event unconsumed, so the dialog still handles back as usual.
                    if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
                        if (event.getRepeatCount() == 0) {
                            HelperKt.logcat(tag, "onBackPressed called");
                        }
                    }
                    return false;
                }
            });
        }

    }

    /**
     * Implemented by the host. onNumberChangeRequested is called only after the server returns a
     * successful response.
     */
    public interface ChangePasswordListner {
        void onNumberChangeRequested();
    }
}
