/*
 * Lets the user enter a lens prescription for one order item. onCreate binds the views and reads
 * the order item from the intent. initView then starts two GET requests: one fills the form with
 * any saved prescription, and the other decides, through isBifocal and the add section's
 * visibility, whether addition values are needed. Touching a field opens a bottom sheet, and a
 * listener passes the choice to a setter for that field. The upload button runs handleData, which
 * fills defaults and validates, stops with a toast on the first problem, and otherwise calls
 * submitPrescription to post the form.
 */
package com.talravio.emeapp.views.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.FileUploadService;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.ProgressRequestBody;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.LogAppender;
import com.talravio.emeapp.models.GetPresModal;
import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.models.PrescriptionUpload;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.Fragments.DialogsFrags.EditTextUtils;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.UserLockBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ManualPrescriptionActivity extends AppCompatActivity {

    /**
     * Accepts digits with an optional single decimal of 0 or 5: "31", "31.0" and "31.5" match,
     * while "31.25", "31.05", "-31" and ".5" do not.
     */
    public String pdRegexExp="^[0-9]+(?:[.][05])?$";
    private String tag = "ManualPrescriptionActivity";
    /**
     * Matches an optionally negative integer or decimal such as "-1.25" or "3"; a trailing dot as
     * in "3." does not match.
     */
    public Pattern special = Pattern.compile ("^-?[0-9]\\d*(\\.\\d+)?$");
    /**
     * Progress dialog created in onCreate and shown while the saved prescription loads; the sheet
     * methods use local dialogs of the same name that hide this field.
     */
    private Dialog dialog;

    /**
     * Set only by getAddValue's response and read by handleData; while it is false, whether before
     * that response, after a failed one or when the lens has no add, empty addition fields are
     * allowed.
     */
    private boolean isBifocal =false;
    public UserLockBottomSheetBehavior sheetBehavior;
    @BindView(R.id.left_sph)
    public EditText left_sph;
    @BindView(R.id.right_sph)
    public EditText right_sph;
    @BindView(R.id.left_cyl)
    public EditText left_cyl;
    @BindView(R.id.right_cyl)
    public EditText right_cyl;
    @BindView(R.id.left_axis)
    public EditText left_axis;
    @BindView(R.id.right_axis)
    public EditText right_axis;
    @BindView(R.id.left_pd)
    public EditText left_pd;
    @BindView(R.id.right_pd)
    public EditText right_pd;
    @BindView(R.id.add_info)
    public EditText add_info;
    @BindView(R.id.name)
    public CoolHeadingText name;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.cancel)
    public CoolButton cancel;
    @BindView(R.id.upload)
    public CoolButton upload;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    @BindView(R.id.left_add)
    public EditText left_add;
    @BindView(R.id.right_add)
    public EditText right_add;
    @BindView(R.id.add_parent)
    public RelativeLayout add_parent;

    /**
     * Sphere choices from ±0.25 to ±8.0 in 0.25 steps, 64 entries, each magnitude listed negative
     * first, so in the two-column grid built by initRecycler each row shows the negative value on
     * the left and the positive on the right. Zero comes from the sheet's separate zero view
     * instead.
     */
    public String [] power_data=new String[]{"-0.25","0.25","-0.5","0.5","-0.75","0.75","-1.0","1.0","-1.25","1.25",
            "-1.5","1.5","-1.75","1.75","-2.0","2.0","-2.25","2.25","-2.5","2.5","-2.75","2.75","-3.0","3.0","-3.25","3.25",
            "-3.5","3.5","-3.75","3.75","-4.0","4.0","-4.25","4.25","-4.5","4.5","-4.75","4.75","-5.0","5.0","-5.25","5.25",
            "-5.5","5.5","-5.75","5.75","-6.0","6.0","-6.25","6.25","-6.5","6.5","-6.75","6.75","-7.0","7.0","-7.25","7.25",
            "-7.5","7.5","-7.75","7.75","-8.0","8.0"
    };

    /**
     * Cylinder choices use the same layout but stop at ±6.0, giving 48 entries.
     */
    public String [] power_data_cylinder=new String[]{"-0.25","0.25","-0.5","0.5","-0.75","0.75","-1.0","1.0","-1.25","1.25",
            "-1.5","1.5","-1.75","1.75","-2.0","2.0","-2.25","2.25","-2.5","2.5","-2.75","2.75","-3.0","3.0","-3.25","3.25",
            "-3.5","3.5","-3.75","3.75","-4.0","4.0","-4.25","4.25","-4.5","4.5","-4.75","4.75","-5.0","5.0","-5.25","5.25",
            "-5.5","5.5","-5.75","5.75","-6.0","6.0"
    };

    /**
     * Addition choices, positive only, from 1.0 to 3.5 in 0.25 steps (11 entries); the bifocal
     * sheet hides the zero view, so one of these must be picked.
     */
    public String [] power_add=new String[]{"1.0","1.25","1.5","1.75","2.0","2.25","2.5","2.75","3.0","3.25","3.5"};

    private static final int WRITE_STORAGE_PERMISSION= 1211;
    private String filePath;
    private Uri fileUri=null;
    /**
     * Last value passed to ImageCropFunction.
     */
    private int req=0;
    private static final int MULTI_PERMISSION_CODE = 1254;
    private String image_pres_server=null;
    /**
     * Order line read from the intent; it supplies the image, brand, order detail id, lens id and
     * skuid, and the request and submit methods dereference it, so the activity expects the
     * "model" extra.
     */
    private OrderDetails.DataBean model;

    /**
     * Creating file uri to store an image
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * returning the image file
     */
    private File getOutputMediaFile(int type) {

        // External sdcard location

        File mediaStorageDir;
        // From Build.VERSION_CODES.R onward the folder sits under the app's own external files
        // directory; on older versions it sits under the shared external storage root.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

            mediaStorageDir = new File(getExternalFilesDir(null).getAbsolutePath()
                    + "/TalraVio/Prescriptions");
        } else {

            mediaStorageDir =new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/TalraVio/Prescriptions");
        }
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // If mkdirs fails the caller gets null instead of a path.
            if (!mediaStorageDir.mkdirs()) {

                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        // The name is IMG_ plus a timestamp at one-second resolution, so two calls within the same
        // second return the same path.
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else {

            return null;
        }

        return mediaFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Starts the cropping screen for fileUri with rotation, flipping and custom colours enabled
     * and a crop button titled DONE; the result comes back to onActivityResult under request code
     * 203.
     */
    public void ImageCropFunction(int req) {

        this.req=req;
       Uri uri=fileUri;
        CropImageOptions options=new CropImageOptions();

         options.allowRotation = true;
         options.activityMenuIconColor = getResources().getColor(R.color.colorAccent);
         options.allowFlipping = true;
         options.cropMenuCropButtonTitle ="DONE";
         options.borderCornerColor = ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary);
         options.validate();
         options.validate();


        // The source Uri and options travel inside a nested bundle under fixed key strings that
        // CropImageActivity looks up, so those strings must match the library's names exactly.
        Intent intent=new Intent();
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle=new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE",uri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS",options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE",bundle);
        startActivityForResult(intent, 203);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * Binding must come before getIntentFromRequest, which writes to the image and name views, and
     * the progress dialog must exist before initView, whose prescription request shows it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_manual);
        ButterKnife.bind(this,getWindow().getDecorView());


        getIntentFromRequest();
        dialog = Helper.showProgressDialog(ManualPrescriptionActivity.this);
        initView();
        handleOnClicks();


    }
    /**
     * Fills the header from the "model" extra; with no extras or a null model nothing is set and
     * model stays null.
     */
    private void getIntentFromRequest() {
        if (getIntent().getExtras() != null) {
            OrderDetails.DataBean model = (OrderDetails.DataBean) getIntent().getSerializableExtra("model");
            if (model != null) {
                this.model = model;
                Glide.with(this).load(model.getImage()).apply(Helper.getRequestConfig()).into(image);
                name.setText(this.model.getBrand());
            }
        }
    }
    /**
     * Returns true only when the permission is already held; otherwise it starts the request under
     * code 1 and returns false at once, with the user's answer arriving later in
     * onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            HelperKt.logcat("Storage Permission", "Permission is granted");
            return true;
        } else {

            HelperKt.logcat("Storage Permission", "Permission is revoked");
            ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }
    /**
     * Loads the saved prescription for this order detail id and copies it into the form through
     * handlegetPrescription; the progress dialog is dismissed on success before parsing, and on
     * error, where the form is left as it was.
     */
    private void getPrescriptionData() {
        dialog.show();
        ServerConnection.requestSerevreWithGet(EndPoints.GET_PRESCRIPTION + this.model.getOrderDet_id() + "/", "PRESCRIPTION_PAGE", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                Helper.dismissProgressDialog(dialog);
                HelperKt.logcat(tag, "getPrescriptionData >>>   " + response);
                GetPresModal presModal = Helper.getGsonObject().fromJson(response, GetPresModal.class);
                handlegetPrescription(presModal);
            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
                Helper.dismissProgressDialog(dialog);
            }
        });
    }
    /**
     * Asks whether this lens needs addition values. isBifocal and the add section's visibility are
     * set together in every branch: true and visible only when status is 2000 and is_add is true,
     * false and gone otherwise. A JSON error or a network error changes neither.
     */
    private void getAddValue() {
        ServerConnection.requestSerevreWithGet(EndPoints.GET_PRESCRIPTION_ADD_VALUE + model.getLensId() + "/", "PRESCRIPTION_PAGE", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("getPrescriptionData >>>   ", response, tag);
                try {
                    if (new JSONObject(response).getInt("status")==2000){
                        if (new JSONObject(response).getBoolean("is_add")){
                            isBifocal=true;
                            add_parent.setVisibility(View.VISIBLE);
                        }else {
                            isBifocal=false;
                            add_parent.setVisibility(View.GONE);
                        }
                    }else {
                        isBifocal=false;
                        add_parent.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
            }
        });
    }
    /**
     * Fills defaults and validates in a fixed order; the first failing check shows a toast and
     * returns, so nothing is sent, and some checks also rewrite the field so a second tap on
     * upload can pass. Only when every check passes is submitPrescription called.
     */
    private void handleData() {


        // Both spheres are required; the remaining fields are defaulted or checked below.
        if (!left_sph.getText().toString().trim().equalsIgnoreCase("") && !right_sph.getText().toString().trim().equalsIgnoreCase("")) {

            // Cross-fill: text in any cylinder or axis field fills the blank partners with "0.0"
            // for cylinders and "0" for axes. For example, entering only left cylinder "-1.0"
            // makes right cylinder "0.0" and both axes "0".
            if (!left_cyl.getText().toString().trim().equalsIgnoreCase("")) {
                if (EditTextUtils.isBlank(right_cyl))
                    right_cyl.setText("0.0");

                if (EditTextUtils.isBlank(right_axis))
                    right_axis.setText("0");

                if (EditTextUtils.isBlank(left_axis))
                    left_axis.setText("0");

            }

            if (!right_cyl.getText().toString().trim().equalsIgnoreCase("")) {
                if (EditTextUtils.isBlank(left_cyl)) {
                    left_cyl.setText("0.0");
                }

                if (EditTextUtils.isBlank(right_axis)) {
                    right_axis.setText("0");
                }

                if (EditTextUtils.isBlank(left_axis)) {
                    left_axis.setText("0");
                }


            }

            // These blocks see the values written by the blocks above, and each one fills the
            // other three fields, so after the first match all four cylinder and axis fields hold
            // text.
            if (!left_axis.getText().toString().trim().equalsIgnoreCase("")) {

                if (EditTextUtils.isBlank(left_cyl)) {
                    left_cyl.setText("0.0");
                }

                if (EditTextUtils.isBlank(right_axis)) {
                    right_axis.setText("0");
                }

                if (EditTextUtils.isBlank(right_cyl)) {
                    right_cyl.setText("0.0");
                }
            }


            if (!right_axis.getText().toString().trim().equalsIgnoreCase("")) {

                if (EditTextUtils.isBlank(left_cyl)) {
                    left_cyl.setText("0.0");
                }

                if (EditTextUtils.isBlank(left_axis)) {
                    left_axis.setText("0");
                }

                if (EditTextUtils.isBlank(right_cyl)) {
                    right_cyl.setText("0.0");
                }
            }


            // Right eye: a cylinder of exactly "0.0" demands axis "0"; a wrong axis is reset to
            // "0" but the method still returns, so the user must tap upload again. The check is
            // textual, so a cylinder of "0" or "0.00" falls to the branch below.
            if (!right_cyl.getText().toString().isEmpty() && right_cyl.getText().toString().trim().equalsIgnoreCase("0.0")) {
                if (!right_axis.getText().toString().trim().equalsIgnoreCase("0")) {
                    Helper.showToast(getApplicationContext(),"Right axis can only be 0 when right cylinder is 0.0");
                    right_axis.setText("0");

                    return;
                }
            } else if (!right_axis.getText().toString().trim().isEmpty()) {
                // a blank axis gets its default value further below
                int raxis = Integer.parseInt(right_axis.getText().toString().trim());
                // With a cylinder other than "0.0", an axis of 0 is rejected; for example cylinder
                // "-1.25" with axis "0" stops here.
                if (raxis == 0) {
                    Helper.showToast(getApplicationContext(), "Right axis cannot be 0 when right cylinder is not 0.0");
                    return;
                }

            }

            // Left eye repeats the right-eye rule with the same reset-and-return behaviour.
            if (!left_cyl.getText().toString().isEmpty() && left_cyl.getText().toString().trim().equalsIgnoreCase("0.0")) {
                if (!left_axis.getText().toString().trim().equalsIgnoreCase("0")) {
                    Helper.showToast(getApplicationContext(), "Axis should be 0 when cylindrical power is 0.0");
                    left_axis.setText("0");

                    return;
                }
            } else if (!left_axis.getText().toString().trim().isEmpty()) {
                int laxis = Integer.parseInt(left_axis.getText().toString().trim());
                if (laxis == 0) {
                    Helper.showToast(getApplicationContext(), "Left axis cannot be 0 when left cylinder is not 0.0");
                    return;
                }

            }



            // Reverse rule: axis "0" needs cylinder "0.0", and a cylinder of "0.0" with any other
            // axis text is rejected; resetting the cylinder to "0.0" again ends this attempt.
            if (!right_axis.getText().toString().isEmpty() && right_axis.getText().toString().trim().equalsIgnoreCase("0")) {
                if (!right_cyl.getText().toString().trim().equalsIgnoreCase("0.0")) {
                    Helper.showToast(getApplicationContext(), "Right cylinder can only be 0.0 when right axis is 0");
                    right_cyl.setText("0.0");

                    return;
                }
            } else {
                if (right_cyl.getText().toString().trim().equalsIgnoreCase("0.0")) {
                    Helper.showToast(getApplicationContext(), "Right cylinder cannot be 0.0 when right axis is not 0");
                    return;
                }

            }

            if (!left_axis.getText().toString().isEmpty() && left_axis.getText().toString().trim().equalsIgnoreCase("0")) {
                if (!left_cyl.getText().toString().trim().equalsIgnoreCase("0.0")) {
                    Helper.showToast(getApplicationContext(), "Left cylinder can only be 0.0 when left axis is 0");
                    left_cyl.setText("0.0");

                    return;
                }
            } else {
                if (  left_cyl.getText().toString().trim().equalsIgnoreCase("0.0")) {
                    Helper.showToast(getApplicationContext(), "Left cylinder cannot be 0.0 when left axis is not 0");
                    return;
                }

            }


            // Final defaults: a blank cylinder or axis resets both fields of that eye. For
            // example, when all four are blank none of the rules above fire, and here they become
            // "0.0" and "0" before the axis parses below.
            if (EditTextUtils.isBlank(right_cyl)) {
                right_cyl.setText("0.0");
                right_axis.setText("0");
            }
            if (EditTextUtils.isBlank(left_cyl)) {
                left_cyl.setText("0.0");
                left_axis.setText("0");
            }

            if (EditTextUtils.isBlank(right_axis)) {
                right_cyl.setText("0.0");
                right_axis.setText("0");
            }
            if (EditTextUtils.isBlank(left_axis)) {
                left_cyl.setText("0.0");
                left_axis.setText("0");
            }


            // Axis must lie within 0 to 180 inclusive; 180 passes and 181 fails.
            int raxis = Integer.parseInt(right_axis.getText().toString().trim());
            if (raxis < 0 || raxis > 180) {
                Helper.showToast(getApplicationContext(), "Axis should lie between the range of 0-180");
                return;

            }
            int laxis = Integer.parseInt(left_axis.getText().toString().trim());
            if (laxis < 0 || laxis > 180) {
                Helper.showToast(getApplicationContext(), "Axis should lie between the range of 0-180");
                return;
            }

            // Add values are required only when getAddValue has marked the lens as needing them.
            if (isBifocal){
                if (EditTextUtils.isBlank(left_add)||EditTextUtils.isBlank(right_add)){
                    Helper.showToast(getApplicationContext(),"Add value can't be empty in case of bifocal/progressive lenses");
                    return;
                }
            }

            // Blank PDs default to 31.5 each before the format and range checks.
            if (EditTextUtils.isBlank(left_pd))
                left_pd.setText("31.5");
            if (EditTextUtils.isBlank(right_pd))
                right_pd.setText("31.5");
            String pdLeft=left_pd.getText().toString().trim();
            // For an invalid PD, the toast suggests the floor and the floor plus 0.5. For example,
            // "31.3" suggests 31.0 and 31.5. Text that is not numeric gets a plain message instead.
            if (!pdLeft.matches(pdRegexExp)){
                double pdl;
                try {
                    pdl=Double.parseDouble(pdLeft);
                } catch (NumberFormatException e) {
                    Helper.showToast(getApplicationContext(),"Please enter a valid PD Left value.");
                    return;
                }

                Helper.showToast(getApplicationContext(),"Please enter a valid PD Left value.The two nearest valid values are "+Math.floor(pdl)+" and "+(Math.floor(pdl)+0.5));
                return;
            }

            String pdRight=right_pd.getText().toString().trim();
            // Same format check and hint for the right PD.
            if (!pdRight.matches(pdRegexExp)){
                double pdl;
                try {
                    pdl=Double.parseDouble(pdRight);
                } catch (NumberFormatException e) {
                    Helper.showToast(getApplicationContext(),"Please enter a valid PD Right value.");
                    return;
                }

                Helper.showToast(getApplicationContext(),"Please enter a valid PD Right value.The two nearest valid values are "+Math.floor(pdl)+" and "+(Math.floor(pdl)+0.5));
                return;
            }


            // Both PDs must lie between 20 and 42 inclusive: "20.0" and "42.0" pass, "19.5" and
            // "42.5" fail. Both regex checks have already passed, so these parses succeed.
            if (Double.compare( Double.parseDouble(left_pd.getText().toString()),20.0)<0 || Double.compare( Double.parseDouble(right_pd.getText().toString()),20.0)<0) {
                Helper.showToast(getApplicationContext(), "PD value can not be less than 20");
                return;

            }
            if (Double.compare( Double.parseDouble(left_pd.getText().toString()),42.0)>0 || Double.compare( Double.parseDouble(right_pd.getText().toString()),42.0)>0) {
                Helper.showToast(getApplicationContext(), "PD value can not be greater than 42");
                return;

            }
            submitPrescription();


        } else {
            Helper.showToast(getApplicationContext(), "Spherical value cannot be empty");
        }

    }

    /**
     * Each field opens its picker on ACTION_DOWN and returns true, consuming the touch so the
     * field's own touch handling does not run; other actions return false. Sphere and cylinder
     * sheets pass R.id.left_sph as target for either eye, and the setters ignore the target, so
     * the value goes to the field named in each lambda.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleOnClicks() {
        left_sph.setOnTouchListener((v, event) ->  {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showPowerSheet(R.id.left_sph, "Left Eye", "Sphere", (target, v1) -> {
                        setLeftSphere(target, v1);
                    },power_data);
                    return true;
                }
                return false;

        });
        right_sph.setOnTouchListener((v, event) ->  {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        showPowerSheet(R.id.left_sph, "Right Eye", "Sphere", (target, s) -> ManualPrescriptionActivity.this.setRightSphere(target, s),power_data);
                        return true;
                    }
                    return false;

        });

       left_cyl.setOnTouchListener((v,event)->{
           if (event.getAction() == MotionEvent.ACTION_DOWN) {
               showPowerSheet(R.id.left_sph, "Left Eye", "Cylinder", (target, value) -> setLeftCylinder(target, value),power_data_cylinder);
               return true;
           }
           return false;
        });




        right_cyl.setOnTouchListener((v,event)->{
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showPowerSheet(R.id.left_sph, "Right Eye", "Cylinder", (target, value) -> setRightCylinder(target, value),power_data_cylinder);
                return true;
            }else
                return false;
        });

        // Axes are typed into a text sheet instead of picked from a list.
        left_axis.setOnTouchListener((v,event)->{
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                shoeTextSheet( "Left Eye", v1 -> {
                    setLeftAxis(v1);
                });
                return true;
            }else
                return false;
        });

        right_axis.setOnTouchListener((v,event)->{
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                shoeTextSheet( "Right Eye", v1 -> {
                    setRightAxis(v1);
                });
                return true;
            }else
                return false;
        });

        // Addition fields use the bifocal sheet, which offers only power_add values and no zero.
        left_add.setOnTouchListener((v,event)->{
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showPowerSheetBifocal(R.id.left_add,"Left Eye","Addition Near",(target,power)->setLeftAdd(target,power),power_add);
                return true;
            }
            return false;
        });

        right_add.setOnTouchListener((v,event)->{
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showPowerSheetBifocal(R.id.right_add,"Right Eye","Addition Near",(target,power)->setRightAdd(target,power),power_add);
                return true;
            }
            return false;
        });





        // No result is set on these exits, so the caller receives the default cancelled result.
        page_back.setOnClickListener((v)-> {
            onBackPressed();
            finish();
        });
        cancel.setOnClickListener((v)->{
            onBackPressed();
            finish();
        });

        // Each accepted click reruns the whole validation; submission happens only from inside
        // handleData.
        upload.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                handleData();
            }
        });
        
    }

    /**
     * Copies server values into the form; null fields are skipped and keep their current text. The
     * od values go into the addition fields.
     */
    private void handlegetPrescription(GetPresModal model) {
        if (model!=null){
            if (model.getLSphere()!=null)
                left_sph.setText(model.getLSphere());
            if (model.getRSphere()!=null)
                right_sph.setText(model.getRSphere());

            if (model.getLCylinder()!=null)
                left_cyl.setText(model.getLCylinder());
            if (model.getRCylinder()!=null)
                right_cyl.setText(model.getRCylinder());

            if (model.getLAxis()!=null)
                left_axis.setText(model.getLAxis());
            if (model.getRAxis()!=null)
                right_axis.setText(model.getRAxis());

            if (model.getAdditionalInfo()!=null)
                add_info.setText(model.getAdditionalInfo());
            if (model.getPdLeft()!=null)
                left_pd.setText(model.getPdLeft());
            if (model.getPdRight()!=null)
                right_pd.setText(model.getPdRight());

            if (model.getOdLeft()!=null)
                left_add.setText(model.getOdLeft());
            if (model.getOdRight()!=null)
                right_add.setText(model.getOdRight());
        }
    }
    /**
     * Sets up a two-column vertical grid (orientation 1) with 3 dp spacing and a PowerAdapter over
     * array; tapping an item passes target and the value to listner and then dismisses the sheet.
     */
    private void initRecycler(int target,RecyclerView recyclerView,BottomSheetDialog dialog,OnBottomSheetOptionSelectedListner listner,String [] array) {

        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),2,1,false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(3), true));

        PowerAdapter adapter=new PowerAdapter((v1)-> {
            listner.onOptionSelected(target,v1);
            dialog.dismiss();
        });

        recyclerView.setAdapter(adapter);
        // getItemCount reads array directly, so the adapter needs setData before it is asked for a
        // count.
        adapter.setData(array);

    }
    /**
     * Requests start only when a data connection is reported; otherwise a toast is shown and the
     * form keeps its layout values. The two GETs run independently, and their replies can arrive
     * in either order.
     */
    private void initView() {

        if (Helper.isDataConnected(getApplicationContext())) {

            getPrescriptionData();
            getAddValue();
            // The cursor is placed at the start while the saved text may still be loading.
            add_info.setSelection(0);

        } else
            Helper.showNoInternetToast(getApplicationContext());
    }

    /**
     * Writes the chosen value to the left sphere; target is not read.
     */
    private void setLeftSphere(int target, String v) {
        left_sph.setText(v);
    }


    private void setRightSphere(int target, String v) {
        right_sph.setText(v);
    }


    private void setLeftCylinder(int target, String value) {
        left_cyl.setText(value);
    }

    private void setRightCylinder(int target, String value) {
        right_cyl.setText(value);
    }


    private void setLeftAxis(String value) {
        left_axis.setText(value);
    }

    private void setRightAxis(String value) {
        right_axis.setText(value);
    }

    private void setLeftAdd(int target,String v) {
        left_add.setText(v);
    }


    private void setRightAdd(int target,String v) {
        right_add.setText(v);
    }

    /**
     * Delivers one picked value from PowerAdapter.
     */
    public interface onValueSelectedListner {
        void onValueSelected(String value);
    }

    /**
     * Delivers text typed in the axis sheet.
     */
    public interface onTextInputListner {
        void onTextInput(String value);
    }
    /**
     * Carries the target id given to the sheet along with the chosen value.
     */
    public interface OnBottomSheetOptionSelectedListner {

        void onOptionSelected(int target, String value);
    }

    /**
     * Spreads spacing so the outer edges and the gaps between columns come out equal, or only the
     * inner gaps when includeEdge is false.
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
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 2 and spacing 9: column 0 gets left 9 and right 9/2 = 4;
                // column 1 gets left 9 - 9/2 = 5 and right 18/2 = 9, so the edges are 9 and the
                // middle gap is 4 + 5 = 9. Integer division decides the split.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; every item gets bottom spacing, so rows are
                // separated by one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, column 0 gets left 0 and right 9 - 4 = 5, and column 1 gets left
                // 4 and right 9 - 9 = 0, leaving one inner gap of 9; rows after the first get top
                // spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }

    }

    /**
     * Shows array as selectable cells; a click goes through SelectionClickListener to
     * selectValueAt, which passes array[position] to listner.
     */
    public class PowerAdapter extends RecyclerView.Adapter<PowerAdapter.ViewHolder> {

        private LayoutInflater inflater;
        private onValueSelectedListner listner;
        private String[] array;

        public PowerAdapter(onValueSelectedListner listner) {
            this.listner = listner;
        }

        private void selectValueAt(int position, View view) {

            listner.onValueSelected(array[position]);
        }

        @Override
        public int getItemCount() {
            return array.length;
        }

        public void setData(String[]data){
            array=data;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.value.setText(array[position]);


            // A new listener is attached on every bind, so a recycled view always reports the
            // position it was last bound to.
            holder.itemView.setOnClickListener(new SelectionClickListener(this,position));

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


            // The inflater is created once from the first parent's context and reused.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            View itemView = inflater.inflate(R.layout.value_item, parent, false);
            return new PowerAdapter.ViewHolder(itemView);
        }


        /**
         * value is filled by ButterKnife from R.id.value in the item layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.value)
            public BodyTextview value;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Opens a text-entry sheet for an axis, with two ways to submit: the keyboard action hides the
     * keyboard and, 200 ms later, passes the text (even when empty) and dismisses; the done button
     * passes the text only when it is non-empty and dismisses either way.
     */
    private void shoeTextSheet(String label, onTextInputListner listner){
        BottomSheetDialog dialog=new BottomSheetDialog(ManualPrescriptionActivity.this,R.style.CoffeeDialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Back and outside taps do not close the sheet; tapping the parent view does.
        dialog.setCancelable(false);
        View sheetView = getLayoutInflater().inflate(R.layout.text_input_main, null);
        dialog.setContentView(sheetView);

        RelativeLayout parent = sheetView.findViewById(R.id.parent);
        CoolHeadingText title = sheetView.findViewById(R.id.title);
        CoolEditText enter_axis = sheetView.findViewById(R.id.enter_axis);
        CoolButton done = sheetView.findViewById(R.id.continue_btn);



        parent.setOnClickListener(v -> {
            dialog.dismiss();
        });
        title.setText(label);

        enter_axis.setOnEditorActionListener((v, actionId, event) -> {
            // event is null for IME actions, so it is read only when present.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(enter_axis.getWindowToken(), 0);

                // The listener and dismissal are posted 200 ms after hiding the keyboard, through
                // DialogRunnable on a Handler bound to the main looper.
                new Handler().postDelayed(new DialogRunnable(listner, enter_axis, dialog), 200);
                return true;

            } else {
                return false;
            }
        });

        done.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                if (!enter_axis.getText().toString().equalsIgnoreCase("")) {
                    listner.onTextInput(enter_axis.getText().toString());
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Builds a sheet from the demo layout that cannot be cancelled by back or outside taps; its
     * parent view dismisses it on click.
     */
    private void showBottomSheet() {

       BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCancelable(false);
        View sheetView = getLayoutInflater().inflate(R.layout.demo, null);
        bottomSheetDialog.setContentView(sheetView);

        LinearLayout camera = sheetView.findViewById(R.id.camera);
        LinearLayout gallery = sheetView.findViewById(R.id.gallery);
        LinearLayout recent = sheetView.findViewById(R.id.recent);

        FrameLayout parent = sheetView.findViewById(R.id.parent);

        parent.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });


        bottomSheetDialog.show();
    }

    /**
     * Shows the power picker: a zero view that sends "0.0" and a grid of array values; either
     * choice sends target and value to listner and dismisses. Tapping the parent view dismisses
     * without a choice.
     */
    private void showPowerSheet(int target,String label, String category, OnBottomSheetOptionSelectedListner listner,String [] array){

        BottomSheetDialog dialog=new BottomSheetDialog(ManualPrescriptionActivity.this,R.style.CoffeeDialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setCancelable(false);
        View sheetView = getLayoutInflater().inflate(R.layout.power_main, null);
        dialog.setContentView(sheetView);

        RelativeLayout parent = sheetView.findViewById(R.id.parent);
        CoolHeadingText title = sheetView.findViewById(R.id.title);
        BodyTextview cat = sheetView.findViewById(R.id.cat);
        BodyTextview zero = sheetView.findViewById(R.id.zero);



        zero.setOnClickListener((v)-> {
            listner.onOptionSelected(target,"0.0");
            dialog.dismiss();
        });
        RecyclerView powerRecyclerView = sheetView.findViewById(R.id.power_recy);


        parent.setOnClickListener(v -> dialog.dismiss());
        title.setText(label);
        cat.setText(category);

        initRecycler(target,powerRecyclerView,dialog,listner,array);



        dialog.show();
    }

    /**
     * Same picker as showPowerSheet but with the zero view hidden, so its listener cannot be
     * reached and only array values can be picked.
     */
    private void showPowerSheetBifocal(int target, String label, String category, OnBottomSheetOptionSelectedListner listner, String[] array) {

        BottomSheetDialog dialog=new BottomSheetDialog(ManualPrescriptionActivity.this,R.style.CoffeeDialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setCancelable(false);
        View sheetView = getLayoutInflater().inflate(R.layout.power_main, null);
        dialog.setContentView(sheetView);

        RelativeLayout parent = sheetView.findViewById(R.id.parent);
        CoolHeadingText title = sheetView.findViewById(R.id.title);
        BodyTextview cat = sheetView.findViewById(R.id.cat);
        BodyTextview zero = sheetView.findViewById(R.id.zero);
        zero.setVisibility(View.GONE);
        zero.setOnClickListener((v)-> {
            listner.onOptionSelected(target,"0.0");
            dialog.dismiss();
        });
        RecyclerView powerRecyclerView = sheetView.findViewById(R.id.power_recy);


        parent.setOnClickListener(v -> dialog.dismiss());
        title.setText(label);
        cat.setText(category);

        initRecycler(target,powerRecyclerView,dialog,listner,array);



        dialog.show();
    }
    /**
     * Builds the form from the fields and posts it; the progress bar stays visible until a reply
     * or error. On status 2000 the server msg is shown, RESULT_OK with isTextUpdate true is
     * returned and the screen closes; any other status only shows msg.
     */
    private void submitPrescription() {

        progress.setVisibility(View.VISIBLE);

        HashMap<String, String> data = new HashMap<>();
        // Empty fields are left out, though handleData has already filled both spheres, cylinders,
        // axes and PDs.
        if (!left_sph.getText().toString().isEmpty())
            data.put("lsphere", left_sph.getText().toString());
        if (!right_sph.getText().toString().isEmpty())
            data.put("rsphere", right_sph.getText().toString());

        if (!right_cyl.getText().toString().isEmpty())
            data.put("rcylinder", right_cyl.getText().toString());
        if (!left_cyl.getText().toString().isEmpty())
            data.put("lcylinder", left_cyl.getText().toString());

        if (!right_axis.getText().toString().isEmpty())
            data.put("raxis", right_axis.getText().toString());
        if (!left_axis.getText().toString().isEmpty())
            data.put("laxis", left_axis.getText().toString());

      // Add values follow the section's visibility, which getAddValue sets together with
      // isBifocal; with the section hidden both are sent as "0.0".
      if (add_parent.getVisibility()==View.VISIBLE){
          if (!left_add.getText().toString().isEmpty())
              data.put("odleft", left_add.getText().toString());

          if (!right_add.getText().toString().isEmpty())
              data.put("odright", right_add.getText().toString());
      }else {
          data.put("odleft", "0.0");
          data.put("odright", "0.0");
      }

      if (!add_info.getText().toString().isEmpty())
          data.put("additional", add_info.getText().toString());

        // The "0.0" fallbacks apply only to an empty PD, which handleData replaces with 31.5
        // before calling here.
        if (!left_pd.getText().toString().isEmpty())
            data.put("pdleft", left_pd.getText().toString());
        else
            data.put("pdleft", "0.0");
        if (!right_pd.getText().toString().isEmpty())
            data.put("pdright", right_pd.getText().toString());
        else
            data.put("pdright", "0.0");
        // lens_id, skuid and the user id come from model and the stored user data, and isScanned
        // is always "false" from this screen.
        data.put("lens_id", String.valueOf(model.getLensId()));
        data.put("userId", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        data.put("skuid", model.getSkuid());
        data.put("isScanned", "false");

        // Logs each key and value sent.
        Set set = data.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry mentry = (Map.Entry) iterator.next();
            HelperKt.logcat(tag, mentry.getKey() + " " + mentry.getValue());
        }


        ServerConnection.requestServerWithPost(EndPoints.SUBIT_PRESCRIPTION + this.model.getOrderDet_id() + "/", data, "PRESCRIPTION_PAGE", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("submitPrescription >>>   ", response, tag);
                progress.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("status") == 2000) {
                        Helper.showToast(getApplicationContext(), object.get("msg").toString());
                        Intent intent=new Intent();
                        intent.putExtra("isTextUpdate",true);
                        setResult(RESULT_OK,intent);
                        finish();
                    } else {
                        Helper.showToast(getApplicationContext(), object.get("msg").toString());
                    }

                } catch (JSONException e) {

                    // A reply that is not JSON or lacks status leaves the screen open with the
                    // progress bar already hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                // On a network error only the progress bar is hidden; no message is shown and the
                // form stays open.
                progress.setVisibility(View.GONE);

            }
        });


    }



    private static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * Converts dp to whole pixels for the current density; 3 dp at density 2.0 gives 6 px, and at
     * 2.75 gives 8.25, rounded to 8.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    private void upload_image() {


    }

    /**
     * Uploads an image file as a multipart part named "file" with user_id, order_det_id and skuid
     * parts, showing a progress dialog that ProgressRequestBody updates with the percentage sent.
     */
    private void upload_Server(File file){
        final ProgressDialog progressDialog=new ProgressDialog(this);
        // The dialog is indeterminate and cannot be cancelled; the "Uploaded n%" message carries
        // the percentage.
        progressDialog.setIndeterminate(true);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        ProgressRequestBody  fileBody=new ProgressRequestBody(file, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                progressDialog.setProgress(percentage);
                progressDialog.setMessage("Uploaded "+percentage+"%");

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
        FileUploadService service = ApiServices.createService(FileUploadService.class);

        //MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        HashMap<String,RequestBody> map=new HashMap<>();
        map.put("user_id", Helper.createPartFromString(String.valueOf(Utils.getActiveUser(getApplicationContext()).getUserData().getId())));
        map.put("order_det_id",Helper.createPartFromString(String.valueOf(this.model.getOrderDet_id())));
        map.put("skuid", Helper.createPartFromString(this.model.getSkuid()));
        Call<PrescriptionUpload> resultCall = service.uploadPrescription(EndPoints.Upload_PRES_IMAGE, map, body);

        //finally performing the call
        resultCall.enqueue(new retrofit2.Callback<PrescriptionUpload>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<PrescriptionUpload> call, @NonNull retrofit2.Response<PrescriptionUpload> response) {

                // Logs the HTTP code before the body is read.
                LogAppender.appendAndLog(new StringBuilder("onResponse called ").append(response.code()).append("  "), response.raw().code(), tag);

                progressDialog.dismiss();
                // body() is null for a non-success HTTP response, so reading its status throws and
                // lands in the catch with the generic retry toast.
                try {

                    HelperKt.logcat(tag, "get status code >>  " + response.body().getStatus());
                    // Status 2000 closes the screen with RESULT_OK; any other status shows the
                    // server's msg and stays.
                    if (response.body().getStatus() == 2000) {
                        Helper.showToast(getApplicationContext(),response.body().getMsg());
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        Helper.showToast(getApplicationContext(), response.body().getMsg());
                    }
                } catch (Exception ex) {
                    Helper.showToast(getApplicationContext(), "There was a problem uploading the image. Please try again");
                }

            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<PrescriptionUpload> call, Throwable t) {
                // Transport failure: dismiss, log and show the no-response toast.
                Helper.dismissDialog(progressDialog);
                HelperKt.logcat(tag, "onFailure called");
                t.printStackTrace();
                Helper.showNoResponseToast(getApplicationContext());
            }
        });

    }

    /**
     * Holds what the delayed axis submission needs: it passes the text as typed, empty or not,
     * then dismisses the sheet.
     */
    private class DialogRunnable implements Runnable {
        private onTextInputListner listner;
        private CoolEditText editText;
        private BottomSheetDialog dialog;

        public DialogRunnable(onTextInputListner listner, CoolEditText editText, BottomSheetDialog dialog) {
            this.listner = listner;
            this.editText = editText;
            this.dialog = dialog;
        }

        @Override
        public void run() {
            listner.onTextInput(editText.getText().toString());
            dialog.dismiss();
        }
    }

    /**
     * Being static, it has no implicit activity reference; holder keeps the adapter and target the
     * bound position, and a click forwards both to selectValueAt.
     */
    private static class SelectionClickListener implements View.OnClickListener {

        private int target;
        private com.talravio.emeapp.views.activities.ManualPrescriptionActivity.PowerAdapter holder;

        public SelectionClickListener(com.talravio.emeapp.views.activities.ManualPrescriptionActivity.PowerAdapter manualPrescriptionActivity, int position) {
            this.holder = manualPrescriptionActivity;
            this.target = position;
        }

        @Override
        public void onClick(View v) {
            this.holder.selectValueAt(this.target, v);
        }

    }
}
