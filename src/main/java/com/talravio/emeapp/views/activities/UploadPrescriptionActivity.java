/*
 * Runs the screen where a user supplies the prescription for one ordered item, passed in as the
 * serializable "model" extra, in one of three ways: a photo from camera or gallery, manual entry
 * in ManualPrescriptionActivity, or, when isScan is set, a lens scan through GlassesOnSdk. A photo
 * goes through the crop screen, then Compressor, then a multipart Retrofit upload. A scan fills a
 * result panel whose texts submitPrescription posts as form fields. On entry the screen asks the
 * server for an existing prescription image and shows either that image, with delete and gallery
 * actions, or the upload button. fileUri and filePath carry the chosen image from one
 * activity-result callback to the next, and successful submissions set RESULT_OK and finish so the
 * caller can refresh.
 */
package com.talravio.emeapp.views.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.FileUploadService;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.ProgressRequestBody;
import com.talravio.emeapp.Utils.RealPathUtil;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.databinding.ActivityUploadPrescriptionBinding;
import com.talravio.emeapp.models.PrescriptionUpload;
import com.talravio.emeapp.models.ProductDetailModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ImagePrescriptionDialog;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ProductGallery;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.api.enums.GlassesOnSdkFlow;
import com.melriro.core.api.exception.GlassesOnSdkOpenException;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import id.zelory.compressor.Compressor;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import org.json.JSONException;

import rx.schedulers.Schedulers;

import static com.talravio.emeapp.Utils.HelperKt.logcat;

public class UploadPrescriptionActivity extends AppCompatActivity {

    /**
     * Data-binding root for activity_upload_prescription, set in onCreate before any other method
     * runs. Most view access in this class goes through it (includedContentLayout,
     * in.includedResult, includedSharingLayout).
     */
    public ActivityUploadPrescriptionBinding binding;
    /**
     * Accepts an optional minus sign, one or more digits, then an optional fraction with at least
     * one digit. "-1.25" and "3" match; "+1", "1." and ".5" do not.
     */
    public Pattern special = Pattern.compile("^-?[0-9]\\d*(\\.\\d+)?$");
    /**
     * Image being processed. It is a FileProvider content URI while the camera runs and a file URI
     * after a gallery pick, and the crop screen reads it as its source. It is saved and restored
     * with the instance state.
     */
    private Uri fileUri = null;
    /**
     * Request code of the pick that led to the latest crop: 1032 for camera, 1033 for gallery.
     * Written by ImageCropFunction.
     */
    private int req = 0;
    /**
     * URL of the prescription image the server already holds, taken from image_url. It stays null
     * until getImagePrescription gets status 2000, and the gallery click does nothing while it is
     * null.
     */
    private String image_pres_server = null;
    private String tag = "UploadPrescriptionActivity";
    /**
     * Local path of the image at each stage: the picked file, the captured file, then the cropped
     * file that compressImage reads.
     */
    private String filePath;
    /**
     * Order line this screen works on, read from the "model" extra. Its order detail id, lens id
     * and SKU feed the server requests, and none of those reads checks it for null.
     */
    private com.talravio.emeapp.models.OrderDetails.DataBean model;
    /**
     * Progress dialog created once in onCreate and reused by every delete request.
     */
    private Dialog dialog;
    /**
     * Whether the scan option is offered. It comes from the boolean extra keyed by
     * R.string.isPowerScanEnable.
     */
    private boolean isScan;
    /**
     * Permission request codes. 1211 asks for storage before the gallery picker; 1254 asks for
     * camera plus storage before capture. onRequestPermissionsResult tells the two apart.
     */
    private static final int WRITE_STORAGE_PERMISSION = 1211;
    private static final int MULTI_PERMISSION_CODE = 1254;
    /**
     * Activity request code for ManualPrescriptionActivity; a RESULT_OK under it is passed on to
     * this screen's own caller.
     */
    private static final int MANUAL_PRESCRIPTION_REQUEST = 1;


    /**
     * Asks the server over RxJava 1 to delete the prescription of this user's order line. The call
     * runs on the io scheduler and the reply is handled on the main thread. The server's msg is
     * always shown. On status 2000 the caller is told through RESULT_OK, and getImagePrescription
     * runs again so the panels follow the server's new state.
     */
    private void deletePresCription() {
        // The progress dialog is dismissed in onNext or onError. An empty completion leaves
        // it on screen.
        dialog.show();
        // Both the user id and the order detail id are sent as strings; model must already be set
        // by getIntentFromRequest.
        ApiServices.createService(RetrofitApi.class)
                .delete_pres(EndPoints.DELETE_PRESCRIPTION, String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()),
                             String.valueOf(model.getOrderDet_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Network or parse failure: the dialog is hidden, the error is logged and a
                    // generic no-response toast shows. The panels are left as they were.
                    @Override
                    public void onError(Throwable e) {
                        Helper.dismissProgressDialog(dialog);
                        logcat(tag, "deletePresCription error >>   " + e.getMessage());
                        Helper.showNoResponseToast(getApplicationContext());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                        // The dialog is hidden before the reply is read, so it closes whatever
                        // status comes back.
                        Helper.dismissProgressDialog(dialog);

                        logcat(tag, "deletePresCription >>   " + jsonObject.toString());
                        // msg is shown whatever the status, so refusals reach the user as well.
                        Helper.showToast(getApplicationContext(), jsonObject.get("msg")
                                                                            .getAsString());
                        // 2000 is the success status checked by all four endpoints used in this
                        // class.
                        if (jsonObject.get("status")
                                      .getAsInt() == 2000) {
                            setResult(RESULT_OK);

                            // Refetching here is what swaps the image panel back for the upload
                            // button once the server no longer reports an image.
                            getImagePrescription();
                        }
                    }

                });

    }

    /**
     * Converts density-independent pixels to whole pixels for the current screen, rounding to
     * nearest. 3 dp is 6 px at density 2.0; at density 2.75 it is 8.25, which rounds to 8 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                    dp,
                                                    getResources().getDisplayMetrics()));
    }

    /**
     * Posts order_det_id through ServerConnection under the request tag PRESCRIPTION_PAGE and
     * decides which of two panels shows. On status 2000 the existing-image panel appears,
     * image_url is kept for the gallery and the upload button hides. Any other status does the
     * reverse.
     */
    private void getImagePrescription() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_det_id", String.valueOf(model.getOrderDet_id()));
        ServerConnection.requestServerWithPost(EndPoints.GET_PRESCRIPTION_IMAGE, hashMap, "PRESCRIPTION_PAGE", new ServerListner() {
            @Override
            public void OnSuccessListner(String responseObject) {
                com.talravio.emeapp.Adapters.LogHelper.logMessage("getImagePrescription  >>   ", responseObject, tag);
                try {
                    // The reply is parsed once for status and again for image_url. A malformed
                    // body lands in the catch and leaves both panels as they were.
                    int status_code = new org.json.JSONObject(responseObject).getInt("status");

                    if (status_code == 2000) {
                        binding.includedContentLayout.imgPresParent.setVisibility(View.VISIBLE);

                        image_pres_server = new org.json.JSONObject(responseObject).get("image_url")
                                                                          .toString();
                        logcat(tag, "recevied image size >>>   " + new File(image_pres_server).length() / 1024);

                        binding.includedContentLayout.uploadPic.setVisibility(View.GONE);

                    } else {
                        binding.includedContentLayout.uploadPic.setVisibility(View.VISIBLE);

                        binding.includedContentLayout.imgPresParent.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures are only logged; both panels keep their current visibility.
            @Override
            public void onErrorListner(VolleyError volleyError) {

                logcat(tag, "getImagePrescription  >.   " + volleyError.getMessage());

            }
        });
    }

    /**
     * Fallback for picked URIs that cannot be turned into a file path. The content behind a URI
     * with an authority is decoded into a bitmap and saved again into MediaStore, and the new
     * image URI is returned. Returns null when the URI has no authority or the content cannot be
     * opened.
     */
    public static Uri getImageUrlWithAuthority(Context context, Uri uri) {

        InputStream is = null;
        if (uri.getAuthority() != null) {
            try {
                is = context.getContentResolver()
                            .openInputStream(uri);
                Bitmap bmp = BitmapFactory.decodeStream(is);
                return writeToTempImageAndGetPathUri(context, bmp);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Reads the launch extras and sets up the screen: product image through Glide, brand name, the
     * manual button's label when a prescription already exists, and the four scan views according
     * to isScan. With no extras at all nothing is set and model stays null, so the screen expects
     * to be launched with them.
     */
    private void getIntentFromRequest() {
        if (getIntent().getExtras() != null) {
            model = (com.talravio.emeapp.models.OrderDetails.DataBean) getIntent().getSerializableExtra("model");
            if (model != null) {
                com.bumptech.glide.Glide.with(this)
                     .load(model.getImage())
                     .apply(Helper.getRequestConfig())
                     .into(binding.includedContentLayout.image);

                binding.includedContentLayout.name.setText(model.getBrand());
                // Relabels the manual button so a user who already uploaded a prescription sees it
                // as an update.
                if (model.isPrescriptionUploaded()) {
                    binding.includedContentLayout.manual.setText("Update Power Manually");
                }

            }

            // The extras key is a string resource, so caller and screen must read the same
            // resource. getBoolean gives false when the key is absent, which hides the scan views.
            isScan = getIntent().getExtras()
                                .getBoolean(getString(R.string.isPowerScanEnable));
            logcat(tag, "isScan value: " + isScan);
            // The separator row, both scan texts and the scanner button always change visibility
            // together.
            if (isScan) {
                binding.includedContentLayout.rlOr.setVisibility(View.VISIBLE);
                binding.includedContentLayout.txt1Scan.setVisibility(View.VISIBLE);
                binding.includedContentLayout.txt2Scan.setVisibility(View.VISIBLE);
                binding.includedContentLayout.scanner.setVisibility(View.VISIBLE);
            } else {
                binding.includedContentLayout.rlOr.setVisibility(View.GONE);
                binding.includedContentLayout.txt1Scan.setVisibility(View.GONE);
                binding.includedContentLayout.txt2Scan.setVisibility(View.GONE);
                binding.includedContentLayout.scanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the camera with a file target. The new file in the prescriptions folder is exposed as
     * a content URI under the app's FileProvider authority (package name plus ".provider"), and
     * the camera is granted read access to it. fileUri keeps that URI for the 1032 result.
     */
    private void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


        // getOutputMediaFileUri throws if the folder cannot be created, because Uri.fromFile gets
        // null.
        File f = new File(getOutputMediaFileUri(1).getPath());
        fileUri = FileProvider.getUriForFile(getApplicationContext(),
                                             getPackageName() + ".provider",
                                             f);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // When no camera app resolves the intent, nothing starts and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 1032);
        }
    }

    /**
     * Shrinks the cropped image to fit within 640 by 400 pixels as JPEG at quality 75. It is
     * written under the prescriptions folder with its own file name, and the result goes to
     * uploadIfConnected on the main thread. Only filePath names the source file.
     */
    private void compressImage(Uri uri, String filePath) {

        String path;
        // From API 30 on, the folder sits in the app-specific external files directory; earlier
        // versions use the root of shared external storage. getOutputMediaFile makes the same
        // choice.
        if (Build.VERSION.SDK_INT >= 30) {
            path = getExternalFilesDir(null)
                    .getAbsolutePath()
                    + "/SampleOptics/Prescriptions";
        } else {
            path = Environment.getExternalStorageDirectory()
                              .getAbsolutePath()
                    + "/SampleOptics/Prescriptions";
        }

        Compressor compressor = new Compressor(this);
        compressor.setMaxWidth(640);
        compressor.setMaxHeight(400);
        compressor.setQuality(75);
        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
        compressor.setDestinationDirectoryPath(path);

        File file = new File(filePath);
        String FileName = file.getName();

        // compress on the io scheduler, then handle the result on the main thread
        io.reactivex.Flowable<File> compressed = compressor.compressToFileAsFlowable(file, FileName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        int bufferSize = io.reactivex.Flowable.bufferSize();
        // delayError false delivers an error as soon as it arrives instead of after queued items;
        // the buffer size is RxJava's default.
        io.reactivex.Flowable<File> observed = compressed.observeOn(mainThread, false, bufferSize);
        // Demand is unbounded (Long.MAX_VALUE), so each compressed file is delivered without
        // further requests. Errors are only logged and completion does nothing.
        observed.subscribe(
                (File compressedFile) -> uploadIfConnected(this, compressedFile),
                (Throwable throwable) -> logCompressError(throwable),
                () -> { },
                subscription -> subscription.request(Long.MAX_VALUE));

    }

    /**
     * Builds a file object named IMG_ followed by a yyyyMMdd_HHmmss stamp and .jpg in the
     * prescriptions folder, creating the folder first; the file itself is not created. Returns
     * null if the folder cannot be made or if type is anything but 1, the only type handled. Two
     * calls within the same second give the same name.
     */
    private File getOutputMediaFile(int type) {
        File mediaStorageDir = null;
        if (Build.VERSION.SDK_INT >= 30) {
            mediaStorageDir = new File(
                    getExternalFilesDir(null).getAbsolutePath() + "/SampleOptics/Prescriptions");
        } else {
            mediaStorageDir = new File(
                    Environment.getExternalStorageDirectory()
                               .getAbsolutePath() + "/SampleOptics/Prescriptions");
        }

        /**Create the storage directory if it does not exist*/
        if (!mediaStorageDir.exists()) {
            // mkdirs also creates missing parent folders; a false result here means the folder
            // could not be made.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        /**Create a media file name*/
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                                                Locale.getDefault()).format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Wires the sharing, navigation and action buttons. The contact and navigation clicks call
     * the static helpers below.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleOnClicks() {
        // The sharing row opens mail, the dialer and a chat link. The rest open the image gallery,
        // the previous-prescriptions dialog or the manual screen, or go back.
        binding.includedSharingLayout.imageViewEmail.setOnClickListener(v -> sendEmail(this, v));
        binding.includedSharingLayout.imageViewPhone.setOnClickListener(v -> dialPhone(this, v));
        binding.includedSharingLayout.imageViewWhatsApp.setOnClickListener(v -> openWhatsApp(this, v));
        binding.includedContentLayout.imgPresParent.setOnClickListener(v -> openPrescriptionGallery(this, v));
        binding.includedContentLayout.prevPrescription.setOnClickListener(v -> showPreviousPrescription(this, v));
        binding.includedContentLayout.manual.setOnClickListener(v -> openManualPrescription(this, v));
        binding.pageBack.setOnClickListener(v -> goBack(this, v));
        // uploadNew and uploadPic both open the same camera-or-gallery sheet.
        binding.includedContentLayout.uploadNew.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                upload_image();
            }
        });

        binding.upload.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
            }
        });

        binding.includedContentLayout.uploadPic.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                upload_image();
            }
        });

        // The close icon on the existing image asks for confirmation before anything is deleted.
        binding.includedContentLayout.closeIcon.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {

                showPresDelDialog();
            }
        });


        //click listener for 6Over6

        binding.includedContentLayout.scanner.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // The progress bar shown here is hidden by each outcome of init6Over6 that the
                // code handles: SDK success, SDK failure and the two synchronous catches.
                binding.progress.setVisibility(View.VISIBLE);
                init6Over6();
            }
        });


        // imagePres is hidden at setup, and nothing in this class shows it again.
        binding.imagePres.setVisibility(View.GONE);

        // Posts the scanned values currently shown in the result panel.
        binding.in.btnSavePres.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {

                submitPrescription();

            }
        });

        // Starts HomePageActivity with clear-top and clear-task flags, then finishes this screen.
        binding.in.btnShop.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent intent = new Intent(UploadPrescriptionActivity.this, HomePageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Starts the lens scan. The SDK singleton is initialized with settings and credentials, and on
     * success the LENSES_AND_PUPILS flow opens only if the returned support list marks it as
     * supported; otherwise a toast says the phone is unsupported. onResults fills the result panel
     * and swaps it in for the main scroll view. Exceptions thrown synchronously by getInstance or
     * initialize land in the two outer catches.
     */
    private void init6Over6() {
        try {

            com.melriro.core.GlassesOnSdk sdk = com.melriro.core.GlassesOnSdk.getInstance(getApplicationContext());


            com.melriro.core.api.entities.FeatureToggles mFeatures = new com.melriro.core.api.entities.FeatureToggles(true, true,
                                                                                                   true, true);


            com.melriro.core.api.entities.SdkSettings sdkSettings = new com.melriro.core.api.entities.SdkSettings("https://api.glasseson.com/prod/",
                                                                                                     true, false,
                                                                                                     "Roboto",
                                                                                                     mFeatures,
                                                                                                     null,
                                                                                                     false);

            sdk.initialize(this,
                  "YOUR_GLASSESON_API_KEY",
                  "YOUR_GLASSESON_CLIENT_ID",
                  sdkSettings,
                  new com.melriro.core.api.EntitiesCallback() {
                      @Override
                      public void onSuccess(List<com.melriro.core.api.entities.FlowSupport> result) {
                          try {

                              logcat(tag, "6Over6-> Success");
                              binding.progress.setVisibility(View.GONE);

                              // The loop stops at the first entry whose flow is LENSES_AND_PUPILS
                              // and is supported; an empty list leaves the flag false.
                              Boolean hasLensesAndPupilFlow = false;

                              for (int i = 0; i < result.size() && !hasLensesAndPupilFlow; i++) {
                                  com.melriro.core.api.entities.FlowSupport flowSupport = result.get(i);
                                  if (flowSupport.getFlow() == GlassesOnSdkFlow.LENSES_AND_PUPILS &&
                                          flowSupport.isSupported()) {
                                      hasLensesAndPupilFlow = true;
                                  }
                              }
                              if (hasLensesAndPupilFlow) {
                                  // open is the call that can throw GlassesOnSdkOpenException,
                                  // caught below.
                                  com.melriro.core.GlassesOnSdk.getInstance(getApplicationContext())
                                              .open(
                                                      UploadPrescriptionActivity.this,
                                                      GlassesOnSdkFlow.LENSES_AND_PUPILS,
                                                      new com.melriro.core.api.SdkEventListener() {
                                                          @Override
                                                          public void onUserNeedsSupport() {
                                                              logcat(tag, "6Over6-> onUserNeedsSupport");

                                                          }

                                                          @Override
                                                          public void onSdkClosed(GlassesOnSdkCloseReason reason) {
                                                              logcat(tag, "6Over6-> reason");

                                                          }

                                                          public void onSdkTerminated() {
                                                              logcat(tag, "6Over6-> onSdkTerminated");

                                                          }

                                                          @Override
                                                          public void onReminderNotificationSchedule(Date date) {
                                                              logcat(tag, "6Over6-> date");

                                                          }

                                                          @Override
                                                          public void onSdkRestarted(com.melriro.core.api.entities.ClientProfile clientProfile) {

                                                          }

                                                          // Results are logged, copied into the result texts
                                                          // by setData, and the result layout replaces the
                                                          // scroll view. Nothing is sent until the user taps
                                                          // save.
                                                          @Override
                                                          public void onResults(com.melriro.core.api.entities.Prescription prescription) {
                                                              logcat(tag,
                                                                     "6Over6 Result: left Axis" +
                                                                             prescription.getLeftAxis() + "right Axis" +
                                                                             prescription.getRightAxis() + "left CYL " +
                                                                             prescription.getLeftCyl() + "Right CYl " +
                                                                             prescription.getRightCyl() + "left sph " +
                                                                             prescription.getLeftSph() + "right SPH " +
                                                                             prescription.getRightSph() + "PD VALUE " +
                                                                             prescription.getPd()
                                                                    );
                                                              setData(prescription);

                                                              binding.scrollParent.setVisibility(View.GONE);
                                                              binding.includedSixosixResult.setVisibility(View.VISIBLE);
                                                          }


                                                      });


                              } else {
                                  Toast.makeText(getApplicationContext(), "We detect your phone is currently unsupported",
                                                 Toast.LENGTH_SHORT)
                                       .show();
                              }
                          } catch (GlassesOnSdkOpenException e) {
                              e.printStackTrace();
                              com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                                                 .log("GlassesOnSdkOpenException >> " + e.getMessage());

                              logcat("UploadPrescriptionActivity", "6Over6-> " + e.getMessage());
                          }
                      }

                      @Override
                      public void onFailure(com.melriro.core.api.exception.GlassesOnSdkInitializeException error) {
                          binding.progress.setVisibility(View.GONE);
                          // Only UNSUPPORTED_DEVICE and NO_INTERNET_CONNECTION get a toast. Other
                          // reasons show nothing to the user but are still logged below.
                          switch (error.reason) {
                              case UNSUPPORTED_DEVICE:
                                  Toast.makeText(UploadPrescriptionActivity.this,
                                                 "Device does not support Lensometer",
                                                 Toast.LENGTH_SHORT)
                                       .show();
                                  break;
                              case NO_INTERNET_CONNECTION:
                                  Toast.makeText(UploadPrescriptionActivity.this,
                                                 "NO INTERNET CONNECTION",
                                                 Toast.LENGTH_SHORT).show();
                                  break;
                              default:
                                  break;
                          }

                          logcat(tag, "6Over6-> " + error.getMessage());
                          logcat(tag, "6Over6-> " + error.reason.getMessage());

                          com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                                             .log(tag + " 6o6 onFailure msg : " +
                                                     error.getMessage() +
                                                     " reason : " +
                                             error.reason.getMessage());

                      }
                  });
        } catch (final NullPointerException ex) {
            ex.printStackTrace();
            binding.progress.setVisibility(View.GONE);
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                               .log(tag + " 6Over6 Exception " + ex.getMessage());
            logcat(tag, "6Over6 Exception " + ex.getMessage());

        } catch (Exception ex) {
            ex.printStackTrace();
            binding.progress.setVisibility(View.GONE);
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                               .log(tag + "6o6 Exception" + ex.getMessage());

            logcat(tag, "6Over6  Exception " + ex.getMessage());
        }
    }


    /**
     * Fills a power sheet's list as a two-column vertical grid with 3 dp gaps, outer edges
     * included. A tap on a value goes to runOptionSelected, which reports the slot id (from) and
     * the value to the listener and then dismisses the sheet.
     */
    private void initRecycler(int from,
                              RecyclerView recyclerView,
                              BottomSheetDialog sheet,
                              OnBottomSheetOptionSelectedListner listner,
                              String[] array) {
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),
                                                            2,
                                                            GridLayoutManager.VERTICAL,
                                                            false));
        // Fixed size tells RecyclerView that adapter changes do not change its own size, so it can
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                                                                     dpToPx(3),
                                                                     true));
        PowerAdapter adapter = new PowerAdapter(new onValueSelectedListner() {
            @Override
            public void onValueSelected(String value) {
                runOptionSelected(listner,
                                  from,
                                  sheet,
                                  value);
            }
        });
        recyclerView.setAdapter(adapter);
        // setData comes right after the adapter is attached, because the adapter's array starts
        // null and the list must not be measured before it is set.
        adapter.setData(array);
    }

    /**
     * Shows the main scroll view, hides the scan result layout, and loads any existing
     * prescription image when Helper.isDataConnected reports a connection. Offline it only shows a
     * toast, and the panels keep their layout state.
     */
    private void initView() {

        /// for 6o6
        binding.scrollParent.setVisibility(View.VISIBLE);
        binding.includedSixosixResult.setVisibility(View.GONE);

        /////// end of 6o6
        if (Helper.isDataConnected(getApplicationContext())) {
            getImagePrescription();
        } else {
            Helper.showNoInternetToast(getApplicationContext());
        }
    }

    /**
     * Last check before the multipart upload. Without a data connection the compressed file stays
     * on disk and only a toast shows.
     */
    private void checkConnectionAndUpload(File file) throws Exception {
        if (Helper.isDataConnected(getApplicationContext())) {
            upload_Server(file);
        } else {
            Helper.showNoInternetToast(getApplicationContext());
        }
    }

    /**
     * Logs a compression error. It is reached through logCompressError, which rethrows anything
     * thrown here unchanged.
     */
    private static void logCompressFailure(Throwable throwable) throws Exception {
        logcat("Uploadrescrription", "Throwable " + throwable.getMessage());
    }

    private void sendEmailFromClick(View v) {
        sendMail(UploadPrescriptionActivity.this);
    }

    /**
     * Opens a chooser of mail apps addressed to R.string.new_email, with a fixed subject and a
     * body listing OS version, app version, brand, model and manufacturer. If the package lookup
     * fails, body stays null and no text is attached.
     */
    public static void sendMail(Context context) {
        String body = null;
        try {
            body = context.getPackageManager()
                          .getPackageInfo(context.getPackageName(), 0).versionName;
            body = "\n\n-----------------------------\nPlease don't remove this information\n Device OS: Android \n Device OS version: "
                    + Build.VERSION.RELEASE + "\n App Version: " + body + "\n Device Brand: " + Build.BRAND
                    + "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER;
        } catch (PackageManager.NameNotFoundException e) {
            // the device info is optional; the mail is sent without it
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle mail.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{context.getResources().getString(R.string.new_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, "QUERY RELATED SAMPLEOPTICS");
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // FLAG_ACTIVITY_NEW_TASK lets this static method start the chooser from any Context,
        // including one that is not an activity. The setFlags call that follows leaves exactly
        // that one flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_client)));
    }

    /**
     * ACTION_DIAL only fills the dialer with R.string.call_number, so no call permission is
     * needed.
     */
    private void dialPhoneNumber(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getString(R.string.call_number)));
        startActivity(intent);
    }

    /**
     * Opens the send link with R.string.whatsapp_bot_number as the phone parameter in whatever app
     * handles a view intent for it.
     */
    private void openWhatsAppChat(View v) {
        String url = "https://api.whatsapp.com/send?phone=" + getString(R.string.whatsapp_bot_number);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Shows the server-side image in ProductGallery by wrapping its URL in a one-item image list
     * opened at index 0. Does nothing until getImagePrescription has stored a URL.
     */
    private void openPrescriptionGalleryView(View v) {
        if (image_pres_server == null)
            return;

        ArrayList<ProductDetailModel.DataBean.ImagesBean> data = new ArrayList<>();

        ProductDetailModel.DataBean.ImagesBean imagesBean = new ProductDetailModel.DataBean.ImagesBean();
        imagesBean.setImage(image_pres_server);
        data.add(imagesBean);

        // ProductGallery is shown through the framework fragment manager, not the support one used
        // for ImagePrescriptionDialog.
        ProductGallery.newInstance(data, 0)
                      .show(getFragmentManager(), "ProductGallery");
    }

    /**
     * Opens the dialog of previous prescriptions for this order line.
     */
    private void showPreviousPrescriptionClick(View v) {
        logcat(tag, "clicked prev pres button");
        showPreviousImagePresDialog();
    }

    /**
     * Passes the same model to ManualPrescriptionActivity. Its RESULT_OK comes back under
     * MANUAL_PRESCRIPTION_REQUEST and closes this screen too.
     */
    private void openManualPrescriptionScreen(View v) {
        Intent intent = new Intent(UploadPrescriptionActivity.this, ManualPrescriptionActivity.class);
        intent.putExtra("model", model);
        startActivityForResult(intent, MANUAL_PRESCRIPTION_REQUEST);
    }

    private void goBackAndFinish(View v) {
        onBackPressed();
        finish();
    }

    /**
     * Treats search, done or an Enter key-down as confirming the text sheet. It hides the keyboard
     * for enterAxis, then 200 ms later passes the text to the listener and dismisses the sheet.
     * Returns true only when it has handled the action; unlike the continue button, this path
     * passes the text on even when it is empty.
     */
    private boolean handleEditorAction(CoolEditText enterAxis,
                                       onTextInputListner listner,
                                       BottomSheetDialog sheet,
                                       TextView v,
                                       int actionId,
                                       KeyEvent event) {
        // event is null for IME actions, so it is checked before its action and key code are read.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(enterAxis.getWindowToken(),
                                            0);
            // new Handler() binds to the looper of the current thread, which is the UI thread for
            // editor actions, so the delayed step runs there too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    confirmTextInput(listner,
                                     enterAxis,
                                     sheet);
                }
            }, 200);
            return true;
        }
        return false;
    }

    /**
     * Copies the scan results into the result panel. submitPrescription later reads these same
     * views back, so the texts shown are exactly what gets posted. PD goes through toString; the
     * other values are set as returned.
     */
    private void setData(com.melriro.core.api.entities.Prescription prescription) {

        binding.in.includedResult.tvRSph.setText(prescription.getRightSph());
        binding.in.includedResult.tvRCyl.setText(prescription.getRightCyl());
        binding.in.includedResult.tvRAxis.setText(prescription.getRightAxis());
        binding.in.includedResult.tvLSph.setText(prescription.getLeftSph());
        binding.in.includedResult.tvLCyl.setText(prescription.getLeftCyl());
        binding.in.includedResult.tvLAxis.setText(prescription.getLeftAxis());
        binding.in.includedResult.tvPdLenses.setText(prescription.getPd().toString());

    }

    /**
     * Passes the entered text to the listener, then dismisses the sheet; the listener runs while
     * the sheet is still showing.
     */
    private static void confirmTextInput(onTextInputListner listner,
                                         CoolEditText enterAxis,
                                         BottomSheetDialog sheet) {
        listner.onTextInput(enterAxis.getText()
                                     .toString());
        sheet.dismiss();
    }

    /**
     * Reports the chosen value for slot from, then dismisses the sheet. The listener runs first,
     * while the sheet is still showing.
     */
    private static void runOptionSelected(OnBottomSheetOptionSelectedListner listner,
                                          int from,
                                          BottomSheetDialog sheet,
                                          String value) {
        listner.onOptionSelected(from,
                                 value);
        sheet.dismiss();
    }

    /**
     * Same as runOptionSelected with the fixed value "0.0".
     */
    private static void selectZeroOption(OnBottomSheetOptionSelectedListner listner,
                                         int from,
                                         BottomSheetDialog sheet,
                                         View v) {
        listner.onOptionSelected(from,
                                 "0.0");
        sheet.dismiss();
    }

    private static void dismissPowerSheetNow(BottomSheetDialog sheet, View v) {
        sheet.dismiss();
    }

    /*  manual prescription sheet model*/

    private void shoeTextSheet(String title,
                               onTextInputListner listner) {
        // Shows a non-cancelable text-entry sheet headed by title. The value reaches listner from
        // the continue button or from the keyboard's done, search or Enter action. With back and
        // outside taps disabled by setCancelable(false), the clickParent area is the way to close
        // the sheet without a value.
        BottomSheetDialog sheet = new BottomSheetDialog(
                this, R.style.CoffeeDialog
        );
        sheet.getWindow()
             .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        sheet.setCancelable(false);
        View sheetView = getLayoutInflater().inflate(R.layout.text_input_main,
                                                     null);
        sheet.setContentView(sheetView);

        RelativeLayout clickParent = sheetView.findViewById(R.id.clickParent);
        CoolHeadingText heading = sheetView.findViewById(R.id.title);
        CoolEditText enterAxis = sheetView.findViewById(R.id.enter_axis);
        CoolButton continueBtn = sheetView.findViewById(R.id.continue_btn);

        clickParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
            }
        });
        heading.setText(title);

        // The lambda goes through the static onEditorAction so the sheet's locals reach
        // handleEditorAction.
        enterAxis.setOnEditorActionListener((v, actionId, event) -> onEditorAction(this, enterAxis, listner, sheet, v, actionId, event));
        continueBtn.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // Blank input closes the sheet without calling the listener.
                if (!enterAxis.getText().toString().equalsIgnoreCase(""))
                    listner.onTextInput(enterAxis.getText()
                                                 .toString());
                sheet.dismiss();
            }
        });

        sheet.show();
    }

    /**
     * Offers camera or gallery as the source of the prescription photo in a non-cancelable sheet.
     * Each choice checks its permissions first. With them it starts capture or the picker at once;
     * without them it asks, and onRequestPermissionsResult continues the same step. The sheet is
     * dismissed either way.
     */
    private void showBottomSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setCancelable(false);
        View sheetView = getLayoutInflater().inflate(R.layout.demo,
                                                     null);
        sheet.setContentView(sheetView);
        LinearLayout camera = sheetView.findViewById(R.id.camera);
        LinearLayout gallery = sheetView.findViewById(R.id.gallery);
        FrameLayout clickParent = sheetView.findViewById(R.id.clickParent);
        clickParent.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                sheet.dismiss();
            }
        });

        camera.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // Capture needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing, both
                // are requested again.
                if (ContextCompat.checkSelfPermission(UploadPrescriptionActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(UploadPrescriptionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    captureImage();
                } else {
                    ActivityCompat.requestPermissions(UploadPrescriptionActivity.this,
                                                      new String[]{
                                                              Manifest.permission.CAMERA,
                                                              Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                      },
                                                      MULTI_PERMISSION_CODE);
                }
                sheet.dismiss();
            }
        });

        gallery.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // The gallery path needs only storage permission; its grant continues in
                // onRequestPermissionsResult under WRITE_STORAGE_PERMISSION.
                if (ContextCompat.checkSelfPermission(UploadPrescriptionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UploadPrescriptionActivity.this,
                                                      new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                      WRITE_STORAGE_PERMISSION);
                } else {
                    openFilePicker();
                }
                sheet.dismiss();
            }
        });

        sheet.show();
    }

    /**
     * Shows a non-cancelable sheet of selectable power values from array, headed by title and
     * which_eye. from is a slot id passed back with the choice, so one listener can serve several
     * fields. The zero option's click handling is in DelegatingClickListener, built with the same
     * listener, slot and sheet.
     */
    private void showPowerSheet(int from, String title, String which_eye,
                                OnBottomSheetOptionSelectedListner listner, String[] array) {
        BottomSheetDialog sheet = new BottomSheetDialog(
                this, R.style.CoffeeDialog
        );
        sheet.getWindow()
             .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        sheet.setCancelable(false);
        View sheetView = getLayoutInflater().inflate(R.layout.power_main,
                                                     null);
        sheet.setContentView(sheetView);

        RelativeLayout clickParent = sheetView.findViewById(R.id.clickParent);
        CoolHeadingText heading = sheetView.findViewById(R.id.title);
        BodyTextview category = sheetView.findViewById(R.id.cat);
        BodyTextview zero = sheetView.findViewById(R.id.zero);

        zero.setOnClickListener(new com.talravio.emeapp.Adapters.DelegatingClickListener(listner, from, sheet));

        RecyclerView recycler = sheetView.findViewById(R.id.power_recy);

        // Tapping the clickParent area is the way to close this sheet without choosing a value.
        clickParent.setOnClickListener(v -> dismissPowerSheet(sheet, v));
        heading.setText(title);
        category.setText(which_eye);

        initRecycler(from,
                     recycler,
                     sheet,
                     listner,
                     array);
        sheet.show();
    }

    /**
     * Confirmation before deletion. The positive button is labelled Cancel and only closes the
     * dialog; the negative button, labelled Delete, runs deletePresCription.
     */
    private void showPresDelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadPrescriptionActivity.this);
        builder.setCancelable(true);
        builder.setMessage("Are you sure you want to delete this prescription.");
        builder.setTitle("Please Note!!");
        builder.setPositiveButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setNegativeButton("Delete", (dialog, which) -> {
            deletePresCription();
        });
        builder.show();
    }


    /**
     * Opens ImagePrescriptionDialog for this order line. When the dialog reports a changed
     * prescription, the image is refetched, RESULT_OK is set and the screen finishes. Cancelling
     * does nothing.
     */
    private void showPreviousImagePresDialog() {
        ImagePrescriptionDialog.getInstance(String.valueOf(model.getOrderDet_id()), new ImagePrescriptionDialog.onPresDialogListner() {
            @Override
            public void onPrescriptionChanged() {
                //update image from prescription
                getImagePrescription();

                // Should indicate the parent activity that a field has been updated successfully/unsuccessfully.
                Intent returnIntent = new Intent();
                setResult(RESULT_OK,
                          returnIntent);
                finish();

            }

            @Override
            public void onDialogCancelled() {

            }
        })
                               .show(getSupportFragmentManager(),
                                     "ImagePrescriptionDialog");
    }

    /**
     * Posts the scanned values to SUBIT_PRESCRIPTION followed by the order detail id and a slash.
     * On status 2000 the caller gets RESULT_OK and the screen closes. Any other status shows the
     * server's msg, and a network error only hides the progress bar.
     */
    private void submitPrescription() {
        binding.progress.setVisibility(android.view.View.VISIBLE);


        // This local map has the same name as the req field and hides it inside this method.
        HashMap<String, String> req = new HashMap<>();
        // Any result text still showing "-" is sent as zero: "0.0" for sphere, cylinder and PD,
        // "0" for the axes.
        if (binding.in.includedResult.tvLSph.getText().toString().equals("-")) {
            req.put("lsphere", "0.0");
        } else {
            req.put("lsphere", binding.in.includedResult.tvLSph.getText().toString());
        }

        if (binding.in.includedResult.tvRSph.getText().toString().equals("-")) {
            req.put("rsphere", "0.0");
        } else {
            req.put("rsphere", binding.in.includedResult.tvRSph.getText().toString());
        }

        if (binding.in.includedResult.tvRCyl.getText().toString().equals("-")) {
            req.put("rcylinder", "0.0");
        } else {
            req.put("rcylinder", binding.in.includedResult.tvRCyl.getText().toString());
        }

        if (binding.in.includedResult.tvLCyl.getText().toString().equals("-")) {
            req.put("lcylinder", "0.0");
        } else {
            req.put("lcylinder", binding.in.includedResult.tvLCyl.getText().toString());
        }

        if (binding.in.includedResult.tvRAxis.getText().toString().equals("-")) {
            req.put("raxis", "0");
        } else {
            req.put("raxis", binding.in.includedResult.tvRAxis.getText().toString());
        }
        if (binding.in.includedResult.tvLAxis.getText().toString().equals("-")) {
            req.put("laxis", "0");
        } else {
            req.put("laxis", binding.in.includedResult.tvLAxis.getText().toString());
        }

        // pdleft and pdright are sent only when a PD value is present.
        if (binding.in.includedResult.tvPdLenses.getText().toString().equals("-")) {
            req.put("pdCombine", "0.0");
        } else {
            req.put("pdCombine", binding.in.includedResult.tvPdLenses.getText().toString());

            // Each eye gets half of the combined PD after its fraction is dropped: "63.5" floors
            // to 63.0 and halves to "31.5". A PD text that is not a number makes parseFloat throw
            // NumberFormatException before any request is made.
            String pd = String.valueOf(Math.floor(Float.parseFloat(binding.in.includedResult.tvPdLenses.getText()
                                                                                                       .toString())) / 2.0);
            req.put("pdleft", pd);
            req.put("pdright", pd);
        }

        // These values come from model, so the screen must have been launched with it.
        req.put("lens_id", String.valueOf(model.getLensId()));
        req.put("userId", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        req.put("skuid", model.getSkuid());
        // isScanned is always "true" on this path, because it only posts scan results; odleft and
        // odright are always "0.0".
        req.put("isScanned", "true");
        req.put("odleft", "0.0");
        req.put("odright", "0.0");

        ServerConnection.requestServerWithPost(EndPoints.SUBIT_PRESCRIPTION + model.getOrderDet_id() + "/",
                                               req,
                                               "PRESCRIPTION_PAGE",
                                               new ServerListner() {
                                                   @Override
                                                   public void OnSuccessListner(@NonNull String responseObject) {

                                                       com.talravio.emeapp.Adapters.LogHelper.logMessage("submit scanner Prescription >>>   ",
                                                                                                         responseObject,
                                                                                                         tag);
                                                       // The progress bar is hidden before the reply is
                                                       // parsed, so a parse failure still clears it and
                                                       // shows the exception text.
                                                       binding.progress.setVisibility(android.view.View.GONE);
                                                       try {
                                                           int status_code = new org.json.JSONObject(responseObject).getInt("status");
                                                           if (status_code == 2000) {
                                                               Helper.showToast(getApplicationContext(),
                                                                                new org.json.JSONObject(responseObject).get("msg")
                                                                                                              .toString());

                                                               Intent returnIntent = new Intent();
                                                               setResult(RESULT_OK,
                                                                         returnIntent);
                                                               finish();
                                                           } else {
                                                               Helper.showToast(getApplicationContext(),
                                                                                new org.json.JSONObject(responseObject).get("msg")
                                                                                                              .toString());
                                                           }
                                                       } catch (JSONException e) {
                                                           e.printStackTrace();
                                                           Toast.makeText(UploadPrescriptionActivity.this,
                                                                          "Oops! " + e.getMessage(),
                                                                          Toast.LENGTH_LONG)
                                                                .show();


                                                       }
                                                   }

                                                   @Override
                                                   public void onErrorListner(@NonNull VolleyError volleyError) {
                                                       binding.progress.setVisibility(View.GONE);
                                                   }
                                               });
    }

    /**
     * Uploads the compressed image as a multipart part named file, together with user_id,
     * order_det_id and skuid text parts, under a progress dialog that cannot be cancelled.
     * Retrofit's enqueue runs the call in the background and delivers its callbacks on the Android
     * main thread. Status 2000 shows msg, sets RESULT_OK and finishes; any other status shows msg.
     */
    private void upload_Server(File imgFile) {

        final ProgressDialog progress = new ProgressDialog(this);
        // The dialog is indeterminate, so the percentage appears only in its message text.
        progress.setIndeterminate(true);
        progress.setMax(100);
        progress.setCancelable(false);
        progress.show();

        ProgressRequestBody fileRequestBody = new ProgressRequestBody(imgFile, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                progress.setProgress(percentage);
                progress.setMessage("Uploaded " + percentage + "%");
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });

        FileUploadService fileUploadService = ApiServices.createService(FileUploadService.class);

        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("file",
                                            imgFile.getName(),
                                            fileRequestBody);
        HashMap<String, RequestBody> requestMap = new HashMap<>();
        // The user id here comes from the active user's data, while delete and submit read it from
        // getUserDataModel.
        requestMap.put("user_id", Helper.createPartFromString(String.valueOf(Utils.getActiveUser(getApplicationContext())
                                                                                  .getUserData()
                                                                                  .getId())));
        requestMap.put("order_det_id", Helper.createPartFromString(String.valueOf(model.getOrderDet_id())));
        requestMap.put("skuid", Helper.createPartFromString(model.getSkuid()));

        fileUploadService.uploadPrescription(EndPoints.Upload_PRES_IMAGE, requestMap, part)
                         .enqueue(new retrofit2.Callback<PrescriptionUpload>() {
                             @Override
                             public void onResponse(@NonNull retrofit2.Call<PrescriptionUpload> call,
                                                    @NonNull retrofit2.Response<PrescriptionUpload> response) {
                                 logcat(tag, "onResponse called " + response.code() + "  " + response.raw().code());
                                 progress.dismiss();

                                 try {
                                     // body() is null for replies that are not 2xx, which throws
                                     // here and falls through to the generic retry toast below.
                                     logcat(tag, "get status code >>  " + response.body().getStatus());
                                     if (response.body().getStatus() == 2000) {
                                         Helper.showToast(getApplicationContext(),
                                                          response.body().getMsg());

                                         // Should indicate the parent activity that a field has been updated successfully/unsuccessfully.
                                         Intent returnIntent = new Intent();
                                         setResult(RESULT_OK,
                                                   returnIntent);
                                         finish();
                                     } else {
                                         Helper.showToast(getApplicationContext(),
                                                          response.body().getMsg());
                                     }
                                 } catch (Exception e) {
                                     Helper.showToast(getApplicationContext(),
                                                      "There was a problem uploading the image. Please try again");
                                 }
                             }

                             @Override
                             public void onFailure(@NonNull retrofit2.Call<PrescriptionUpload> call,
                                                   Throwable t) {
                                 // Transport failure with no response at all: the dialog closes
                                 // and a no-response toast shows.
                                 Helper.dismissDialog(progress);
                                 logcat(tag, "onFailure called");
                                 t.printStackTrace();
                                 Helper.showNoResponseToast(getApplicationContext());
                             }
                         });
    }

    /**
     * Entry point of both upload buttons.
     */
    private void upload_image() {
        showBottomSheet();

    }

    /**
     * Saves a bitmap into the shared MediaStore images collection under the title "Title" and
     * returns its content URI. A null bitmap throws NullPointerException inside, and that becomes
     * a null return.
     */
    public static Uri writeToTempImageAndGetPathUri(Context inContext, Bitmap inImage) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG,
                             100,
                             bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(),
                                                              inImage,
                                                              "Title",
                                                              null);
            return Uri.parse(path);
        } catch (NullPointerException ex) {
            return null;
        }
    }

    /**
     * Opens the crop screen on fileUri with rotation and flipping allowed, a DONE menu button and
     * the app's accent and primary colours. Source and options go in under the bundle keys the
     * crop activity reads. The result comes back under request code 203; requestType is only
     * stored in req.
     */
    public void ImageCropFunction(int requestType) {


        req = requestType;
        Uri picUri = fileUri;

        com.theartofdev.edmodo.cropper.CropImageOptions options = new com.theartofdev.edmodo.cropper.CropImageOptions();
        options.allowRotation = true;
        options.activityMenuIconColor = getResources().getColor(R.color.colorAccent);
        options.allowFlipping = true;
        options.cropMenuCropButtonTitle = "DONE";
        options.borderCornerColor = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);
        options.validate();
        options.validate();
        Intent intent = new Intent();
        intent.setClass(this,
                        CropImageActivity.class);
        Bundle bundle = new Bundle();
        // These extra names must match the ones the crop library's activity reads, or it starts
        // without a source or options.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE",
                            picUri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS",
                             options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE",
                        bundle);
        startActivityForResult(intent,
                               203);
    }

    /**
     * Only fileUri survives recreation; filePath, model and the other fields are rebuilt from the
     * intent or from later results.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("file_uri",
                               fileUri);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("file_uri");
        }
    }

    /**
     * Plain file URI for a new media file; it throws when getOutputMediaFile returns null.
     * captureImage uses only its path and turns that into a FileProvider URI.
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Returns whether storage write is granted. When it is not, a request with code 1 starts and
     * false is returned at once; the user's answer arrives later in onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            logcat("Storage Permission", "Permission is granted");
            return true;
        } else {

            logcat("Storage Permission", "Permission is revoked");
            ActivityCompat.requestPermissions(this,
                                              new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                              1);
            return false;
        }
    }

    /**
     * Asks any app that can open images for one image; the result arrives under request code 1033.
     * setType clears the data URI given to the constructor, so only the MIME type and the openable
     * category remain.
     */
    private void openFilePicker() {
        Intent gintent = new Intent(Intent.ACTION_GET_CONTENT,
                                    MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        gintent.setType("image/*");
        gintent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(gintent,
                               1033);
    }

    /**
     * Handles four request codes. The 1033 gallery pick and the 1032 camera capture both lead to
     * the crop screen. 203 is the crop result, which is compressed and uploaded.
     * MANUAL_PRESCRIPTION_REQUEST passes RESULT_OK on to the caller and finishes. Each branch
     * checks its own code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,
                               resultCode,
                               data);
        if (requestCode == 1033 && resultCode == RESULT_OK) {
            try {
                // First tries to turn the picked URI into a real file path. A RuntimeException
                // there falls back to copying the image into MediaStore, and with no data URI only
                // a toast shows. The crop screen opens next with whatever fileUri now holds.
                filePath = RealPathUtil.getRealPathFromURI_API19(this,
                                                                 data.getData());
                fileUri = Uri.fromFile(new File(filePath));
            } catch (RuntimeException e) {
                if (data.getData() != null) {
                    fileUri = getImageUrlWithAuthority(getApplicationContext(),
                                                       Objects.requireNonNull(data.getData()));
                } else {
                    Helper.showToast(getApplicationContext(),
                                     "Oops!! Something went wrong");
                }
            }
            ImageCropFunction(requestCode);
        }
        // The camera wrote to fileUri, which was set before capture; its last path segment names
        // the file.
        if (requestCode == 1032) {
            if (resultCode == RESULT_OK) {
                logcat(tag, "upload pres camera capture >>  ");
                filePath = fileUri.getPath();
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                filePath = "/storage/emulated/0/SampleOptics/Prescriptions/" + fileName;
                logcat(tag, "file name >>  " + filePath);
                ImageCropFunction(requestCode);
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(),
                               "User cancelled image capture",
                               Toast.LENGTH_SHORT)
                     .show();
            } else {
                Toast.makeText(getApplicationContext(),
                               "Sorry! failed to capture image",
                               Toast.LENGTH_SHORT)
                     .show();
            }

        }
        if (requestCode == 203 && resultCode == RESULT_OK) {
            Uri uri = null;
            if (data != null) {
                // The crop result is a parcelable under CROP_IMAGE_EXTRA_RESULT that carries the
                // cropped file's URI; that URI's path feeds the compressor.
                com.theartofdev.edmodo.cropper.CropImage.ActivityResult result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                uri = result.getUri();
            }
            filePath = uri.getPath();
            logcat(tag, "image capture crop >>>  " + filePath);
            // The size logs use integer division: a 1,500,000-byte file logs as 1464 kb and 1 mb.
            logcat(tag, "final image size in kb   >>  " + (new File(filePath).length() / 1024) + " kb");
            logcat(tag, "final image size >>  " + (new File(filePath).length() / 1048576) + " mb");
            compressImage(uri, filePath);
        }
        // Manual entry is done: RESULT_OK goes to the caller with an empty intent and this screen
        // closes.
        if (requestCode == MANUAL_PRESCRIPTION_REQUEST && resultCode == RESULT_OK) {
            setResult(RESULT_OK,
                      new Intent());
            finish();
        }

    }

    /**
     * Order matters here. The binding must exist before any view is touched, and the progress
     * dialog before a delete can show it. getIntentFromRequest must set model before initView's
     * request reads its order detail id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        this.binding = (com.talravio.emeapp.databinding.ActivityUploadPrescriptionBinding) DataBindingUtil.setContentView(
                this,
                R.layout.activity_upload_prescription);
        // ButterKnife is bound against the decor view in addition to the data binding.
        ButterKnife.bind(this, getWindow().getDecorView());

        dialog = Helper.showProgressDialog(this);
        getIntentFromRequest();
        initView();
        handleOnClicks();

    }


    /**
     * Forwards unchanged to runOptionSelected.
     */
    public static void dispatchOptionSelected(OnBottomSheetOptionSelectedListner listner,
                                              int from,
                                              BottomSheetDialog sheet, String value) {
        runOptionSelected(listner,
                          from,
                          sheet,
                          value);
    }

    /**
     * Forwards unchanged to confirmTextInput.
     */
    public static void dispatchTextInput(onTextInputListner listner,
                                         CoolEditText enterAxis,
                                         BottomSheetDialog sheet) {
        confirmTextInput(listner,
                         enterAxis,
                         sheet);
    }

    /**
     * Editor-action callback used by shoeTextSheet's lambda; forwards to handleEditorAction on the
     * given activity.
     */
    public static boolean onEditorAction(UploadPrescriptionActivity activity, CoolEditText enterAxis,
                                         onTextInputListner listner, BottomSheetDialog sheet, TextView v,
                                         int actionId, KeyEvent event) {
        return activity.handleEditorAction(enterAxis, listner, sheet, v, actionId, event);
    }


    @Override
    /**
     * Callback received when a permissions request has been completed.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                                         permissions,
                                         grantResults);
        // grantResults follows the order of the requested permissions. A storage grant opens the
        // picker. Capture starts only when CAMERA (index 0) and storage (index 1) are both
        // granted. A denial does nothing further.
        if (requestCode == WRITE_STORAGE_PERMISSION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFilePicker();
        }

        if (requestCode == MULTI_PERMISSION_CODE && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            captureImage();
        }
    }

    /**
     * Rethrows any Throwable without wrapping it and without a throws clause. The cast to T is
     * erased at run time, so the original exception object propagates. The RuntimeException return
     * type only lets callers write throw sneakyThrow(ex); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }

    /**
     * Click forwarder to showPreviousPrescriptionClick.
     */
    public static void showPreviousPrescription(UploadPrescriptionActivity activity, View v) {
        activity.showPreviousPrescriptionClick(v);
    }

    public static void sendEmail(UploadPrescriptionActivity activity, View v) {
        activity.sendEmailFromClick(v);
    }

    /**
     * Error callback of the compression stream; anything thrown while logging is rethrown as is
     * through sneakyThrow.
     */
    public static void logCompressError(Throwable throwable) {
        try {
            logCompressFailure(throwable);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Forwards to dismissPowerSheetNow; the view argument is passed along as given.
     */
    public static void dismissPowerSheet(BottomSheetDialog sheet, View v) {
        dismissPowerSheetNow(sheet, v);
    }

    /**
     * Click forwarder to openPrescriptionGalleryView.
     */
    public static void openPrescriptionGallery(UploadPrescriptionActivity activity, View v) {
        activity.openPrescriptionGalleryView(v);
    }

    /**
     * Click forwarder to goBackAndFinish.
     */
    public static void goBack(UploadPrescriptionActivity activity, View v) {
        activity.goBackAndFinish(v);
    }

    /**
     * onNext target of the compression stream. Exceptions from checkConnectionAndUpload leave
     * through sneakyThrow unchanged, so RxJava receives the original exception.
     */
    public static void uploadIfConnected(UploadPrescriptionActivity activity, File file) {
        try {
            activity.checkConnectionAndUpload(file);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Click forwarder to openManualPrescriptionScreen.
     */
    public static void openManualPrescription(UploadPrescriptionActivity activity, View v) {
        activity.openManualPrescriptionScreen(v);
    }

    /**
     * Forwards to selectZeroOption, which reports "0.0" for the slot.
     */
    public static void selectZeroPower(OnBottomSheetOptionSelectedListner listner, int from,
                                       BottomSheetDialog sheet, View v) {
        selectZeroOption(listner, from, sheet, v);
    }

    /**
     * Click forwarder to dialPhoneNumber.
     */
    public static void dialPhone(UploadPrescriptionActivity activity, View v) {
        activity.dialPhoneNumber(v);
    }

    /**
     * Click forwarder to openWhatsAppChat.
     */
    public static void openWhatsApp(UploadPrescriptionActivity activity, View v) {
        activity.openWhatsAppChat(v);
    }


    /**
     * Receiver for a power sheet choice: from is the slot id given to showPowerSheet, and value is
     * the chosen text.
     */
    public interface OnBottomSheetOptionSelectedListner {
        void onOptionSelected(int from, String value);
    }


    /**
     * Row-tap callback from PowerAdapter to the sheet that hosts it.
     */
    public interface onValueSelectedListner {
        void onValueSelected(String value);
    }

    /**
     * Receives the text typed into a text-entry sheet.
     */
    public interface onTextInputListner {
        void onTextInput(String value);
    }

    /**
     * Grid adapter of power value strings: each row shows one string, and a tap reports it through
     * listner. It is an inner, non-static class, so each instance holds a reference to the
     * activity.
     */
    public class PowerAdapter extends RecyclerView.Adapter<PowerAdapter.ViewHolder> {
        private LayoutInflater inflater;
        private onValueSelectedListner listner;
        /**
         * Null until setData runs. getItemCount reads its length, so setData has to run before the
         * list is measured.
         */
        private String array[];


        public PowerAdapter(onValueSelectedListner listner) {
            this.listner = listner;
        }

        @Override
        public int getItemCount() {
            return array.length;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater is created from the first parent's context and reused for later rows.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            View itemView = inflater.inflate(R.layout.value_item,
                                             parent,
                                             false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.value.setText(array[position]);
            // The listener is set again on every bind with that bind's position, so a recycled row
            // reports the value it now shows.
            holder.itemView.setOnClickListener(v -> dispatchValueSelected(this, position, v));
        }


        private void selectValue(int position, View v) {
            listner.onValueSelected(array[position]);
        }

        public void setData(String array[]) {
            // The array reference is stored as given and the whole list is redrawn.
            this.array = array;
            notifyDataSetChanged();
        }

        /**
         * Static forwarder used by the row click lambda to reach selectValue.
         */
        public static void dispatchValueSelected(PowerAdapter adapter, int position, View v) {
            adapter.selectValue(position, v);
        }

        /**
         * Row holder whose value view is filled by ButterKnife when it is constructed.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.value)
            public com.talravio.emeapp.views.custom_views.BodyTextview value;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Adds spacing between grid cells so that each inner gap is exactly spacing pixels: the right
     * inset of column c and the left inset of column c+1 always add up to spacing. With
     * includeEdge the outer edges, the first row's top and every row's bottom also get spacing;
     * without it the outer edges get nothing.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // For a view being removed the adapter position is NO_POSITION (-1), and in Java -1 %
            // spanCount is -1.
            int position = parent.getChildAdapterPosition(view);
            // item position
            int column = position % spanCount;
            // item column

            if (includeEdge) {
                // With edges, 2 columns and 9 px, column 0 gets left 9 and right 4, and column 1
                // gets left 5 and right 9, so the middle gap is 4 + 5 = 9.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {
                    // top edge
                    outRect.top = spacing;
                }

                outRect.bottom = spacing;
                // item bottom
            } else {

                // Without edges, 2 columns and 9 px, column 0 gets left 0 and right 5, and column
                // 1 gets left 4 and right 0, so the inner gap is again 9.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Only rows after the first get a top inset, so the grid has no space above its
                // first row.
                if (position >= spanCount) {

                    outRect.top = spacing;
                    // item top
                }
            }
        }
    }
}
