/*
 * Shows an order's progress as a full-screen dialog holding a vertical sequence of steps. The
 * caller passes the order through newInstance, and onCreateView binds the views and calls
 * initView. For certain status ranges initView asks the server for the courier journey first;
 * otherwise it builds the steps straight from the order's own journey list. Every successful path
 * builds a TrackOrderStatusModel list, wraps it in DemoAdapter, hands it to the SequenceLayout and
 * then swaps the progress bar for the list. The model field is shared by initView and the network
 * callbacks and must be set before the view is created.
 */
package com.talravio.emeapp.views.Fragments;

import static com.talravio.emeapp.Utils.HelperKt.logcat;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.JourneyModel;
import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.models.TrackOrderStatusModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.garrinia.sequencelayout.SequenceAdapter;
import com.garrinia.sequencelayout.SequenceLayout;
import com.garrinia.sequencelayout.SequenceStep;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class TrackOrderFragment extends DialogFragment {

    @BindView(R.id.parent)
    public SequenceLayout parent;
    @BindView(R.id.progress)
    public ProgressBar progress;
    /**
     * Replaced each time a result arrives, so the last list assigned is the one on screen.
     */
    private DemoAdapter adapter;

    @BindView(R.id.details_parent)
    public LinearLayout details_parent;
    @BindView(R.id.waybill)
    public BodyTextview waybill;
    @BindView(R.id.dev_partner)
    public BodyTextview dev_partner;
    @BindView(R.id.support)
    public BodyTextview support;
    @BindView(R.id.back)
    public FrameLayout back;


    /**
     * Log tag passed to every logcat call here, including those from the inner dialog and the
     * adapter.
     */
    private String tag = TrackOrderFragment.class.getSimpleName();
    /**
     * Set only by newInstance and not saved in arguments. A fragment the system rebuilds through
     * the empty constructor starts with model null, so initView only shows the error toast.
     */
    private OrderDetails model;
    private String order_id = "";
    private String Cw_id = "";




    /**
     * Public no-argument constructor the framework uses to recreate the fragment; it leaves model
     * null.
     */
    public TrackOrderFragment() {


    }


    /**
     * Stores the order directly on the new fragment rather than in a Bundle, so callers must use
     * this factory for initView to have an order to read.
     */
    public static TrackOrderFragment newInstance(OrderDetails model) {
        TrackOrderFragment fragment = new TrackOrderFragment();
        fragment.model = model;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog title and applies the fullscreen dialog theme, which onCreateDialog
        // reads back through getTheme().
        int style = DialogFragment.STYLE_NO_TITLE;
        setStyle(style, R.style.dialogFullscreen);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog whose back press dismisses the dialog directly, the same as the back
        // control in the layout.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                logcat(tag, "onBackPressed called");

                getDialog().dismiss();

            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching to the container, since the dialog hosts the view itself.
        View view = inflater.inflate(R.layout.content_track_order_page, container, false);
        // bind views
        ButterKnife.bind(this, view);

        // initView reads parent and progress, so it must run after ButterKnife.bind has filled
        // those fields.
        initView();

        back.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                getDialog().dismiss();
            }
        });


        return view;
    }

    /**
     * Chooses between a network fetch and a local build. For example, status 70 or 100 calls
     * getTrackOrderHistory, while status 64, 80 or 102 builds the steps from the order's own
     * journey with empty descriptions, so each subtitle falls back to the date.
     */
    private void initView() {
        if (model != null && !model.getFull_order_journey().isEmpty()) {
            // these order statuses have a courier journey to fetch
            if ((model.getOrder_status() > 64 && model.getOrder_status() <= 75) || model.getOrder_status() > 94 && model.getOrder_status() <= 101) {
                getTrackOrderHistory();
            } else {

                List<OrderDetails.FullOrderJourneyBean> list = model.getFull_order_journey();
                List<TrackOrderStatusModel> statusModels = new ArrayList<>();
                statusModels.clear();
                for (int i = 0; i < list.size(); i++) {

                    OrderDetails.FullOrderJourneyBean data = list.get(i);
                    // statusModels starts empty and gains one entry per pass, so its size equals i
                    // every time and each model is created with the active flag true; the adapter
                    // picks the highlighted step by bind order, not by this flag.
                    if (i == statusModels.size()) {
                        statusModels.add(new TrackOrderStatusModel(data.getActivity_time(), data.getStatus(), "", true));

                    } else {
                        statusModels.add(new TrackOrderStatusModel(data.getActivity_time(), data.getStatus(), "", false));
                    }


                }

                adapter = new DemoAdapter(statusModels);
                parent.setAdapter(adapter);
                parent.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            }


        } else {
            // A missing order or an empty journey leaves the views untouched and only shows a
            // toast.
            Helper.showToast(getActivity(), "Some Error Occurred");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists only once the dialog has started, so it is sized here to fill the
            // screen in both directions and given the gallery animation style.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Window window = dialog.getWindow();
            window.setLayout(width, height);

            window.setWindowAnimations(R.style.galleryFragmentAnimations);

        }
    }


    /**
     * Fetches the courier journey for model.getOrderId() on an IO thread and handles the result on
     * the main thread. The progress dialog shown first is dismissed in onNext or onError.
     */
    private void getTrackOrderHistory() {
        final ProgressDialog progressDialog = Helper.showProgress(getActivity(), "Please Wait");

        progressDialog.show();
        RetrofitApi apiService = ApiServices.createService(RetrofitApi.class);

        apiService.getOrderJourney(EndPoints.GET_CONSINGMENT_JOURNEY, model.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JourneyModel>() {
                    // Nothing to do here, because both result paths already dismiss the progress
                    // dialog.
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request falls back to the order's own journey, built exactly as
                        // in initView, so the user still sees the steps without courier detail.
                        Helper.dismissDialog(progressDialog);
                        List<OrderDetails.FullOrderJourneyBean> list = model.getFull_order_journey();
                        List<TrackOrderStatusModel> statusModels = new ArrayList<>();
                        statusModels.clear();
                        logcat(tag, "size list >>   " + list.size());
                        for (int i = 0; i < list.size(); i++) {

                            OrderDetails.FullOrderJourneyBean data = list.get(i);
                            if (i == statusModels.size()) {
                                statusModels.add(new TrackOrderStatusModel(data.getActivity_time(), data.getStatus(), "", true));

                            } else {
                                statusModels.add(new TrackOrderStatusModel(data.getActivity_time(), data.getStatus(), "", false));
                            }


                        }

                        adapter = new DemoAdapter(statusModels);
                        parent.setAdapter(adapter);
                        parent.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(JourneyModel journey) {
                        Helper.dismissDialog(progressDialog);


                        // The whole response is serialized with Gson for the log before any field
                        // is inspected.
                        logcat(tag, "getTrackOrderHistory  >>   " + Helper.getGsonObject().toJson(journey));

                        // Only status 2000 merges courier data, and 3000 falls back to the local
                        // journey. Any other status dismisses the progress dialog but leaves the
                        // progress bar showing and no list set.
                        if (journey.getStatus() == 2000) {
                            // One builder is reused across journey steps and cleared at the start
                            // of each one.
                            StringBuilder itemDescription = new StringBuilder();

                            List<OrderDetails.FullOrderJourneyBean> journey_list = TrackOrderFragment.this.model.getFull_order_journey();


                            List<TrackOrderStatusModel> statusModels = new ArrayList<>();
                            statusModels.clear();
                            for (int i = 0; i < journey_list.size(); i++) {

                                OrderDetails.FullOrderJourneyBean data = journey_list.get(i);
                                itemDescription.setLength(0);
                                // The match ignores case, so courier entries attach to whichever
                                // step is named Order Dispatched. With activity time T and entries
                                // (S1, L1, D1) and (S2, L2, D2), the text reads T, a blank line,
                                // then S1, L1, D1 on separate lines, a blank line, then S2, L2,
                                // D2.
                                if (data.getStatus().toLowerCase().equalsIgnoreCase("Order Dispatched")) {
                                    itemDescription.append(data.getActivity_time()).append("\n\n");
                                    for (int j = 0; j < journey.getData().size(); j++) {
                                        JourneyModel.DataBean dataBean = journey.getData().get(j);
                                        itemDescription.append(dataBean.getStatus()).append("\n");
                                        itemDescription.append(dataBean.getLocation()).append("\n");

                                        logcat(tag,"journey model >>  "+i);
                                        // This compares the outer journey index i, not j, so the
                                        // check is never tied to the last courier entry; in
                                        // practice each datetime is followed by a blank line.
                                        if(i == journey.getData().size()){
                                            logcat(tag,"journey model >>  2   "+i);

                                            itemDescription.append(dataBean.getDatetime());
                                        }else{
                                            itemDescription.append(dataBean.getDatetime()).append("\n\n");
                                        }

                                    }


                                    // The dispatched step carries the combined courier text as its
                                    // description, which the adapter shows in place of the date.
                                    statusModels.add(new TrackOrderStatusModel(data.getActivity_time(), data.getStatus(), itemDescription.toString(), true));
                                } else if (data.getStatus().toLowerCase().equalsIgnoreCase("Returned Product Picked/In Transit")) {
                                    // For a returned, in-transit step, each courier entry repeats
                                    // the step's activity time before its status and location, and
                                    // no datetime is added.
                                    for (int j = 0; j < journey.getData().size(); j++) {
                                        JourneyModel.DataBean dataBean = journey.getData().get(j);
                                        itemDescription.append(data.getActivity_time()).append("\n\n");
                                        itemDescription.append(dataBean.getStatus()).append("\n");
                                        itemDescription.append(dataBean.getLocation()).append("\n");


                                    }
                                    statusModels.add(new TrackOrderStatusModel(data.getActivity_time(), data.getStatus(), itemDescription.toString(), true));
                                } else {
                                    // Other steps get the activity time as their description, so
                                    // their subtitle shows the time through the
                                    // non-empty-description branch.
                                    statusModels.add(new TrackOrderStatusModel(data.getActivity_time(), data.getStatus(), data.getActivity_time(), true));
                                }
                            }

                            adapter = new DemoAdapter(statusModels);
                            parent.setAdapter(adapter);
                            parent.setVisibility(View.VISIBLE);
                            progress.setVisibility(View.GONE);

                        } else if (journey.getStatus() == 3000) {
                            // Status 3000 builds the same local list as the error path.
                            List<OrderDetails.FullOrderJourneyBean> list = TrackOrderFragment.this.model.getFull_order_journey();
                            List<TrackOrderStatusModel> statusModels = new ArrayList<>();
                            statusModels.clear();
                            logcat(tag, "size list >>   " + list.size());
                            for (int i = 0; i < list.size(); i++) {

                                OrderDetails.FullOrderJourneyBean data = list.get(i);
                                if (i == statusModels.size()) {
                                    logcat(tag, " isme ghusa");
                                    statusModels.add(new TrackOrderStatusModel(data.getActivity_time(), data.getStatus(), "", true));

                                } else {
                                    statusModels.add(new TrackOrderStatusModel(data.getActivity_time(), data.getStatus(), "", false));
                                }


                            }

                            adapter = new DemoAdapter(statusModels);
                            parent.setAdapter(adapter);
                            parent.setVisibility(View.VISIBLE);
                            progress.setVisibility(View.GONE);
                        }
                    }
                });


    }

    /**
     * Feeds the status models to the SequenceLayout: getCount and getItem read the list, and
     * bindView fills each step's title, subtitle and active state.
     */
    public class DemoAdapter extends SequenceAdapter<TrackOrderStatusModel> {
        private List<TrackOrderStatusModel> list = new ArrayList<>();

        public DemoAdapter(List<TrackOrderStatusModel> list) {
            this.list = list;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Counts bindView calls over the adapter's life and is never reset; a fresh adapter is
         * created for each result, which starts the count at zero again.
         */
        public int counter = 0;

        @Override
        public void bindView(SequenceStep view, TrackOrderStatusModel model) {
            counter++;

            view.setTitle(model.getHeadline());
            // An empty description means there is no courier text, so the date is shown instead.
            if (model.getDescription().equalsIgnoreCase("")) {
                view.setSubtitle(model.getDate());
            } else {
                view.setSubtitle(model.getDescription());
            }
            view.setTitleTextAppearance(R.style.cool_heading_product_details);
            view.setSubtitleTextAppearance(R.style.body_style_two);
            logcat(tag, "trackOrderStatusModel  222   >>  " + model.isActive());


            // only the step bound last is marked active
            if (counter == list.size()) {
                view.setActive(true);
            } else {
                view.setActive(false);
            }


        }

        @Override
        public TrackOrderStatusModel getItem(int index) {
            // The index must lie between 0 and getCount() minus one, or List.get throws.
            return list.get(index);
        }
    }


}
