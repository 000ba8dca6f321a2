/*
 * Lists the user's contacts in two groups, those already on the app and those to invite, and sends
 * SMS invites that carry a referral link. onCreate sets up both lists and asks the wallet endpoint
 * for the referral code. If contacts permission is granted it uploads the phone's contacts; if
 * not, it loads the lists stored on the server and asks for the permission, and a later grant
 * triggers the upload. Both contact requests feed one kind of subscriber, which refills the
 * adapters and resets the selection. Until the wallet request answers, referCode stays empty and
 * invites carry only the base link.
 */
package com.talravio.emeapp.views.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.CoolContactsAdapter;
import com.talravio.emeapp.Adapters.NotCoolContactsAdapter;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.CoolContactsModel;
import com.talravio.emeapp.models.NewCoolCasgModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.networking.ServerConnection;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Invite-contacts screen, started from the drawer, the dashboards, EMECash and RedirectionUtils.
 * The phone's contacts are sent to insert_user_contacts/; the reply splits them into contacts
 * already on the app and contacts to invite. Without the contacts permission the lists stored on
 * the server are shown (get_user_contacts/). The "data" extra "1" asks the server to resync the
 * contacts; "2" opens the screen to invite.
 */
public class EMEContactsActivity extends AppCompatActivity implements NotCoolContactsAdapter.onOperationDoneListner {

    /**
     * Request code matched in onRequestPermissionsResult. Any value unique among this activity's
     * permission requests works.
     */
    private static final int CONTACTS_PERMISSION_CODE = 1301;

    private String tag = "EMEContactsActivity";
    /**
     * The "data" extra. It is null when absent, which behaves as neither "1" nor "2", because
     * every comparison puts the literal first.
     */
    private String mode;
    /**
     * Starts empty, so the SMS body never has null appended while the wallet reply is pending or
     * has failed.
     */
    private String referCode = "";
    /**
     * Numbers picked in the invite list. onMultipleInvited replaces the list rather than appending
     * to it, and each reload resets it.
     */
    private ArrayList<String> selectedNumbers = new ArrayList<>();

    private ProgressBar progress;
    private EditText searchQuery;
    private View coolParent;
    private Button inviteSelected;
    private CoolContactsAdapter coolContactsAdapter;
    private NotCoolContactsAdapter notCoolContactsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_m_e_contacts);
        mode = getIntent().getStringExtra("data");

        progress = findViewById(R.id.progress);
        searchQuery = findViewById(R.id.search_query);
        coolParent = findViewById(R.id.cool_parent);
        inviteSelected = findViewById(R.id.invite_selected);

        RecyclerView coolRecy = findViewById(R.id.cool_recy);
        coolRecy.setLayoutManager(new LinearLayoutManager(this));
        coolContactsAdapter = new CoolContactsAdapter(this);
        coolRecy.setAdapter(coolContactsAdapter);

        RecyclerView notCoolRecy = findViewById(R.id.not_cool_recy);
        notCoolRecy.setLayoutManager(new LinearLayoutManager(this));
        notCoolContactsAdapter = new NotCoolContactsAdapter(getApplicationContext(), this);
        notCoolRecy.setAdapter(notCoolContactsAdapter);

        // In invite mode only the contacts to invite are listed.
        coolParent.setVisibility("2".equals(mode) ? View.GONE : View.VISIBLE);
        // Stays hidden until the adapter reports at least one selected number.
        inviteSelected.setVisibility(View.GONE);

        findViewById(R.id.page_back).setOnClickListener(v -> onBackPressed());
        // Emptying the field fires onTextChanged, which filters the invite list by the empty
        // string.
        findViewById(R.id.clear_query).setOnClickListener(v -> searchQuery.setText(""));
        inviteSelected.setOnClickListener(v -> sendInvite(selectedNumbers));
        searchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the invite list is filtered; the list of contacts already on the app is not
                // searched.
                notCoolContactsAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs independently of the contact requests below; neither waits for the other.
        getReferCode();
        // With permission, the upload's reply fills both lists. Without it, the stored lists are
        // requested first and the permission dialog opens over them.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            submitContacts();
        } else {
            getCoolContacts();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result when the dialog is cancelled, leaves the stored lists as
        // they are.
        if (requestCode == CONTACTS_PERMISSION_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            submitContacts();
        }
    }

    /**
     * Reads name and number of every phone contact into a JSON array of {name, phoneNumber}.
     */
    private String readContacts() {
        // A contact with two numbers gives two entries with the same name, e.g.
        // [{"name":"A","phoneNumber":"1"},{"name":"A","phoneNumber":"2"}]. With no contacts, or a
        // null cursor, the result is "[]".
        JsonArray contacts = new JsonArray();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    JsonObject contact = new JsonObject();
                    contact.addProperty("name", cursor.getString(0));
                    contact.addProperty("phoneNumber", cursor.getString(1));
                    contacts.add(contact);
                }
            } finally {
                // Closed in finally, so the cursor is released even if reading a row throws.
                cursor.close();
            }
        }
        return contacts.toString();
    }

    /**
     * readContacts runs on the calling (main) thread while the arguments are built; only the
     * request itself runs on the io scheduler. Mode "1" sends "1" as the last argument, and any
     * other mode sends "0".
     */
    private void submitContacts() {
        progress.setVisibility(View.VISIBLE);
        ApiServices.createService(RetrofitApi.class)
                .submitContacts(EndPoints.getInsertContacts(),
                                String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()),
                                readContacts(), "android", "1".equals(mode) ? "1" : "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactsSubscriber());
    }

    private void getCoolContacts() {
        progress.setVisibility(View.VISIBLE);
        ApiServices.createService(RetrofitApi.class)
                .getCoolContacts(EndPoints.getGetCoolContacts(),
                                 String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactsSubscriber());
    }

    /**
     * Each request gets its own fresh subscriber instance; both requests share its handling.
     */
    private Subscriber<CoolContactsModel> contactsSubscriber() {
        return new Subscriber<CoolContactsModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the lists keep what they showed before; only the spinner is hidden
                // and the error logged.
                progress.setVisibility(View.GONE);
                HelperKt.logcat(tag, "contacts error >> " + e.getMessage());
            }

            @Override
            public void onNext(CoolContactsModel model) {
                progress.setVisibility(View.GONE);
                // A null list in the reply leaves that adapter's current data in place.
                if (model.getCool_contacts() != null) {
                    coolContactsAdapter.setData(model.getCool_contacts());
                }
                if (model.getNot_cool_contacts() != null) {
                    // The invite list also receives the reply's cool_amount.
                    notCoolContactsAdapter.setData(model.getNot_cool_contacts(), model.getCool_amount());
                }
                // The selection is cleared because the invite rows it came from may have been
                // replaced.
                selectedNumbers = new ArrayList<>();
                inviteSelected.setVisibility(View.GONE);
            }
        };
    }

    /**
     * The invite carries the user's referral link; the code comes from the wallet reply.
     */
    private void getReferCode() {
        // The wallet endpoint is sent only the user id. A reply with no refer code leaves
        // referCode unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("loginId", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        ServerConnection.requestServerWithPost(EndPoints.WALLET_API, params, "WALLET_CONSTANT", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                NewCoolCasgModel model = Helper.getGsonObject().fromJson(response, NewCoolCasgModel.class);
                if (model != null && model.getReferCode() != null) {
                    referCode = model.getReferCode();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                HelperKt.logcat(tag, "refer code error >> " + error);
            }
        });
    }

    private void sendInvite(ArrayList<String> numbers) {
        // An empty list sends no SMS intent at all.
        if (numbers.isEmpty()) {
            return;
        }
        // Recipients are joined with ";" in one smsto URI; for example, ["111","222"] gives
        // smsto:111;222.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", numbers)));
        // The body is the referral base followed by the code. With no code yet, it is the base
        // alone.
        intent.putExtra("sms_body", EndPoints.getReferralBase() + referCode);
        startActivity(intent);
    }

    @Override
    public void onMultipleInvited(CoolContactsModel.NotCoolContactsBean notCoolContactsBean, int position, ArrayList<String> numbers) {
        // The adapter passes its whole current selection, so this replaces the list rather than
        // merging into it.
        selectedNumbers = numbers;
        inviteSelected.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSingleInvited(CoolContactsModel.NotCoolContactsBean notCoolContactsBean, int position) {
        ArrayList<String> numbers = new ArrayList<>();
        numbers.add(notCoolContactsBean.getPhoneNumber());
        sendInvite(numbers);
    }

    @Override
    public void onBannerClicked(CoolContactsModel.NotCoolContactsBean notCoolContactsBean, int position, ArrayList<String> numbers) {
        // A banner tap is handled exactly like a change of the multi-selection.
        onMultipleInvited(notCoolContactsBean, position, numbers);
    }
}
