/*
 * Backs the profile screen. It loads the profile over Retrofit, turns the reply into display
 * fields and button visibility, changes the password, toggles the newsletter subscription through
 * the DataManager and forwards button actions to the navigator. Call order matters. init must run
 * before populateUser or the getters, since it creates every display field. updateUser must run
 * before any request, since each request returns null while no stored user is loaded. Requests
 * come back as LiveData built from Rx streams; failures are turned into ordinary values and then
 * mapped into DaggerResponse success or error.
 */
package com.talravio.emeapp.viewmodels;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import com.talravio.emeapp.Interfaces.Navigators.ProfilePageNav;
import com.talravio.emeapp.Interfaces.NetworkCalls.DataManager;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.DaggerResponse;
import com.talravio.emeapp.models.ProfileModel;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.networking.RetrofitApi;
import com.google.gson.JsonObject;

public class ProfileViewModel extends BaseViewModel<ProfilePageNav> {
    public MutableLiveData<String> user_dob;
    public MutableLiveData<String> user_email;
    public MutableLiveData<String> user_contact;
    public MutableLiveData<String> user_billing;
    public MutableLiveData<String> news_letter;
    public MutableLiveData<DaggerResponse<ProfileModel>> profileModelMutableLiveData;
    private final RetrofitApi retrofit;
    /**
     * The same Application passed to the base constructor, kept here with its narrower type.
     */
    private final Application context;
    private String tag = "ProfileViewModel";
    /**
     * Logged-in user copied from storage by updateUser; it is null until then, and every request
     * method returns null while it is.
     */
    private User.DataBean user;
    public ObservableField<String> name;
    public ObservableField<String> user_name;
    public ObservableBoolean subscribe_visibility,unsubscribe_visibility;

    public ProfileViewModel(RetrofitApi retrofitApi, Application application, DataManager dataManager) {
        super(application, dataManager);
        this.retrofit = retrofitApi;
        this.context = application;
    }
    /**
     * Creates every display field. Until this runs they are all null, and populateUser stops at
     * its first set, inside its catch.
     */
    public void init(){
        name = new ObservableField<>();
        user_name = new ObservableField<>();
        user_dob = new MutableLiveData<>();
        user_email = new MutableLiveData<>();
        user_contact = new MutableLiveData<>();
        user_billing = new MutableLiveData<>();
        news_letter = new MutableLiveData<>();
        profileModelMutableLiveData = new MutableLiveData<>();
        subscribe_visibility = new ObservableBoolean();
        unsubscribe_visibility = new ObservableBoolean();
    }


    public LiveData<DaggerResponse<ProfileModel>> getProfile() {

        // Without a stored user no request is made, so callers get null and must check for it.
        if (this.user == null) {
            return null;
        }
        DaggerResponse.loading();

        // fromPublisher starts the request when the LiveData gains an active observer, and it has
        // no error path. onErrorReturn therefore swaps a failure for a status-300 model, and map
        // then turns every model, the fallback included, into a DaggerResponse on the io
        // scheduler.
        return LiveDataReactiveStreams.fromPublisher(this.retrofit.get_profile(EndPoints.getProfilePageApi())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(ProfileViewModel::onProfileError)
                .map(model -> onProfileResult(this, model)));
    }

    /**
     * Returns the holder created by init, or null before init runs.
     */
    public LiveData<DaggerResponse<ProfileModel>> getProfileLive()
    {
        return profileModelMutableLiveData;
    }

    /**
     * Each action forwards to the navigator, which must have been set and still be alive;
     * otherwise a NullPointerException follows.
     */
    public void backPressed() {
            getNavigator().onBackPressedd();
    }

    public void onUnSubscribe(){
            getNavigator().onUnSubcribe();

    }

    public void onsubscribe(){
            getNavigator().subscribe();
    }

    public void onEditAddress(){
            getNavigator().onEditAddress();
    }

    public void changePassword() {
            getNavigator().onResetPass();
    }

    @SuppressLint({"SetTextI18n"})
    public void populateUser(ProfileModel model) {
        // Any exception in this block is printed and ends it, so fields already set keep their new
        // values and the rest keep their old ones.
        try {
            // Only status 200 updates the view; any other status, including the 300 fallback,
            // leaves every field untouched.
            if (model.getStatus() == 200) {

                    ProfileModel.DataBean data = model.getData();
                    // The first name comes from the reply but the last name comes from the stored
                    // user; for example, first name "A" and stored last name "B" give "Hello A B".
                    name.set("Hello " + data.getFirstName() + " " + Utils.getUserDataModel(context).getLastname());
                    user_name.set(data.getFirstName() + " " + Utils.getUserDataModel(context).getLastname());
                    user_email.setValue(data.getEmail());
                    user_dob.setValue(data.getDob());
                    user_contact.setValue(String.valueOf(data.getPrimaryContact()));
                    HelperKt.logcat(tag, "numver   " + data.getPrimaryContact());
                    // A null or empty contact shows a placeholder. Otherwise, the stored user may
                    // first be refreshed with the reply's contact and verified flag before the
                    // number is shown.
                    if (data.getPrimaryContact() == null || data.getPrimaryContact().isEmpty()) {
                        user_contact.setValue("not yet updated");
                    } else {
                        if (Utils.getUserDataModel(context).getContact() != data.getPrimaryContact()) {
                            // A failure while saving the refreshed user is printed and skipped, so
                            // the contact is still shown.
                            try {
                                User activeUser = Utils.getActiveUser(context);
                                activeUser.getUserData().setContact(data.getPrimaryContact());
                                activeUser.getUserData().setIs_verified(data.isIs_verified());
                                String jsonString = Helper.getGsonObject().toJson(activeUser);
                                Utils.setUser(context, jsonString);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        user_contact.setValue(String.valueOf(data.getPrimaryContact()));
                    }
                    if (data.getAddress_data() != null) {
                        ProfileModel.DataBean.AddressDataBean address_data = data.getAddress_data();
                        // Address, pincode, country, city and state must all be non-null, or the
                        // billing text becomes the placeholder; a missing address block leaves the
                        // billing text unchanged.
                        if (!(address_data.getAddress() == null || address_data.getPincode() == null || address_data.getCountry() == null || address_data.getCity() == null || address_data.getState() == null)) {
                            // An empty locality or landmark is left out. For example, address X,
                            // city C, state S, pincode P and country N give "X, C, S, P, N"; with
                            // landmark L this becomes "X, near L, C, S, P, N".
                            if (address_data.getLocality().equalsIgnoreCase("")) {
                                if (address_data.getLandmark().equalsIgnoreCase("")) {
                                    user_billing.setValue(address_data.getAddress() + ", " + address_data.getCity() + ", " + address_data.getState() + ", " + address_data.getPincode() + ", " + address_data.getCountry());
                                } else {
                                    user_billing.setValue(address_data.getAddress() + ", near " + address_data.getLandmark() + ", " + address_data.getCity() + ", " + address_data.getState() + ", " + address_data.getPincode() + ", " + address_data.getCountry());
                                }
                            } else if (address_data.getLandmark().equalsIgnoreCase("")) {
                                // With a locality and no landmark, the order is address, locality,
                                // city, pincode, state, country.
                                user_billing.setValue(address_data.getAddress() + ", " + address_data.getLocality() + ", " + address_data.getCity() + ", " + address_data.getPincode() + ", " + address_data.getState() + ", " + address_data.getCountry());
                            } else {
                                user_billing.setValue(address_data.getAddress() + ", near " + address_data.getLandmark() + ", " + address_data.getLocality() + ", " + address_data.getCity() + ", " + address_data.getState() + ", " + address_data.getPincode() + ", " + address_data.getCountry());
                            }
                        } else {
                            user_billing.setValue("Not yet updated");
                        }
                    }

                    // A newsletter value of 1 means subscribed and shows only the unsubscribe
                    // button; any other value shows only the subscribe button.
                    if (data.getNewsletter() == 1){
                        unsubscribe_visibility.set(true);
                        subscribe_visibility.set(false);
                        news_letter.setValue("You are subscribed to BrightLens. Click below to unsubscribe.");
                    }
                    else{
                        unsubscribe_visibility.set(false);
                        subscribe_visibility.set(true);
                        news_letter.setValue("You are not subscribed to BrightLens. Click below to subscribe and get latest updates");

                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the new password twice together with the stored user's id. A failure becomes a json
     * object holding its message, or its toString when the message is null, and map turns that
     * into an error response.
     */
    public LiveData<DaggerResponse<JsonObject>> updatePassWord(String password) {
        if (this.user == null) {
            return null;
        }
        DaggerResponse.loading();
        return LiveDataReactiveStreams.fromPublisher(this.retrofit.update_password(EndPoints.CHANGE_PASSWORD, password, password, String.valueOf(this.user.getId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorReturn(ProfileViewModel::onPasswordError)
                .map(object -> onPasswordResult(this, password, object)));
    }

    /**
     * Subscribes the stored user's email through the DataManager, whose stream already yields
     * DaggerResponse values.
     */
    public LiveData<DaggerResponse<JsonObject>> subscribe_user() {
        if (this.user == null) {
            return null;
        }
        DataManager dataManager = getDataManager();
        return LiveDataReactiveStreams.fromPublisher(dataManager.subscribeUser(this.user.getEmail()));
    }

    public LiveData<DaggerResponse<JsonObject>> unsubscribe_user() {
        if (this.user == null) {
            return null;
        }
        DataManager dataManager = getDataManager();
        return LiveDataReactiveStreams.fromPublisher(dataManager.unsubscribeUser(this.user.getEmail()));
    }

    public ObservableField<String> getName() {
        return name;
    }
    public ObservableField<String> getUser_name() {
        return user_name;
    }

    /**
     * Loads the stored user only when someone is logged in; otherwise the previous value, possibly
     * null, stays.
     */
    public void updateUser() {
        if (Utils.isUserLogedIn(this.context)) {
            this.user = Utils.getUserDataModel(this.context);
        }
    }

    // A failed profile request becomes a model with status 300.
    private static ProfileModel profileErrorFallback(Throwable error) throws Exception {
        ProfileModel model = new ProfileModel();
        model.setStatus(300);
        return model;
    }

    /**
     * Status 300 is read as the connection fallback, so a real reply with status 300 also becomes
     * the "Unable to connect Server" error. Any other status is logged and wrapped as success.
     */
    private DaggerResponse profileToResponse(ProfileModel model) throws Exception {
        if (model.getStatus() == 300) {
            return DaggerResponse.error("Unable to connect Server");
        }
        HelperKt.logcat(tag, "getProfile >>>  " + Helper.getGsonObject().toJson(model));
        return DaggerResponse.success(model);
    }

    // A failed password request becomes a json object carrying the error message.
    private static JsonObject passwordErrorFallback(Throwable error) throws Exception {
        JsonObject object = new JsonObject();
        object.addProperty("error_msg", error.getMessage() != null ? error.getMessage() : error.toString());
        return object;
    }

    private DaggerResponse passwordToResponse(String password, JsonObject object) throws Exception {
        // Any reply carrying error_msg, whether from the fallback or from the server, becomes an
        // error with that text. Otherwise the new password is written into the stored active user;
        // a failure there is printed and the call still succeeds.
        if (object.has("error_msg")) {
            return DaggerResponse.error(object.get("error_msg").getAsString());
        }
        try {
            User activeUser = Utils.getActiveUser(context);
            activeUser.getUserData().setPassword(password);
            String jsonString = Helper.getGsonObject().toJson(activeUser);
            HelperKt.logcat(tag, "is the contact number changed >>.   ");
            Utils.setUser(context, jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DaggerResponse.success(object);
    }

    // Entry points for the Rx callback classes.
    public static DaggerResponse onProfileResult(ProfileViewModel viewModel, ProfileModel model) {
        // rethrow always throws, so the throw here only satisfies the compiler, and a checked
        // exception from the helper reaches Rx unchanged.
        try {
            return viewModel.profileToResponse(model);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ProfileModel onProfileError(Throwable error) {
        try {
            return profileErrorFallback(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static DaggerResponse onPasswordResult(ProfileViewModel viewModel, String password, JsonObject object) {
        try {
            return viewModel.passwordToResponse(password, object);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JsonObject onPasswordError(Throwable error) {
        try {
            return passwordErrorFallback(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
