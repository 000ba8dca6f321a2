/*
 * Collects a delivery address, either typed in, filled from the device location, or prefilled from
 * an address passed in for editing, then validates it and saves it on the server. Form input flows
 * through submitRequest, which validates the fields and checks the pin code on the server, then
 * saveAddress, which calls the update or the create endpoint, then parseSaveResponse, which
 * returns the saved address to a waiting caller, runs the payment call that opens the thank-you
 * page, or opens PaymentActivity. The find-me path asks for location permission, requests updates
 * through a GoogleApiClient built in onStart and a fused location client, and turns a fix into
 * form text through GetAddressIntentService and LocationAddressResultReceiver. Separately, typing
 * a six-digit pin code fills and locks city, state and country. initContent must run before
 * getIntentExtra so the radio-group listeners already exist when an edited address checks its
 * radio buttons.
 */
package com.talravio.emeapp.views.activities

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.android.volley.VolleyError
import com.talravio.emeapp.Listners.ServerListner
import com.talravio.emeapp.R
import com.talravio.emeapp.Service.GetAddressIntentService
import com.talravio.emeapp.Utils.CoolOnClickListner
import com.talravio.emeapp.Utils.EndPoints
import com.talravio.emeapp.Utils.Talravio
import com.talravio.emeapp.Utils.Helper
import com.talravio.emeapp.Utils.Utils
import com.talravio.emeapp.Utils.logcat
import com.talravio.emeapp.analytics.Analytics
import com.talravio.emeapp.analytics.log
import com.talravio.emeapp.models.CartPriceModel
import com.talravio.emeapp.models.GetDefaultAddress
import com.talravio.emeapp.models.SaveAddressModel
import com.talravio.emeapp.networking.ApiServices
import com.talravio.emeapp.networking.RetrofitApi
import com.talravio.emeapp.networking.ServerConnection
import com.talravio.emeapp.views.custom_views.CoolAutoComplete
import com.talravio.emeapp.views.custom_views.CoolEditText
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics


import org.json.JSONException
import org.json.JSONObject

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.regex.Pattern

class ChangeAddressActivity : AppCompatActivity(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Log tag for this screen; the companion's save handlers read it through the activity they are
     * given.
     */
    private val tag = ChangeAddressActivity::class.java.simpleName
    // views of activity_add_address
    private val add_group by lazy { findViewById<RadioGroup>(R.id.add_group) }
    private val name_group by lazy { findViewById<RadioGroup>(R.id.name_group) }
    private val home by lazy { findViewById<RadioButton>(R.id.home) }
    private val work by lazy { findViewById<RadioButton>(R.id.work) }
    private val others by lazy { findViewById<RadioButton>(R.id.others) }
    private val user_name_radio by lazy { findViewById<RadioButton>(R.id.user_name_radio) }
    private val custom_name by lazy { findViewById<RadioButton>(R.id.custom_name) }
    private val location by lazy { findViewById<CoolEditText>(R.id.location) }
    private val address_loc by lazy { findViewById<CoolEditText>(R.id.address_loc) }
    private val landmark by lazy { findViewById<CoolEditText>(R.id.landmark) }
    private val pin_code by lazy { findViewById<CoolEditText>(R.id.pin_code) }
    private val enter_name by lazy { findViewById<CoolEditText>(R.id.enter_name) }
    private val enter_mobile by lazy { findViewById<CoolEditText>(R.id.enter_mobile) }
    private val et_alter_number by lazy { findViewById<CoolEditText>(R.id.et_alter_number) }
    /**
     * Autocomplete city field; handleAutoComplete gives it a list of cities, and picking one fills
     * state_loc with that city's state.
     */
    private val city_loc by lazy { findViewById<CoolAutoComplete>(R.id.city_loc) }
    private val state_loc by lazy { findViewById<EditText>(R.id.state_loc) }
    private val country_loc by lazy { findViewById<EditText>(R.id.country_loc) }
    /**
     * Default-address flag, sent as "1"/"0" when updating and "True"/"False" when creating.
     */
    private val checkbox by lazy { findViewById<CheckBox>(R.id.checkbox) }
    private val find_me by lazy { findViewById<TextView>(R.id.find_me) }
    /**
     * Holds the house-detail fields and is expanded once a location lookup succeeds, if it was
     * hidden.
     */
    private val house_parent by lazy { findViewById<LinearLayout>(R.id.house_parent) }
    private val page_back by lazy { findViewById<FrameLayout>(R.id.page_back) }
    private val proceed_loc by lazy { findViewById<Button>(R.id.proceed_loc) }
    private val progress_loc by lazy { findViewById<ProgressBar>(R.id.progress_loc) }
    /**
     * Extra name and contact fields, expanded for "Someone Else" and when editing an address,
     * collapsed for "Self".
     */
    private val custom_parent by lazy { findViewById<LinearLayout>(R.id.custom_parent) }
    private val toolbar_address by lazy { findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_address) }

    /**
     * Stays 0 unless the starting intent has an "open_type" extra, which sets it to 1 whatever the
     * extra's value.
     */
    private var open_type: Int = 0
    private var new_address: Boolean = false
    private var dialog: BottomSheetDialog? = null
    private var parent: CoordinatorLayout? = null
    /**
     * Non-null only when an address was passed in for editing; the proceed button passes its
     * presence as is_update, which picks the update endpoint over the create one.
     */
    private var getDefaultAddress: GetDefaultAddress.DataBean? = null
    private var is_edit: Boolean = false
    /**
     * 0 until a name option is picked, 1 after "Self" and 2 after "Someone Else".
     */
    private var user_selected_name = 0
    /**
     * Matches a whole string made only of #, periods, digits, ASCII letters, whitespace, commas
     * and slashes, with at least one character; "12/B, Park Street" passes, "Flat@3" fails.
     */
    private val ADDRESS_PATTERN = "^[#.0-9a-zA-Z\\s,-,/]+$"
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * "T" routes a successful save to the payment call and the thank-you page; it stays empty
     * unless the intent has a "sendThankYou" extra.
     */
    private var sendThankYou: String = ""
    /**
     * Created in onCreate; getPaymentDetailsFromServerForPayu fills it from bundle before starting
     * it.
     */
    var mThankYouPageIntent: Intent? = null
    var bundle: Bundle? = null
    private var logger: AppEventsLogger? = null
    var cartPriceModel: CartPriceModel? = null
    /**
     * Address type code "H", "O" or "OT" set by add_group's listener; null until a type is chosen,
     * and submitRequest stops while it is null.
     */
    private var selected_option: String? = null
    private var pincode: String? = null
    /**
     * Runs each time the pin code field reaches six characters, and fills the city, state and
     * country fields from the server's answer without saving anything.
     */
    private fun checkifPinCode(pinCode: String) {
        ServerConnection.requestSerevreWithGet(EndPoints.getCheckPincode() + pinCode, "ADDRESS_API", object : ServerListner {
            override fun OnSuccessListner(response: String) {
                logcat(tag, "checkifPinCodeIsAvailable >>   $response")
                try {
                    var `object` = JSONObject(response)
                    // On status 204 the server's msg is shown and city and state are cleared, so
                    // no values from an earlier pin code remain.
                    if (`object`.getInt("status") == 204) {

                        progress_loc!!.visibility = View.GONE
                        city_loc.setText("")
                        state_loc.setText("")
                        Helper.showToast(applicationContext, `object`["msg"].toString())


                    } else if (`object`.getInt("status") == 200) {


                        city_loc.setText(`object`.getJSONObject("data")["city"].toString())
                        state_loc.setText(`object`.getJSONObject("data")["state"].toString())
                        country_loc.setText(`object`.getJSONObject("data")["country"].toString())


                        // The lookup's values are locked; they unlock only when the pin code is
                        // edited to another length or the find-me flow starts.
                        city_loc.isEnabled = false
                        state_loc.isEnabled = false
                        country_loc.isEnabled = false
                        pincode = `object`.getJSONObject("data")["country"].toString()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A network failure leaves the fields as they are and shows nothing to the user.
            override fun onErrorListner(error: VolleyError) {
                val message = error.message
            }
        })
    }

    /**
     * Last step of submitRequest: checks the pin code again, and only on status 200 goes on to
     * save, using the form values and the current selected_option.
     */
    private fun checkifPinCodeIsAvailable(pinCode: String, dialog: BottomSheetDialog?, progress_loc: ProgressBar?, progressDialog: ProgressDialog, checked: Boolean, is_update: Boolean) {
        ServerConnection.requestSerevreWithGet(EndPoints.getCheckPincode() + pinCode, "ADDRESS_API", object : ServerListner {
            override fun OnSuccessListner(response: String) {
                logcat(tag, "checkifPinCodeIsAvailable >>   $response")
                // Dismissed before parsing so the progress dialog closes whatever the status is,
                // even if the JSON fails to parse.
                Helper.dismissDialog(progressDialog)
                try {
                    val `object` = JSONObject(response)
                    // Status 6000 shows the server's responseMessage and stops without saving.
                    if (`object`.getInt("status") == 6000) {
                        progress_loc!!.visibility = View.GONE
                        Helper.showToast(applicationContext, `object`["responseMessage"].toString())
                    } else if (`object`.getInt("status") == 200) {
                        val pinCodeModel: JSONObject = `object`.getJSONObject("data")
                        // The pin code's data object goes to saveAddress together with the
                        // checkbox value and the update-or-create flag from the proceed button.
                        saveAddress(pinCodeModel, dialog, progress_loc, selected_option, checked, is_update)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onErrorListner(error: VolleyError) {
                // On a network error the dialog closes and nothing is saved or shown.
                Helper.dismissDialog(progressDialog)
                error.printStackTrace()
            }
        })
    }

    /**
     * Starts the geocoding service for currentLocation; the locationCallback calls it after each
     * fix, and the result receiver calls it again when a result comes back with code 0.
     */
    private fun getAddressFromLatlng() {
        // Without a Geocoder backend on the device, no service is started and the user only sees a
        // toast.
        if (!Geocoder.isPresent()) {
            Toast.makeText(applicationContext, "Can't find current address, ", Toast.LENGTH_SHORT).show()
            return
        }
        // Hands the service the receiver and the location under the extras "add_receiver" and
        // "add_location"; addressResultReceiver is created in onCreate, before any fix can arrive.
        val intent = Intent(this, GetAddressIntentService::class.java)
        intent.putExtra("add_receiver", addressResultReceiver)
        intent.putExtra("add_location", currentLocation)
        startService(intent)
    }

    /**
     * Only the first matching extra is used, checked in this order: edit_address, default,
     * sendThankYou. An intent carrying both "edit_address" and "sendThankYou" never sets
     * sendThankYou. open_type is read alongside any of them.
     */
    private fun getIntentExtra() {
        if (intent.extras != null) {
            if (intent.hasExtra("edit_address")) {
                is_edit = true
                // The address to edit arrives as JSON and is parsed with the shared Gson instance,
                // and the form is filled from it at once.
                getDefaultAddress = Helper.gsonObject.fromJson<GetDefaultAddress.DataBean>(intent.getStringExtra("edit_address"), GetDefaultAddress.DataBean::class.java)
                autoFillForm()
            } else if (intent.hasExtra("default")) {
                checkbox.isChecked = true
                checkbox.visibility = View.GONE
            } else if (intent.hasExtra("sendThankYou")) {
                // Both extras are required here: "sendThankYou" is asserted non-null and
                // "cart_price" holds the cart price as JSON.
                sendThankYou = intent.getStringExtra("sendThankYou")!!
                cartPriceModel = Helper.gsonObject.fromJson(intent.getStringExtra("cart_price"), CartPriceModel::class.java)
            }
            if (intent.hasExtra("open_type")) {
                open_type = 1
            }
        }
    }

    /**
     * Copies every field of the address being edited into the form; with no address only the
     * checkbox is shown.
     */
    private fun autoFillForm() {
        if (getDefaultAddress != null) {
            location.setText(getDefaultAddress!!.address)
            address_loc.setText(getDefaultAddress!!.locality)
            pin_code.setText(getDefaultAddress!!.pincode)
            landmark.setText(getDefaultAddress!!.landmark)
            city_loc.setText(getDefaultAddress!!.city)
            state_loc.setText(getDefaultAddress!!.state)
            country_loc.setText(getDefaultAddress!!.country)
            et_alter_number.setText(getDefaultAddress!!.alternate_contact_no)
            // Type "H" checks home and "O" checks work, and any other value checks others; the
            // add_group listener then turns the check into selected_option.
            if (getDefaultAddress!!.type.equals("H", ignoreCase = true)) {
                home.isChecked = true
            } else if (getDefaultAddress!!.type.equals("O", ignoreCase = true)) {
                work.isChecked = true
            } else {
                others.isChecked = true
            }
            // An address that is already the default stays default: the box is checked and hidden,
            // so it cannot be unchecked.
            checkbox.isChecked = getDefaultAddress!!.isIs_default
            // Checking custom_name fires name_group's listener, which sets user_selected_name to 2
            // before the saved name and number are filled in.
            custom_name.isChecked = true
            expand(custom_parent)
            enter_name.setText(getDefaultAddress!!.name)
            enter_mobile.setText(getDefaultAddress!!.contact_no)
            checkbox.visibility = if (getDefaultAddress!!.isIs_default) View.GONE else View.VISIBLE
        } else {
            checkbox.visibility = View.VISIBLE
        }
    }

    private var locationCallback: LocationCallback? = null
    private var currentLocation: Location? = null
    private var googleApiClient: GoogleApiClient? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Reads the whole cities.json asset as UTF-8 text; on IOException it logs the error and
     * returns null.
     */
    private fun getJsonFromAsset(): String? {
        val json: String?
        json = try {
            val `is`: InputStream = assets.open("cities.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            val charset = Charset.forName("UTF-8")
            String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * After a save started with sendThankYou "T", asks the payment endpoint to place the order for
     * the saved address, then opens the thank-you page with order details.
     */
    private fun getPaymentDetailsFromServerForPayu(address: SaveAddressModel.SavedAddress?) {
        val progressDialog = Helper.showProgressDialog(this@ChangeAddressActivity)
        progressDialog.show()
        val retrofitApi = ApiServices.createService(RetrofitApi::class.java)
        // The call runs on the io scheduler and its result is handled on the main thread, so views
        // and dialogs can be touched in the subscriber.
        retrofitApi.makePayment(EndPoints.getMakePayment(), "", address?.addressId.toString(), address?.addressId.toString(), "false", "member").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<String?>() {
            override fun onCompleted() {}
            // On failure only the progress dialog closes; the user stays on this screen.
            override fun onError(e: Throwable) {
                progressDialog.dismiss()
            }

            override fun onNext(response: String?) {
                progressDialog.dismiss()
                try {
                    val jsonObject = JSONObject(response)
                    val status = jsonObject.getInt("status")
                    // Only status 2000 leads on; any other status closes the dialog and stays here
                    // without a message.
                    if (status == 2000) {

                        // cartPriceModel is the cart's price, which the cart passes as "cart_price"
                        // with "sendThankYou" set to "T".
                        bundle?.putInt("value", cartPriceModel!!.data.totalPrepaidAmountToShow)
                        bundle?.putInt("tax", cartPriceModel?.data?.actualVat!!)
                        // Shipping is always sent as 0 and transaction_id as an empty string.
                        bundle?.putInt("shipping", 0)
                        bundle?.putString("transaction_id", "")
                        bundle?.putString("coupon", cartPriceModel?.data?.couponCode)
                        bundle?.putString("userName", address?.name)
                        bundle?.putString("userNo", address?.contactNo)
                        bundle?.putString("addressType", address?.type)
                        // Joined as address, city, pincode, state, for example "12 Park Street,
                        // Springfield, 123456, Karnataka".
                        bundle?.putString("address", "${address?.address}, ${address?.city}, ${address?.pincode}, ${address?.state}")

                        if (mThankYouPageIntent != null) {
                            mThankYouPageIntent!!.putExtras(bundle!!)
                        }
                        // orderId is added as an empty string before the thank-you page starts.
                        startActivity(mThankYouPageIntent?.putExtra("orderId", ""))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Helper.showToast(applicationContext, "")
                }
            }
        })
    }

    // Activity overriding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: views and listeners come first, then the result receiver and location
        // callback, then the intent extras, whose edit path checks radio buttons and needs those
        // listeners in place.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_address)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        ButterKnife.bind(this, window.decorView)
        logger = AppEventsLogger.newLogger(this)

        // Fills the city list, prefills name and mobile from the stored user, and attaches every
        // form listener.
        initContent()
        // The Handler is created on the main thread, so results come back on it and the receiver
        // can update views directly.
        addressResultReceiver = LocationAddressResultReceiver(Handler())

        setSupportActionBar(toolbar_address)
        mFirebaseAnalytics!!.logEvent("Select_Address_Screen", null)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the first location in each result is used, and each result starts another
                // address lookup until the receiver removes the updates.
                currentLocation = locationResult.locations[0]
                getAddressFromLatlng()
            }
        }
        // Built here so that later steps can fill the intent and bundle without null checks.
        mThankYouPageIntent = Intent(this, ThankYouPage::class.java)
        bundle = Bundle()

        getIntentExtra()
        page_back.setOnClickListener(object : CoolOnClickListner() {
            override fun onOneClick(v: View) {
                // Leaving by the back control reports RESULT_CANCELED to a caller waiting for a
                // result.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's home arrow cancels the same way as page_back.
        if (id == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Turns a geocoded Address into form text: the part of the first address line before the
     * locality goes into location, and the admin area, postal code and locality go into state, pin
     * code and city.
     */
    inner class LocationAddressResultReceiver(handler: Handler?) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            try {
                // Code 0 starts another lookup for the same location.
                if (resultCode == 0) {
                    logcat("Address", "Location null retrying")
                    getAddressFromLatlng()
                }
                // Code 1 ends here with a toast and leaves the form untouched.
                if (resultCode == 1) {
                    Toast.makeText(this@ChangeAddressActivity, "Address not found, ", Toast.LENGTH_SHORT).show()
                    return
                }
                // The address arrives under "address_result"; if it is missing, the form is left
                // as it is.
                val currentAdd: Address? = resultData.getParcelable("address_result")
                if (currentAdd == null) {
                    Toast.makeText(this@ChangeAddressActivity, "Address not found, ", Toast.LENGTH_SHORT).show()
                    return
                }
                logcat(tag, "currentAdd >>   $currentAdd")
                val line = currentAdd.getAddressLine(0)
                val pattern = Pattern.compile(",")
                val matcher = pattern.matcher(line)
                val splitArray: Array<String?>
                // A line without commas becomes a single piece, so the loop below still has
                // something to check.
                splitArray = if (!matcher.find()) {
                    arrayOf(line)
                } else {
                    line.split(",").toTypedArray()
                }
                val address = StringBuilder()
                // Pieces are copied, each followed by a comma, until one equals the locality when
                // trimmed and case is ignored; "12 Park Street, Old Town, Springfield, State
                // 123456" with locality "Springfield" gives "12 Park Street, Old Town,".
                for (str in splitArray) {
                    if (str!!.lowercase().trim { it <= ' ' }.equals(currentAdd.getLocality().lowercase().trim { it <= ' ' }, ignoreCase = true)) {
                        logcat(tag, "this is called")
                        break
                    } else address.append(str).append(",")
                }
                // Empty when the very first piece already equals the locality, so there is no
                // street part to show.
                if (address.toString().isEmpty()) {
                    Toast.makeText(this@ChangeAddressActivity, "Address not found, ", Toast.LENGTH_SHORT).show()
                    return
                }
                // Drops the trailing comma added by the loop, so the example above becomes "12
                // Park Street, Old Town".
                location.setText(address.toString().substring(0, address.toString().length - 1))
                state_loc.setText(currentAdd.getAdminArea())
                pin_code.setText(currentAdd.getPostalCode())
                city_loc.setText(currentAdd.getLocality())
                progress_loc.visibility = View.GONE
                if (house_parent.visibility == View.GONE) {
                    house_parent.visibility = View.VISIBLE
                    expand(house_parent)
                }
                // Updates are stopped on both the GoogleApiClient and the fused client once a
                // usable address has been shown.
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationCallback)
                fusedLocationClient!!.removeLocationUpdates(locationCallback)
            } catch (e: Exception) {
                Helper.showToast(applicationContext, "Unable to get Location.")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }

    /**
     * Created in onCreate and passed to GetAddressIntentService each time a lookup starts.
     */
    private var addressResultReceiver: LocationAddressResultReceiver? = null

    private fun initContent() {
        handleAutoComplete()
        user_name_radio.text = "Self"
        custom_name.text = "Someone Else"
        val mUserDataModel = Utils.getUserDataModel(applicationContext)
        // Prefills "first last", with the last name left empty when it is null; stored user data
        // must exist, or the assertion fails.
        enter_name.setText(String.format("%s %s", mUserDataModel!!.firstname, mUserDataModel.lastname ?: ""))
        enter_mobile.setText(mUserDataModel.contact.toString())
        find_me.setOnClickListener(object : CoolOnClickListner() {
            override fun onOneClick(v: View) {
                startGettingLocation()
            }
        })
        pin_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // At exactly six characters the pin code is looked up; any other length unlocks
                // city, state and country for typing.
                if (s.toString().length == 6) {
                    checkifPinCode(s.toString())
                } else {
                    city_loc.isEnabled = true
                    state_loc.isEnabled = true
                    country_loc.isEnabled = true
                }
            }
        })
        // Maps the address-type radio buttons to the codes the save endpoints take: home "H", work
        // "O", anything else "OT".
        add_group.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.home -> selected_option = "H"
                R.id.work -> selected_option = "O"
                else -> selected_option = "OT"
            }
        }
        name_group.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == user_name_radio!!.id) {
                user_selected_name = 1
                collapse(custom_parent)
                // Of these two writes only the second one remains, so the field ends with the
                // user's first name.
                enter_name!!.setText(Utils.getUserDataModel(applicationContext)!!.contact.toString())
                enter_name!!.setText(Utils.getUserDataModel(applicationContext)!!.firstname)
            } else if (checkedId == custom_name!!.id) {
                user_selected_name = 2
                expand(custom_parent)
            }
        }
        proceed_loc.setOnClickListener(object : CoolOnClickListner() {
            override fun onOneClick(v: View) {
                logcat(tag, "mobile numbet >>   " + enter_mobile.text)
                // is_update is true exactly when an address was passed in for editing.
                submitRequest(dialog, progress_loc, checkbox.isChecked, getDefaultAddress != null)
            }
        })
    }

    /**
     * Accepts at least ten characters after trimming, must not start with "0" or "+", and caps the
     * length at 13. For example, "9876543210" has 10 characters, so Patterns.PHONE decides;
     * "09876543210" is refused; lengths of 11, 12 or over 13 are refused.
     */
    private fun isValidphone(no: String): Boolean {
        if (no.trim { it <= ' ' }.length < 10) {
            return false
        }
        // Numbers starting with "0" or "+" skip this block and reach the final false.
        if (!no.startsWith("0") && !no.startsWith("+")) {
            return if (no.trim { it <= ' ' }.length <= 13) {
                if (no.trim { it <= ' ' }.length > 10 && no.trim { it <= ' ' }.length < 13) {
                    false
                } else if (no.trim { it <= ' ' }.length == 13) {
                    // At exactly 13 characters the number must begin with "+91".
                    no.startsWith("+91")
                } else {
                    Patterns.PHONE.matcher(no).matches()
                }
            } else {
                false
            }
        }
        return false
    }

    /**
     * Only fine location is checked here; coarse alone does not count as granted.
     */
    private fun is_loc_req(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun onConnected(bundle: Bundle?) {}
    private fun parseSaveResponse(response: SaveAddressModel, is_update: Boolean) {
        logcat(tag, "parseSaveResponse >>   " + response.status)
        if (response.status == 200) {
            // A successful save is logged as an analytics event before the result is routed.
            log(Analytics.five_b_add_shipping_info("Eb_add_shipping_info"))
            // A caller waiting for a result gets the saved address back under "data". "T" comes from
            // the "sendThankYou" extra. It goes straight to the payment call and the thank-you
            // page, and skips PaymentActivity.
            if (callingActivity != null) {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", Helper.gsonObject.toJson(response.data)))
                finish()
            } else if (sendThankYou == "T") {
                getPaymentDetailsFromServerForPayu(response.data.saved_address)
            } else {
                val payment_info = Intent(this, PaymentActivity::class.java)
                payment_info.putExtra("address_data", Helper.gsonObject.toJson(response.data.saved_address))
                payment_info.putExtra("contact_no", response.data.saved_address.contactNo)
                startActivity(payment_info)
                finish()
            }
        } else {
            // Any status other than 200 shows the server's msg and keeps the form open so it can
            // be corrected.
            Helper.showToast(applicationContext, response.msg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2121 is the request code that startLocationUpdates passes to the location-settings
        // dialog; once the user accepts, updates are requested again.
        if (requestCode == 2121) {
            if (resultCode == Activity.RESULT_OK) {
                startLocationUpdates()
            }
        }
    }

    /**
     * Sends the form to the server; is_update picks the update call, which needs the user id and
     * the edited address's address_id, over the create call.
     */
    private fun saveAddress(addressData: JSONObject, dialog: BottomSheetDialog?, progress_loc: ProgressBar?, option: String?, checked: Boolean, is_update: Boolean) {
        // With no data connection, only a toast is shown and no request is sent.
        if (!Helper.isDataConnected(applicationContext)) {
            Helper.showNoInternetToast(applicationContext)
            return
        }
        val progressDialog = Helper.showProgressDialog(this)
        progressDialog.show()
        if (is_update) {
            val retrofitApi = ApiServices.createService(RetrofitApi::class.java)
            // getDefaultAddress is non-null on this path because is_update comes from
            // getDefaultAddress != null when the proceed button is pressed.
            retrofitApi.saveAddress(EndPoints.SVAE_ADDRESS, Utils.getUserDataModel(applicationContext)!!.id.toString(), EditTextHelper.textOf(location!!),
                    EditTextHelper.textOf(address_loc), EditTextHelper.textOf(landmark),
                    EditTextHelper.textOf(pin_code), EditTextHelper.textOf(enter_name!!).trim { it <= ' ' },
                    option, if (checked)
                1.toString()
            else
                0.toString(), EditTextHelper.textOf(enter_mobile!!), "", EditTextHelper.textOf(et_alter_number!!),
                    getDefaultAddress!!.address_id.toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Helper.dismissProgressDialog(progressDialog)
                        logcat(tag, "saveAddress  >edit    " + Helper.gsonObject.toJson(it))
                        parseSaveResponse(it, checked)
                    }, { e ->
                        e.printStackTrace()
                        Helper.dismissProgressDialog(progressDialog)
                        Helper.showToast(applicationContext, "Unable to save address. Please try again.")
                    })
        } else {
            val retrofitApi = ApiServices.createService(RetrofitApi::class.java)
            // option is asserted non-null; submitRequest already refuses to go on while
            // selected_option is null.
            retrofitApi.saveAddressNew(EndPoints.SVAE_ADDRESS, EditTextHelper.textOf(location!!),
                    EditTextHelper.textOf(address_loc), EditTextHelper.textOf(landmark),
                    EditTextHelper.textOf(pin_code), EditTextHelper.textOf(enter_name!!),
                    option!!, if (checked) "True" else "False", EditTextHelper.textOf(enter_mobile!!), "", et_alter_number.text!!.toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Helper.dismissProgressDialog(progressDialog)
                        logcat(tag, "saveAddress  >   " + Helper.gsonObject.toJson(it))
                        parseSaveResponse(it, checked)
                    }, { e ->
                        e.printStackTrace()
                        Helper.dismissProgressDialog(progressDialog)
                        Helper.showToast(applicationContext, "Unable to save address. Please try again.")
                    })
        }
    }

    companion object {
        /**
         * Used for both permission requests, and matched again in onRequestPermissionsResult.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 2

        // Save-address callbacks (new address, edited address, failure), as the subscribers below do them
        @JvmStatic fun handleSaveResponse(progressDialog: android.app.Dialog, activity: ChangeAddressActivity, checked: Boolean, model: SaveAddressModel) {
            Helper.dismissProgressDialog(progressDialog)
            logcat(activity.tag, "saveAddress  >   " + Helper.gsonObject.toJson(model))
            activity.parseSaveResponse(model, checked)
        }

        /**
         * Same steps as handleSaveResponse, logged under the edit tag.
         */
        @JvmStatic fun handleUpdateResponse(progressDialog: android.app.Dialog, activity: ChangeAddressActivity, checked: Boolean, model: SaveAddressModel) {
            Helper.dismissProgressDialog(progressDialog)
            logcat(activity.tag, "saveAddress  >edit    " + Helper.gsonObject.toJson(model))
            activity.parseSaveResponse(model, checked)
        }

        /**
         * Prints the failure's stack trace and does nothing else.
         */
        @JvmStatic fun handleSaveError(e: Throwable) = e.printStackTrace()

        // Shrinks the view's height to zero, then hides it
        fun collapse(v: View?) {
            // Reads the current measured height, so the view must have been laid out; each frame
            // sets height to initialHeight times (1 - progress).
            val initialHeight = v!!.measuredHeight
            val a: Animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // On the last frame the view becomes GONE instead of getting height 0.
                    if (interpolatedTime == 1f) {
                        v.visibility = View.GONE
                    } else {
                        v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                        v.requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            // Duration in ms equals the height in dp; 300 px at density 2.0 gives 150 ms.
            a.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
            v.startAnimation(a)
        }

        // Shows the view and grows its height from zero to the measured height
        fun expand(v: View?) {
            // Measured before showing so the target height is known; height is then set to 0 and
            // the view made visible, so growth starts from nothing.
            v!!.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val targtetHeight = v.measuredHeight
            v.layoutParams.height = 0
            v.visibility = View.VISIBLE
            val a: Animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // Mid-way, a 400 px target gives 200 px at progress 0.5; the last frame
                    // switches to WRAP_CONTENT so later content changes can still resize the view.
                    v.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targtetHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            a.duration = 500
            v.startAnimation(a)
        }
    }

    /**
     * Called from each onStart, so a fresh client replaces the one that onStop disconnected.
     */
    @Synchronized
    private fun setUpGClient() {
        // enableAutoManage with client id 0 ties the client to this activity; onStop calls
        // stopAutoManage so the next onStart can register id 0 again.
        googleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
        googleApiClient?.connect()
    }

    override fun onConnectionSuspended(i: Int) {}
    /**
     * Entry point of the find-me button; with fine location granted it requests updates, and
     * otherwise asks for permission and runs again from onRequestPermissionsResult.
     */
    private fun startGettingLocation() {
        if (is_loc_req()) {
            val manager = getSystemService(LOCATION_SERVICE) as LocationManager
            // Both branches unlock city, state and country and start updates; only with GPS
            // enabled is the progress bar shown first.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                progress_loc!!.visibility = View.VISIBLE
                startLocationUpdates()
                city_loc.isEnabled = true
                state_loc.isEnabled = true
                country_loc.isEnabled = true
            } else {
                city_loc.isEnabled = true
                state_loc.isEnabled = true
                country_loc.isEnabled = true
                startLocationUpdates()
            }
        } else {
            // Asks for coarse and fine together; only the first grant result is checked on return.
            ActivityCompat.requestPermissions(this@ChangeAddressActivity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    /**
     * Precondition: googleApiClient must already be built by onStart, because the settings check
     * and one update request use it.
     */
    private fun startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
        } else {
            val locationRequest = LocationRequest()
            // Updates every 5000 ms at high accuracy, with the fastest interval also 5000 ms.
            locationRequest.interval = 5000
            locationRequest.fastestInterval = 5000
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            // Asks for the settings dialog to be shown whenever settings need changing.
            builder.setAlwaysShow(true)
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this)
            val result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
            // For SUCCESS and RESOLUTION_REQUIRED, startResolutionForResult is called with request
            // code 2121, and onActivityResult handles its result; other status codes do nothing.
            result.setResultCallback { result1: LocationSettingsResult ->
                val status = result1.status
                when (status.statusCode) {
                    LocationSettingsStatusCodes.SUCCESS -> {
                        logcat(tag, "LocationSettingsStatusCodes.SUCCESS ")
                        try {
                            status.startResolutionForResult(this@ChangeAddressActivity, 2121)
                        } catch (e: IntentSender.SendIntentException) {
                            // resolution could not be started; ignored
                        }
                    }
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            status.startResolutionForResult(this@ChangeAddressActivity, 2121)
                        } catch (e: IntentSender.SendIntentException) {
                            // resolution could not be started; ignored
                        }
                    }
                }
            }
            // Fixes from this client reach locationCallback, which stores them and starts the
            // address lookup.
            fusedLocationClient!!.requestLocationUpdates(locationRequest, locationCallback, null)
            if (progress_loc == null) return
            progress_loc!!.visibility = View.VISIBLE
        }
    }

    override fun onLocationChanged(location: Location) {}
    /**
     * The Google client is rebuilt each time the activity starts, so location calls after onStart
     * have a client.
     */
    override fun onStart() {
        super.onStart()
        setUpGClient()
    }

    override fun onStop() {
        super.onStop()
        // Drops any pin code check still in flight, since both checks use the "ADDRESS_API" tag.
        Talravio.getInstance().cancelPendingRequests("ADDRESS_API")
        // stopAutoManage runs before disconnect so the auto-manage slot is freed for the next
        // onStart.
        googleApiClient!!.stopAutoManage(this)
        googleApiClient!!.disconnect()
    }

    /**
     * Stops fused location updates while the screen is not in front; locationCallback is created
     * in onCreate, so it is set here.
     */
    override fun onPause() {
        super.onPause()
        fusedLocationClient!!.removeLocationUpdates(locationCallback)
    }

    /**
     * Builds two lists with the same indexes from the cities asset: position i in citieList and
     * position i in stateList come from the same entry.
     */
    private fun handleAutoComplete() {
        val citieList: MutableList<String?> = ArrayList()
        val stateList: MutableList<String?> = ArrayList()
        try {
            // A JSONException from the asset is caught, and the city field then has no
            // suggestions.
            val obj = JSONObject(getJsonFromAsset())
            val m_jArry = obj.getJSONArray("cities")
            // Each entry of the "cities" array adds its "name" and "state", keeping the two lists
            // in step.
            for (i in 0 until m_jArry.length()) {
                val jo_inside = m_jArry.getJSONObject(i)
                val city = jo_inside["name"].toString()
                citieList.add(city)
                val state = jo_inside["state"].toString()
                stateList.add(state)
            }
            //Creating the ArrayAdapter instance having the city list
            val adapter: ArrayAdapter<*> = object : ArrayAdapter<String?>(applicationContext, android.R.layout.simple_spinner_item, citieList) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val v = super.getView(position, convertView, parent) as TextView
                    v.setTextAppearance(R.style.body_style)
                    v.typeface = Typeface.createFromAsset(assets, "myfonts/Montserrat-Medium.ttf")
                    v.setPadding(10, 20, 10, 20)
                    // Return the view
                    return v
                }
            }
            //Setting the AutoCompleteTextView's adapter
            city_loc.setAdapter(adapter)
            // Finds the chosen text's index in citieList and fills state_loc from the same index
            // in stateList.
            city_loc.onItemClickListener = AdapterView.OnItemClickListener { parent, view, i, l ->
                val position = citieList.indexOf(city_loc.getText().toString())
                state_loc.setText(stateList[position])
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast; only a fully
     * valid form reaches the pin code check and the save.
     */
    private fun submitRequest(dialog: BottomSheetDialog?, progress_loc: ProgressBar?, isChecked: Boolean, is_update: Boolean) {

        val trimmedLocation = EditTextHelper.textOf(location).trim { it <= ' ' }

        // The trimmed address must have at least two characters and no "|".
        if ((trimmedLocation == "")
                || (trimmedLocation.length < 2) || trimmedLocation.contains("|")) {
            Helper.showToast(applicationContext, "Looks like you haven't entered the right Address.")
            return
        }

        val addresLoc = trimmedLocation.trim { it <= ' ' }
        // The address may then contain only the characters ADDRESS_PATTERN allows.
        if (!Pattern.compile(ADDRESS_PATTERN).matcher(addresLoc).matches()) {
            Helper.showToast(applicationContext, "Sorry but special characters are not allowed here")
            return
        }

        // Locality is compared without trimming, so only a completely empty field is refused.
        if (address_loc.getText().toString() == "") {
            Helper.showToast(applicationContext, "Please enter Locality")
            return
        }

        // Landmark is optional, but when filled it must match the same pattern as the address.
        if (EditTextHelper.textOf(landmark).trim { it <= ' ' }.length != 0) {
            val productname = EditTextHelper.textOf(landmark).trim { it <= ' ' }
            if (!Pattern.compile(ADDRESS_PATTERN).matcher(productname).matches()) {
                Helper.showToast(applicationContext, "Sorry but special characters are not allowed here")
                return
            }
        }

        // City, state and country may have been filled by the pin code lookup or the location
        // lookup, or typed by hand; each must just be non-empty.
        if (pin_code.getText().toString() == "") {
            Helper.showToast(applicationContext, "Looks like you haven't entered the Pin Code.")
            return
        }

        if (city_loc.getText().toString() == "") {
            Helper.showToast(applicationContext, "Looks like you haven't entered the City.")
            return
        }

        if (state_loc.getText().toString() == "") {
            Helper.showToast(applicationContext, "Looks like you haven't entered the State.")
            return
        }
        if (country_loc.getText().toString() == "") {
            Helper.showToast(applicationContext, "Looks like you haven't entered the Country.")
            return
        }
        // Guards the create call, which asserts that the address type is non-null.
        if (selected_option == null) {
            Helper.showToast(applicationContext, "Please select the Address Type.")
            return
        }
        // The trimmed name must be non-empty, at least two characters and not start with a period.
        if (EditTextHelper.textOf(enter_name!!).trim { it <= ' ' } == "" || EditTextHelper.textOf(enter_name!!).trim { it <= ' ' }.startsWith(".") || EditTextHelper.textOf(enter_name!!).trim { it <= ' ' }.length < 2) {
            Helper.showToast(applicationContext, "Please enter name.")
            return
        }
        if (enter_mobile!!.text.toString() == "" || !isValidphone(EditTextHelper.textOf(enter_mobile!!))) {
            Helper.showToast(applicationContext, "Please enter valid contact number.")
            return
        }
        // The "Hold On" dialog is dismissed by checkifPinCodeIsAvailable on success or on a
        // network error.
        val progressDialog = Helper.showProgress(this, "Hold On")
        progressDialog.show()
        checkifPinCodeIsAvailable(EditTextHelper.textOf(pin_code).trim { it <= ' ' }, dialog, progress_loc, progressDialog, isChecked, is_update)
    }

    /**
     * Only the location request code is handled; a grant retries the find-me flow, and a denial
     * does nothing.
     */
    override fun onRequestPermissionsResult(permission: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (permission == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startGettingLocation()
            }
        }
    }
}
