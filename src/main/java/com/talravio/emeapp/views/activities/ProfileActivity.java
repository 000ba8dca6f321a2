/*
 * Shows and edits the signed-in user's profile. onCreate registers this activity as the
 * ProfileViewModel's navigator, initialises the model and calls initView, which either loads the
 * profile or opens a login dialog first. Every load goes through observerProfile: it shows the
 * progress dialog, refreshes the user in the view model and observes getProfile until a Success,
 * ERROR or ONCOMPLETE result hides the dialog. The navigator callbacks start subscribing,
 * unsubscribing, address editing and the password bottom sheet, and the success path of each leads
 * back to a profile reload.
 */
package com.talravio.emeapp.views.activities;

import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.talravio.emeapp.Interfaces.Navigators.ProfilePageNav;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.Utils.ViewModelProviderFactory;
import com.talravio.emeapp.databinding.ActivityProfileBinding;
import com.talravio.emeapp.models.DaggerResponse;
import com.talravio.emeapp.models.ProfileModel;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.viewmodels.ProfileViewModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.activities.base.CoolwinksBaseDagger;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class ProfileActivity extends CoolwinksBaseDagger<ActivityProfileBinding, ProfileViewModel>
        implements ProfilePageNav {

    /**
     * This request code links onEditAddress's startActivityForResult to the check in
     * onActivityResult, so both must use this same constant.
     */
    private static final int ADD_ADDRESS_CARTACTIVITY = 1001;
    private static final Pattern PASSWORD_PATTERN =
            Pattern.compile("^"
                    + "(?=.*[@#$%^&+=])" //at least 1 special character
                    + "(?=\\S+$)"            //no white spaces
                    + ".{6,}"                //at least 6 characters
                    + "$");
    @Inject
    public ViewModelProviderFactory providerFactory;
    public ActivityProfileBinding binding;
    /**
     * This is assigned only in getViewModel. Every other method assumes it is already set.
     */
    private ProfileViewModel profileViewModel;
    private String tag = "ProfileActivity";
    @Inject
    public Application application;
    @Override
    public int getBindingVariable() {
        return 3;
    }

    /**
     * Handles a Success result from updatePassword, where the server's own status field decides
     * the outcome. Only 2000 closes the sheet, toasts msg and reloads the profile. Any other
     * status toasts msg and leaves the sheet open for another try, with the progress bar already
     * hidden by updatePassword. Both branches expect "status" and "msg" in the body.
     */
    private void changePassword(DaggerResponse<JsonObject> response, ProgressBar bar, BottomSheetDialog dialog, String pass) {
        JsonObject jsonObject = response.data;
        if (jsonObject.get("status").getAsInt() == 2000) {
            bar.setVisibility(View.GONE);
            dialog.dismiss();
            Helper.showToast(getApplicationContext(), jsonObject.get("msg").getAsString());
            //update profile
            observerProfile();

        } else Helper.showToast(getApplicationContext(), jsonObject.get("msg").getAsString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // profileViewModel is non-null here only if getViewModel, its sole assignment, has already
        // run. The navigator is set before init and before initView starts any request.
        profileViewModel.setNavigator(this);
        profileViewModel.init();
        // OR-ing into the existing paint flags adds the underline without dropping flags that are
        // already set.
        binding.passEdit.setPaintFlags(binding.passEdit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address screen reloads the profile. A cancel, or any
        // other request code, leaves the shown data unchanged.
        if (requestCode == ADD_ADDRESS_CARTACTIVITY
                && resultCode == RESULT_OK) {
            observerProfile();
        }
    }

    @Override
    public void onBackPressedd() {
        onBackPressed();
    }

    /**
     * There are three outcomes here. Logged in and online loads the profile. Logged in but offline
     * only shows a toast, so the screen stays unfilled. Not logged in opens the login dialog and
     * leaves the decision to its callbacks.
     */
    private void initView() {
        if (isUerLoggedIn()) {
            if (Helper.isDataConnected(getApplicationContext())) {
                observerProfile();
            } else Helper.showNoInternetToast(getApplicationContext());
        } else {
            LoginDialogFragment.newInstance(new LoginDialogFragment.LoginDialogInterface() {
                @Override
                public void OnDialogCancel() {
                    // A cancel can follow a login that happened inside the dialog, so the active
                    // user is checked again rather than assumed to be absent.
                    if (Utils.getActiveUser(getApplicationContext()) == null)
                        finish();
                    else
                        observerProfile();
                }

                @Override
                public void successfulLoginOrRegistration(User user) {
                    // A null user is treated as a failed login and closes the screen, the same as
                    // cancelling with no active user.
                    if (user != null) {
                        if (Helper.isDataConnected(getApplicationContext())) {
                            observerProfile();
                        } else Helper.showNoInternetToast(getApplicationContext());
                    } else ProfileActivity.this.finish();
                }
            }).show(getSupportFragmentManager(), "LoginDialogFragment");
        }
    }

    private boolean isUerLoggedIn() {
        return Utils.getActiveUser(getApplicationContext()) != null;
    }

    private void onProfileResponse(DaggerResponse profileresponse) {
        // Null emissions are ignored, so the progress dialog stays up until a non-null result
        // arrives.
        if (profileresponse == null) {
            return;
        }

        switch (profileresponse.status) {
            case Success:
                hideDialog();
                HelperKt.logcat(tag, "getProfile >>>  " + Helper.getGsonObject()
                        .toJson(profileresponse.data));
                // The cast assumes the profile LiveData carries a ProfileModel. Any other data
                // type fails here with a ClassCastException.
                profileViewModel.populateUser((ProfileModel) profileresponse.data);
                break;
            // An error only hides the dialog. No message is shown, and any previously populated
            // data stays on screen.
            case ERROR:
                hideDialog();

                break;

            case ONCOMPLETE:
                hideDialog();
                break;

        }
    }

    private void observerProfile() {
        // This showDialog is matched by hideDialog in each status that onProfileResponse handles.
        showDialog();
        profileViewModel.updateUser();
        profileViewModel.getProfile().observe(this, this::onProfileResponse);
    }

    private void showBottomSheetPassword() {
        // A new sheet is built on every call, so text typed in an earlier attempt is not carried
        // over.
        final BottomSheetDialog cartBottomSheetDialog = new BottomSheetDialog(this);
        View sheet_view = getLayoutInflater().inflate(R.layout.change_pass, null);
        cartBottomSheetDialog.setContentView(sheet_view);
        CoolEditText passNew = sheet_view.findViewById(R.id.new_pass);
        CoolEditText passCNew = sheet_view.findViewById(R.id.cnfrm_pass);
        RelativeLayout layout = sheet_view.findViewById(R.id.update_parent);
        ProgressBar bar = sheet_view.findViewById(R.id.progress);
        android.widget.RelativeLayout back = sheet_view.findViewById(R.id.back);
        back.setOnClickListener(view -> cartBottomSheetDialog.dismiss());

        layout.setOnClickListener(view -> {
            // New password must be at least 6 characters and match the pattern; the confirmation
            // is compared after trimming and must match it exactly.
            if (!passNew.getText().toString().isEmpty() && passNew.getText().toString().length() >= 6) {

                // The length check above runs first. So "ab@1" gets the six-character message,
                // while "abcdef" reaches this pattern message.
                if (!PASSWORD_PATTERN.matcher(passNew.getText().toString()).matches()) {
                    Toast.makeText(this, " Password must contain\nAtleast 6 characters\nAtleast 1 special character\nno white spaces", Toast.LENGTH_SHORT).show();
                    return;
                }
                //password typed
                if (!passCNew.getText().toString().trim().equals(passNew.getText().toString().trim())) {
                    Helper.showToast(getApplicationContext(), "Password does not match");
                } else {
                    // When offline, the sheet stays open with its inputs, so the user can retry
                    // once connected.
                    if (!Helper.isDataConnected(getApplicationContext()))
                        Helper.showNoInternetToast(getApplicationContext());
                    else {
                        updatePassword(cartBottomSheetDialog, bar, passNew.getText().toString());
                        bar.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                Helper.showToast(getApplicationContext(), "Password must contain  atleast 6 characters");
            }
        });

        cartBottomSheetDialog.show();
    }



    /**
     * Success reruns initView, which checks the login again and reloads the profile. ERROR shows a
     * generic no-response toast. Other statuses are not matched, so they leave the progress dialog
     * showing.
     */
    private void onSubscribeResponse(DaggerResponse subscribeResponse) {
        switch (subscribeResponse.status) {
            case Success:
                hideDialog();
                initView();
                break;
            case ERROR:
                hideDialog();
                Helper.showNoResponseToast(getApplicationContext());
                break;

        }
    }

    /**
     * This handles the unsubscribe result the same way onSubscribeResponse handles subscribe.
     */
    private void onUnsubscribeResponse(DaggerResponse unsubscribeResponse) {
        switch (unsubscribeResponse.status) {
            case Success:
                hideDialog();
                initView();
                break;
            case ERROR:
                hideDialog();
                Helper.showNoResponseToast(getApplicationContext());
                break;
        }
    }

    private void subscribeUser() {
        // The dialog is shown before observing, so the response handler is the one that hides it.
        showDialog();

        profileViewModel.subscribe_user().observe(this, this::onSubscribeResponse);

    }

    private void unsubscribeUser() {

        showDialog();

        profileViewModel.unsubscribe_user().observe(this, this::onUnsubscribeResponse);

    }


    /**
     * The response drives the sheet's progress bar. LOADING shows it. Success hides it and hands
     * the body to changePassword. ERROR hides it and shows a toast while the sheet stays open.
     */
    private void updatePassword(BottomSheetDialog cartBottomSheetDialog, ProgressBar bar, String new_pass) {
        profileViewModel.updatePassWord(new_pass).observe(this, response -> {
            switch (response.status) {
                case LOADING:
                    bar.setVisibility(View.VISIBLE);

                    break;
                case Success:
                    bar.setVisibility(View.GONE);
                    HelperKt.logcat(tag, "updateContact  >>>   " + response.data.toString());
                    changePassword(response, bar, cartBottomSheetDialog, new_pass);


                    break;
                case ERROR:
                    Helper.showNoResponseToast(getApplicationContext());
                    bar.setVisibility(View.GONE);
                    break;

            }


        });
    }



    @Override
    public void onUnSubcribe() {
        unsubscribeUser();
    }

    @Override
    public void subscribe() {
        subscribeUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public ProfileViewModel getViewModel() {
        // ViewModelProviders returns the same ProfileViewModel for this activity across
        // configuration changes, built by the injected factory on the first request. The result is
        // also stored in profileViewModel for use by the rest of the class.
        profileViewModel = ViewModelProviders.of(this, providerFactory).get(ProfileViewModel.class);
        return profileViewModel;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up button ends the screen with RESULT_CANCELED. super still receives the item
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the address screen for editing.
     */
    @Override
    public void onEditAddress() {
        Intent intent = new Intent(ProfileActivity.this, AddressActivity.class);
        intent.putExtra("open_type", 2);
        // Starting for a result under ADD_ADDRESS_CARTACTIVITY lets onActivityResult reload the
        // profile after the address screen reports RESULT_OK.
        startActivityForResult(intent, ADD_ADDRESS_CARTACTIVITY);
    }

    @Override
    public void onResetPass() {
        showBottomSheetPassword();

    }

}
