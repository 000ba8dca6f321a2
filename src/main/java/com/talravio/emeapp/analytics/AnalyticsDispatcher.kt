/*
 * Routes each analytics event to one of three sinks: two SDK loggers and a backend request. Each
 * sink is a singleton object with build and log. Firebase and Facebook keep their SDK logger in a
 * nullable field that build sets, so log drops events until build has run. JourneyEvents needs no
 * setup and sends the event name, the non-login user id and the map as JSON.
 */
package com.talravio.emeapp.analytics

import android.content.Context
import com.talravio.emeapp.Utils.Helper
import com.talravio.emeapp.Utils.Utils
import com.talravio.emeapp.Utils.logcat
import com.talravio.emeapp.Utils.logcatD
import com.talravio.emeapp.Utils.toBundle
import com.talravio.emeapp.models.JourneyEventsModel
import com.talravio.emeapp.networking.ApiServices
import com.talravio.emeapp.networking.RetrofitApi
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/* Dispatcher For individual Analytics Instance
  Firebase -> Firebase Instance
  Facebook -> Facebook Instance
  JourneyEvents -> Backend API
 */
sealed class AnalyticsDispatcher{
    abstract internal fun log(eventName:String, map: Map<String, Any>?)
    abstract internal fun build(context: Context)

    object Firebase: AnalyticsDispatcher(){

        private var instance: FirebaseAnalytics? = null

        override fun build(context : Context){
            instance = FirebaseAnalytics.getInstance(context);
        }

        override fun log(eventName: String, map: Map<String, Any>?) {
            instance?.let {
                // A null map logs the event without parameters; otherwise toBundle turns the map
                // into the Bundle the SDK takes.
                val data = if(map != null) map.toBundle() else null
                it.logEvent(eventName, data)
            }
        }
    }

    object Facebook: AnalyticsDispatcher(){

        private var instance: AppEventsLogger? = null

        override fun build(context: Context) {
            instance = AppEventsLogger.newLogger(context)
        }

        override fun log(eventName: String, map: Map<String, Any>?) {
            instance?.let {
                val data = if(map != null) map.toBundle() else null
                it.logEvent(eventName, data)
            }
        }
    }

    object JourneyEvents: AnalyticsDispatcher(){

        override fun build(context: Context) {

        }

        override fun log(eventName: String, map: Map<String, Any>?) {
            logcat("Analytics", "JourneyEvents: Event:$eventName, nonLoginUserId:" + Utils.getNonLoginUser() + ", miscellaneous:" + (if(map == null) null else Helper.gsonObject.toJson(map)))
            // A fresh service is created for every event, and the map is serialised to JSON, or
            // null when absent, as in the log line above.
            val restApi = ApiServices.createService(RetrofitApi::class.java)
            // The first parameter keeps its default value
            val call = restApi.logJourneyEvents(page_name = eventName, nl_user_id = Utils.getNonLoginUser(), miscellaneous = if(map == null) null else Helper.gsonObject.toJson(map))
            // The request runs on the IO scheduler; the reply or error is then logged on the main
            // thread by the methods below.
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ logEventDetails(eventName, it) }, { logErrorMessage(it) })
        }

        @JvmStatic
        fun logEventDetails(eventName: String, response: JourneyEventsModel) {
            logcat("JourneyEvents", "Event= " + eventName + " = " + response.msg)
        }

        @JvmStatic
        fun logErrorMessage(error: Throwable) {
            logcatD("JourneyEvents", Utils.getErrorResponseMessage(error))
        }
    }

}
