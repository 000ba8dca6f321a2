package com.talravio.emeapp.Utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.talravio.emeapp.R
import com.google.android.material.snackbar.Snackbar

const val TAG = "Helper"


fun logcatD( tag: String = TAG, msg:String) = android.util.Log.d(tag,msg)
fun logcatV( tag: String = TAG, msg:String) = android.util.Log.v(tag,msg)
fun logcatE( tag: String = TAG, msg:String) = android.util.Log.e(tag,msg)
fun logcatI( tag: String = TAG, msg:String) = android.util.Log.i(tag,msg)
fun logcatW( tag: String = TAG, msg:String) = android.util.Log.w(tag,msg)
fun logcat(tag: String = TAG, msg: String) = logcatD(tag,msg)

fun toast(context: Context, msg:String, duration:Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, msg,duration)
        .show()
}

fun screenSize(context: Context): String {

    // Masking with SCREENLAYOUT_SIZE_MASK drops the other screenLayout bits (long, layout
    // direction) so only the size bucket is compared.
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
    // snackbar_text is the Material Snackbar's message view; raising maxLines to 3 lets longer
    // messages show more than the default line limit.
    val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
    textView.maxLines = 3
    snackbar.show()
    return snackbar

}

/**
 * Lists become comma-joined strings, Ints keep their type, and everything else, null included, is
 * stored as its toString(), so a null value becomes the string "null".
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
    // For a 2500-char string this gives chunks 0-1000, 1000-2000 and 2000-2500; an exact multiple
    // like 2000 also yields a final empty chunk.
    val lastIndex = response.length / maxLogSize
    for (i in 0..lastIndex) {
        val start = i * maxLogSize
        var end = (i + 1) * maxLogSize
        // Clamps the last chunk so substring never runs past the end.
        end = if (end > response.length) response.length else end
        val msg = response.substring(start, end)
        logcat(tag,msg)
    }
}

fun isOdd(num : Int) = num % 2 != 0
fun isEven(num : Int) = !isOdd(num)


fun Activity.getScreenSize(): String {
    return screenSize(this@getScreenSize)
}

fun Fragment.getScreenSize(): String {
    return screenSize(this@getScreenSize.requireActivity())
}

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


fun  Activity.snackBar( msg:String, duration: Int = Snackbar.LENGTH_LONG): Snackbar = snackBar(this.window.decorView.findViewById<View>(android.R.id.content),msg,duration)
fun  Activity.toast( msg:String, duration:Int = Toast.LENGTH_SHORT) = toast(this@toast,msg,duration)


fun Activity.isTablet(): Boolean  = isTablet(this@isTablet)
fun Fragment.isTablet(): Boolean  = isTablet(this@isTablet.requireActivity())


fun isTablet(context: Context) = screenSize(context).let { it.equals("large") || it.equals("xlarge") }

fun snackBar(view: View, msg:String): Snackbar =  snackBar(view,msg,Snackbar.LENGTH_LONG)

fun snackBar(activity: Activity, msg:String): Snackbar =
    snackBar(activity.window.decorView.findViewById<View>(android.R.id.content),msg,Snackbar.LENGTH_LONG)

fun Fragment.toast( msg:String, duration:Int = Toast.LENGTH_SHORT) = toast(this@toast.requireActivity(),msg,duration)

/**
 * Logs 3000-char slices; only the first slice carries the tag, the rest recurse with an empty tag.
 */
fun logLargeString(tag : String,str: String) {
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

    // A null active network means no connection, so it reads as false.
    return activeNetwork?.isConnectedOrConnecting == true
}

/**
 * Accepts exactly 10 characters not starting with 0 that match Patterns.PHONE, or 13 characters
 * beginning with "+91"; lengths 11 and 12 are always rejected. Length checks use the trimmed
 * string but the prefix and pattern checks do not.
 */
fun String.isValidPhoneNumber(): Boolean {

    if (this.isEmpty())
        return false
    else if (this.trim().length < 10 || this.startsWith("0")|| this.trim().length>13) return false
    else if(this.trim().length in 11..12) return false
    else if(this.trim().length==13) return this.startsWith("+91")
    else if (Patterns.PHONE.matcher(this).matches()) return true
    return false
}

fun String.isNotValidPhoneNumber(): Boolean {
    return !isValidPhoneNumber()
}
