/*
 * Full-screen dialog that fetches the user's previous prescriptions, both uploaded images and card
 * entries, shows them in a two-column grid under two tabs, and sends the chosen one to the server
 * against an order detail id. getInstance stores the order id and host listener; onCreateView
 * inflates through data binding and ButterKnife, creates the progress dialog and calls initView,
 * which builds an empty grid and then requests the data. When the response arrives,
 * initRecyclerView rebuilds the grid for the active tab and selects its first row. mCurrentTab,
 * mIsCurrentCardModel and the two current-model fields are shared state deciding what the preview
 * shows and which id upadatePrescription sends; a success reply calls the host's
 * onPrescriptionChanged and dismisses.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.databinding.ImagePresLayBinding;
import com.talravio.emeapp.databinding.ItemCardPrescriptionBinding;
import com.talravio.emeapp.models.PrescriptionCardModel;
import com.talravio.emeapp.models.PrescriptionImageModel;
import com.talravio.emeapp.models.PrescriptionModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.GridSpacing;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ImagePrescriptionDialog extends DialogFragment {
    @BindView(R.id.image_recy)
    public RecyclerView image_recy;
    @BindView(R.id.recentCardPrescription)
    public LinearLayoutCompat recentCardPrescription;
    @BindView(R.id.imgViewRecent)
    public ImageView imgViewRecent;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    @BindView(R.id.page_back_image)
    public FrameLayout page_back_image;
    @BindView(R.id.check_symbol)
    public FrameLayout check_symbol;
    @BindView(R.id.display_parent)
    public CoordinatorLayout display_parent;
    @BindView(R.id.zoom_image)
    public PhotoView zoom_image;
    @BindView(R.id.btnUseThisPrescription)
    public CoolButton btnUseThisPrescription;
    @BindView(R.id.tabCards)
    public CoolHeadingText tabCards;
    @BindView(R.id.tabImg)
    public CoolHeadingText tabImg;
    private ImagePrescriptionAdapter imagePrescriptionAdapter;
    private String order_det_id;
    private Dialog progress;
    /**
     * Tab ids compared against mCurrentTab; starting on TAB_CARD means the first grid built, and
     * the first preview shown, is the card list.
     */
    private final int TAB_IMG = 0;
    private final int TAB_CARD = 1;
    private int mCurrentTab = TAB_CARD;
    /**
     * Tells upadatePrescription and showZoomedRecentImage which current model to use. It changes
     * only when a row is picked or a tab auto-selects its first item, so switching to a tab with
     * an empty list keeps the previous flag and model.
     */
    private boolean mIsCurrentCardModel;
    private PrescriptionImageModel mCurrentImageModel;
    private PrescriptionCardModel mCurrentCardModel;
    /**
     * Data-binding handle for the dialog layout; setRecentImage and setRecentCardValue push the
     * selected model into the preview area.
     */
    private ImagePresLayBinding mBinding;
    /**
     * Stays null until getPres gets a success reply with at least one non-empty list;
     * initRecyclerView checks it before filling an adapter.
     */
    private PrescriptionModel mPrescriptionModel;
    private onPresDialogListner onPresDialogListner;

    public ImagePrescriptionDialog() {
        // Required empty public constructor
    }

    /**
     * Highlights the active tab with the accent colour and the other with body_text_color_two, and
     * shows only the matching preview: the card preview for TAB_CARD, the image preview otherwise.
     */
    private void changeSelectedTab() {
        if (mCurrentTab == TAB_CARD) {
            tabCards.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            tabImg.setBackgroundColor(getActivity().getResources().getColor(R.color.body_text_color_two));
            recentCardPrescription.setVisibility(View.VISIBLE);
            imgViewRecent.setVisibility(View.GONE);
        }else{
            tabCards.setBackgroundColor(getActivity().getResources().getColor(R.color.body_text_color_two));
            tabImg.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            recentCardPrescription.setVisibility(View.GONE);
            imgViewRecent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fields are set directly, not through arguments, so order_det_id and the listener are lost if
     * the system recreates the fragment; a recreated dialog then closes.
     */
    public static ImagePrescriptionDialog getInstance(String order_id, onPresDialogListner onPresDialogListner) {
        ImagePrescriptionDialog dialog = new ImagePrescriptionDialog();
        dialog.order_det_id = order_id;
        dialog.onPresDialogListner = onPresDialogListner;
        return dialog;
    }

    private int pres_id;

    /**
     * Shows the progress dialog, runs the request on the io scheduler and handles results on the
     * Android main thread, so the callbacks can touch views directly. Every callback path hides
     * the progress.
     */
    private void getPres() {
        String.valueOf(Utils.getUserDataModel(getActivity()).getId());
        showDialog();
        ApiServices
                .createService(RetrofitApi.class)
                .get_image_pres(
                        EndPoints.GET_IMAGE_PRES
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrescriptionModel>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideDialog();
                    }

                    @Override
                    public void onNext(PrescriptionModel prescriptionModel) {
                        hideDialog();
                        HelperKt.logcat(tag, "getPres >>>   " + Helper.getGsonObject().toJson(prescriptionModel));
                        // Only a status of 2000 is acted on; any other status just hides the
                        // progress and leaves the grid as it was.
                        if (prescriptionModel.getStatus() == 2000) {

                            // With both lists empty there is nothing to choose, so a
                            // non-cancelable alert offers Close, which dismisses the alert and
                            // then this fragment; mPrescriptionModel is not set in that case.
                            if (prescriptionModel.getPrescriptionImageList().isEmpty() && prescriptionModel.getPrescriptionCardList().isEmpty()){
                                new AlertDialog.Builder(requireContext())
                                        .setMessage("No Previous Uploads Found")
                                        .setCancelable(false)
                                        .setPositiveButton("Close",(dialog, which) -> {
                                            dialog.dismiss();
                                            dismiss();
                                        })
                                        .create()
                                        .show();
                                return;
                            }

                            // The model must be stored before the rebuild, because
                            // initRecyclerView reads it to fill the active tab's adapter and pick
                            // item 0.
                            mPrescriptionModel = prescriptionModel;
                            initRecyclerView();
                        }


                    }
                });
    }

    private String tag = ImagePrescriptionDialog.class.getSimpleName();

    /**
     * Without a data connection no request is made and the grid stays empty, with no message and
     * no progress shown.
     */
    private void getPreviousPres() {
        if (Helper.isDataConnected(getActivity())) {
            getPres();
        }
    }

    /**
     * progress is null when onCreateView dismissed early for a missing listener, hence the guard.
     */
    private void hideDialog() {
        if (progress != null) Helper.dismissProgressDialog(progress);
    }

    /**
     * Slides the zoom overlay down over 300 ms; it is set to GONE only in onAnimationEnd so it
     * stays visible while the animation plays.
     */
    private void hidezoomParent() {
        Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.center_to_bottom);
        slideUp.setDuration(300);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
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
        display_parent.startAnimation(slideUp);
    }

    /**
     * The check symbol and the button both submit the current selection; the tab headers rebuild
     * the grid, and tapping the image preview opens the zoom overlay.
     */
    private void iniOnClicks() {
        page_back.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                dismiss();
            }
        });

        page_back_image.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                hidezoomParent();
            }
        });

        check_symbol.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                upadatePrescription();
            }
        });

        btnUseThisPrescription.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                upadatePrescription();
            }
        });

        tabImg.setOnClickListener(this::selectImageTab);
        tabCards.setOnClickListener(this::selectCardsTab);
        imgViewRecent.setOnClickListener(this::showZoomedRecentImage);
    }

    private CardPrescriptionAdapter mCardPrescriptionAdapter;

    /**
     * Called on every tab change and after the data arrives, so it installs a fresh layout manager
     * and a fresh adapter each time. For example, switching to images with a list [a, b, c] fills
     * the new adapter, makes a the current image, shows it in the preview and highlights row 0.
     */
    private void initRecyclerView() {
        image_recy.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        image_recy.setItemAnimator(new DefaultItemAnimator());
        image_recy.setHasFixedSize(true);

        image_recy.addItemDecoration(new GridSpacing(2, Helper.dpToPx(1, getActivity()), false));

        // Only the active tab gets an adapter; the other tab's adapter is rebuilt from scratch
        // when its tab is selected.
        if (mCurrentTab == TAB_IMG) {
            // A row tap makes that image the current model, clears the card flag so a submit sends
            // an image id, refreshes the preview and moves the highlight to the tapped row.
            imagePrescriptionAdapter = new ImagePrescriptionAdapter(getActivity(), new onItemSelectedListner() {
                @Override
                public void onItemSelected(PrescriptionImageModel prescriptionImage, int pos) {
                    mCurrentImageModel = prescriptionImage;
                    mIsCurrentCardModel = false;
                    mBinding.setRecentImage(mCurrentImageModel);
                    imagePrescriptionAdapter.setSelected(pos);

                }
            });

            image_recy.setAdapter(imagePrescriptionAdapter);

            // The null check matters because initView calls this before the request returns; at
            // that point the adapter is installed empty and nothing is selected.
            if (mPrescriptionModel != null && mPrescriptionModel.getPrescriptionImageList().size() > 0) {
                imagePrescriptionAdapter.setData(mPrescriptionModel.getPrescriptionImageList());
                PrescriptionImageModel prescriptionImageModel = mPrescriptionModel.getPrescriptionImageList().get(0);
                mCurrentImageModel = prescriptionImageModel;
                mIsCurrentCardModel = false;
                mBinding.setRecentImage(mCurrentImageModel);
                imagePrescriptionAdapter.setSelected(0);
            }
        } else if (mCurrentTab == TAB_CARD) {
            // Card counterpart of the image listener: the tapped card becomes current, the flag is
            // set so a submit sends a card id, and the highlight moves.
            mCardPrescriptionAdapter = new CardPrescriptionAdapter(getActivity(), new onCardSelectedListner() {
                @Override
                public void onItemSelected(PrescriptionCardModel mPrescriptionCardModel, int pos) {
                    mBinding.setRecentCardValue(mPrescriptionCardModel);
                    mCurrentCardModel = mPrescriptionCardModel;
                    mIsCurrentCardModel = true;
                    mCardPrescriptionAdapter.setSelected(pos);

                }
            });

            image_recy.setAdapter(mCardPrescriptionAdapter);

            if (mPrescriptionModel != null && mPrescriptionModel.getPrescriptionCardList().size() > 0) {
                mCardPrescriptionAdapter.setData(mPrescriptionModel.getPrescriptionCardList());
                PrescriptionCardModel mPrescriptionCardModel = mPrescriptionModel.getPrescriptionCardList().get(0);
                mCurrentCardModel = mPrescriptionCardModel;
                mIsCurrentCardModel = true;
                mBinding.setRecentCardValue(mPrescriptionCardModel);
                mCardPrescriptionAdapter.setSelected(0);
            }

        }

        // Runs after the adapter is set up so the tab colours and preview visibility always match
        // mCurrentTab.
        changeSelectedTab();


    }


    /**
     * The grid is built before the request so an adapter exists while data loads; the click
     * handlers are wired last and work on the same bound views.
     */
    private void initView() {
        initRecyclerView();
        getPreviousPres();
        iniOnClicks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title-less dialog with the fullscreen theme; onStart additionally stretches the window
        // to match its parent.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogFullscreen);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Data binding and ButterKnife both attach to the same inflated tree, so mBinding and the
        // @BindView fields refer to the same views.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.image_pres_lay, container, false);
        View view = mBinding.getRoot();
        ButterKnife.bind(this, view);
        // Without a host listener the dialog closes at once and skips all setup, leaving progress
        // null.
        if (onPresDialogListner == null) {
            dismiss();
            return view;
        }
        // Created before initView because getPres calls showDialog straight away; showDialog does
        // nothing if progress is null.
        progress = Helper.showProgressDialog(getActivity());
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, so the window is only
        // resized and animated when one exists.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            Window window = dialog.getWindow();
            window.setLayout(width, height);
            window.setWindowAnimations(R.style.galleryFragmentAnimations);
        }
    }

    private void showDialog() {
        if (progress != null) {
            progress.show();
        }
    }

    /**
     * Loads the selected image into the zoomable PhotoView, makes the overlay visible before
     * animating it up, and uses setFillAfter so the overlay keeps the animation's end position.
     */
    private void showZoomParent(PrescriptionImageModel prescriptionImage) {
        pres_id = prescriptionImage.getId();
        Glide.with(Objects.requireNonNull(getActivity()))
                .load(prescriptionImage.getPrecriptionImage())
                .into(zoom_image);

        display_parent.setVisibility(View.VISIBLE);
        Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.up_from_bottom);
        slideUp.setFillAfter(true);
        slideUp.setDuration(300);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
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
        display_parent.startAnimation(slideUp);
    }

    /**
     * Sends the user id, order_det_id, the chosen prescription id as a string, and whether it is
     * an image. For example, with card 17 selected, mIsCurrentCardModel is true, prescriptionId is
     * 17 and isImageRx is false.
     */
    private void upadatePrescription() {
        // The snackbar appears only when neither model was ever set; if only the model the flag
        // points to is null, the method returns further down without a request.
        if (mCurrentCardModel == null && mCurrentImageModel == null) {
            HelperKt.snackBar(mBinding.getRoot(), "No Previous Uploads Found");
            return;
        }

        showDialog();
        int prescriptionId;
        if (mIsCurrentCardModel) {
            if (mCurrentCardModel == null) {
                return;
            }
            prescriptionId = mCurrentCardModel.getId();
        } else {
            if (mCurrentImageModel == null) {
                return;
            }
            prescriptionId = mCurrentImageModel.getId();
        }

        String id = String.valueOf(Utils.getUserDataModel(getActivity()).getId());
        boolean isImageRx = !mIsCurrentCardModel;
        HelperKt.logcat(tag, "prescriptionId->" + prescriptionId + " order_det_id-> " + order_det_id + " is_image_rx-> " + isImageRx);
        ApiServices
                .createService(RetrofitApi.class)
                .update_pres(
                        EndPoints.UPDATE_PRESCRIPTION,
                        id,
                        order_det_id,
                        String.valueOf(prescriptionId),
                        isImageRx
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        // The reply can arrive after the fragment has left its activity; in that
                        // case all UI work and the listener call are skipped.
                        if (getActivity() == null) {
                            return;
                        }
                        hideDialog();
                        // A status of 2000 notifies the host before dismissing; any other reply
                        // shows the server's msg field in a toast and keeps the dialog open for
                        // another try.
                        if (object.get("status").getAsInt() == 2000) {
                            onPresDialogListner.onPrescriptionChanged();
                            dismiss();
                        } else {
                            Helper.showToast(getActivity(), object.get("msg").getAsString());
                        }
                    }
                });
    }

    public interface onItemSelectedListner {
        void onItemSelected(PrescriptionImageModel prescriptionImage, int pos);
    }

    public interface onCardSelectedListner {
        void onItemSelected(PrescriptionCardModel prescriptionImage, int pos);
    }

    /**
     * Host callback set through getInstance; onPrescriptionChanged runs after a successful update,
     * just before the dialog dismisses.
     */
    public interface onPresDialogListner {
        void onPrescriptionChanged();

        void onDialogCancelled();
    }

    /**
     * Switching tabs rebuilds the grid, which also re-selects item 0 of the new tab if it has
     * items.
     */
    private void selectImageTab(View view) {
        mCurrentTab = TAB_IMG;
        initRecyclerView();
    }

    private void selectCardsTab(View view) {
        mCurrentTab = TAB_CARD;
        initRecyclerView();
    }

    /**
     * Only image prescriptions can be zoomed; with a card selected, a tap on the image preview
     * does nothing.
     */
    private void showZoomedRecentImage(View view) {
        if (!mIsCurrentCardModel && mCurrentImageModel != null) {
            showZoomParent(mCurrentImageModel);
        }
    }


    /**
     * Grid adapter for uploaded images with a single highlighted row; selection lives in each
     * model's selected flag, not in the adapter.
     */
    public class ImagePrescriptionAdapter extends RecyclerView.Adapter<ImagePrescriptionAdapter.ViewHolder> {

        private List<PrescriptionImageModel> list = new ArrayList<>();
        private Context context;
        private onItemSelectedListner listner;
        private LayoutInflater inflater;
        private final RequestManager glide;

        public ImagePrescriptionAdapter(Context context, onItemSelectedListner listner) {
            this.context = context;
            this.listner = listner;
            glide = Glide.with(context);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Keeps the caller's list object itself, so setSelected writes its flags onto the models
         * held by mPrescriptionModel.
         */
        public void setData(List<PrescriptionImageModel> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Clears every flag and then sets one, keeping at most one row highlighted; pos must be a
         * valid index or list.get throws. The whole list is rebound so the old highlight is also
         * redrawn.
         */
        public void setSelected(int pos) {
            for (PrescriptionImageModel item : this.list) item.setSelected(false);
            list.get(pos).setSelected(true);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PrescriptionImageModel prescriptionImage = list.get(position);
            // Applies the default request options from Helper.getRequestConfig to the shared
            // RequestManager before each load.
            synchronized (glide) {
                glide.applyDefaultRequestOptions(Helper.getRequestConfig());
            }
            // Both callbacks return false, which lets Glide go on with its normal handling of
            // setting the bitmap or the failure.
            glide.asBitmap().listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).load(prescriptionImage.getPrecriptionImage())
                    .into(holder.image);
            // Upload time is formatted by Helper.getDateFromZonedDate; the order id is filled in
            // but its view is hidden.
            holder.uploaded_on.setText(String.format("Uploaded On : %s", Helper.getDateFromZonedDate(prescriptionImage.getUploadTime())));
            holder.order_id.setText(String.valueOf(prescriptionImage.getOrderDetailsId()));
            holder.order_id.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new CoolOnClickListner() {
                @Override
                public void onOneClick(View v) {

                    listner.onItemSelected(prescriptionImage, position);
                }
            });
            // Both branches are needed because holders are recycled, and a row that was
            // highlighted before must be reset to white.
            if (prescriptionImage.isSelected()) {
                holder.layoutImgPrescription.setBackground(context.getResources().getDrawable(R.drawable.border_card_selected));

            } else {
                holder.layoutImgPrescription.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater is created once from the first parent and reused for every later row.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            View view = inflater.inflate(R.layout.image_pres_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Its fields are filled by the generated ViewBinding class when ButterKnife.bind runs in
         * the constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            public ImageView image;
            @BindView(R.id.uploaded_on)
            public BodyTextview uploaded_on;
            @BindView(R.id.order_id)
            public CoolHeadingText order_id;
            @BindView(R.id.layout_img_prescription)
            public LinearLayout layoutImgPrescription;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Card counterpart of the image adapter, with the same single-selection rule; each row is
     * rendered by data binding from its card model.
     */
    public class CardPrescriptionAdapter extends RecyclerView.Adapter<CardPrescriptionAdapter.ViewHolder> {

        private List<PrescriptionCardModel> list = new ArrayList<>();
        private Context context;
        private onCardSelectedListner listner;
        private LayoutInflater inflater;
        private final RequestManager glide;

        public CardPrescriptionAdapter(Context context, onCardSelectedListner listner) {
            this.context = context;
            this.listner = listner;
            glide = Glide.with(context);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void setData(List<PrescriptionCardModel> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void setSelected(int pos) {
            for (PrescriptionCardModel item : this.list) item.setSelected(false);
            list.get(pos).setSelected(true);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PrescriptionCardModel prescriptionImage = list.get(position);

            // The binding's layout reads the card model's values, so no individual views are set
            // here.
            holder.mItemCardPrescriptionBinding.setCardValue(prescriptionImage);

            // As in the image adapter, a recycled row must have its highlight reset when it is not
            // selected.
            if (prescriptionImage.isSelected()) {
                holder.mItemCardPrescriptionBinding.cardPrescription.setBackground(context.getResources().getDrawable(R.drawable.border_card_selected));

            } else {
                holder.mItemCardPrescriptionBinding.cardPrescription.setBackgroundColor(context.getResources().getColor(R.color.white));
            }


            holder.itemView.setOnClickListener(new CoolOnClickListner() {
                @Override
                public void onOneClick(View v) {
                    listner.onItemSelected(prescriptionImage, position);
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            // The row is inflated through data binding without being attached to the parent;
            // RecyclerView adds it itself.
            ItemCardPrescriptionBinding mItemCardPrescriptionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_card_prescription, parent, false);
            return new ViewHolder(mItemCardPrescriptionBinding);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Gives onBindViewHolder access to both the data variables and the cardPrescription
             * view.
             */
            public ItemCardPrescriptionBinding mItemCardPrescriptionBinding;

            public ViewHolder(@NonNull ItemCardPrescriptionBinding itemView) {
                super(itemView.getRoot());

                mItemCardPrescriptionBinding = itemView;

            }
        }
    }


}
