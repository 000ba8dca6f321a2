/*
 * Shows one order fetched from the server by the order id in the intent extra "id", and lets the
 * user cancel, return, review, track it or upload a prescription for it. onCreate binds the views
 * and creates a spinner dialog. initView then loads the order with Retrofit and passes the raw
 * JSON to parseResponse. parseResponse stores the result in the shared orderDetails field and
 * renders items, cancel and return controls, addresses, pricing and tracking from it. Cancelling
 * runs full_cancel, then an optional alert, then a bottom sheet of server-supplied reasons, then a
 * Volley POST, then a reload. Results from the upload-prescription, return and AWB screens come
 * back through onActivityResult and trigger a reload on RESULT_OK.
 */
package com.talravio.emeapp.views.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.CancelReasonAdapter;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Adapters.NewTrackOrderAdapter;
import com.talravio.emeapp.Adapters.OrderItemDetailsAdapter;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.StatusCode;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.LogAppender;
import com.talravio.emeapp.models.CancellationReason;
import com.talravio.emeapp.models.OrderDetails.DataBean;
import com.talravio.emeapp.models.OrderDetails.PaymentSummaryBean;
import com.talravio.emeapp.models.OrderDetails.ShippingAddressBean;
import com.talravio.emeapp.models.TrackOrderStatusModel;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ViewRecentImagePrescriptionDialog;
import com.talravio.emeapp.views.Fragments.TrackOrderFragment;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.garrinia.sequencelayout.SequenceAdapter;
import com.garrinia.sequencelayout.SequenceLayout;
import com.garrinia.sequencelayout.SequenceStep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetails extends AppCompatActivity {
  @BindView(R.id.bgHome)
  public View bgHome;
  @BindView(R.id.content_parent)
  public NestedScrollView content_parent;
  @BindView(R.id.progress)
  public ProgressBar progress;
  @BindView(R.id.page_back)
  public FrameLayout page_back;
  @BindView(R.id.order_id)
  public PlayFairTextView order_id;
  @BindView(R.id.date_placed)
  public PlayFairTextView date_placed;
  @BindView(R.id.name)
  public PlayFairTextView name;
  @BindView(R.id.address)
  public BodyTextview address;
  @BindView(R.id.mobile)
  public CoolHeadingText mobile;
  @BindView(R.id.user_name)
  public CoolHeadingText user_name;
  @BindView(R.id.item_recy)
  public RecyclerView item_recy;
  @BindView(R.id.track_recy)
  public RecyclerView track_recy;
  @BindView(R.id.close)
  public RelativeLayout close;
  @BindView(R.id.full_cancel)
  public LinearLayout full_cancel;
  @BindView(R.id.address_billing)
  public BodyTextview address_billing;
  @BindView(R.id.mrp)
  public BodyTextview mrp;
  @BindView(R.id.discount)
  public BodyTextview discount;
  @BindView(R.id.convenienceCharges)
  public BodyTextview convenienceCharges;
  @BindView(R.id.gst)
  public BodyTextview gst;
  @BindView(R.id.CoolCash)
  public BodyTextview CoolCash;
  @BindView(R.id.cod)
  public BodyTextview cod;
  @BindView(R.id.net_price)
  public BodyTextview net_price;
  @BindView(R.id.price_total)
  public ProductPriceTextView price_total;
  @BindView(R.id.pay_mode)
  public BodyTextview pay_mode;
  @BindView(R.id.submit)
  public CoolButton submit;
  @BindView(R.id.name_billing)
  public PlayFairTextView name_billing;
  @BindView(R.id.discount_text)
  public BodyTextview discount_text;
  @BindView(R.id.download_invoice)
  public LinearLayout download_invoice;
  @BindView(R.id.return_main)
  public LinearLayout return_main;
  @BindView(R.id.return_parent)
  public LinearLayout return_parent;
  @BindView(R.id.cancellation_parent)
  public RelativeLayout cancellation_parent;
  @BindView(R.id.refund_parent)
  public RelativeLayout refund_parent;
  @BindView(R.id.prepaid_parent)
  public RelativeLayout prepaid_parent;
  @BindView(R.id.parent)
  public SequenceLayout parent;
  @BindView(R.id.cancellation_charges)
  public BodyTextview cancellation_charges;
  @BindView(R.id.tottal_dis)
  public BodyTextview tottal_dis;
  @BindView(R.id.prepaid_dis)
  public BodyTextview prepaid_dis;
  /**
   * Rebuilt by showShortTracking on each successful load and handed to a new DemoAdapter for the
   * short two-step sequence.
   */
  public List<TrackOrderStatusModel> trackOrderStatusModels;
  @BindView(R.id.arrow)
  public ImageView arrow;
  @BindView(R.id.track_parent)
  public LinearLayout track_parent;
  @BindView(R.id.tvOrderDtPlace)
  public BodyTextview tvOrderDtPlace;
  @BindView(R.id.tvOrderDtPlaceDate)
  public BodyTextview tvOrderDtPlaceDate;
  @BindView(R.id.tvOrderRePlace)
  public BodyTextview tvOrderRePlace;
  @BindView(R.id.tvOrderRePlaceDate)
  public BodyTextview tvOrderRePlaceDate;
  @BindView(R.id.nested_scroll)
  public NestedScrollView nested_scroll;
  @BindView(R.id.rvResion)
  public RecyclerView rvResion;
  @BindView(R.id.reason)
  public CoolEditText reason;
  @BindView(R.id.rl_gst)
  public RelativeLayout rl_gst;
  @BindView(R.id.rl_paymentMode)
  public RelativeLayout rl_paymentMode;
  @BindView(R.id.rl_eme)
  public RelativeLayout rl_eme;
  @BindView(R.id.shipping_charges_layout)
  public RelativeLayout shipping_charges_layout;
  @BindView(R.id.offer_charges)
  public BodyTextview offer_charges;
  @BindView(R.id.offer_charges_layout)
  public RelativeLayout offer_charges_layout;
  @BindView(R.id.enterAwb)
  public LinearLayout enterAwb;
  @BindView(R.id.bottoSheet)
  public View bottoSheet;
  @BindView(R.id.tvOrderStatus)
  public BodyTextview tvOrderStatus;
  @BindView(R.id.ll_shiping_address)
  public LinearLayout ll_shiping_address;
  @BindView(R.id.headingShippingAddress)
  public PlayFairTextView headingShippingAddress;
  @BindView(R.id.headingBillingAddress)
  public PlayFairTextView headingBillingAddress;
  @BindView(R.id.address_new)
  public BodyTextview address_new;
  @BindView(R.id.convenienceLayout)
  public RelativeLayout convenienceLayout;
  @BindView(R.id.ll_short_journey)
  public LinearLayout ll_short_journey;
  @BindView(R.id.view_top)
  public LinearLayout view_top;
  /**
   * Created in initRecycler and refilled by parseResponse; its callbacks route per-item actions
   * back into this activity.
   */
  private OrderItemDetailsAdapter orderItemDetailsAdapter;
  /**
   * Obtained from bottoSheet in onCreate.
   */
  public BottomSheetBehavior behavior;
  public   String reason1 ="";
  /**
   * Created non-cancelable in onCreate, so it must exist before initView first shows it; dismissed
   * on every network callback and again in onDestroy.
   */
  private Dialog progress_new;
  private NewTrackOrderAdapter newTrackOrderAdapter;
  /**
   * The three request codes are distinct so onActivityResult can tell which child screen returned;
   * each of them triggers initView on RESULT_OK.
   */
  private static final int REQUEST_RETURN =1002;
  private static final int UPLOAD_PRESCRIPTION_REQUEST = 1001;
  /**
   * Text of the last reason picked in the cancel sheet, or the typed text when "Others" was
   * chosen; null until a reason is picked. Being a field, it keeps its value when the sheet is
   * opened again.
   */
  private String cancel=null;
  private static final int SAVE_SWG = 100;
  private String tag = "OrderDetails";
  /**
   * Null until the first response is parsed; each reload replaces it, and click handlers read
   * whichever instance is current.
   */
  private com.talravio.emeapp.models.OrderDetails orderDetails = null;

  /**
   * Returns true only when the model is non-null and each of the ten power fields is either null
   * or a non-empty string. Example: all fields null gives true, and left_axis set to "" gives
   * false. A null model gives false.
   */
  private boolean checkTextValues(DataBean.PrescriptionType.TextData prescriptionModel) {
    boolean isPowerFieldExist = false;
    if (prescriptionModel != null) {
      if (prescriptionModel.left_axis == null || !prescriptionModel.left_axis.isEmpty())
        if (prescriptionModel.right_axis == null || !prescriptionModel.right_axis.isEmpty())
          if (prescriptionModel.left_sphere == null || !prescriptionModel.left_sphere.isEmpty())
            if (prescriptionModel.right_sphere == null || !prescriptionModel.right_sphere.isEmpty())
              if (prescriptionModel.left_cylinder == null || !prescriptionModel.left_cylinder.isEmpty())
                if (prescriptionModel.right_cylinder == null || !prescriptionModel.right_cylinder.isEmpty())
                  if (prescriptionModel.left_od == null || !prescriptionModel.left_od.isEmpty())
                    if (prescriptionModel.right_od == null || !prescriptionModel.right_od.isEmpty())
                      if (prescriptionModel.left_pd == null || !prescriptionModel.left_pd.isEmpty())
                        if (prescriptionModel.right_pd == null || !prescriptionModel.right_pd.isEmpty())
                          isPowerFieldExist = true;

    }
    return isPowerFieldExist;
  }


  /**
   * Checks connectivity first and returns with a toast before the spinner is shown, so the bottom
   * sheet stays open for another try. otherReason must be non-null because isEmpty is called on
   * it.
   */
  private void fullFillUserCancelDemand(final BottomSheetDialog bottomSheetDialog, final String otherReason, final String mainReason, final String cancelReason) {
    if (!Helper.isDataConnected(getApplicationContext())) {
      Helper.showNoInternetToast(getApplicationContext());
      return;
    }
    progress_new.show();
    // Params: cancel reason, optional typed reason, user id and the order id passed in the intent.
    HashMap<String, String> hashMap = new HashMap<>();
    // mainReason is the picked reason, or the typed text when "Others" was picked.
    hashMap.put("cancel", mainReason);
    // The free-text reason is sent only when the user typed something.
    if (!otherReason.isEmpty())
      hashMap.put("cancelreason", otherReason);

    // Needs a stored user model; the user id comes from local storage, not from the order
    // response.
    hashMap.put("user_id", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
    hashMap.put("order_id", getIntent().getStringExtra("id"));

    // Each parameter is logged separately under this activity's tag.
    for (Map.Entry<String, String> entry : hashMap.entrySet())
      LogAppender.appendAndLog(new StringBuilder(" params passes   >>.   ").append(entry.getKey()).append("  :  "), entry.getValue(), tag);
    // The "ORDER_DETAIL" tag lets onDestroy drop this request if the screen is destroyed before
    // the reply arrives.
    ServerConnection.requestServerWithPost(EndPoints.CANCEL_ORDER, hashMap, "ORDER_DETAIL", new ServerListner() {
      @Override
      public void OnSuccessListner(String response) {
        LogHelper.logMessage("fullFillUserCancelDemand >>>   ", response, tag);
        // Spinner and sheet are closed before the reply is parsed, so even a reply that is not
        // JSON leaves the UI unblocked.
        Helper.dismissProgressDialog(progress_new);
        bottomSheetDialog.dismiss();
        try {
          // 2000 is the success code this backend uses; parseResponse and submitRatingAndReview
          // test for the same value.
          switch (new JSONObject(response).getInt("status")) {
            case 2000:
              Helper.showToast(getApplicationContext(), "Order Cancelled Successfully");
              initView();
              break;

            default:
              // Any other status shows the server's "msg". A missing "msg" throws JSONException,
              // which is caught below.
              Helper.showToast(getApplicationContext(), new JSONObject(response).get("msg").toString());
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // Runs after the switch whatever the status and even after a JSONException. A 2000 reply
        // therefore calls initView twice, sending two order requests.
        initView();
      }

      @Override
      public void onErrorListner(VolleyError volleyError) {
        // On a network failure the sheet is left open and only the spinner closes, so the user can
        // submit again.
        Helper.dismissProgressDialog(progress_new);
        volleyError.printStackTrace();
        Helper.showNoResponseToast(getApplicationContext());
      }
    });
  }

  /**
   * Fetches the reason list each time a sheet opens and binds it into that sheet's views, which
   * are passed in rather than read from the activity fields. On error only the spinner closes, and
   * the sheet stays with whatever the list held.
   */
  private void getAllCancelReasn(RecyclerView rvCancelReason, CoolEditText reason, CoolButton submit, BottomSheetDialog bottomSheetDialog, NestedScrollView nested_scroll) {
    progress_new.show();
    final RetrofitApi retrofitApi = ApiServices.createService(RetrofitApi.class);

    retrofitApi.getAllCancelReason(EndPoints.CANCEL_ORDER_REASON).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CancellationReason>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        Helper.dismissProgressDialog(progress_new);
      }

      @Override
      public void onNext(CancellationReason cancelReasonModel) {
        Helper.dismissProgressDialog(progress_new);
        // This endpoint reports success as 200, not 2000. An empty reasons list also aborts,
        // leaving the submit button without this listener.
        if (!(cancelReasonModel.getStatus() == 200 && !cancelReasonModel.getData().getScreenB().getReasons().isEmpty()))
          return;

        CancelReasonAdapter adapter = new CancelReasonAdapter(OrderDetails.this, new CancelReasonAdapter.onAddSelectedListner() {
          @Override
          public void onradioChecked(String cancelReason, int position) {
            cancel = cancelReason;

            // Exact, case-sensitive match; any other reason hides the free-text field and scrolls
            // back to the top.
            if (cancel.equals("Others")) {
              reason.setVisibility(View.VISIBLE);

              // Delayed by 10 ms so the scroll runs after the layout pass that makes the reason
              // field visible, letting fullScroll reach the new bottom.
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  nested_scroll.fullScroll(View.FOCUS_DOWN);
                }
              }, 10);

            } else {
              reason.setVisibility(View.GONE);
              nested_scroll.fullScroll(View.FOCUS_UP);
            }
          }
        });
        adapter.setData(cancelReasonModel.getData().getScreenB().getReasons());
        rvCancelReason.setAdapter(adapter);
        // Starts at the first reason, and nested scrolling is turned off so the list scrolls with
        // the sheet's NestedScrollView instead of on its own.
        rvCancelReason.scrollToPosition(0);
        rvCancelReason.setNestedScrollingEnabled(false);
        submit.setOnClickListener(new CoolOnClickListner() {
          @Override
          public void onOneClick(View view) {

            if (cancel == null) {
              Helper.showToast(getApplicationContext(), "Please select a cancel reason");
              return;
            }
            // After "Others", cancel is overwritten with the typed text, so the server receives
            // the same text as both "cancel" and "cancelreason".
            if (cancel.equalsIgnoreCase("Others")) {
              if (reason.getText().toString().trim().isEmpty()) {
                Helper.showToast(getApplicationContext(), "Please enter a cancel reason");
                return;
              }
              else {
                cancel = reason.getText().toString();
              }
            }

            // Single-item and multi-item orders make the same request here.
            if (orderDetails.getData().size() == 1) {
              fullFillUserCancelDemand(bottomSheetDialog, reason.getText().toString(), cancel,reason1);
              return;
            }
            fullFillUserCancelDemand(bottomSheetDialog, reason.getText().toString(), cancel,reason1);
          }
        });

      }
    });

  }

  private void handleOnClicks() {
    page_back.setOnClickListener(view -> handleBackClick(view));
    full_cancel.setOnClickListener(new CoolOnClickListner() {
      @Override
      public void onOneClick(View view) {
        // Ignores taps until the first response has set orderDetails.
        if (orderDetails == null)
          return;
        // When the server asks for it, an alert with its cancellation message must be confirmed
        // before the reason sheet opens.
        if (orderDetails.isShow_cancellation_msg())
          showCancellationAlert(orderDetails);
        else
          showCancelOption(null, 0);
      }
    });

    return_main.setOnClickListener(new CoolOnClickListner() {

      @Override
      public void onOneClick(View view) {
        // An order status of 931 sends the user to SaveAwb; any other status opens ReturnOrder
        // with the order id and the whole model. Both results reload the order.
        if(orderDetails.getStatus() == 931) {
          Intent intent = new Intent(OrderDetails.this, SaveAwb.class);
          intent.putExtra("order_id", orderDetails.getOrderId());
          startActivityForResult(intent, SAVE_SWG);
        }
        else{
          Intent intent = new Intent(OrderDetails.this, ReturnOrder.class);
          intent.putExtra("model", orderDetails.getOrderId());
          intent.putExtra("main_model", orderDetails);
          startActivityForResult(intent, REQUEST_RETURN);}

      }
    });
  }

  /**
   * Builds the item list and the full-journey list. The item adapter gets the extra named by
   * R.string.order_detail_id_to_upload_pres, with -1 when it is absent.
   */
  private void initRecycler() {
    item_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    item_recy.setHasFixedSize(true);
    item_recy.setItemAnimator(new DefaultItemAnimator());
    orderItemDetailsAdapter = new OrderItemDetailsAdapter(getApplicationContext(), getIntent().getIntExtra(getString(R.string.order_detail_id_to_upload_pres), -1), new OrderItemDetailsAdapter.OnOperationClickListner() {
      @Override
      public void onCancelClicked(DataBean dataBean, int position) {
        /**
         * If Order placed doesn't contain more that 1 product
         */
        if (orderDetails.getData().size() == 1)
          showCancelOption(dataBean, position);
        else
          showCashbackOption(dataBean, position);

      }

      @Override
      public void onRatingRequested(DataBean dataBean, int position, int rating) {
        // Rating only: no spinner, an empty review text is sent, and the screen is not reloaded.
        submitRatingAndReview(dataBean, position, rating, false, "");
      }

      @Override
      public void onReviewRequested(DataBean dataBean, int position, int rating, String reviewText) {
        // A review shows a progress dialog, and initView runs after a 2000 reply.
        submitRatingAndReview(dataBean, position, rating, true, reviewText);
      }

      @Override
      public void TrackOrderClicked(DataBean dataBean, int position) {
      }

      @Override
      public void onReturnRequested(DataBean dataBean, int position) {
        // Uses the item's own status, whereas the return_main button checks the order's status.
        if(dataBean.getStatus() == 931) {
          Intent intent = new Intent(OrderDetails.this, SaveAwb.class);
          intent.putExtra("order_id", orderDetails.getOrderId());
          startActivityForResult(intent, SAVE_SWG);
        }
        else {
          Intent intent = new Intent(OrderDetails.this, ReturnOrder.class);
          intent.putExtra("model", orderDetails.getOrderId());
          intent.putExtra("main_model", orderDetails);
          startActivityForResult(intent, REQUEST_RETURN);
        }

      }

      @Override
      public void onIMageClicked(DataBean model, int position) {

        Intent intent = new Intent(OrderDetails.this, ProductDetailActivity.class);
        intent.putExtra("skuid", model.getSkuid());
        startActivity(intent);
      }

      @Override
      public void onUploadPrescription(DataBean dataBean, int position) {
        if (dataBean.isPrescriptionUploaded()) {
          /**
           * Check what type of prescription is uploaded by comparing the image and text field:
           * "both", "image", "text" or "none".
           */
          String presType;
          if (dataBean.getPrescriptions() != null) {
            // right_pd alone is treated as the sign that typed power values exist. Example: an
            // image and a null right_pd give "image", and a null image and a set right_pd give
            // "text".
            if (dataBean.getPrescriptions().image != null && dataBean.getPrescriptions().text.right_pd != null)
              presType = "both";
            else
            if (dataBean.getPrescriptions().image != null)
              presType = "image";
            else
            if (dataBean.getPrescriptions().text.right_pd != null)
              presType = "text";
            else presType = "none";
          } else
            presType = "none";
          HelperKt.logcat(tag , ("pres test") + dataBean.getPrescriptions());
          /**
           * Show the previously uploaded prescription in a dialog.
           * On onDialogCancelled open up {@link UploadPrescriptionActivity}
           */
          showPreviousImagePresDialog(OrderDetails.this, dataBean, presType, dataBean.getPrescriptions());
        } else {
          Intent intent = new Intent(OrderDetails.this, UploadPrescriptionActivity.class);
          intent.putExtra("model", dataBean);
          // The power-scan flag is added only once the order has loaded, so the receiving screen
          // must handle a missing extra.
          if(orderDetails!=null){
            intent.putExtra(getString(R.string.isPowerScanEnable),orderDetails.isIs_lensometer_enabled());}
          startActivityForResult(intent, UPLOAD_PRESCRIPTION_REQUEST);
        }
      }
    });
    item_recy.setAdapter(orderItemDetailsAdapter);

    track_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    track_recy.setHasFixedSize(true);
    track_recy.setItemAnimator(new DefaultItemAnimator());
     // Starts empty; parseResponse fills it from full_order_journey.
     newTrackOrderAdapter = new NewTrackOrderAdapter(this);
    track_recy.setAdapter(newTrackOrderAdapter);

  }

  /**
   * Reloads the whole order for the stored user and the intent's "id", and is the common refresh
   * after every change. The request runs on the io scheduler and the reply on the main thread, so
   * parseResponse can touch views. Because onNext is posted to the main looper, it cannot run
   * before onCreate finishes, and initRecycler will already have created the adapters.
   */
  private void initView() {
    progress_new.show();
    HelperKt.logcat(tag, "id >> " + getIntent().getStringExtra("id"));
    final RetrofitApi retrofitApi = ApiServices.createService(RetrofitApi.class);
    retrofitApi.getOrderDetails(EndPoints.ORDER_DETAILS, String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()), getIntent().getStringExtra("id"))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JsonObject>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        Helper.dismissProgressDialog(progress_new);
        e.printStackTrace();
        // Failures are sent to Crashlytics as well as printed; the screen keeps its previous
        // content.
        FirebaseCrashlytics.getInstance().recordException(e);
      }

      @Override
      public void onNext(JsonObject jsonObject) {
        Helper.dismissProgressDialog(progress_new);
        HelperKt.logcat(tag, "initView >>   " + jsonObject.toString());
        parseResponse(jsonObject.toString());
      }
    });
  }

  /**
   * Handles a click on {@link OrderDetails#page_back}.
   *
   * @param view the view that received the click.
   */
  private void handleBackClick(final View view) {
    onBackPressed();
  }

  /**
   * Handles a click on {@link OrderDetails#enterAwb}.
   *
   * @param view clicked parent.
   */
  private void onEnterAwbClicked(final View view) {
    // Its listener is set only inside the 2000 branch of parseResponse after orderDetails is
    // assigned, so orderDetails is set when this runs.
    Intent intent = new Intent(this, SaveAwb.class);
    intent.putExtra("order_id", orderDetails.getOrderId());
    startActivityForResult(intent, SAVE_SWG);
  }

  /**
   * Handles a click on the {@link BottomSheetDialog}'s close icon.
   *
   * @param sheetDialog The current dialog which is created
   * @param view        the view that received the click.
   */
  private static void dismissCancelDialog(final BottomSheetDialog sheetDialog, final View view) {
    sheetDialog.dismiss();
  }

  @SuppressLint({"DefaultLocale", "SetTextI18n"})
  private void managePricing(PaymentSummaryBean paymentSummaryBean) {
    mrp.setText(getString(R.string.rupee_sign) + paymentSummaryBean.getProduct_mrp());
    discount.setText(getString(R.string.rupee_sign) + paymentSummaryBean.getDiscount());

    if (paymentSummaryBean.getGst() > 0) {
      gst.setText(getString(R.string.rupee_sign) + paymentSummaryBean.getGst());
      rl_gst.setVisibility(View.VISIBLE);
    } else {
      rl_gst.setVisibility(View.GONE);
    }

    CoolCash.setText(getString(R.string.rupee_sign) + paymentSummaryBean.getCoolcash());
    // The view named cod shows the shipping charge, while the cod amount fills the convenience row
    // below.
    cod.setText(getString(R.string.rupee_sign) + paymentSummaryBean.getShipping_charge());

    boolean hasConvenienceFee = paymentSummaryBean.getCod() > 0;
    // Only hides the row. When the amount is positive, the row keeps whatever visibility it
    // already had.
    if (hasConvenienceFee) {
      convenienceCharges.setText("₹" + paymentSummaryBean.getCod());
    } else {
      convenienceLayout.setVisibility(View.GONE);
    }

    net_price.setText("₹" + paymentSummaryBean.getNet_price());
    // refund_parent is hidden in both branches. The cancellation row is shown only when both
    // refund and charge are positive. Example: refund 500 and charge 50 show "₹50"; refund 0 hides
    // the row whatever the charge.
    if (paymentSummaryBean.getRefund_amount() > 0) {

      tottal_dis.setText("₹" + paymentSummaryBean.getRefund_amount());
      refund_parent.setVisibility(View.GONE);
        if (paymentSummaryBean.getCancelation_charge() > 0) {
        cancellation_charges.setText("₹" + paymentSummaryBean.getCancelation_charge());
        cancellation_parent.setVisibility(View.VISIBLE);
      } else {
        cancellation_parent.setVisibility(View.GONE);
      }
    } else {
      refund_parent.setVisibility(View.GONE);
      cancellation_parent.setVisibility(View.GONE);
    }



    if (paymentSummaryBean.getPrepaid_discount() > 0) {
      prepaid_parent.setVisibility(View.VISIBLE);
      prepaid_dis.setText("₹" + paymentSummaryBean.getPrepaid_discount());
    } else
      prepaid_parent.setVisibility(View.GONE);

    // Membership-only orders have no payment mode, eMe or shipping rows.
    if (orderDetails.isIs_membership_only_order()) {
      rl_paymentMode.setVisibility(View.GONE);
      rl_eme.setVisibility(View.GONE);
      shipping_charges_layout.setVisibility(View.GONE);
    } else {
      rl_paymentMode.setVisibility(View.VISIBLE);
      rl_eme.setVisibility(View.VISIBLE);
      shipping_charges_layout.setVisibility(View.VISIBLE);
    }
    // offer_applied must be non-null; an empty string hides the offer row, and any other text is
    // shown as-is.
    if(orderDetails.getOffer_applied().equals("")){
      offer_charges_layout.setVisibility(View.GONE);
    }else{
      offer_charges_layout.setVisibility(View.VISIBLE);
      offer_charges.setText(orderDetails.getOffer_applied());
    }
  }

  /**
   * Turns the raw JSON into the shared model and renders it. Only status 2000 renders the order;
   * other statuses show the server message. The status label at the end is set in both cases.
   */
  private void parseResponse(String str) {
    orderDetails = Helper.getGsonObject().fromJson(str, com.talravio.emeapp.models.OrderDetails.class);

    HelperKt.logcat(tag , " scan value ::" + orderDetails.isIs_lensometer_enabled());

    if (orderDetails.getStatus() == 2000) {
      orderItemDetailsAdapter.setData(orderDetails.getData(), orderDetails.getPaymentMode(), orderDetails.getMembership_expiry_date());
      // Hidden first, so each reload starts from hidden and only the checks below can reveal it.
      full_cancel.setVisibility(View.GONE);
      if (orderDetails.getData().size() > 1) {
        /**
         * full_cancel Button Visibility Conditions:
         * 0.    Only if this condition satisfies the visibility of bottom button should be visible
         * 1.    If product is eMe then it's status should be between 36 and exclusive of 55 to show bottom button else Hide
         * 2.    If Product sku begins with P then it's status should be between 36 and exclusive of 55 to show Bottom button else Hide
         * 3.    if Status of product is between 36 and 55 then and product is not eMe/Pending test order then bottom button is visible
         * */

        for (int i = 0; i < orderDetails.getData().size(); i++) {
          DataBean dataBean = orderDetails.getData().get(i);

          // Because the inner test repeats this one, the else that hides is never reached.
          // full_cancel ends visible when any item has a status from 36 up to 54, whatever its
          // sku. Example: statuses 20 and 40 show it; 20 and 60 do not.
          if (dataBean.getStatus() >= 36 && dataBean.getStatus() < 55) {
            if (dataBean.getSkuid().toLowerCase().startsWith("e") || dataBean.getSkuid().toLowerCase().startsWith("p")) {
              if (dataBean.getStatus() >= 36 && dataBean.getStatus() < 55) {
                full_cancel.setVisibility(View.VISIBLE);
                break;
              } else {
                full_cancel.setVisibility(View.GONE);
                break;
              }
            } else {
              full_cancel.setVisibility(View.VISIBLE);
            }
          }
        }
      } else {
        // For a single item the same window applies; data must hold at least one entry here.
        if (orderDetails.getData().get(0).getStatus() >= 36 && orderDetails.getData().get(0).getStatus() < 55) {
          DataBean dataBean = orderDetails.getData().get(0);
          if (dataBean.getSkuid().toLowerCase().startsWith("e") || dataBean.getSkuid().toLowerCase().startsWith("p")) {
            if (dataBean.getStatus() >= 36 && dataBean.getStatus() < 55) {
              full_cancel.setVisibility(View.VISIBLE);
            } else {
              full_cancel.setVisibility(View.GONE);
            }
          } else {
            full_cancel.setVisibility(View.VISIBLE);
          }

        }
      }
      try {
        order_id.setText(orderDetails.getOrderId());
        date_placed.setText("");
        // Name and mobile come from the stored user, not from the order, and are set only when a
        // user is stored.
        if (Utils.getUserDataModel(getApplicationContext()) != null) {
          User.DataBean userData = Utils.getUserDataModel(getApplicationContext());
          user_name.setText(String.format("%s %s", userData.getFirstname(), userData.getLastname()));
          mobile.setText(String.valueOf(userData.getContact()));
        }
        date_placed.setText(orderDetails.getOrderTime());

        content_parent.setVisibility(View.VISIBLE);

        price_total.setText(String.format("₹%s", orderDetails.getPayment_summary().getGrandtotal()));

        // Gets the raw string because it checks which keys are present in the JSON, which the
        // parsed model cannot show.
        showShortTracking(str, orderDetails);
        showAddress(orderDetails);
        managePricing(orderDetails.getPayment_summary());
        pay_mode.setText(String.format(" %s", orderDetails.getPaymentMode()));

        // The invoice link shows only when is_invoice is true and invoice_path is non-empty.
        if (orderDetails.isIs_invoice()) {
          download_invoice.setVisibility(View.VISIBLE);
          if(orderDetails.getInvoice_path().equalsIgnoreCase("")){
            download_invoice.setVisibility(View.GONE);
          }
          else{
            download_invoice.setVisibility(View.VISIBLE);
          }
        }
        else {
          download_invoice.setVisibility(View.GONE);
        }

        download_invoice.setOnClickListener(new CoolOnClickListner() {
          @Override
          public void onOneClick(View view) {

            if(orderDetails.getInvoice_path().equalsIgnoreCase(""))
            {
              Helper.showToast(getApplicationContext(), "Invoice can't be downloaded.Please contact our customer support.");
            }
            else{
              try {

                Intent intent = new Intent(Intent.ACTION_MAIN);
                // An explicit component skips the system's resolution by data, so this opens that
                // browser or throws ActivityNotFoundException.
                intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setData(Uri.parse(orderDetails.getInvoice_path()));
                startActivity(intent);
              } catch (ActivityNotFoundException ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderDetails.getInvoice_path()));
                startActivity(intent);
              }
            }
          }
        });

        if (orderDetails.isReturn_applicable() == false) {
          return_main.setVisibility(View.GONE);
        } else {
          return_main.setVisibility(View.VISIBLE);
        }

        // The return section is hidden only when both of its entries are hidden; otherwise its
        // visibility is left unchanged.
        if (download_invoice.getVisibility() == View.GONE && return_main.getVisibility() == View.GONE) {
          return_parent.setVisibility(View.GONE);
        }

        // The AWB entry is tied to the order-level order_status, a different field from the status
        // checked by the return button.
        if (orderDetails.getOrder_status() == StatusCode.ENTER_AWB.getValue()) {
          enterAwb.setVisibility(View.VISIBLE);
        } else {
          enterAwb.setVisibility(View.GONE);
        }
        enterAwb.setOnClickListener(view -> onEnterAwbClicked(view));

      } catch (ArrayIndexOutOfBoundsException e) {
        e.printStackTrace();
      }

      if (orderDetails!=null &&orderDetails.isPickAtStore()){
        headingShippingAddress.setText("Pickup Address");
      }

      // The short journey row shows when the object exists and at least one of its four fields is
      // non-null. Example: only first_status set still shows the row.
      if (orderDetails.getShort_order_journey() != null && !(orderDetails.getShort_order_journey().getFirst_activity_time()==null &&
          orderDetails.getShort_order_journey().getFirst_status()==null &&
      orderDetails.getShort_order_journey().getLast_activity_time()==null &&
       orderDetails.getShort_order_journey().getLast_status()==null)){
        ll_short_journey.setVisibility(View.VISIBLE);
      }
      else{ll_short_journey.setVisibility(View.GONE);}

      // full_order_journey must be non-null. An empty list leaves the adapter with whatever it
      // held from an earlier load.
      if(!orderDetails.getFull_order_journey().isEmpty()){

        newTrackOrderAdapter.setData(orderDetails.getFull_order_journey());

    }

      if(orderDetails.getShort_order_journey()!=null){
        tvOrderDtPlace.setText(orderDetails.getShort_order_journey().getFirst_status());
        tvOrderDtPlaceDate.setText(orderDetails.getShort_order_journey().getFirst_activity_time());
        tvOrderRePlace.setText(orderDetails.getShort_order_journey().getLast_status());
        tvOrderRePlaceDate.setText(orderDetails.getShort_order_journey().getLast_activity_time());

      }
    } else {
      try {
        // A reply without "msg" throws JSONException, which is caught, so no toast appears.
        Helper.showToast(getApplicationContext(), new JSONObject(str).get("msg").toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    // Runs for both branches. Only the two exact strings change the color: "Order Confirmed" turns
    // green and "Order Cancelled" turns red, while other statuses keep the previous color.
    tvOrderStatus.setText(orderDetails.getMainStatusString());

    if(orderDetails.getMainStatusString().equals("Order Confirmed")){
      tvOrderStatus.setTextColor(Color.parseColor("#008000"));
    }
    else if(orderDetails.getMainStatusString().equals("Order Cancelled")){
      tvOrderStatus.setTextColor(Color.parseColor("#FF0000"));
    }
  }

  /**
   * Uses the first entry of both address lists, which must each hold at least one entry. Each
   * block is laid out as "address,country," then "city,pincode," then "state,country," then the
   * contact, on separate lines, so the country appears twice.
   */
  private void showAddress(com.talravio.emeapp.models.OrderDetails orderDetails) {

    // Membership-only orders hide the shipping block and the status label.
    if (orderDetails.isIs_membership_only_order()) {
      ll_shiping_address.setVisibility(View.GONE);
      tvOrderStatus.setVisibility(View.GONE);
    } else {
      ll_shiping_address.setVisibility(View.VISIBLE);
      tvOrderStatus.setVisibility(View.VISIBLE);
    }


    if(orderDetails.getShipping_address().get(0).getName().equalsIgnoreCase("")){
      name.setVisibility(View.GONE);
    }
    else{
      name.setText(orderDetails.getShipping_address().get(0).getName());
    }


    if(orderDetails.getBilling_address().get(0).getName().equalsIgnoreCase("")){
      name_billing.setVisibility(View.GONE);
    }
    else{
      name_billing.setText(orderDetails.getBilling_address().get(0).getName());
    }


    ShippingAddressBean shippingAddressBean = null;
    if (orderDetails != null) {
      shippingAddressBean = orderDetails.getShipping_address().get(0);

     address_billing.setText(orderDetails.getBilling_address().get(0).getAddress()+","+orderDetails.getBilling_address().get(0).getCountry()+",\n"+
             orderDetails.getBilling_address().get(0).getCity()+","+orderDetails.getBilling_address().get(0).getPincode()+",\n"+orderDetails.getBilling_address().get(0).getState()+","
             +orderDetails.getBilling_address().get(0).getCountry()+",\n"+orderDetails.getBilling_address().get(0).getContact());


     address_new.setText(orderDetails.getShipping_address().get(0).getAddress()+","+orderDetails.getShipping_address().get(0).getCountry()+",\n"+
              orderDetails.getShipping_address().get(0).getCity()+","+orderDetails.getShipping_address().get(0).getPincode()+",\n"+orderDetails.getShipping_address().get(0).getState()+","
              +orderDetails.getShipping_address().get(0).getCountry()+",\n"+orderDetails.getShipping_address().get(0).getContact());

    }
  }

  /**
   * Views are looked up inside the sheet. They share ids with fields bound on the activity, but
   * these locals belong to the dialog. The sheet is shown at once while the reasons load.
   * SOFT_INPUT_ADJUST_RESIZE is set on the activity window so the keyboard resizes the layout when
   * the free-text field is focused.
   */
  private void showCancelOption(DataBean dataBean, int parentPosition) {
    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(OrderDetails.this);
    bottomSheetDialog.setContentView(R.layout.cancel_bottom_sheet_dialog_layout);

    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    RecyclerView rvCancelReason = bottomSheetDialog.findViewById(R.id.rvResion);
    CoolEditText reason = bottomSheetDialog.findViewById(R.id.reason);
    CoolButton submit = bottomSheetDialog.findViewById(R.id.submit);
    RelativeLayout close_icon = bottomSheetDialog.findViewById(R.id.close);
    NestedScrollView nested_scroll = bottomSheetDialog.findViewById(R.id.nested_scroll);
    rvCancelReason.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    rvCancelReason.setItemAnimator(new DefaultItemAnimator());
    rvCancelReason.setHasFixedSize(true);
    getAllCancelReasn(rvCancelReason, reason, submit, bottomSheetDialog, nested_scroll);

    close_icon.setOnClickListener(view -> dismissCancelDialog(bottomSheetDialog, view));
    bottomSheetDialog.show();
  }

  /**
   * The order is passed in, and the message comes from the server. Confirm opens the reason sheet,
   * and Back only closes the alert.
   */
  private void showCancellationAlert(com.talravio.emeapp.models.OrderDetails orderDetails) {

    new AlertDialog.Builder(OrderDetails.this)
            .setMessage(orderDetails.getCancelation_msg())
            .setNegativeButton("Back", (dialog, which) -> {
              dialog.dismiss();
            })
            .setPositiveButton("Confirm", (dialog, which) -> showCancelOption(null, 0) ) .setCancelable(true)
            .create()
            .show();

  }

  /**
   * Informational only; partial cancellation is not sent to the server. The text includes the
   * support email and phone number from Utils.
   */
  private void showCashbackOption(DataBean dataBean, int parentPosition) {
    AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetails.this);
    builder.setTitle("Note!!");
    builder.setMessage("Partial cancellation/return can only be done through customer care. You can reach out to us on "
            + Utils.getSupportEmail(this) + " or call " + Utils.getContactNumber(this) + " to do the same.");
    builder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
    builder.create().show();
  }

  /**
   * Shows the stored prescription for this order. Cancelling the dialog opens
   * UploadPrescriptionActivity to upload a new one, and a changed prescription leaves this screen
   * through onBackPressed.
   */
  private void showPreviousImagePresDialog(OrderDetails serverPresResponse, DataBean cartModel, String type, DataBean.PrescriptionType oldPres) {
    final ViewRecentImagePrescriptionDialog recentImagePrescriptionDialog = ViewRecentImagePrescriptionDialog.getInstance(String.valueOf(orderDetails.getOrderId()), type, oldPres, new ViewRecentImagePrescriptionDialog.onPresDialogListner() {
      @Override
      public void onDialogCancelled() {
        Intent intent = new Intent(OrderDetails.this, UploadPrescriptionActivity.class);
        intent.putExtra("model", cartModel);
        if(orderDetails!=null){
          intent.putExtra(getString(R.string.isPowerScanEnable),orderDetails.isIs_lensometer_enabled());}
        startActivityForResult(intent, UPLOAD_PRESCRIPTION_REQUEST);
      }

      @Override
      public void onPrescriptionChanged() {
        onBackPressed();
      }
    });
    recentImagePrescriptionDialog.show(getSupportFragmentManager(), "ViewRecentImagePrescriptionDialog");
  }

  /**
   * Builds the short sequence from the raw JSON. A first time without a last time gives one active
   * step; otherwise both steps are added with the last one active. A missing short_order_journey
   * or missing first keys throws JSONException, which is caught, leaving the sequence as it was.
   */
  private void showShortTracking(String str, com.talravio.emeapp.models.OrderDetails orderDetails_send) {
    LogHelper.logMessage("showShortTracking >>>   ", str, tag);
    arrow.setVisibility(View.GONE);
    try {
      JSONObject jobj = new JSONObject(str);
      if (jobj.getJSONObject("short_order_journey").has("first_activity_time") &&
              !jobj.getJSONObject("short_order_journey").has("last_activity_time")) {
        trackOrderStatusModels = new ArrayList<>();

        // JSONObject.get returns JSONObject.NULL for a JSON null, and its toString gives the text
        // "null", which is then shown.
        trackOrderStatusModels.add(new TrackOrderStatusModel(jobj.getJSONObject("short_order_journey").get("first_activity_time").toString(),
                jobj.getJSONObject("short_order_journey").get("first_status").toString(), "", true));
        arrow.setVisibility(View.GONE);
        DemoAdapter adapter = new DemoAdapter(trackOrderStatusModels);
        parent.setAdapter(adapter);
        parent.setVisibility(View.VISIBLE);

      } else {
        trackOrderStatusModels = new ArrayList<>();
        trackOrderStatusModels.add(new TrackOrderStatusModel(jobj.getJSONObject("short_order_journey").get("first_activity_time").toString(),
                jobj.getJSONObject("short_order_journey").get("first_status").toString(), "", false));
        trackOrderStatusModels.add(new TrackOrderStatusModel(jobj.getJSONObject("short_order_journey").get("last_activity_time").toString(),
                jobj.getJSONObject("short_order_journey").get("last_status").toString(), "", true));
        DemoAdapter adapter = new DemoAdapter(trackOrderStatusModels);
        parent.setAdapter(adapter);
        parent.setVisibility(View.VISIBLE);


        // The arrow and the tap into TrackOrderFragment appear only when the full journey has more
        // than two entries. Example: five entries show the arrow; two do not.
        if (orderDetails_send.getFull_order_journey().size() > 2) {
          arrow.setVisibility(View.VISIBLE);
          track_parent.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
              TrackOrderFragment fragment = TrackOrderFragment.newInstance(orderDetails_send);
              fragment.show(getSupportFragmentManager(), "TrackOrderFragment");

            }
          });
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  /**
   * Adapter for SequenceLayout over a fixed list. Each step gets its title from the headline, its
   * subtitle from the date and its active state from the model.
   */
  public class DemoAdapter extends SequenceAdapter<TrackOrderStatusModel> {

    private List<TrackOrderStatusModel> list = new ArrayList<>();
    /**
     * Counts bindView calls over the adapter's life; it equals the list size on the bind of the
     * last item the first time through.
     */
    public int counter = 0;

    public DemoAdapter(List<TrackOrderStatusModel> list) {
      this.list = list;
    }

    @Override
    public int getCount() {
      return list.size();
    }

    @Override
    public void bindView(SequenceStep sequenceItem, TrackOrderStatusModel item) {
      counter++;
        sequenceItem.setTitle(item.getHeadline());
        sequenceItem.setSubtitle(item.getDate());
        sequenceItem.setActive(item.isActive());
        sequenceItem.setTitleTextAppearance(R.style.cool_heading_product_details);
        sequenceItem.setSubtitleTextAppearance(R.style.body_style_two_sequence);

       if(counter==list.size()) {
         sequenceItem.setActive(item.isActive());
       }

    }

    @Override
    public TrackOrderStatusModel getItem(int i) {
      return list.get(i);
    }
  }

  /**
   * updateRetrofitUi separates a review from a bare rating. A review shows a progress dialog,
   * sends the text, and on 2000 shows a toast and reloads. A bare rating sends an empty review
   * text and shows nothing.
   */
  private void submitRatingAndReview(final DataBean dataBean, final int adapterPosition, final int rating, final boolean updateRetrofitUi, String reviewText) {
    ProgressDialog progressDialog = null;
    if (updateRetrofitUi) {
      progressDialog = Helper.showProgress(this, "Submitting Your Experience.");
      progressDialog.show();
    }
    ProgressDialog finalProgressBar = progressDialog;
    // The order id is read from the order_id view, so this must run after parseResponse has filled
    // it.
    ApiServices.createService(RetrofitApi.class).updateReview(EndPoints.UPDATE_REVIEW, String.valueOf(dataBean.getOrderDet_id()),  !updateRetrofitUi ? "" : reviewText, String.valueOf(rating), order_id.getText().toString(), dataBean.getSkuid(),
            Utils.getUserDataModel(getApplicationContext()).getEmail()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JsonObject>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        Helper.dismissDialog(finalProgressBar);
      }

      @Override
      public void onNext(JsonObject o) {
        HelperKt.logcat(tag , "submitRatingAndReview >>>   " + o.toString());
        if (updateRetrofitUi)
          Helper.dismissDialog(finalProgressBar);
        if (o.get("status").getAsInt() == 2000)
          if (updateRetrofitUi) {
            Helper.showToast(getApplicationContext(), "Thanks for your valuable review");
            initView();
          }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request codes other than these three are ignored, as are results other than RESULT_OK.
    switch (requestCode) {
      case UPLOAD_PRESCRIPTION_REQUEST:
        switch (resultCode) {
          case RESULT_OK:
            initView();
            break;
          case RESULT_CANCELED:
            break;
        }
        break;

      case REQUEST_RETURN:
        if(resultCode==RESULT_OK){
          initView();
        }
        break;

      case SAVE_SWG:
        if(resultCode==RESULT_OK){
          initView();
        }
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_details);
    // Binding must come before any bound view is touched below.
    ButterKnife.bind(this, getWindow().getDecorView());
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    progress.setVisibility(View.GONE);
    // Created before initView, which shows it.
    progress_new = Helper.showProgressDialog(this);
    progress_new.setCancelable(false);

    behavior = BottomSheetBehavior.from(bottoSheet);

    initView();
    initRecycler();
    handleOnClicks();
    // Set after initView, but the list is replaced in showShortTracking when the first response
    // arrives.
    trackOrderStatusModels = new ArrayList<>();
  }

  @Override
  public void onNewIntent(Intent intent) {
    // setIntent is not called, so getIntent() and its "id" extra still belong to the intent that
    // created the activity.
    super.onNewIntent(intent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    /**
     * Cancel any pending server requests that were made with the "ORDER_DETAIL" tag.
     **/
    Talravio.getInstance().cancelPendingRequests("ORDER_DETAIL");
    // Dismissing here keeps a showing dialog from outliving its activity's window.
    Helper.dismissProgressDialog(progress_new);
  }
}
