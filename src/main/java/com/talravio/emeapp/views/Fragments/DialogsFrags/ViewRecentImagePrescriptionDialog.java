/*
 * Full-screen dialog that shows a recent prescription as text cards, as an image or as both, with
 * a tab for each and a zoomable image overlay. getInstance stores the listener on the new
 * fragment, but it writes the tab type and the prescription into static fields, so every instance
 * reads the latest call's values. onCreateView inflates the binding, binds the ButterKnife fields
 * and creates the progress dialog, then runs initView. initView picks the visible tabs, colours
 * the selected one and wires the listeners. Tab clicks go through static entry points to
 * selectImageTab or selectCardTab, which rebind the data and recolour the tabs.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.databinding.ViewRecentPresBinding;
import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.models.PrescriptionCardModel;
import com.talravio.emeapp.models.PrescriptionImageModel;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ViewRecentImagePrescriptionDialog extends DialogFragment {

    @BindView(R.id.img_view_recent)
    public ImageView imgViewRecent;

    @BindView(R.id.tv_change_pres)
    public TextView tv_change_pres;

    @BindView(R.id.display_parent)
    public CoordinatorLayout display_parent;
    @BindView(R.id.zoom_image)
    public PhotoView zoom_image;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    @BindView(R.id.page_back_image)
    public FrameLayout page_back_image;
    /**
     * mCurrentTab only takes these two values, and setSelectedTabVisibility writes them as the
     * literals 0 and 1, so changing a constant means changing that switch too.
     */
    private final int TAB_IMG = 0;
    private final int TAB_CARD = 1;


    /**
     * Set only through getInstance; a dialog created any other way has no listener, and
     * onCancelClicked only dismisses.
     */
    private onPresDialogListner onPresDialogListner;

    /**
     * Created in onCreateView and null until then, which is why showDialog and hideDialog check it
     * first.
     */
    private Dialog progress;
    private String tag = ViewRecentImagePrescriptionDialog.class.getSimpleName();;
    /**
     * Starts on the card tab, so the "both" case and an unmatched tab type show the cards first.
     */
    private int mCurrentTab = TAB_CARD;
    private ViewRecentPresBinding mBinding;
    private List<PrescriptionCardModel> cardList = new ArrayList<>();
    private List<PrescriptionImageModel> imgList = new ArrayList<>();
    @BindView(R.id.tab_img)
    public CoolHeadingText tabImg;
    @BindView(R.id.tab_cards)
    public CoolHeadingText tabCards;
    @BindView(R.id.recent_card_prescription)
    public LinearLayoutCompat recentCardPrescription;

    /**
     * Host callbacks; onDialogCancelled fires after dismiss has been requested through the
     * change-prescription link.
     */
    public interface onPresDialogListner {

        public void onDialogCancelled();

        public void onPrescriptionChanged();
    }

    /**
     * Static, so these are shared by every instance and outlive it; a recreated fragment sees
     * whatever the last getInstance call stored, or null in a fresh process.
     */
    private static String tabType;
    private static com.talravio.emeapp.models.OrderDetails.DataBean.PrescriptionType mPrescriptionType;

    /**
     * presType is not read; type picks the tabs ("text", "image" or "both"), and prescriptionType
     * supplies the card text and the image handed to Glide.
     */
    public static ViewRecentImagePrescriptionDialog getInstance(String presType, String type, OrderDetails.DataBean.PrescriptionType prescriptionType, onPresDialogListner dialogListner) {
        ViewRecentImagePrescriptionDialog fragment = new ViewRecentImagePrescriptionDialog();
        fragment.onPresDialogListner = dialogListner;
        tabType = type;
        mPrescriptionType = prescriptionType;
        return fragment;
    }


    private void hideDialog() {
        if(progress != null)
            Helper.dismissProgressDialog(progress);
    }

    /**
     * Slides the zoom overlay down over 100 ms and sets it to GONE only when the animation ends,
     * so it stays drawn while it moves out.
     */
    private void hidezoomParent() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.center_to_bottom);
        animation.setDuration(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                display_parent.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        display_parent.startAnimation(animation);
    }
    private void iniOnClicks() {

        page_back.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                // Back is ignored while the binding's progress view is visible, so the dialog
                // cannot be closed mid-load.
                if(mBinding.progress.getVisibility()!=View.VISIBLE){
                    dismiss();}
            }
        });
       page_back_image.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                hidezoomParent();
            }
        });
        // Each listener calls one of the static entry points at the bottom of the class.
        tabImg.setOnClickListener(v -> onImageTabClick(this, v));
        tabCards.setOnClickListener(v -> onCardTabClick(this, v));
        tv_change_pres.setOnClickListener(v -> onChangePresClick(this, v));
        imgViewRecent.setOnClickListener(v -> onRecentImageClick(this, v));
    }

    /**
     * Pushes either the prescription itself or its text into the binding, depending on the current
     * tab, then recolours the tabs; mPrescriptionType must be non-null here.
     */
    private void initRecyclerView() {
        if (mCurrentTab == TAB_IMG) {
            mBinding.setRecentPresImageValue(mPrescriptionType);
        } else if (mCurrentTab == TAB_CARD) {
            mBinding.setRecentPresCardValue(mPrescriptionType.text);
        }
        changeSelectedTab();
    }

    /**
     * Visibility is set before the listeners are wired, and both need the ButterKnife fields
     * already bound in onCreateView.
     */
    private void initView() {

        setSelectedTabVisibility();
        Log.i(tag, "tab Value " + tabType);
        iniOnClicks();


    }


    private void selectImageTab(View v) {
        mCurrentTab = TAB_IMG;
        initRecyclerView();
    }

    private void selectCardTab(View v) {
        mCurrentTab = TAB_CARD;
        initRecyclerView();
    }


    /**
     * The selected tab gets the accent colour and the other the body text colour. The card tab
     * shows the card layout and hides the recent image, and the image tab does the reverse. It
     * needs an attached activity for getResources.
     */
    private void changeSelectedTab() {

        if (mCurrentTab == TAB_CARD) {
            tabCards.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            tabImg.setBackgroundColor(getActivity().getResources().getColor(R.color.body_text_color_two));
            recentCardPrescription.setVisibility(View.VISIBLE);
            imgViewRecent.setVisibility(View.GONE);
        } else {
            tabCards.setBackgroundColor(getActivity().getResources().getColor(R.color.body_text_color_two));
            tabImg.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            recentCardPrescription.setVisibility(View.GONE);
            imgViewRecent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses before notifying the listener, so the host's callback runs after the dismiss has
     * been requested.
     */
    private void onCancelClicked(View v) {
        dismiss();
        if (onPresDialogListner != null)
            onPresDialogListner.onDialogCancelled();
    }

    /**
     * The click does nothing unless a prescription is stored.
     */
    private void onZoomClicked(View v) {
        if (mPrescriptionType != null)
            showZoomParent(mPrescriptionType);

    }

    private void showDialog() {
        if(progress != null)
            progress.show();
    }

    /**
     * Loads the image into the PhotoView and makes the overlay visible before the 300 ms slide-up
     * so it is drawn while moving. setFillAfter keeps the end position.
     */
    private void showZoomParent(OrderDetails.DataBean.PrescriptionType prescriptionType) {

        Glide.with(requireActivity()).load(prescriptionType.getImage()).into(zoom_image);

        display_parent.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.up_from_bottom);
        animation.setFillAfter(true);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        display_parent.startAnimation(animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar; the window size is set later, in onStart.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogFullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_recent_pres, container, false);
        View v = mBinding.getRoot();
        // Fills the @BindView fields from this view; initView and the listeners read them, so this
        // must come before initView.
        ButterKnife.bind(this, v);
        progress = Helper.showProgressDialog(getActivity());
        initView();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the window is only
        // sized and animated when a dialog exists.
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.galleryFragmentAnimations);
        }
    }


    /**
     * Loads the image into the binding's view only when both the prescription and its image are
     * set; otherwise it only logs the prescription. Any exception is shown as a toast and logged
     * instead of propagating.
     */
    public void setImage() {
        try {
            if (mPrescriptionType != null && mPrescriptionType.image != null) {
                Glide.with(mBinding.getRoot().getContext()).load(mPrescriptionType.getImage()).into(mBinding.imgViewRecent);
            } else
                HelperKt.logcat(tag, "prescriptionType : " + mPrescriptionType);


        } catch (Exception e) {
            Toast.makeText(getActivity(), "Oops! " + e.getMessage(), Toast.LENGTH_LONG).show();
            HelperKt.logcat(tag, "Exception -- Pres Image" + e.getMessage());
        }
    }


    /**
     * "text" shows only the card tab with its text, "image" only the image tab, and "both" shows
     * the two while keeping mCurrentTab at its card default. For example, "image" sets mCurrentTab
     * to 0, hides tabCards and loads the image, and then changeSelectedTab shows imgViewRecent.
     */
    public void setSelectedTabVisibility(){
        // A null tabType (as after process death) or an unknown value matches no case and leaves
        // the card tab selected.
        if (tabType != null)
        switch (tabType){
                case "text":
                    mCurrentTab = 1;
                    mBinding.tabCards.setVisibility(View.VISIBLE);
                    mBinding.setRecentPresCardValue(mPrescriptionType.text);
                    mBinding.tabImg.setVisibility(View.GONE);
                    break;

                case "image":
                    mCurrentTab = 0;
                    mBinding.tabCards.setVisibility(View.GONE);
                    mBinding.tabImg.setVisibility(View.VISIBLE);
                    setImage();
                    break;
                case "both":
                    mBinding.tabCards.setVisibility(View.VISIBLE);
                    mBinding.tabImg.setVisibility(View.VISIBLE);
                    mBinding.setRecentPresCardValue(mPrescriptionType.text);
                    setImage();
                    break;
                            }
        changeSelectedTab();
        }

    // Entry points used by the click listener classes
    public static void onImageTabClick(ViewRecentImagePrescriptionDialog dialog, View view) {
        dialog.selectImageTab(view);
    }

    public static void onChangePresClick(ViewRecentImagePrescriptionDialog dialog, View view) {
        // The change-prescription link reuses the cancel path: it dismisses, then notifies the
        // listener.
        dialog.onCancelClicked(view);
    }

    public static void onRecentImageClick(ViewRecentImagePrescriptionDialog dialog, View view) {
        dialog.onZoomClicked(view);
    }

    public static void onCardTabClick(ViewRecentImagePrescriptionDialog dialog, View view) {
        dialog.selectCardTab(view);
    }
}
