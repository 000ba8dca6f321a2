/*
 * Gathers app-wide helpers that screens call directly: a singleton object for messages, progress
 * dialogs, connectivity checks, date reformatting, user-identity maps sent with requests, address
 * formatting and height animations, plus top-level functions and Activity/Fragment extensions for
 * logging, toasts, snackbars, screen-size checks and phone validation. The object keeps no mutable
 * state, and every getter, such as the Glide options, the Gson instance and the user maps, builds
 * a new value on each access. Most object members are @JvmStatic, so Java callers reach them
 * without the INSTANCE reference. The extensions forward to the top-level functions, using the
 * activity's class name as the log tag and the content view as the snackbar anchor.
 */
package com.talravio.emeapp.Utils

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.android.volley.VolleyError
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talravio.emeapp.Listners.ServerListner
import com.talravio.emeapp.R
import com.talravio.emeapp.models.GetDefaultAddress
import com.talravio.emeapp.networking.ServerConnection
import com.talravio.emeapp.views.activities.CartActivity
import com.talravio.emeapp.views.activities.HomePageActivity
import com.facebook.FacebookSdk
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashMap
import java.util.Locale

object Helper {
    /**
     * Log tag for the object's own messages; it has the same value as the top-level TAG constant
     * below.
     */
    private val tag: String = "Helper"

    @JvmStatic
    fun sendRtbData(url: String?) {
        // Fires a GET request and forgets it: success only writes a debug log and errors are
        // dropped, so callers get no result back and cannot tell whether the hit landed.
        ServerConnection.requestSerevreWithGet(
            url,
            "",
            object : ServerListner {
                override fun OnSuccessListner(response: String) {
                    logcat(tag, "rtb hit success")
                }

                override fun onErrorListner(error: VolleyError) {

                }
            })
    }

    @JvmStatic
    fun exception(e: Exception) {
        // Always throws and never returns normally; e, as returned by fillInStackTrace, becomes
        // the cause, and its message is carried over to the app's custom exception type.
        throw CoolwinksCustomException(e.message, e.fillInStackTrace())
    }

    fun showSomeErrorOccured(context: Context?) {
        val toast = Toast.makeText(context, "Oops!! some error occurred", Toast.LENGTH_LONG)
        // Centres the toast on screen instead of the default bottom position; the same pattern
        // repeats in the other toast helpers here.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun showNoInternetSnack(view: View?) {
        // The view must not be null; the !! throws NullPointerException before any snackbar is
        // built.
        Snackbar.make(view!!, "No internet available", Snackbar.LENGTH_LONG).show()
    }

    /**
     * A getter, not a stored value, so each access returns a fresh RequestOptions that caches both
     * original and transformed images on disk.
     */
    @JvmStatic
    val requestConfig: RequestOptions
        get() = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * Same disk caching as requestConfig, but asks Glide to load banners at 400 by 200 pixels.
     */
    @JvmStatic
    val requestConfigBanner: RequestOptions
        get() = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(400, 200)

    @JvmStatic
    fun getScreenDensity(context: Context): DisplayMetrics {
        return context.resources.displayMetrics
    }

    /**
     * True only when there is an active network and its type is Wi-Fi; a missing network or mobile
     * data gives false.
     */
    fun isWiFiConnection(context: Context): Boolean {

        val cm = context.getSystemService(Activity.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_WIFI
    }

    @JvmStatic
    fun showNoInternetToast(context: Context?) {

        val toast = Toast.makeText(context, "No internet available", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun showNoResponseToast(context: Context?) {

        val toast = Toast.makeText(context, "Unable to connect server", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun showNoResponseSnack(view: View?) {
        Snackbar.make(view!!, "Unable to connect server", Snackbar.LENGTH_SHORT).show()
    }

    /**
     * To show the message as a toast for larger period of time.
     *
     * @param context - context where the toast is going to be show
     * @param message - The message which need to be shown
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?, message: String?, toastTime: Int = Toast.LENGTH_LONG) {

        // Null or empty messages show nothing; a message of only spaces is not empty and still
        // produces a toast.
        if (message == null || message.equals("", ignoreCase = true)) {
            return
        }

        val toast = Toast.makeText(context, message, toastTime)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun dismissDialog(dialog: ProgressDialog?) {

        // Null or already dismissed dialogs are left alone, so this may be called more than once.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    @JvmStatic
    fun isDataConnected(context: Context?): Boolean {

        // A null context counts as offline rather than throwing.
        if (context == null) {
            return false
        }

        val cm = context.getSystemService(Activity.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // A network that is still connecting also counts as connected, so a request may start
        // before the link is fully up.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    @JvmStatic
    fun takeToCart(activity: Activity) {
        val intent = Intent(activity, CartActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun deleteDir(dir: File?, context: Context?): Boolean {
        var deleted = false
        // Deletes depth-first: every child must be removed before the directory itself, because a
        // non-empty directory cannot be deleted.
        if (dir != null && dir.isDirectory) {
            val children: Array<String>
            children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]), context)
                // Stops at the first child that fails and returns false, leaving the remaining
                // entries and the directory in place.
                if (!success) {
                    deleted = false
                    return deleted
                }
            }
            deleted = dir.delete()
        } else if (dir != null && dir.isFile) {
            deleted = dir.delete()
        }
        return deleted
    }

    @JvmStatic
    fun isUserLoggedIn(context: Context, activity: Activity): Boolean {
        // The stored user model must exist; the !! throws if it is missing.
        val userDataModel = Utils.getUserDataModel(FacebookSdk.getApplicationContext())!!

        // A user id of 0 means no logged-in user: the stack is cleared, the home screen is opened,
        // the calling activity is finished and false is returned, so callers should stop their own
        // work on false.
        return if (userDataModel.id == 0) {
            val intent = Intent(activity, HomePageActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
            activity.finish()
            false
        } else true


    }

    @JvmStatic
    fun getFormattedAddress(address: String?): String {
        // Parses the stored JSON into the address model; a null JSON string gives a null model,
        // which the elvis below turns into an empty string.
        val addrs = gsonObject.fromJson(address, GetDefaultAddress.DataBean::class.java)

        // Picks one of four layouts by whether locality and landmark are empty; for example with
        // empty locality and landmark L the result reads "A, near L, C, S, P, N" for address,
        // city, state, pincode and country.
        return addrs?.run {
            if (locality.equals("", ignoreCase = true)) {
                if (landmark.equals("", ignoreCase = true)) {
                    "${this.address}, $city, $state, $pincode, $country"
                } else {
                    "${this.address}, near $landmark, $city, $state, $pincode, $country"
                }
            } else {
                if (landmark.equals("", ignoreCase = true)) {
                    "${this.address}, $locality, $city, $state, $pincode,  $country"
                } else {
                    "${this.address}, near $landmark, $locality, $city, $pincode, $state, $country"
                }
            }
        } ?: ""
    }

    /**
     * Builds the dialog with its message but does not show it; the caller must call show() and
     * later dismissDialog.
     */
    @JvmStatic
    fun showProgress(context: Context?, msg: String?): ProgressDialog {

        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage(msg)
        return progressDialog
    }

    @JvmStatic
    fun showProgressDialog(context: Activity?): Dialog {

        // Returns an unshown, non-cancelable dialog over a 30% dim; because the back key cannot
        // close it, every path that shows it must end with dismissProgressDialog.
        val dialog = Dialog(context!!)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setDimAmount(0.3f)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_loading_layout)
        return dialog
    }

    /**
     * Same dialog as showProgressDialog but takes any non-null Context instead of an Activity.
     */
    @JvmStatic
    fun showProgressDialogNew(context: Context): Dialog {

        val dialog = Dialog(context)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setDimAmount(0.3f)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_loading_layout)
        return dialog
    }

    @JvmStatic
    fun isTablet(context: Context): Boolean {

        // Tablets are screens whose size bucket is large or xlarge; normal, small and undefined
        // buckets return false.
        return getScreenSize(context) == "large" || getScreenSize(context) == "xlarge"
    }

    @JvmStatic
    fun pxToDp(px: Int, context: Context): Int {

        // Scales by the horizontal physical dpi over the 160 baseline and rounds to the nearest
        // whole number.
        val dp = Math.round(px / (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
        return dp
    }

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int {

        // applyDimension multiplies by the display density, so 16 dp at density 2.0 becomes 32 px.
        val px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics))
        return px
    }

    fun dpFromPx(context: Context, px: Float): Float {
        // Divides by density, so 32 px at density 2.0 gives 16.0 dp, kept as a float without
        // rounding.
        return px / context.resources.displayMetrics.density
    }

    @JvmStatic
    fun createPartFromString(descriptionString: String?): RequestBody {
        // Wraps plain text as a multipart form-data part; a null string throws through the !!.
        return descriptionString!!.toRequestBody(MultipartBody.FORM)
    }

    @JvmStatic
    fun getScreenSize(context: Context): String {

        // The size bucket lives in the low bits of screenLayout, so it is masked out before
        // matching.
        return when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {

            Configuration.SCREENLAYOUT_SIZE_SMALL -> "small"
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> "normal"
            Configuration.SCREENLAYOUT_SIZE_LARGE -> "large"
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> "xlarge"
            else -> "undefined"
        }
    }

    @JvmStatic
    fun dismissProgressDialog(progressDialog: Dialog?) {

        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    @JvmStatic
    fun getDate(dateTxt: String?): String {
        // The placeholder "--" and null both map to an empty string instead of being parsed.
        if (dateTxt == null || dateTxt.equals("--", ignoreCase = true)) {
            return ""
        }
        // Input is read as year-month-day with a 12-hour clock; text that does not match is logged
        // and yields an empty string.
        val format = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
        var date: Date? = null
        try {
            date = format.parse(dateTxt)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val format1 = SimpleDateFormat("dd-MM-yyyy")
        return date?.let { format1.format(it) } ?: ""
    }

    fun getDateInternal(dateTxt: String?): String {
        if (dateTxt == null || dateTxt.equals("--", ignoreCase = true)) {
            return ""
        }
        // Uses the kk hour field (1 to 24) both for reading and for the day-month-year output, so
        // isExpired can parse this result back with the same pattern.
        val format = SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
        var date: Date? = null
        try {
            date = format.parse(dateTxt)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val format1 = SimpleDateFormat("dd-MM-yyyy kk:mm:ss")
        return format1.format(date)
    }

    @JvmStatic
    fun getDateFromZonedDate(dateTxt: String?): String {
        if (dateTxt == null || dateTxt.equals("--", ignoreCase = true)) {
            return ""
        }

        var formattedDate: String = ""
        try {
            // Expects the ISO local date-time form with a T between date and time; any parse
            // failure is logged and the empty string is returned.
            val date = LocalDateTime.parse(dateTxt)

            logcat(tag,"Before : $date")
            val dtf = DateTimeFormatter.ofPattern("dd-MM-yyyy")
            formattedDate = date.format(dtf)

            logcat(tag,"After : $formattedDate")
        } catch (e: Exception) {
            logcat(tag, "DATE : ERROR, Date>> "+ dateTxt)
            e.printStackTrace()
        }

        logcat(tag,"final DATE : $formattedDate")
        return formattedDate
    }

    fun isExpired(date: String, context: Context?) : Boolean{
        logcat(tag,"isExpired  >>   " + date)
        // Formats the current time with the same pattern used to parse it below, so both instants
        // are compared at one-second precision.
        val ss = SimpleDateFormat("dd-MM-yyyy kk:mm:ss", Locale.getDefault())
        var date1 :String  = ss.format(Date())

        logcat(tag,"date1  >>   " + date1 +"    "+getDateInternal(date))
        val sdformat = SimpleDateFormat("dd-MM-yyyy kk:mm:ss")
        try {
            val d1 = sdformat.parse(date1)
            val d2 = sdformat.parse(getDateInternal(date))
            logcat(tag,"is date before >>   " + d1.before(d2))
            // Returns true when the given time is at or before now, so a time equal to the current
            // second already counts as expired.
            return !d2.after(d1)
        } catch (e: ParseException) {
            e.printStackTrace()
            logcat(tag, "date >>>  $date1")
        }
        // Reached only when parsing fails, which is treated as not expired.
        return false
    }

    @JvmStatic
    val userStatusMap: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            logcat(
                tag,
                "is user sdasld >>   " + Utils.isUserLogedIn(FacebookSdk.getApplicationContext())
            )

            // Logged-in users send their numeric id as a string under userId; everyone else sends
            // the value from Utils.getNonLoginUser, with isLogin set to "True" or "False" to
            // match.
            if (Utils.isUserLogedIn(FacebookSdk.getApplicationContext())) {
                val userDataModel = Utils.getUserDataModel(FacebookSdk.getApplicationContext())
                map["userId"] = userDataModel.id.toString()
                map["isLogin"] = "True"
            } else {
                val nonLoginUser: String = Utils.getNonLoginUser()
                map["userId"] = nonLoginUser
                map["isLogin"] = "False"
            }
            return map
        }

    @JvmStatic
    val userStatusMapNew: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            logcat(
                tag,
                "is user sdasld >>   " + Utils.isUserLogedIn(FacebookSdk.getApplicationContext())
            )

            // Same content as userStatusMap, but the id key is user_id for requests that use that
            // name.
            if (Utils.isUserLogedIn(FacebookSdk.getApplicationContext())) {
                val userDataModel = Utils.getUserDataModel(FacebookSdk.getApplicationContext())
                map["user_id"] = userDataModel.id.toString()
                map["isLogin"] = "True"
            } else {
                val nonLoginUser: String = Utils.getNonLoginUser()
                map["user_id"] = nonLoginUser
                map["isLogin"] = "False"
            }
            return map
        }

    @JvmStatic
    val userStatusMapUpdate: HashMap<String, Any>
        get() {

            val map = HashMap<String, Any>()
            logcat(
                tag,
                "is user sdasld >>   " + Utils.isUserLogedIn(FacebookSdk.getApplicationContext())
            )

            // Holds one entry whatever the login state: the user id when logged in, else the
            // non-login value, always under non_login_id.
            if (Utils.isUserLogedIn(FacebookSdk.getApplicationContext())) {
                val userDataModel = Utils.getUserDataModel(FacebookSdk.getApplicationContext())
                map["non_login_id"] = userDataModel.id.toString()
            } else {
                val nonLoginUser: String = Utils.getNonLoginUser()
                map["non_login_id"] = nonLoginUser
            }
            return map
        }

    @JvmStatic
    fun userStatus(): String {

        // Returns the same identifier the maps above carry, as a bare string.
        return if (Utils.isUserLogedIn(FacebookSdk.getApplicationContext())) {
            val userDataModel = Utils.getUserDataModel(FacebookSdk.getApplicationContext())
            userDataModel.id.toString()
        } else Utils.getNonLoginUser()
    }


    /**
     * Lenient parsing tolerates loosely formed JSON; a new Gson is built on every access.
     */
    @JvmStatic
    val gsonObject: Gson
        get() = GsonBuilder().setLenient().create()

    /**
     * Cold Observable: the animation starts only when subscribed, and each subscription starts a
     * new one. It emits true once the view is gone.
     */
    fun collapse(v: View): Observable<Boolean> {
        return Observable
            .create<Boolean> { emitter ->

                val initialHeight = v.measuredHeight

                val a: Animation = object : Animation() {
                    override fun applyTransformation(
                        interpolatedTime: Float,
                        t: Transformation,
                    ) {

                        // On the last frame the view is hidden and true is emitted; earlier frames
                        // shrink the height linearly from its measured value towards zero.
                        if (interpolatedTime == 1f) {
                            v.visibility = View.GONE
                            emitter.onNext(true)
                        } else {
                            v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime)
                                .toInt()

                            v.requestLayout()
                        }
                    }

                    // Tells the animation framework that layout bounds change, so parents re-lay
                    // out on every frame.
                    override fun willChangeBounds(): Boolean {
                        return true
                    }
                }

                // 1dp/ms
                a.duration =
                    (initialHeight / v.context.resources.displayMetrics.density).toLong()
                v.startAnimation(a)
            }
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun expand(v: View) {

        v.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val targtetHeight = v.measuredHeight

        // Starts from zero height and visible so the view grows from nothing rather than flashing
        // at full size first.
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation,
            ) {
                // The final frame switches to WRAP_CONTENT so later content changes can resize the
                // view; earlier frames grow linearly to the measured height.
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targtetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Expansion speed of 1dp/ms
        a.duration =
            (targtetHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    @JvmStatic
    fun submitCrashReport(tag: String, value: String?, errorMsg: String?) {

        // When analytics is unavailable the null-safe call skips logging; otherwise an event named
        // by tag carries the error point and message.
        val firebaseAnalytics = Talravio.getFirebaseAnalytics()
        firebaseAnalytics?.logEvent(tag, bundleOf("error_point" to value, "error" to errorMsg))
    }
}

const val TAG = "Helper"


/**
 * Each level helper passes straight through to android.util.Log, using "Helper" when no tag is
 * given.
 */
fun logcatD( tag: String = TAG, msg:String) = android.util.Log.d(tag,msg)
fun logcatV( tag: String = TAG, msg:String) = android.util.Log.v(tag,msg)
fun logcatE( tag: String = TAG, msg:String) = android.util.Log.e(tag,msg)
fun logcatI( tag: String = TAG, msg:String) = android.util.Log.i(tag,msg)
fun logcatW( tag: String = TAG, msg:String) = android.util.Log.w(tag,msg)
/**
 * The generic logcat writes at debug level.
 */
fun logcat(tag: String = TAG, msg: String) = logcatD(tag,msg)

/**
 * Shows a short toast by default at the platform's normal position, unlike the centred toasts in
 * Helper.
 */
fun toast(context: Context, msg:String, duration:Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, msg,duration)
        .show()
}

fun screenSize(context: Context): String {

    // Same bucket mapping as Helper.getScreenSize, available without the object.
    return when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK){
        Configuration.SCREENLAYOUT_SIZE_SMALL -> "small"
        Configuration.SCREENLAYOUT_SIZE_NORMAL -> "normal"
        Configuration.SCREENLAYOUT_SIZE_LARGE -> "large"
        Configuration.SCREENLAYOUT_SIZE_XLARGE -> "xlarge"
        else -> "undefined" // Unknown
    }
}

fun snackBar(view: View, msg:String, duration: Int = Snackbar.LENGTH_LONG): Snackbar {

    val snackbar = Snackbar.make(view, msg, duration)
    // Raises the message's line limit to 3 so longer text is not cut off after the default line
    // count.
    val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
    textView.maxLines = 3
    snackbar.show()
    return snackbar

}

/**
 * Lists become one comma-joined string and Ints stay Ints; every other value, including Long,
 * Boolean and null, is stored as its toString text, so null becomes "null".
 */
fun Map<String, Any?>.toBundle(): Bundle {
    val bundle = Bundle()
    this.keys.forEach { key->
        val value = this[key]
        when(value){
            is List<*> -> { bundle.putString(key,value.joinToString(","))}
            is Int -> { bundle.putInt(key,value) }
            else -> {bundle.putString(key,value.toString())}
        }
    }
    return bundle
}

fun getLongLog(tag: String,response: String){
    val maxLogSize = 1000
    // Splits into 1000-character chunks: 2500 characters give three passes of 1000, 1000 and 500.
    // When the length is an exact multiple of 1000, including zero, the last pass has start equal
    // to end and logs an empty message.
    val lastIndex = response.length / maxLogSize
    for (i in 0..lastIndex) {
        val start = i * maxLogSize
        var end = (i + 1) * maxLogSize
        end = if (end > response.length) response.length else end
        val msg = response.substring(start, end)
        logcat(tag,msg)
    }
}

/**
 * Works for negatives too, since -3 % 2 is -1, which is not zero.
 */
fun isOdd(num : Int) = num % 2 != 0
fun isEven(num : Int) = !isOdd(num)


fun Activity.getScreenSize(): String {
    return screenSize(this@getScreenSize)
}

fun Fragment.getScreenSize(): String {
    // requireActivity throws IllegalStateException if the fragment is not attached; the other
    // Fragment extensions below share that rule.
    return screenSize(this@getScreenSize.requireActivity())
}

/**
 * Logs under the activity's class name relative to its package, so messages group by screen.
 */
fun Activity.logcat( msg: String) = logcat(this.localClassName, msg)
fun Activity.logcatD( msg: String) = logcatD(this.localClassName,msg)
fun Activity.logcatV( msg: String) = logcatV(this.localClassName,msg)
fun Activity.logcatE( msg: String) = logcatE(this.localClassName,msg)
fun Activity.logcatI( msg: String) = logcatI(this.localClassName,msg)
fun Activity.logcatW( msg: String) = logcatW(this.localClassName,msg)


fun Fragment.logcat( msg: String) = logcat(this.requireActivity().localClassName, msg)
fun Fragment.logcatD( msg: String) = logcatD(this.requireActivity().localClassName,msg)
fun Fragment.logcatV( msg: String) = logcatV(this.requireActivity().localClassName,msg)
fun Fragment.logcatE( msg: String) = logcatE(this.requireActivity().localClassName,msg)
fun Fragment.logcatI( msg: String) = logcatI(this.requireActivity().localClassName,msg)
fun Fragment.logcatW( msg: String) = logcatW(this.requireActivity().localClassName,msg)


/**
 * Anchors on the activity's content view, which is present once the content view is set.
 */
fun  Activity.snackBar( msg:String, duration: Int = Snackbar.LENGTH_LONG): Snackbar = snackBar(this.window.decorView.findViewById<View>(android.R.id.content),msg,duration)
fun  Activity.toast( msg:String, duration:Int = Toast.LENGTH_SHORT) = toast(this@toast,msg,duration)


fun Activity.isTablet(): Boolean  = isTablet(this@isTablet)
fun Fragment.isTablet(): Boolean  = isTablet(this@isTablet.requireActivity())


/**
 * Top-level counterpart of Helper.isTablet with the same large or xlarge rule.
 */
fun isTablet(context: Context) = screenSize(context).let { it.equals("large") || it.equals("xlarge") }

fun snackBar(view: View, msg:String): Snackbar =  snackBar(view,msg,Snackbar.LENGTH_LONG)

fun snackBar(activity: Activity, msg:String): Snackbar =
    snackBar(activity.window.decorView.findViewById<View>(android.R.id.content),msg,Snackbar.LENGTH_LONG)

fun Fragment.toast( msg:String, duration:Int = Toast.LENGTH_SHORT) = toast(this@toast.requireActivity(),msg,duration)

fun logLargeString(tag : String,str: String) {
    // Logs 3000 characters at info level and recurses on the rest, so 7000 characters go out as
    // 3000, 3000 and 1000.
    if (str.length > 3000) {
        Log.i(tag, str.substring(0, 3000))
        logLargeString("", str.substring(3000))
    } else {
        Log.i(tag, str)
    }
}

fun isInternetConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val activeNetwork = connectivityManager.activeNetworkInfo

    // The null-safe comparison turns a missing network into false instead of throwing.
    return activeNetwork?.isConnectedOrConnecting == true
}

fun String.isValidPhoneNumber(): Boolean {

    // Empty strings, trimmed lengths under 10 or over 13, and text starting with 0 are rejected
    // first.
    if (this.isEmpty())
        return false
    else if (this.trim().length < 10 || this.startsWith("0")|| this.trim().length>13) return false
    else if(this.trim().length in 11..12) return false
    else if(this.trim().length==13) return this.startsWith("+91")
    else if (Patterns.PHONE.matcher(this).matches()) return true
    // Only a 10-character number reaches the PHONE pattern: "9876543210" matches and returns true,
    // lengths 11 and 12 are rejected, and a 13-character number is accepted only when it starts
    // with +91, without the pattern check.
    return false
}

fun String.isNotValidPhoneNumber(): Boolean {
    // Plain negation, for call sites that read better as a failure test.
    return !isValidPhoneNumber()
}
