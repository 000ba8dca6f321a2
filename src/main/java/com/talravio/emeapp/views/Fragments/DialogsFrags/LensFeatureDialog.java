/*
 * Shows a price breakdown dialog with lens, frame and coupon discount values taken from a JSON
 * string. getInstance stores the string both on the instance and in the arguments, and onCreate
 * reads it back from the arguments. onCreateView inflates the layout, binds the views and fills
 * them through initView. The class extends the platform android.app.DialogFragment, so it is shown
 * through the framework FragmentManager rather than the androidx one.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.CartPriceModel;
import com.talravio.emeapp.views.custom_views.BodyTextview;

public class LensFeatureDialog extends DialogFragment {
    @BindView(R.id.lens_discount)
    public BodyTextview      lens_discount;
    @BindView(R.id.frame_discount)
    public BodyTextview      frame_discount;
    @BindView(R.id.coupon_discount)
    public BodyTextview      coupon_discount;
    @BindView(R.id.close)
    public ImageView         close;
    /**
     * This is set through getInstance and is also saved in the arguments, so it is read back from
     * them after recreation.
     */
    private String           data = null;
    private String           tag  = LensFeatureDialog.class.getSimpleName();

    public static LensFeatureDialog getInstance(String data) {
        LensFeatureDialog modalProcessor = new LensFeatureDialog();
        modalProcessor.data = data;
        Bundle args = new Bundle();
        args.putString("data", data);
        modalProcessor.setArguments(args);
        return modalProcessor;
    }


    private void initView() {
        // With no data, the texts keep their layout values and the close icon gets no click
        // listener.
        if (data == null)
            return;
        // The JSON is parsed with Gson into CartPriceModel, and each discount is shown as the
        // result of String.valueOf on its value.
        CartPriceModel cartPriceModel = Helper.getGsonObject().fromJson(data, CartPriceModel.class);
        lens_discount.setText(String.valueOf(cartPriceModel.getData().getDiscount_list().getLens_discount()));
        frame_discount.setText(String.valueOf(cartPriceModel.getData().getDiscount_list().getFrame_discount()));
        coupon_discount.setText(String.valueOf(cartPriceModel.getData().getDiscount_list().getCoupon_discount()));
        close.setOnClickListener(this::dismissDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogFullscreen);
        if (getArguments() != null)
            data = getArguments().getString("data");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.price_breakup, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            // The window wraps its content instead of filling the screen.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.galleryFragmentAnimations);
        }

    }

    /**
     * Takes a View so that it can be passed as a method reference for the close click listener.
     */
    private void dismissDialog(View view) {
        getDialog().dismiss();
    }

}
