/*
 * Holds static helpers that share no state: joining byte arrays into one array, reading the
 * advertising ID and limit-tracking flag by reflection after a manifest check, turning a nullable
 * list of zzfh entries into a list of o objects, and running a suspend block between calls to u.c
 * and u.a on a coroutine context. The methods don't depend on one another, so they can be called
 * in any order.
 */
package com.criteo.events

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.internal.firebase_auth.zzbj
import com.google.android.gms.internal.firebase_auth.zzfh
import com.google.firebase.auth.j
import com.google.firebase.auth.o
import com.paytm.pgsdk.p

import java.nio.ByteBuffer
import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.internal.n
import kotlinx.coroutines.internal.u

object AdHelper {

   @JvmStatic
   fun concatBytes(bytesArr: Array<ByteArray>): ByteArray {
       // Sums every length first so the ByteBuffer is allocated once at the exact size; for
       // example, arrays of 3 and 5 bytes give one 8-byte buffer filled in order.
       var i = 0
       for (bytes in bytesArr) {
           i += bytes.size
       }
       return if (bytesArr.size == 0) {
           ByteArray(0)
       } else if (bytesArr.size == 1) {
           // A single array is returned as it is, not copied, so later writes to that array also
           // change the result.
           bytesArr[0]
       } else {
           val allocate = ByteBuffer.allocate(i)
           for (bytes in bytesArr) {
               allocate.put(bytes)
           }
           // array() hands back the buffer's backing array; its capacity equals the summed length,
           // so no unused bytes trail the data.
           allocate.array()
       }
   }

    @JvmStatic
    fun fetchAdvertisingInfo(): p? {
          try {
              val packageManager = k.e_2.packageManager
              val applicationInfo = packageManager.getApplicationInfo(k.e_2.packageName, PackageManager.GET_META_DATA)
              // Bundle.getInt returns 0 for an absent key, so a missing version entry ends here; a
              // null metaData bundle throws instead and ends in the outer catch.
              if (applicationInfo.metaData.getInt("com.google.android.gms.version") == 0) {
                  Log.e("[Criteo]", "You must include and then set the com.google.android.gms.version value in the AndroidManifest.xml file in order to use the GAID")
                  return null
              }

              // Looked up by reflection so the Play Services ads library stays optional at runtime
              val adId = AdvertisingIdClient::class.java.getDeclaredMethod("getAdvertisingIdInfo",Context::class.java).invoke(null,k.e_2)

              // Each getter has its own try, so one failure keeps only that value's default; if
              // getId throws, p still gets a null id and the real tracking flag.
              var id: String? = null
              try {
                  id = adId.javaClass.getDeclaredMethod("getId").invoke(adId) as String?
              } catch (exception: Exception) {
                  // id stays null
              }
              var limitAdTracking = false
              try {
                  limitAdTracking = adId.javaClass.getDeclaredMethod("isLimitAdTrackingEnabled").invoke(adId) as Boolean
              } catch (exception: Exception) {
                  // tracking limit stays false
              }
              return p(id, limitAdTracking)

          } catch (exception: Exception) {
              // Any failure in the lookup itself, such as a missing ads class or method or the
              // reflected call throwing, is logged and yields null rather than propagating.
              Log.e("[Criteo]", "Unable to retrieve Google Ad ID", exception)
              return null
          }
    }

    @JvmStatic
    fun toUserInfoList(infoList: List<zzfh?>?): List<j>? {
        if (infoList == null || infoList.isEmpty()) {
            // Null or empty input returns zzbj.zzf() rather than a new ArrayList.
            return zzbj.zzf()
        }
        val arrayList = ArrayList<j>()
        for (userInfo in infoList) {
            var info: o? = null
            // TextUtils.isEmpty treats null as empty, so null entries and entries whose zza() is
            // null or empty are skipped. The result can be shorter than the input, or empty if
            // every entry is skipped.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.zza())) {
                info = o(userInfo.zzb(), userInfo.zzc(), userInfo.zzd(), userInfo.zza())
            }
            if (info != null) {
                arrayList.add(info)
            }
        }
        return arrayList
    }

     // Runs block with the thread context of the given coroutine context installed, restoring the previous state afterwards
     @JvmStatic
     suspend inline fun <T, V> callInContext(context: CoroutineContext, value: V, countOrElement: Any?, crossinline block: (V, Continuation<T>) -> Any?): Any? =
            suspendCoroutineUninterceptedOrReturn { cont -> val oldState: Any? = u.c(context, countOrElement); try { block(value, n(cont, context))} finally { u.a(context, oldState) } }
}
