/*
 * Runs the launch screen and hands off to the home screen. onCreate forces light mode and full
 * screen, and on the first launch only it seeds an empty cache. It loads the splash image, builds
 * an app-launch event and starts a background thread that checks Play services and reads the
 * advertising id. That thread posts its result to a main-thread Handler, which stores the id and
 * opens HomePageActivity one second later. Each onStart also fetches buy-on-call data over
 * Retrofit and RxJava. onCreate finally logs device and version details.
 */
package com.talravio.emeapp.views.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.criteo.events.k
import com.criteo.events.n
import com.talravio.emeapp.R
import com.talravio.emeapp.Utils.Talravio
import com.talravio.emeapp.Utils.Helper
import com.talravio.emeapp.Utils.SharedPref
import com.talravio.emeapp.Utils.Utils
import com.talravio.emeapp.Utils.logcat
import com.talravio.emeapp.Utils.logcatE
import com.talravio.emeapp.models.BuyOnCallModel
import com.talravio.emeapp.networking.ApiServices
import com.talravio.emeapp.networking.RetrofitApi
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException
import java.util.Date

import kotlin.math.pow
import kotlin.math.sqrt

import org.json.JSONException
import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class Splash : AppCompatActivity() {
private lateinit var thread: Thread
/**
 * Message codes that tell the handler whether an id lookup ran; the handler only compares them, so
 * they just have to differ.
 */
private val idFound = 10
private val noIdFound = 11
/**
 * Assigned in onCreate before the worker thread starts, because that thread sends its message
 * through it.
 */
private lateinit var handler: Handler

    private fun aboutThisDevice() {
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        val width = displaymetrics.widthPixels //Device Resolution Width
        val height = displaymetrics.heightPixels //Device Resolution height
        // Pixels divided by dots per inch gives inches: 1080 px at 420 xdpi is about 2.57 in.
        val actualWidth = width.toDouble() / displaymetrics.xdpi
        val actualHeight = height.toDouble() / displaymetrics.ydpi
        // The diagonal comes from Pythagoras: 2.57 in by 5.43 in (2280 px at 420 dpi) gives
        // sqrt(6.61 + 29.47), about 6.0 in.
        val diagonalInches =
            sqrt(actualWidth.pow(2.0) + actualHeight.pow(2.0)) //Device Screen Size
        // The density scale times 160 gives dpi: 2.625 becomes 420.
        val densityDpi = (displaymetrics.density * 160f).toInt() //Device Density Value
        var density = ""
        // The first threshold met wins, so 2.625 maps to "xhdpi", 3.5 to "xxhdpi" and 0.75 to
        // "ldpi".
        density = if (displaymetrics.density >= 4.0) {
            "xxxhdpi"
        } else if (displaymetrics.density >= 3.0) {
            "xxhdpi"
        } else if (displaymetrics.density >= 2.0) {
            "xhdpi"
        } else if (displaymetrics.density >= 1.5) {
            "hdpi"
        } else if (displaymetrics.density >= 1.0) {
            "mdpi"
        } else {
            "ldpi"
        }
        val Manufacturer_value = android.os.Build.MANUFACTURER
        val ScreenResolution_value = "$height * $width Pixels"
        val screen_size = "$diagonalInches Inches"
        val screen_densityDpi = "$densityDpi dpi"
        val screen_density = density
        val screen_Size = Helper.getScreenSize(this)
        val Version = Build.VERSION.RELEASE
        val API_level = Build.VERSION.SDK_INT
        // trimIndent drops the blank first and last lines and the five-space indent that every
        // line shares.
        this@Splash.logcat(
            ("\n" +
                    "     About This Device >\n" +
                    "     Manufacturer_value > " + Manufacturer_value + "\n" +
                    "     ScreenResolution_value > " + ScreenResolution_value + "\n" +
                    "     screen_size > " + screen_size + "\n" +
                    "     screen_densityDpi > " + screen_densityDpi + "\n" +
                    "     screen_density > " + screen_density + "\n" +
                    "     screen_Size > " + screen_Size + "\n" +
                    "     Version > " + Version + "\n" +
                    "     API_level > " + API_level + "\n" +
                    "     " + "").trimIndent()
        )

        this@Splash.logcat("Package Name >" + applicationContext.packageName)

        try {
            val pinfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
            val versionName = pinfo.versionName
            val versionNumber = pinfo.versionCode
            this@Splash.logcat("App version >$versionName")
            this@Splash.logcat("App version >$versionNumber")
            this@Splash.logcat("App Build Flavour > consumer")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun initCache() {
      // Each product cache key starts as an empty string, and the whole object is stored as one
      // JSON string.
      val jsonObject = JSONObject()
        try {
            jsonObject.put("eyeglass_cache", "")
            jsonObject.put("eyeglass_men_cache", "")
            jsonObject.put("eyeglass_women_cache", "")
            jsonObject.put("sunglass_cache", "")
            jsonObject.put("sunglass_men_cache", "")
            jsonObject.put("sunglass_women_cache", "")
            jsonObject.put("pres_sunglass_cache", "")
            jsonObject.put("pres_sunglass_men_cache", "")
            jsonObject.put("pres_sunglass_women_cache", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        this.logcat("cache json formed$jsonObject")
        Utils.setcache(applicationContext, jsonObject.toString())
    }

    @SuppressLint("HandlerLeak")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        ButterKnife.bind(this)
       // Seeds the cache and clears a stored logout flag, then marks the first launch as done, so
       // this block runs once per install.
       if(Utils.IsfirstTimeLAunch(applicationContext)) {
            initCache()
            if (Utils.isLogout(applicationContext)) {
                Utils.setLogout(applicationContext, false)
            }
            Utils.setIsfirstTimeLAunch(applicationContext, false)
        }
        scaleImage()
        val eventData = com.criteo.events.b()
        val cretio=Talravio.getInstance().getCretio()
        eventData.b = Date()
        // Collects the event name, a referrer when one is present, a first-launch flag and a
        // timestamp; on a JSON error it is reset to null, and that null is still passed on below.
        var text :JSONObject? = null
        try {
            text = JSONObject()
            text.put("event", "appLaunch")
            if (eventData.c.get() != null) {
                text.put("referrer", eventData.c.get())
            }
            val preferences: SharedPreferences =k.e.getSharedPreferences("CriteoTracker", Context.MODE_PRIVATE)
            var firstLaunch = false
            // A missing key reads as 0 and means first launch; writing 1 makes every later launch
            // report false.
            if (preferences.getInt("first_launch", 0) == 0) {
                firstLaunch = true
                val editor = preferences.edit()
                editor.putInt("first_launch", 1)
                editor.apply()
            }
            text.put("first_launch", firstLaunch)
            text.put("timestamp", n.c(eventData.b))
            n.a(eventData, text)
        } catch (e: JSONException) {
            Log.e("[Criteo]", "Error in JSON serialisation", e)
            text = null
        }
        cretio.b(text, eventData.b.time)

         // The no-argument Handler attaches to the current thread's Looper, which here is the main
         // thread, so messages from the worker run on the UI thread. Both outcomes wait 1000 ms
         // before opening home. The found case also stores the id, which can be an empty string
         // when the lookup failed.
         handler = object : Handler() {
            override fun handleMessage(message: Message) {
                if (message.what == idFound) {
                    val bundle = message.data
                    val value = bundle.getString("id")
                    Utils.setAdId(applicationContext, value)
                    Handler().postDelayed(
                        { proceedToHomeScreen() }, 1000 // value in milliseconds
                    )
                } else if (message.what == noIdFound) {
                    Handler().postDelayed({ proceedToHomeScreen() }, 1000)
                }
            }
        }
        // The advertising id lookup blocks, so it runs off the main thread.
        thread = Thread { onPlayServicesChecked() }
        thread.start()

        try {
            val pinfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
            val versionNumber = pinfo.versionCode
            this@Splash.logcat("Current APP VERSION CODE > $versionNumber")
            // Stores the current version code under the key named by the APP_VERSION_CODE string
            // resource.
            SharedPref.write(this@Splash.getString(R.string.APP_VERSION_CODE), versionNumber)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        aboutThisDevice()

    }

    /**
     * Returns the advertising id, or an empty string when any of the three caught errors occurs.
     * It is called from the worker thread started in onCreate.
     */
    fun getIdThread(): String{
       return try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this)
            adInfo.id
        } catch (e: IOException) {
            e.printStackTrace()
            // Unrecoverable error connecting to Google Play services (e.g.,
            // the old version of the service doesn't support getting AdvertisingId).
           ""
        } catch (e: GooglePlayServicesNotAvailableException) {
           e.printStackTrace()
           ""
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            // Encountered a recoverable error connecting to Google Play services.
           ""
        }
    }

    /**
     * Only SUCCESS triggers the id lookup; any other status sends noIdFound with a bundle that the
     * handler ignores.
     */
    fun onPlayServicesChecked() {
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        if (code == ConnectionResult.SUCCESS) {
            val id = getIdThread()
            val message = Message()
            message.what = idFound
            val bundle = Bundle()
            bundle.putString("id", id)
            message.data = bundle
            handler.sendMessage(message)
        } else {
            val message = Message()
            message.what = noIdFound
            val bundle = Bundle()
            bundle.putString("no_value", "")
            message.data = bundle
            handler.sendMessage(message)
        }
    }

    /**
     * Finishing keeps the splash out of the back stack.
     */
    fun proceedToHomeScreen() {
        val intent = Intent(this@Splash, HomePageActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun scaleImage(){
        // The bundled image shows first; when a stored splash URL is non-empty, a second into() on
        // the same ImageView replaces that request with the remote image.
        Glide.with(applicationContext).load(R.drawable.demo_splash).into(findViewById<ImageView>(R.id.image))
        if(!Utils.getSplashUrl(applicationContext).equals("", true)) {
            Glide.with(applicationContext).load(Utils.getSplashUrl(applicationContext))
              .into(findViewById<ImageView>(R.id.image))
        }
    }

    /**
     * The request runs on the IO scheduler and delivers its result on the main thread; success
     * stores the model and failure only logs an error message.
     */
    private fun showBuyOnCall() {
        val retrofitApi = ApiServices.createService(RetrofitApi::class.java)
        retrofitApi.showBuyOnCall()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storeBuyOnCallModel(it) }, { logBuyOnCallError(it) });
    }


    /**
     * The fetch repeats every time the activity starts, not only on creation.
     */
    override fun onStart() {
        super.onStart()
        showBuyOnCall()
    }

    private fun storeBuyOnCallModel(model: BuyOnCallModel) {
        // The latest response replaces any earlier one held in BuyOnCallModel.instance.
        BuyOnCallModel.instance = model
    }

    private fun logBuyOnCallError(throwable: Throwable) {
        this.logcatE(Utils.getErrorResponseMessage(throwable))
    }


    companion object {
        /**
         * Builds Glide options that cache both source and resized images on disk and size the load
         * to the full screen. For example, a 1080 x 2280 display requests a 1080 x 2280 image,
         * center-cropped to fill it.
         */
        fun getRequestConfigBanner(context: Context): RequestOptions {
            val displayMetrics = context.resources.displayMetrics
            val screenHeight = displayMetrics.heightPixels
            val screenWidth = displayMetrics.widthPixels
            return RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(screenWidth, screenHeight)
                .centerCrop()
        }
    }
}
