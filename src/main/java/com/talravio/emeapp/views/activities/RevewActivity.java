/*
 * Shows one purchased product taken from the "data" intent extra and posts the user's star rating
 * and comment for it. onCreate inflates the layout, binds the views and creates the Glide request
 * manager before it fills the screen from the extra. The ok button's listener is attached only
 * when that extra is present, so without it the screen cannot submit. The server call runs on the
 * io scheduler and its reply is handled on the main thread, where a 2000 status returns RESULT_OK
 * and closes the activity.
 */
package com.talravio.emeapp.views.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.UserReview;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RevewActivity extends AppCompatActivity {

    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.heading)
    public CoolHeadingText heading;
    @BindView(R.id.desc)
    public BodyTextViewLight desc;
    @BindView(R.id.rating)
    public RatingBar rating;
    @BindView(R.id.comment_parent)
    public LinearLayout comment_parent;
    @BindView(R.id.comment)
    public CoolEditText comment;
    @BindView(R.id.ok)
    public RelativeLayout ok;
    @BindView(R.id.parent)
    public CoordinatorLayout parent;

    /**
     * Log tag passed to HelperKt.logcat when the server reply arrives.
     */
    private String tag="RevewActivity";
    /**
     * Created in onCreate before getIntentData runs, because getIntentData uses it to load the
     * product image.
     */
    private RequestManager glide;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revew);
		
		// Must follow setContentView, since binding looks up the annotated views in the inflated
		// layout.
		ButterKnife.bind(this, getWindow().getDecorView());
		glide = Glide.with(this);
	    getIntentData();
    }
	
	private void getIntentData(){
		// The cast expects the extra to be a UserReview.ProductsBean; a missing extra gives null,
		// and all setup below is skipped.
		final UserReview.ProductsBean  model = (UserReview.ProductsBean ) getIntent().getSerializableExtra("data");
		
		if (model != null){
			
			// Loads the image URL as a bitmap with the shared request options into the image view.
			RequestBuilder<Bitmap> bitmap = glide.asBitmap();
            bitmap.load(model.getImage());
            bitmap.apply(Helper.getRequestConfig()).into(image);

            heading.setText(model.getName());
            desc.setText(model.getDescription());


            // Only a stored rating that rounds to 1 or more is copied to the bar; 0.4 rounds to 0,
            // so the bar keeps its layout value.
            if (Math.round(model.getRatings()) > 0) {
                rating.setRating(model.getRatings());
            }
			

            ok.setOnClickListener(new CoolOnClickListner() {
                @Override
                public void onOneClick(View v) {
                    submitUSerReview(model);
                }
            });
		}
	}
	
	/**
	 * Sends the order id twice (once as text, once as is), the comment text, the bar's rating
	 * rounded to a whole number (3.5 becomes 4), the SKU and the stored user's email.
	 */
	private void submitUSerReview(UserReview.ProductsBean model) {

        ApiServices.createService(RetrofitApi.class).updateReview(
                EndPoints.UPDATE_REVIEW,
                String.valueOf(model.getOrderId()),
                comment.getText().toString(),
                String.valueOf(Math.round(rating.getRating())),
                model.getOrderId(),
                model.getSkuid(),
                Utils.getUserDataModel(getApplicationContext()).getEmail()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request shows nothing and leaves the screen open for another try.
                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        HelperKt.logcat(tag, "submitRatingAndReview  >>   " + jsonObject.toString());
                        // Status 2000 counts as success; any other status shows the server's msg
                        // text and keeps the screen open.
                        if (jsonObject.get("status").getAsInt() == 2000) {
                            Snackbar.make(parent, jsonObject.get("msg").getAsString(), Snackbar.LENGTH_LONG).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Snackbar.make(parent, jsonObject.get("msg").getAsString(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
