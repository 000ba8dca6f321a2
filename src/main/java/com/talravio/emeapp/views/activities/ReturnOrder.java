/*
 * Runs a two-page return flow for the order passed in the intent: page one picks a server-supplied
 * reason with a free-text description, and page two collects bank details for cash-on-delivery
 * orders. On start it shows page one and, if online, fetches the reasons, any saved account and
 * whether the shipping pincode is serviceable. Prepaid orders submit from the save button, and COD
 * orders submit from the proceed button. Depending on the status the server returns and on
 * serviceability, the activity finishes with RESULT_OK or opens SaveAwb and finishes once that
 * returns RESULT_OK.
 */
package com.talravio.emeapp.views.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.models.ReturnOrderModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.NonSwipableViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects the intent extra "main_model" to hold an OrderDetails with a payment mode, an order id
 * and at least one shipping address, because the methods below read them directly.
 */
public class ReturnOrder extends AppCompatActivity {

    /**
     * Page 0 holds the reasons and page 1 the account details; setPageOne, setPageTwo and
     * onBackPressed rely on these indices.
     */
    @BindView(R.id.view_pager)
    public NonSwipableViewPager view_pager;

    @BindView(R.id.reason_recy)
    public RecyclerView reason_recy;

    @BindView(R.id.cus_des)
    public CoolEditText cus_des;

    @BindView(R.id.save_reason)
    public CoolButton save_reason;

    @BindView(R.id.acc_name)
    public CoolEditText acc_name;

    @BindView(R.id.acc_number)
    public CoolEditText acc_number;

    @BindView(R.id.ifsc_code)
    public CoolEditText ifsc_code;

    @BindView(R.id.proceed)
    public CoolButton proceed;

    @BindView(R.id.page_back)
    public FrameLayout page_back;

    @BindView(R.id.page_title)
    public CoolHeadingText page_title;

    @BindView(R.id.progress)
    public ProgressBar progress;

    /**
     * Used with find(), so a single one of these characters anywhere in the name rejects it; for
     * example "A-B" fails on the hyphen, which is literal because it ends the class.
     */
    public Pattern special = Pattern.compile ("[!@#$%&*()_+=|<>?{}\\[\\]~-]");

    public Pattern special1 = Pattern.compile(
            "^[A-Za-z]{4}0[A-Z0-9a-z]{6}$");

    public Pattern accont_validation = Pattern.compile("[0-9]{9,18}");

    private String model;

    private OrderDetails order_details_model;

    private ReasonAdapter reasonAdapter;

    private String tag = ReturnOrder.class.getSimpleName();

    /**
     * Stays null until a reason row is tapped, when the adapter callback sets it through
     * setFinalReason; both submit paths check it before sending.
     */
    private String final_reason = null;

    /**
     * 1 means the server reported the shipping pincode as serviceable. It is sent as isServiceable
     * and decides between finishing and opening SaveAwb. It stays 0 until the pincode response
     * arrives, so a submit before that counts as not serviceable.
     */
    private int is_pin_active = 0;

    private String pin_code = null;

    /**
     * Becomes 1 only when the server reports a saved account; otherwise it stays 0 and is sent
     * that way with the COD request.
     */
    private int is_account = 0;

    /**
     * Sends the user id, the first shipping address's pincode and the payment mode, then fills the
     * reason list and the account and pincode state from the reply.
     */
    private void getDataFromServer(){
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        map.put("pin", order_details_model.getShipping_address().get(0).getPincode());
        map.put("paymentMode", order_details_model.getPaymentMode());

        ServerConnection.requestServerWithPost(EndPoints.REVERSE_PINCODE, map, "RETURN_ORDER", new ServerListner() {
            @Override
            public void OnSuccessListner(String data) {
                progress.setVisibility(View.GONE);
                HelperKt.logcat(tag, "getDataFromServer >>>   " + data + "\n " + order_details_model.getPaymentMode());

                ReturnOrderModel return_order = Helper.getGsonObject().fromJson(data, ReturnOrderModel.class);
                reasonAdapter.setData(return_order.getReasons());

                List<ReturnOrderModel.DataBean> dataBeans = return_order.getData();

                // The data list is read by position, so the reply must hold at least two entries:
                // the account entry first and the pincode entry second.
                ReturnOrderModel.DataBean accountEntry = dataBeans.get(0);
                // Prefills the account page only when a saved account exists; otherwise the fields
                // stay empty for the user to type in.
                if (accountEntry.getIsAccount() == 1){
                    acc_name.setText(accountEntry.getAccountHolder());
                    acc_number.setText(accountEntry.getAccountNo());
                    ifsc_code.setText(accountEntry.getIfscCode());
                    is_account = accountEntry.getIsAccount();
                }

                ReturnOrderModel.DataBean pincodeEntry = dataBeans.get(1);
                pin_code = pincodeEntry.getPincode();
                is_pin_active = pincodeEntry.getIsActive();
            }

            @Override
            public void onErrorListner(VolleyError error) {
                // On failure the reason list stays empty and is_pin_active stays 0, so no reason
                // can be chosen on this screen.
                progress.setVisibility(View.GONE);
                error.printStackTrace();
            }
        });
    }

    private void getIntentData(){
        model = getIntent().getStringExtra("model");
        order_details_model = (OrderDetails) getIntent().getSerializableExtra("main_model");
    }

    /**
     * set click listners for the save reason and proceed buttons
     */
    private void handleOnClicks(){
        save_reason.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {

                // equalsIgnoreCase lets "COD" or "cod" take this branch. COD needs both a reason
                // and a description before it moves to the account page, and nothing is sent yet.
                if (order_details_model.getPaymentMode().equalsIgnoreCase("cod")){
                    if (final_reason == null){
                        Helper.showToast(getApplicationContext(), "Please select a reason");
                        return;
                    }

                    if (cus_des.getText().toString().isEmpty()){
                        Helper.showToast(getApplicationContext(), "Please brief the issue");
                        cus_des.requestFocus();
                        return;
                    }
                    if( order_details_model.getPaymentMode().equalsIgnoreCase("cod") ){
                        setPageTwo();
                    }
                }else {
                    // Prepaid needs only a reason, so an empty description is sent as "reason , "
                    // with nothing after the comma.
                    if (final_reason == null || final_reason.isEmpty()){
                        Helper.showToast(getApplicationContext(), "Please select a reason");
                        return;
                    }

                    if (is_pin_active == 1){
                        initiatePrepaidReturn();
                    }else {
                        // Non-serviceable prepaid returns still register the return; SaveAwb opens
                        // once the server accepts it.
                        initiatePrepaidReturn();
                    }
                }
            }
        });

        // Checks name, account number and IFSC in that order, and the first failure shows its
        // toast and stops. Only COD orders go on to the request.
        proceed.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // The trimmed name is rejected when it is blank or contains any character from
                // special.
                if (acc_name.getText().toString().trim().isEmpty() || special.matcher(acc_name.getText().toString().trim()).find()){
                    Helper.showToast(getApplicationContext(), "Please enter a valid name");
                    return;
                }
                // The trimmed number must be 9 to 18 digits: "12345678" fails with eight digits,
                // while "123456789" passes.
                if ((!isValidAccountNumber(acc_number.getText().toString().trim())) || acc_number.getText().toString().trim().isEmpty()){
                    Helper.showToast(getApplicationContext(), "Please enter a valid account number");
                    return;
                }
                // Checked in upper case only, so "ABCD0123456" passes and "abcd0123456" fails.
                if ((!isValidIFSCode(ifsc_code.getText().toString().trim())) || ifsc_code.getText().toString().trim().isEmpty() ){
                    Helper.showToast(getApplicationContext(), "Please enter a valid IFSC code");
                    return;
                }
                if( order_details_model.getPaymentMode().equalsIgnoreCase("cod") ){
                    requestReturnCod();
                }
            }
        });
    }

    /**
     * matches() needs the whole string to fit, so digits with a space or letter inside fail, and
     * null returns false before matching.
     */
    public static boolean isValidAccountNumber(String accountNo){
        String format = "[0-9]{9,18}";
        Pattern pattern = Pattern.compile(format);
        if (accountNo == null) {
            return false;
        }
        return pattern.matcher(accountNo).matches();
    }

    /**
     * Needs exactly eleven characters: four capital letters, a literal zero, then six capital
     * letters or digits.
     */
    public static boolean isValidIFSCode(String ifsc) {
        String format = "^[A-Z]{4}0[A-Z0-9]{6}$";
        Pattern pattern = Pattern.compile(format);
        if (ifsc == null) {
            return false;
        }
        return pattern.matcher(ifsc).matches();
    }

    /**
     * Must run before getDataFromServer, because its success handler calls setData on
     * reasonAdapter; onCreate calls this before initView.
     */
    private void initRecycler(){
        reason_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        reason_recy.setHasFixedSize(true);
        reason_recy.setItemAnimator(new DefaultItemAnimator());
        reason_recy.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));

        // The callback only records the tapped reason text; the adapter marks the row itself.
        reasonAdapter = new ReasonAdapter(getApplicationContext(), reason -> setFinalReason(reason));
        reason_recy.setAdapter(reasonAdapter);
    }

    private void setFinalReason(String reason){
        this.final_reason = reason;
    }

    /**
     * Shows the reasons page first. Without a connection it shows a toast and never fetches, which
     * leaves the reason list empty.
     */
    private void initView(){
        ViewPagerAdapter viewpager_adapter = new ViewPagerAdapter();
        view_pager.setAdapter(viewpager_adapter);
        setPageOne();
        if (Helper.isDataConnected(getApplicationContext())){
            getDataFromServer();
        } else{
            Helper.showNoInternetToast(getApplicationContext());
        }
    }

    /**
     * Request codes for SaveAwb started from the COD path and the prepaid path; onActivityResult
     * finishes this screen on RESULT_OK for either one.
     */
    private static final int SAVE_SWG = 100;
    private static final int SAVE_SWG_PREPAID = 101;

    /**
     * hit the url for returning a COD order
     */
    private void requestReturnCod(){
        if (!Helper.isDataConnected(getApplicationContext())){
            Helper.showNoInternetToast(getApplicationContext());
            return;
        }
        ProgressDialog progressDialog = Helper.showProgress(this, "Hold On");
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        map.put("order_id", order_details_model.getOrderId());
        map.put("reason", final_reason + " , " + cus_des.getText().toString());
        map.put("isServiceable", String.valueOf(is_pin_active));
        map.put("isAccount", String.valueOf(is_account));
        map.put("accountHolder", acc_name.getText().toString());
        map.put("accountNo", acc_number.getText().toString());
        map.put("IFSC", ifsc_code.getText().toString());


        ServerConnection.requestServerWithPost(EndPoints.INITIATE_RETURN_COD, map, "RETURN_ORDER", new ServerListner() {
            @Override
            public void OnSuccessListner(String data) {
                progress.setVisibility(View.GONE);
                Helper.dismissDialog(progressDialog);
                LogHelper.logMessage("requestReturnCod >>>   ", data, tag);
                try {
                    JSONObject json = new JSONObject(data);
                    // The server message is shown for every reply. A reply without "message" or
                    // "status" throws JSONException, which is logged and captured with the raw
                    // data while the screen stays open.
                    Helper.showToast(getApplicationContext(), json.get("message").toString());
                    // Status 2000 with a serviceable pincode finishes with RESULT_OK. Status 2000
                    // with a non-serviceable pincode, and status 7002 in every case, open SaveAwb.
                    // Any other status finishes with RESULT_OK too.
                    if (json.getInt("status") == 2000){
                        if( order_details_model.getPaymentMode().equalsIgnoreCase("cod") && is_pin_active == 1 ){
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            Intent intent = new Intent(ReturnOrder.this, SaveAwb.class);
                            intent.putExtra("order_id", order_details_model.getOrderId());
                            startActivityForResult(intent, SAVE_SWG);
                        }
                    } else if (json.getInt("status") == 7002){
                        Intent intent = new Intent(ReturnOrder.this, SaveAwb.class);
                        intent.putExtra("order_id", order_details_model.getOrderId());
                        startActivityForResult(intent, SAVE_SWG);
                    } else {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AnalyticUtilsKt.capture(e, data);
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                progress.setVisibility(View.GONE);
                Helper.dismissDialog(progressDialog);
                error.printStackTrace();
            }
        });
    }

    /**
     * if payment mode is prepaid then
     * initiate the return with this api
     */
    private void initiatePrepaidReturn(){
        if (!Helper.isDataConnected(getApplicationContext())){
            Helper.showNoInternetToast(getApplicationContext());
            return;
        }
        ProgressDialog progress = Helper.showProgress(this, "Hold On");
        progress.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_details_model.getOrderId());
        map.put("reason", final_reason + " , " + cus_des.getText().toString());
        map.put("isServiceable", String.valueOf(is_pin_active));

        ServerConnection.requestServerWithPost(EndPoints.INITIATE_RETURN_PREPAID, map, "RETURN_ORDER", new ServerListner() {
            @Override
            public void OnSuccessListner(String data) {
                Helper.dismissDialog(progress);
                ReturnOrder.this.progress.setVisibility(View.GONE);
                LogHelper.logMessage("initiatePrepaidReturn >>>   ", data, tag);
                try {
                    JSONObject json = new JSONObject(data);
                    // 2000 and 7001 both close with RESULT_OK, or open SaveAwb when the pincode is
                    // not serviceable; any other status shows the server message and leaves the
                    // screen open for another try.
                    if (json.getInt("status") == 2000){
                        Helper.showToast(getApplicationContext(), "Return initiated successfully");
                        if (is_pin_active != 1){
                            // map.get("reason") passes SaveAwb the same combined reason text that
                            // went to the server.
                            openSaveAwbPrepaid(map.get("reason"));
                        } else {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    } else if (json.getInt("status") == 7001){
                        Helper.showToast(getApplicationContext(), "Your order has already been initiated for return process");
                        if (is_pin_active != 1){
                            openSaveAwbPrepaid(map.get("reason"));
                        } else {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    } else{
                        // Other statuses keep this screen open with the chosen reason, so the user
                        // can submit again.
                        Helper.showToast(getApplicationContext(), json.get("message").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                ReturnOrder.this.progress.setVisibility(View.GONE);
                Helper.dismissDialog(progress);
                error.printStackTrace();
            }
        });
    }


    /**
     * Unlike the COD path, which passes only order_id, this also passes the reason and uses
     * SAVE_SWG_PREPAID so the result can be told apart.
     */
    private void openSaveAwbPrepaid(String reason){
        Intent intent = new Intent(ReturnOrder.this, SaveAwb.class);
        intent.putExtra("order_id", order_details_model.getOrderId());
        intent.putExtra("reason", reason);
        startActivityForResult(intent, SAVE_SWG_PREPAID);
    }

    private void setPageOne(){
        view_pager.setCurrentItem(0);
        page_title.setText("Reasons");
    }

    private void setPageTwo(){
        view_pager.setCurrentItem(1);
        page_title.setText("Account Details");
    }

    /**
     * A cancelled SaveAwb leaves this screen open on its current page, so the user can change
     * input and retry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SAVE_SWG && resultCode == RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }

        if (requestCode == SAVE_SWG_PREPAID && resultCode == RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back on the account page returns to the reasons page and keeps the entered text. Only on
        // page one does it leave the activity, while the toolbar's page_back always finishes with
        // RESULT_CANCELED.
        if( view_pager.getCurrentItem() == 1 ){
            view_pager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters: views are bound first, the intent is read before initView because the fetch
     * reads order_details_model, and the adapter exists before the fetch can call setData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order);
        ButterKnife.bind(this, getWindow().getDecorView());
        setSupportActionBar(findViewById(R.id.toolbar_return_order));
        getIntentData();
        initRecycler();;
        initView();
        handleOnClicks();

        page_back.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Creates no views: both pages already exist in the layout as parent_one and parent_two, and
     * instantiateItem only looks them up, so getCount must stay at 2.
     */
    public class ViewPagerAdapter extends PagerAdapter{

        @NonNull
        @Override
        public Object instantiateItem(@NonNull View container, int position) {
            int resId = 0;
            switch (position) {
                case 0:
                    resId = R.id.parent_one;
                    break;
                case 1:
                    resId = R.id.parent_two;
                    break;
            }
            return container.findViewById(resId);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == ((View) object);
        }
    }

    /**
     * Gives the adapter's row clicks back to the activity as the reason text.
     */
    public interface OnReasonSelectedListner{
        void reasonSelected(String reason);
    }

    /**
     * A single-choice list: sparseBooleanArray holds at most one true position, and that row shows
     * the active checkbox.
     */
    public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.Viewholder>{

        private LayoutInflater inflater;
        private List<String> list = new ArrayList<>();

        private Context context;
        private OnReasonSelectedListner listner;
        private SparseBooleanArray sparseBooleanArray;

        public ReasonAdapter(Context context, OnReasonSelectedListner listner) {
            this.context = context;
            this.listner = listner;
            sparseBooleanArray = new SparseBooleanArray();
        }

        /**
         * Clears the previous choice before marking the new one and redraws every row. For
         * example, tapping row 2 after row 0 leaves only {2: true}, so row 0 goes back to the
         * normal checkbox.
         */
        private void markOption(int position){
            if (sparseBooleanArray.size() > 0){
                sparseBooleanArray.clear();
            }
            sparseBooleanArray.put(position, true);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void setData(List<String> list){
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull Viewholder holder, int position) {
            holder.res_text.setText(list.get(position));
            // A position with no entry reads as false and gets the normal checkbox. Each row sets
            // its image both ways because recycled holders keep the image from their last bind.
            if (sparseBooleanArray.get(position, false)){
                holder.slct.setImageResource(R.drawable.checkbox_active);
            } else {
                holder.slct.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.checkbox_normal));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time instead of the bound position,
                    // which may have moved since binding; the listener gets the text before the
                    // row is marked.
                    listner.reasonSelected(list.get(holder.getAdapterPosition()));
                    markOption(holder.getAdapterPosition());
                }
            });
        }

        @NonNull
        @Override
        public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater is created once from the first parent's context and reused for every
            // later row.
            if( inflater == null ){
                inflater = LayoutInflater.from(parent.getContext());
            }
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.reason_item, parent, false);
            return new Viewholder(view);
        }

        public class Viewholder extends RecyclerView.ViewHolder {

            @BindView(R.id.res_text)
            public BodyTextview res_text;

            @BindView(R.id.slct)
            public ImageView slct;

            public Viewholder(@NonNull View itemView) {
                super(itemView);
                // Fills res_text and slct from the row view through the Viewholder binding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
