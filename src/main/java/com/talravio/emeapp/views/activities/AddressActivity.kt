/*
 * Shows the user's saved addresses, lets them add, edit, delete or pick one, and offers store
 * pickup addresses as an alternative. onCreate sets up the list and loads the addresses. It also
 * fetches store addresses unless HomePageActivity reports the store stopped. Each network call
 * runs on the io scheduler, delivers on the main thread, and shows a progress dialog that its
 * handlers dismiss. A row check or a store pick flows into onAddressSelected, which either returns
 * the address as JSON in the result or saves it on the server, and ChangeAddressActivity results
 * come back through onActivityResult.
 */
package com.talravio.emeapp.views.activities

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.talravio.emeapp.Adapters.AllAddAdapter
import com.talravio.emeapp.R
import com.talravio.emeapp.Utils.CoolOnClickListner
import com.talravio.emeapp.Utils.EndPoints
import com.talravio.emeapp.Utils.Helper
import com.talravio.emeapp.Utils.Utils
import com.talravio.emeapp.Utils.logcat
import com.talravio.emeapp.models.AddressDataModel
import com.talravio.emeapp.models.AllAddressModel
import com.talravio.emeapp.models.SaveAddressModel
import com.talravio.emeapp.models.StoreAddressModel
import com.talravio.emeapp.networking.ApiServices
import com.talravio.emeapp.networking.RetrofitApi
import com.talravio.emeapp.viewmodels.StoreListViewModel
import com.talravio.emeapp.views.Fragments.DialogsFrags.StoreListFragment
import com.talravio.emeapp.views.custom_views.CoolEditText
import com.google.gson.JsonObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddressActivity : AppCompatActivity() {
    /**
     * Used as the logcat tag here and read through the activity parameter by the companion-object
     * handlers.
     */
    private val tag =  javaClass.simpleName
    /**
     * Created in initRecy; calls go through ?. so a null adapter silently skips setData.
     */
    private var allAddAdapter: AllAddAdapter? = null
    /**
     * The address chosen by a radio check or a store pick; onAddressSelected refuses to continue
     * while this is null.
     */
    private var mAddressModel: AddressDataModel? = null
    private var mStoreListFragment: StoreListFragment? = null
    /**
     * Set true only in onStoreAddressPicked and never reset here; it travels with the result under
     * the pickup_from_store string key.
     */
    private var mIsPickupFromStore = false
    /**
     * Read from the "open_type" extra, default 0; value 2 makes add and edit pass open_type 1 on
     * to ChangeAddressActivity and changes how a new-address result is handled.
     */
    private var open_type = 0 // 1 = return the chosen address as the result

    /**
     * Set true when a load succeeds with an empty list, after which the add screen is opened with
     * "default" = true; it is never set back to false here.
     */
    private var mIsFirstAddress = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        ButterKnife.bind(this, window.decorView)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        if (intent.extras != null) {
            open_type = intent.getIntExtra("open_type", 0)
        }
        // The adapter must exist before the first load's result arrives, because setData is called
        // through ?. and would otherwise be skipped.
        initRecy()
        // Mode 0 with empty data only fills the list; mode 1 is used when an edited or new address
        // should be returned.
        showAllAddress(0, "")
        findViewById<RelativeLayout>(R.id.add_address).setOnClickListener(object : CoolOnClickListner() {
            override fun onOneClick(v: View) {
                var mIntent = Intent(this@AddressActivity, ChangeAddressActivity::class.java)
                if (mIsFirstAddress) {
                    mIntent.putExtra("default", true)
                }
                // An open_type of 2 is handed to the editor as 1; other values pass nothing.
                if (open_type == 2) {
                    mIntent.putExtra("open_type", 1)
                }

                startActivityForResult(mIntent, NEW_ADDRESS)
            }
        })

        // Back leaves with RESULT_CANCELED and no data.
        findViewById<FrameLayout>(R.id.page_back).setOnClickListener(object : CoolOnClickListner() {
            override fun onOneClick(v: View) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
        // One fragment instance per activity, reused by onStoreHeaderClicked.
        mStoreListFragment = StoreListFragment()
        val storeHeaderLayout =  findViewById<RelativeLayout>(R.id.layout_header_store)
        // When the store is stopped the header is hidden and no store addresses are fetched.
        storeHeaderLayout.setVisibility(if (HomePageActivity.isIsStoreStopped()) View.GONE else View.VISIBLE)
        if (!HomePageActivity.isIsStoreStopped()) {
            getAllStoreAddress()
        }
        storeHeaderLayout.setOnClickListener { onStoreHeaderClicked(this, it) }
        // Starts with an empty list so the selected-store observer is attached even if stores are
        // never fetched; onStoreAddressesLoaded calls this again with the real list.
        setStoreListData(ArrayList())
    }

    private fun getAllStoreAddress() {
        val progressDialog = Helper.showProgressDialog(this)
        progressDialog.show()
        val mApiService = ApiServices.createService(RetrofitApi::class.java)
        val storeAddressObservable = mApiService.getStoreAddress(EndPoints.GET_STORE_ADDRESSES)
        // Success goes to AddressDialogCallback built with the activity and the dialog; errors go
        // to onStoreAddressError, which prints the trace and dismisses the dialog.
        storeAddressObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressDialogCallback(this, progressDialog), { throwable: Throwable -> onStoreAddressError(progressDialog, throwable) })
    }

    private fun setStoreListData(collections: List<AddressDataModel>) {
        // ViewModelProviders.of(this) yields the same view model for this activity, so repeated
        // calls update the same LiveData.
        val viewModel = ViewModelProviders.of(this).get(StoreListViewModel::class.java)
        viewModel.setStoreListLiveData(collections)
        // Removing earlier observers first keeps a second call from adding a duplicate that would
        // run onStoreAddressPicked twice per pick.
        viewModel.getSelectedStore().removeObservers(this)
        viewModel.getSelectedStore().observe(this, { addressModel -> onStoreAddressPicked(this, addressModel) })
    }

    private fun saveAddress(model: AddressDataModel) {
        // Without a connection only a toast is shown; no dialog or request is made.
        if (!Helper.isDataConnected(applicationContext)) {
            Helper.showNoInternetToast(applicationContext)
            return
        }
        val binding_dialog = Helper.showProgressDialog(this)
        binding_dialog.show()
        val apiServices = ApiServices.createService(RetrofitApi::class.java)
        // The user id, the address fields, the fixed "1" and "", the alternate number typed in
        // et_alter_number and the address id are sent as separate parameters in this order.
        val observable = apiServices.saveAddress(EndPoints.SVAE_ADDRESS,
                Utils.getUserDataModel(applicationContext).id.toString(),
                model.address,
                model.locality,
                model.landmark,
                model.pincode,
                model.name,
                model.type,
                "1",
                model.contactNo,
                "",
                EditTextHelper.textOf(findViewById<CoolEditText>(R.id.et_alter_number)),
                model.addressId.toString())

        // doOnError dismisses the dialog and shows the toast before the error reaches
        // SaveErrorConsumer.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    Helper.dismissProgressDialog(binding_dialog)
                    Helper.showToast(applicationContext, "Could not save the address. Please try again.")
                }
                .subscribe(AddressDialogCallback(binding_dialog, this), SaveErrorConsumer.INSTANCE)
    }

    private fun showAllAddress(mode: Int, data: String) {
        val binding_dialog = Helper.showProgressDialog(this)
        binding_dialog.show()
        val apiServices = ApiServices.createService(RetrofitApi::class.java)
        val observable = apiServices.getAllAddress(
                EndPoints.GET_ALL_ADDRESS,
                Utils.getUserDataModel(applicationContext).id.toString())
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model: AllAddressModel ->
                    logcat(tag, "showAllAddress >>   " + Helper.gsonObject.toJson(model))
                    Helper.dismissProgressDialog(binding_dialog)
                    // Only status 2000 is handled; any other status just closes the dialog with no
                    // message.
                    if (model.status == 2000) {
                        // A non-empty list replaces the adapter's data; an empty one shows the
                        // toast and marks the next added address as the first.
                        if (!model.data?.isEmpty()!!) {
                            allAddAdapter?.setData(model.data)
                            logcat(tag, "data new Found >>   " + data)
                            var mSelectedModel: AddressDataModel?
                            var newModel: AddressDataModel
                            // In mode 1, data is the "data" extra from ChangeAddressActivity,
                            // parsed twice: once as SaveAddressModel.DataBean to read
                            // saved_address's contactNo and addressId, and once as
                            // AddressDataModel for the other fields. The merged model is returned
                            // under "model" and the screen finishes.
                            if (mode == 1) {
                                val mData = Helper.gsonObject.fromJson(data, SaveAddressModel.DataBean::class.java)
                                newModel = Helper.gsonObject.fromJson(data, AddressDataModel::class.java)
                                newModel.contactNo = (mData.saved_address.contactNo)
                                newModel.addressId = (mData.saved_address.addressId)
                                val mIntent = Intent()
                                mIntent.putExtra("model", Helper.gsonObject.toJson(newModel))
                                setResult(Activity.RESULT_OK, mIntent)
                                finish()
                            } else {
                                // the default address, if the list has one
                                mSelectedModel = (model.data?.firstOrNull { it.isDefault == true })
                            }
                        } else {
                            Helper.showToast(applicationContext, "No address found. Add one now.")
                            mIsFirstAddress = true
                        }
                    }
                },
                        { onShowAddressError(binding_dialog, it) }
                )
    }

    private fun initRecy() {
        findViewById<RecyclerView>(R.id.add_all_recy).layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.add_all_recy).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.add_all_recy).setHasFixedSize(true)
        // onAddSelected does nothing; the radio check, edit and delete callbacks drive the screen.
        allAddAdapter = AllAddAdapter(applicationContext, object : AllAddAdapter.onAddSelectedListner {
            override fun onAddSelected(model: AddressDataModel) {}
            override fun onradioChecked(model: AddressDataModel, position: Int) {
                logcat(tag, "onradioChecked  >>   $position")
                mAddressModel = model
                // A radio check acts at once, returning or saving the address without a separate
                // confirm step.
                onAddressSelected()
            }

            override fun oneditClicked(model: AddressDataModel) {
                val mIntent = Intent(this@AddressActivity, ChangeAddressActivity::class.java)
                // The address is handed to the editor as JSON under "edit_address".
                mIntent.putExtra("edit_address", Helper.gsonObject.toJson(model))
                if (open_type == 2) {
                    mIntent.putExtra("open_type", 1)
                }
                startActivityForResult(mIntent, EDIT_ADDRESS)
            }

            override fun onAddDelete(model: AddressDataModel) {
                // A null addressId skips the delete; otherwise it is converted with toInt and
                // sent.
                model.addressId?.let { deleteAddress(it.toInt()) }
            }
        })
        findViewById<RecyclerView>(R.id.add_all_recy).adapter = (allAddAdapter)
    }

    private fun onAddressSelected() {
        if (mAddressModel == null) {
            Helper.showToast(applicationContext, "Please select an address to continue.")
            return
        }
        // open_type 1 returns the address and the pickup flag; any other value saves it through
        // saveAddress.
        if (open_type == 1) {
            logcat(tag, "this is called")
            val mIntent = Intent()
            mIntent.putExtra("model", Helper.gsonObject.toJson(mAddressModel))
            mIntent.putExtra(resources.getString(R.string.pickup_from_store), mIsPickupFromStore)
            setResult(Activity.RESULT_OK, mIntent)
            finish()
        } else {
            // The null case returned above, so !! holds here.
            saveAddress(mAddressModel!!)
        }
    }

    /**
     * Only RESULT_OK returns are handled; a cancelled editor leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EDIT_ADDRESS && resultCode == Activity.RESULT_OK) {
            // The editor's "data" extra is the saved address JSON; mode 1 reloads, then returns it
            // and finishes.
            val addressJson = data!!.getStringExtra("data")
            addressJson?.let { showAllAddress(1, it) }
        }
        if (requestCode == NEW_ADDRESS && resultCode == Activity.RESULT_OK) {
            logcat(tag, "address json found >>   " + data!!.getStringExtra("data"))
            // With open_type 2, a billing address ends this screen with RESULT_OK and no data, and
            // any other address reloads the list in mode 0 and stays. Other open_type values
            // return the new address through mode 1.
            if (open_type == 2) {
                val isBilling = data.getBooleanExtra("is_billing", false)
                if (isBilling) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    val addressJson = data.getStringExtra("data")
                    addressJson?.let { showAllAddress(0, it) }
                }
            } else {
                val addressJson = data.getStringExtra("data")
                addressJson?.let { showAllAddress(1, it) }
            }
        }
    }

    /**
     * The id is sent as a decimal string with the user id.
     */
    private fun deleteAddress(id: Int) {
        val binding_dialog = Helper.showProgress(this, "Hold On")
        binding_dialog.show()
        val apiServices = ApiServices.createService(RetrofitApi::class.java)
        val observable = apiServices.remove_address(EndPoints.DELETE_ADDRESS, Utils.getUserDataModel(applicationContext).id.toString(), Integer.toString(id))
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAddressDeleted(binding_dialog, this, it) }, { onDeleteAddressError(binding_dialog, it) })
    }

    /**
     * Only calls super; no extra start-up work.
     */
    override fun onStart() {
        super.onStart()
    }

    companion object{
        /**
         * Request codes that tell edit and add results apart in onActivityResult.
         */
        private const val EDIT_ADDRESS = 211
        private const val NEW_ADDRESS = 2122

        // Callbacks invoked by the subscribers and listeners of this screen

        @Suppress("UNUSED_PARAMETER", "UnusedDeclaration")
        @JvmStatic fun onShowAddressError(binding_dialog: Dialog, throwable: Throwable?) {
            // Only closes the dialog; the error is neither logged nor shown.
            binding_dialog.let { Helper.dismissProgressDialog(it) }
        }

        @Suppress("UNUSED_PARAMETER", "UnusedDeclaration")
        @JvmStatic fun onSaveAddressResult(
            binding_dialog: Dialog,
            addressActivity: AddressActivity,
            model: SaveAddressModel
        ) {
            binding_dialog.let { Helper.dismissProgressDialog(it) }
            // Success here is status 200, whereas showAllAddress and onStoreAddressesLoaded treat
            // 2000 as success.
            logcat(addressActivity.tag, "saveAddress  >   " + Helper.gsonObject.toJson(model))
            // On status 200 the screen finishes with RESULT_OK and no data. Any other status
            // shows the server message and stays open.
            if (model.status == 200) {
                addressActivity.setResult(Activity.RESULT_OK)
                val mIntent = Intent()
                mIntent.putExtra("model", Helper.gsonObject.toJson(model))
                addressActivity.finish()
            } else {
                Helper.showToast(addressActivity.applicationContext, model.msg)
            }
        }

        @Suppress("UNUSED_PARAMETER", "UnusedDeclaration")
        @JvmStatic fun onStoreAddressError(binding_dialog: Dialog, throwable: Throwable) {
            // The trace goes to the log; the user sees no message.
            throwable.printStackTrace()
            binding_dialog.dismiss()
        }

        @Suppress("UNUSED_PARAMETER", "UnusedDeclaration")
        @JvmStatic fun onAddressDeleted(
            binding_dialog: ProgressDialog,
            addressActivity: AddressActivity,
            json: JsonObject
        ) {
            // Whatever the server sent, the whole list is reloaded in mode 0.
            Helper.dismissDialog(binding_dialog)
            logcat(addressActivity.tag, "deleteAddress >>  $json")
            addressActivity.showAllAddress(0, "")
        }

        @Suppress("UNUSED_PARAMETER", "UnusedDeclaration")
        @JvmStatic fun onStoreAddressesLoaded(
            addressActivity: AddressActivity,
            binding_dialog: Dialog,
            addressModel: StoreAddressModel
        ) {
            logcat(addressActivity.tag, "getAllStoreAddress >>   " + Helper.gsonObject.toJson(addressModel))
            binding_dialog.dismiss()
            logcat(addressActivity.tag, "Status" + addressModel.status)
            // Only status 2000 with a non-null cityList replaces the store list; otherwise the
            // empty list from onCreate stays.
            if (addressModel.status != null && addressModel.status == 2000) {
                val collections = ArrayList<AddressDataModel>()
                if (addressModel.cityList != null) {
                    // Flattens every key's list into one, in key order; two keys with 3 and 2
                    // stores give a list of 5.
                    for (key in addressModel.cityList.keys) {
                        logcat(addressActivity.tag, "City>> $key")
                        // Each value is cast to List<AddressDataModel> before being appended.
                        collections.addAll(addressModel.cityList[key] as List<AddressDataModel>)
                    }
                    addressActivity.setStoreListData(collections)
                }
            }
        }

        @Suppress("UNUSED_PARAMETER", "UnusedDeclaration")
        @JvmStatic fun onStoreAddressPicked(
            addressActivity: AddressActivity,
            addressModel: AddressDataModel?
        ) {
            // A null value from the LiveData is ignored.
            if (addressModel != null) {
                addressActivity.mAddressModel = (addressModel)
                // Marks the choice as a store pickup before onAddressSelected runs.
                addressActivity.mIsPickupFromStore = true
                addressActivity.onAddressSelected()
            }
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun onStoreHeaderClicked(activity: AddressActivity, ignored: View) {
            // onCreate creates the fragment before this listener is set, so !! holds.
            val fragment = activity.mStoreListFragment!!
            // showNow commits at once, so isAdded is already true on a second quick tap and the
            // dialog is not shown twice.
            if (!fragment.isAdded) {
                fragment.showNow(activity.supportFragmentManager, "store_list_fragment")
            }
        }

        @Suppress("UNUSED_PARAMETER", "UnusedDeclaration")
        @JvmStatic fun onDeleteAddressError(
            binding_dialog: ProgressDialog,
            throwable: Throwable
        ) {
            // Prints the trace and closes the dialog; the list is not reloaded on failure.
            throwable.printStackTrace()
            Helper.dismissDialog(binding_dialog)
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun onSaveAddressError(throwable: Throwable) {
            // Only prints the stack trace.
            throwable.printStackTrace()
        }
    }
}
