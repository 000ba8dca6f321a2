/*
 * A bottom sheet collects a name and mobile number and posts them, with the product's sku id, to
 * the buy-on-call service, then replaces itself with an alert showing the reply's message or the
 * error. The sku id and origin arrive through the constructor and are carried across recreation
 * through the saved state. Both fields are prefilled from the active user. Submitting clears old
 * errors and checks the mobile number, then the name. Only then does it start the request on the
 * io scheduler, with results delivered on the main thread. The stored subscription is cancelled
 * when the view goes away.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import com.talravio.emeapp.R
import com.talravio.emeapp.Utils.Utils
import com.talravio.emeapp.Utils.isNotValidPhoneNumber
import com.talravio.emeapp.Utils.logcat
import com.talravio.emeapp.models.BuyOnCallModel
import com.talravio.emeapp.networking.ApiServices
import com.talravio.emeapp.networking.RetrofitApi
import com.talravio.emeapp.views.custom_views.CoolButton
import com.talravio.emeapp.views.custom_views.CoolEditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BuyOnCallFragment(var productSkuid:String,var commingFrom:String) : BottomSheetDialogFragment(){

    // the request in flight, dropped with the sheet's view so no reply reaches a detached sheet
    private var buyOnCallSubscription: Subscription? = null

    // for the system's recreation; onCreate takes back the product and origin from the saved state
    constructor() : this("", "")


    //fragment lifecycle methods
    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_sheet_buyoncall,container,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null and the constructor values stay. After recreation
        // the no-argument constructor has supplied blanks, and the saved strings replace them.
        productSkuid = savedInstanceState?.getString("productSkuid") ?: productSkuid
        commingFrom = savedInstanceState?.getString("commingFrom") ?: commingFrom
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("productSkuid", productSkuid)
        outState.putString("commingFrom", commingFrom)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        buyOnCallSubscription?.unsubscribe()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the exact origin "prroduct_d" locks both fields to the prefilled values; every
        // other origin leaves them editable.
        if(commingFrom=="prroduct_d")
        {requireView().findViewById<CoolEditText>(R.id.name).setEnabled(false)
        requireView().findViewById<CoolEditText>(R.id.mobile).setEnabled(false)
            }else
        {
            requireView().findViewById<CoolEditText>(R.id.name).setEnabled(true)
            requireView().findViewById<CoolEditText>(R.id.mobile).setEnabled(true)
        }



        // Each missing part falls back to empty, so with no active user the name field holds a
        // single space. That text counts as blank in submitClick and raises "Please enter name".
        requireView().findViewById<EditText>(R.id.name).setText("${Utils.getActiveUser(activity)?.userData?.firstname ?: ""} ${Utils.getActiveUser(activity)?.userData?.lastname ?: ""}")
        requireView().findViewById<EditText>(R.id.mobile).setText("${Utils.getActiveUser(activity)?.userData?.contact ?: ""}")
        requireView().findViewById<ImageButton>(R.id.close).setOnClickListener { onCloseClick(it) }
        requireView().findViewById<CoolButton>(R.id.button_submit).setOnClickListener { submitClick(it) }
    }


    //click listener methods
    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    @SuppressLint("CheckResult")
    fun submitClick(view: View){
        // Clears errors left by an earlier attempt, so only the field failing now shows a message.
        requireView().findViewById<TextInputLayout>(R.id.mobileLayout).isErrorEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.nameLayout).isErrorEnabled = false

        // The mobile number is checked first and each failure returns early. With both fields bad,
        // only the mobile error appears and no request is sent.
        if (requireView().findViewById<CoolEditText>(R.id.mobile).text.toString().isBlank() || requireView().findViewById<CoolEditText>(R.id.mobile).text.toString().isNotValidPhoneNumber()) {
            requireView().findViewById<TextInputLayout>(R.id.mobileLayout).error = "Enter valid Mobile Number"
            return
        }
        if (requireView().findViewById<CoolEditText>(R.id.name).text.toString().isBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.nameLayout).error = "Please enter name"
            return
        }
        logcat(javaClass.simpleName, "name=${requireView().findViewById<CoolEditText>(R.id.name).text}\nmobile=${requireView().findViewById<CoolEditText>(R.id.mobile).text}")


        // the first parameter of buyOnCall is left at its default value
        val service = ApiServices.createService(RetrofitApi::class.java)
        // Observing on the main thread lets the callbacks dismiss the sheet and show alerts.
        // Keeping the subscription lets onDestroyView cancel a reply that is still pending.
        buyOnCallSubscription = service.buyOnCall(
            name = requireView().findViewById<CoolEditText>(R.id.name).text.toString(),
            mobile = requireView().findViewById<CoolEditText>(R.id.mobile).text.toString(),
            skuid = productSkuid, userId = Utils.getNonLoginUser(), utmSource = "").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onBuyOnCallSuccess(it) }, { onBuyOnCallError(it) })

    }





    /**
     *
     * Observer methods
     */

    //    region buyOnCall observer methods

    fun onBuyOnCallSuccess(raw: BuyOnCallModel) {
        // The sheet closes before the alert is built on the activity. When the reply has no msg,
        // the sheet just closes and nothing else is shown.
        dialog?.dismiss()
        if (raw.msg != null) {
            val builder = AlertDialog.Builder(activity).create()
            builder.setTitle("Thanks for sharing your details")
            builder.setMessage(raw.msg)
            builder.setCancelable(false)
            builder.setButton(AlertDialog.BUTTON_POSITIVE, "Ok") { dialogInterface, _ -> dialogInterface.dismiss() }
            builder.show()

        }
    }

    fun onBuyOnCallError(e: Throwable) {
        dialog?.dismiss()
        val builder = AlertDialog.Builder(activity).create()
        builder.setTitle("Thanks for sharing your details")
        // Uses the same title as the success path, with the message text taken from
        // Utils.getErrorResponseMessage.
        builder.setMessage(Utils.getErrorResponseMessage(e))
        builder.setCancelable(false)
        builder.setButton(AlertDialog.BUTTON_POSITIVE, "Ok") { dialogInterface, _ -> dialogInterface.dismiss() }
        builder.show()
    }


//    endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the sheet's dialog directly with this fragment's theme.
        return BottomSheetDialog(requireContext(),theme)
    }


}
