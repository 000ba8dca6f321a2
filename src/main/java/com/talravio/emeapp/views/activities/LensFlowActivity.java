/*
 * Shows the lens options for a chosen frame as a horizontally paging list of cards, and adds the
 * picked lens to the cart. onCreate reads the frame and lens data from the intent, builds the card
 * list, and preloads the feature info images named in params. Each card fills a grid of ticked and
 * unticked features. A feature whose text matches a params keyword opens that image in a bottom
 * sheet. Buying posts the frame's skuid and the lens id to the add-to-cart endpoint, then opens
 * either the prescription page or the cart, depending on the lens.
 */
package com.talravio.emeapp.views.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.PresCriptionSHowBrowser;
import com.talravio.emeapp.lenses.data.model.LensesModel;
import com.talravio.emeapp.models.FeatureTickModel;
import com.talravio.emeapp.models.ProductDetailModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class LensFlowActivity extends AppCompatActivity {
    /**
     * The frame chosen before this screen. Its skuid goes into the cart request, and its category,
     * brand and list price go into the analytics event.
     */
    private ProductDetailModel.DataBean model_to_use;
    private String tag=LensFlowActivity.class.getSimpleName();
    private LensesModel.DataBean model;
    /**
     * Feature names shared by every lens, taken from the first lens. It stays empty when there are
     * no lenses, so each card then shows only its own dynamic features.
     */
    private List<String> static_list = new ArrayList<>();

    /**
     * Maps a keyword to an info image URL. A ticked feature whose text contains a key, ignoring
     * case, gets a question-mark icon and opens that image when tapped. The same map is passed to
     * every GridAdapter.
     */
    private HashMap<String, String> params = new HashMap<>();

    private FirebaseAnalytics mFirebaseAnalytics;
    private String countryOfOrigin;

    @BindView(R.id.title)
    public CoolHeadingText title;

    @BindView(R.id.countryOfOrigin)
    public TextView countryOfOriginTv;

    @BindView(R.id.layout_parent)
    public CoordinatorLayout layout_parent ;

    @BindView(R.id.lens_recy)
    public RecyclerView lens_recy;

    @BindView(R.id.progress)
    public ProgressBar progress;

    @BindView(R.id.page_back)
    public FrameLayout page_back;

    @BindView(R.id.start)
    public ImageView start;

    @BindView(R.id.end)
    public ImageView end;

    @BindView(R.id.pageIndicator)
    public IndefinitePagerIndicator pageIndicator;

    /**
     * Read from the intent and passed unchanged to whichever screen follows a purchase.
     */
    private boolean mVtoBuyNowClicked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_lens_flow);
        // Binding must come before getIntentData, because that method writes to title.
        ButterKnife.bind(this);
        params.put("blue light","https://cdn.lens-store.example/mobile/mobile-site-content/bluelightblocker.jpg");
        params.put("anti scratch","https://cdn.lens-store.example/appimages/anti-scratch-7jan19.jpg");
        params.put("anti glare","https://cdn.lens-store.example/appimages/anti-reflective-7jan19.jpg");
        params.put("water","https://cdn.lens-store.example/appimages/wate-rep-7jan19.jpg");
        params.put("uv protection","https://cdn.lens-store.example/appimages/uv-protected.jpg");
        params.put("Anti reflective","https://cdn.lens-store.example/appimages/anti-reflective.jpg");
        params.put("breakage","https://cdn.lens-store.example/appimages/breakrage.jpg");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Intent data must be read first, because initView builds the adapter from model and
        // static_list and shows countryOfOrigin.
        getIntentData();
        initView();

        page_back.setOnClickListener(v -> onBackPressed());

        // Preload the feature info images
        Observable.create(subscriber -> {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                RequestBuilder<Bitmap> asBitmap = Glide.with(LensFlowActivity.this).asBitmap();
                asBitmap.load(entry.getValue());
                asBitmap.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        HelperKt.logcat(tag, "onResourceReady  >>>  ");
                    }
                });
            }
        }).subscribe();
    }

    private void getIntentData() {
        if(getIntent().getExtras()==null)
            return;
          model =  (LensesModel.DataBean) getIntent().getSerializableExtra("data");
          // The lens tag is shown upper-cased as the screen title.
          title.setText(model.getTag().toUpperCase());
          model_to_use= (ProductDetailModel.DataBean) getIntent().getSerializableExtra("model_to_use");

          // Only the first lens's static feature list is used, as the shared list that every card
          // compares against.
          if(!model.getNew_data().isEmpty()){
              static_list  = model.getNew_data().get(0).getFeature_list().getStaticX();
          }

        countryOfOrigin=this.getIntent().getStringExtra(getString(R.string.countryOfOrigin));

          if(getIntent()!=null){
              // Defaults to false when the extra is absent.
              mVtoBuyNowClicked=getIntent().getBooleanExtra("vto_buy_now_clicked",false);
          }
    }

    private void initView(){

    // A horizontal list combined with PagerSnapHelper makes each swipe settle on a single lens
    // card. The page indicator attached below follows the same RecyclerView.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
    lens_recy.setLayoutManager(layoutManager);
    lens_recy.setItemAnimator(new DefaultItemAnimator());
    lens_recy.setHasFixedSize(false);
    PagerSnapHelper snapHelper = new PagerSnapHelper();
    snapHelper.attachToRecyclerView(lens_recy);

     LensAdapter lensAdapter = new LensAdapter(model.getNew_data(), static_list,getApplicationContext(), new LensFlowActivity.onLensOperationListner() {
        @Override
        public void onLensSelected(LensesModel.DataBean.NewDataBean model_adapter, boolean IsBuyNowClicked,  int postion, LensFlowActivity.LensAdapter.ViewHolder viewHolder) {

            // Position and holder are not needed here; only the lens and the flag go on to the
            // cart request.
            AddItemTocart( model_adapter, IsBuyNowClicked);
        }

        @Override
        public void onStartCLicked(LensesModel.DataBean.NewDataBean model_adapter, int posiion, LensFlowActivity.LensAdapter.ViewHolder viewHolder) {

            // Reached from a card's end arrow. It moves forward one card; for example, position 2
            // scrolls to 3.
            HelperKt.logcat(tag, "this is called");
             lens_recy.smoothScrollToPosition(posiion + 1);

        }

        @Override
         public void onEndCLicked(LensesModel.DataBean.NewDataBean model_adapter, int posiion, LensFlowActivity.LensAdapter.ViewHolder viewHolder) {
             // Reached from a card's start arrow. It moves back one card; for example, position 2
             // scrolls to 1.
             lens_recy.smoothScrollToPosition(posiion - 1);

        }

        @Override
        public void onMoreInfoClicked(String url) {
            // The spinner stays visible until the bitmap arrives, since onResourceReady is the
            // only place that hides it.
            progress.setVisibility(View.VISIBLE);
            RequestBuilder<Bitmap> asBitmap = Glide.with(LensFlowActivity.this).asBitmap();
            asBitmap.load(url);
            asBitmap.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    HelperKt.logcat(tag, "onResourceReady  >>>  ");
                    progress.setVisibility(View.GONE);
                    showImageDialog(resource);
                }
            });
        }

    });

    lens_recy.setAdapter(lensAdapter);
    pageIndicator.attachToRecyclerView(lens_recy);

    // An empty country string hides the label; otherwise the label is shown with the text.
    countryOfOriginTv.setVisibility(countryOfOrigin.isEmpty()?View.GONE:View.VISIBLE);
    countryOfOriginTv.setText(countryOfOrigin);

   }


    private void AddItemTocart(final LensesModel.DataBean.NewDataBean newDataBean, final boolean isBuynowClicked){


        // The progress dialog covers the request and is dismissed in both the success and the
        // error callbacks.
        final Dialog dialog= Helper.showProgressDialog(this);
        dialog.show();
        // This local map shadows the params field of keyword images and holds only the request
        // body.
        HashMap<String,String> params = new HashMap<>();
        params.put("skuid",model_to_use.getSkuid());

        // Logged-in users send their account id, and other users send the id from
        // Utils.getNonLoginUser. isLogin tells the server which kind of id it is.
        if(Utils.isUserLogedIn(getApplicationContext())){
            params.put("userId",String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
            params.put("isLogin","True");
        }
        else{
            params.put("userId", Utils.getNonLoginUser());
            params.put("isLogin","False");
        }



        params.put("lensId",String.valueOf(newDataBean.getLensId()));
        // An empty anti-scratch add-on is sent as "0"; any other value is sent as it is.
        if(newDataBean.getAntiScratchAddOn().equalsIgnoreCase(""))
            params.put("lensAddOn","0");
        else
            params.put("lensAddOn",newDataBean.getAntiScratchAddOn());

        for (Map.Entry<String, String> entry : params.entrySet()) {
            HelperKt.logcat(tag,"lens paraenters >>>   " +entry.getKey() +"  : "+entry.getValue());
        }

        ServerConnection.requestServerWithPost(EndPoints.getAddToCart(), params, "ADD_TO_CART", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                Helper.dismissProgressDialog(dialog);
                LogHelper.logMessage("AddItemTocart >>>  ",response,tag);

                try {
                    // Only status 2000 logs the add_to_cart analytics event. Status 2000, 4002,
                    // 4003 and any other status all toast the server's msg and move on through
                    // finishActivity.
                    if(new JSONObject(response).getInt("status") == 2000) {

                        Bundle bundle = new Bundle();
                        bundle.putString("quantity", "1");
                        bundle.putString("item_category", model_to_use.getPrimeCategory());
                        bundle.putString("item_name", model_to_use.getBrandAlias());
                        bundle.putString("item_id", model_to_use.getSkuid());
                        // The reported price is the lens selling price, or "0" when the frame has
                        // no positive list price; see showDiscounts below.
                        bundle.putString("price", showDiscounts(newDataBean));
                        bundle.putString("currency", "INR");
                        mFirebaseAnalytics.logEvent("add_to_cart", bundle);

                        Helper.showToast(getApplicationContext(), new JSONObject(response).get("msg").toString());
                        finishActivity(newDataBean);

                    }

                     else if(new JSONObject(response).getInt("status") == 4002){
                        Helper.showToast(getApplicationContext(), new JSONObject(response).get("msg").toString());
                        finishActivity(newDataBean);
                    }

                    else if(new JSONObject(response).getInt("status") == 4003){
                        Helper.showToast(getApplicationContext(), new JSONObject(response).get("msg").toString());
                        finishActivity(newDataBean);
                    }


                else{
                        Helper.showToast(getApplicationContext(), new JSONObject(response).get("msg").toString());
                        finishActivity(newDataBean);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks status or msg, ends here with no
                    // toast and no navigation. The progress dialog has already been dismissed
                    // above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                // On a network failure the dialog closes and the user stays on this screen.
                Helper.dismissProgressDialog(dialog);
                error.printStackTrace();
            }
        });
    }

    private void finishActivity(LensesModel.DataBean.NewDataBean newDataBean){

        // A show_prescription value of "1", in any letter case, sends the user to the prescription
        // browser; any other value goes to the cart. In both cases the flag is passed along.
        if(newDataBean.getShow_prescription().equalsIgnoreCase("1")){
            Intent intent= new Intent(LensFlowActivity.this,PresCriptionSHowBrowser.class);
            intent.putExtra("vto_buy_now_clicked",mVtoBuyNowClicked);
            startActivity(intent);
        }
        else{
            Intent intent= new Intent(LensFlowActivity.this,CartActivity.class);
            intent.putExtra("vto_buy_now_clicked",mVtoBuyNowClicked);
            startActivity(intent);

        }

    }

    /**
     * Returns the selling price as text when the frame's list price is positive, and "0"
     * otherwise. For example, a selling price of 1500 with a list price of 2000 gives "1500", and
     * a list price of 0 gives "0".
     */
    private String showDiscounts(LensesModel.DataBean.NewDataBean newDataBean){
        int price=newDataBean.getPrice();
        int discounted_price=newDataBean.getSellingPrice();
        if (model_to_use.getListPrice() > 0){
            return String.valueOf(discounted_price);
        }
        else return "0";
    }


    private void showImageDialog(Bitmap resource) {
        // A bottom sheet that shows one feature info image. A tap outside it, or on the close
        // frame, dismisses it.
        final BottomSheetDialog dialog = new BottomSheetDialog(LensFlowActivity.this);
        dialog.setCanceledOnTouchOutside(true);
        View layout = getLayoutInflater().inflate(R.layout.image_item, null);
        dialog.setContentView(layout);
        ImageView image = layout.findViewById(R.id.image);
        FrameLayout layout_close = layout.findViewById(R.id.layout_close);
        image.setImageBitmap(resource);
        layout_close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shows one card per lens. The arrows and the purchase button report back through the listener
     * rather than acting themselves.
     */
    public class LensAdapter extends RecyclerView.Adapter<LensAdapter.ViewHolder> {
        private LayoutInflater inflater;
        private onLensOperationListner listner;
        private Context context;
        private List<LensesModel.DataBean.NewDataBean> list;
        private List<String> list_static;
        private String tag = LensAdapter.class.getSimpleName();


        public LensAdapter(List<LensesModel.DataBean.NewDataBean> list, List<String> list_static, Context context, LensFlowActivity.onLensOperationListner listner) {
            this.list = list;
            this.context = context;
            this.listner = listner;
            this.list_static = list_static;

        }

        /**
         * Builds the feature grid rows for one lens. Every dynamic feature comes first, all
         * ticked, followed by each shared static feature, ticked only if this lens lists it.
         * Example: dynamic [X], shared [A, B, C] and lens static [B] give X ticked, A unticked, B
         * ticked and C unticked.
         */
        private List<FeatureTickModel> getChunks(LensesModel.DataBean.NewDataBean model){

            List<FeatureTickModel> list = new ArrayList<>();

            for (int i=0;i<model.getFeature_list().getDynamic().size();i++){
                String text=model.getFeature_list().getDynamic().get(i);
                list.add(new FeatureTickModel(text,true));
            }

            for (int i=0;i<list_static.size();i++){
                String text=list_static.get(i);
                if(model.getFeature_list().getStaticX().contains(text))
                list.add(new FeatureTickModel(text,true));
                else
                   list.add(new FeatureTickModel(text,false));
            }
            return list;
        }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflater is created once, from the first parent's context, and reused for later
        // cards.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View viewHolder = inflater.inflate(R.layout.lenses_item_new_flow, parent, false);
        return new ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

         final LensesModel.DataBean.NewDataBean model_adapter =list.get(position);

        holder.heading.setText(model_adapter.getSubCategory());
        final List<FeatureTickModel> chunk_list = getChunks(model_adapter);
        holder.offers.setText(model_adapter.getOffer());
        // This calls the adapter's own two-argument showDiscounts, which fills the price labels,
        // not the activity's one-argument version.
        showDiscounts(model_adapter, holder);
        // Each bind builds a fresh GridAdapter, so the grid's position-to-image mapping is rebuilt
        // for this lens.
        LensFlowActivity.GridAdapter gridAdapter = new LensFlowActivity.GridAdapter(context, chunk_list,listner,params);
        holder.gridview.setAdapter(gridAdapter);

        // getAdapterPosition is read at tap time, so the listener gets the card's current position
        // rather than the one captured at bind.
        holder.purchase.setOnClickListener(v -> listner.onLensSelected(model_adapter, true, holder.getAdapterPosition(), holder));


        // Arrow visibility depends on position. A single card shows neither arrow, the first card
        // shows only end, the last card only start, and a middle card shows both. Example with
        // three cards: position 0 shows end, position 1 shows both, and position 2 shows start.
        if(position  == 0) { // first position
            if (list.size() == 1){
                holder.end.setVisibility(View.GONE);
                holder.start.setVisibility(View.GONE);
            }
            else{
                holder.end.setVisibility(View.VISIBLE);
                holder.start.setVisibility(View.GONE);
             }
            }
        else {
            if(position  == list.size() -1) {
                holder.start.setVisibility(View.VISIBLE);
                holder.end.setVisibility(View.GONE);
            }
            else {
                HelperKt.logcat(tag, "static list size >>> inside visible    " + list.size() + "  " + position);
                holder.start.setVisibility(View.VISIBLE);
                holder.end.setVisibility(View.VISIBLE);
            }

        }

        // The start arrow calls onEndCLicked and the end arrow calls onStartCLicked. The
        // activity's handlers for these scroll to position - 1 and position + 1 respectively.
        holder.start.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
               listner.onEndCLicked(model_adapter, holder.getAdapterPosition(), holder);
             }
        });

        holder.end.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
               listner.onStartCLicked(model_adapter, holder.getAdapterPosition(), holder);
             }
        });
    }

    private void showDiscounts(LensesModel.DataBean.NewDataBean newDataBean, ViewHolder viewHolder){
        int price=newDataBean.getPrice();
        int discounted_price=newDataBean.getSellingPrice();
        // Shows the lens price including the frame after the rupee sign, with the fixed note
        // beneath it.
        viewHolder.dis_price.setText(context.getString(R.string.rupee_sign) + newDataBean.getLensPriceIncFrame());
        viewHolder.act_price.setText("(Including frame)");
    }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.heading)
            public PlayFairTextView heading;

            @BindView(R.id.act_price)
            public BodyTextview act_price;

            @BindView(R.id.dis_price)
            public PlayFairTextView dis_price;

            @BindView(R.id.offers)
            public BodyTextview offers;

            @BindView(R.id.purchase)
            public CoolButton purchase;

            @BindView(R.id.gridview)
            public GridView gridview;

            @BindView(R.id.start)
            public ImageView start;

            @BindView(R.id.end)
            public ImageView end;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }}
    }
    /**
     * Callbacks from the lens cards and their feature grids to the activity, which does the
     * scrolling, the cart request and the image loading.
     */
    public interface onLensOperationListner {
        void onLensSelected(LensesModel.DataBean.NewDataBean model, boolean IsBuyNowClicked, int position, LensFlowActivity.LensAdapter.ViewHolder viewHolder);

        void onStartCLicked(LensesModel.DataBean.NewDataBean model, int posiion, LensFlowActivity.LensAdapter.ViewHolder viewHolder);

        void onEndCLicked(LensesModel.DataBean.NewDataBean model, int posiion, LensFlowActivity.LensAdapter.ViewHolder viewHolder);

       void onMoreInfoClicked(String url);
    }
    /**
     * Fills one card's feature grid. params is the activity's keyword-to-image map, and
     * feature_mapping records which row positions have an info image.
     */
    public class GridAdapter extends BaseAdapter {

        /**
         * Maps a row position to an info image URL. It is filled in getView as rows are drawn and
         * read by each row's click listener.
         */
        private HashMap<Integer,String> feature_mapping = new HashMap<>();

        public List<FeatureTickModel> ordermodel;
        public LayoutInflater inflater;
        public Context context;
        private onLensOperationListner listner;

        private HashMap<String,String> params = new HashMap<>();
        public GridAdapter(Context context, List<FeatureTickModel> ordermodel, onLensOperationListner listner, HashMap<String,String> params) {

            this.ordermodel = ordermodel;
            this.context=context;
            inflater = LayoutInflater.from(context);
            this.listner = listner;
            this.params = params;
        }

        @Override
        public int getCount() {
            return ordermodel.size();
        }

        @Override
        public Object getItem(int i) {
            return ordermodel.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            viewHolder mViewholder;

            // A new row view is inflated once and its child views are cached in the tag; a
            // recycled row reuses that cache.
            if (view == null) {
                LayoutInflater vi =  inflater;
                view = vi.inflate(R.layout.feature_list, null);

                mViewholder=new viewHolder();

                mViewholder.itemname = (BodyTextview)view.findViewById(R.id.feature);
                mViewholder.image = (ImageView)view.findViewById(R.id.image);
                mViewholder.item = (LinearLayout) view.findViewById(R.id.item);
                view.setTag(mViewholder);
            }
            else {
                mViewholder= (viewHolder) view.getTag();
            }

            // Plain text is set first; a keyword match below replaces it with a version that
            // carries the icon.
            mViewholder.itemname.setText(ordermodel.get(i).getMsg());
            if(ordermodel.get(i).isIs_checked()){

                // Only ticked features are checked against the keywords, by case-insensitive
                // substring match. If several keys match, the last one visited in the map's order
                // sets both the text and the image URL.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (ordermodel.get(i).getMsg().toLowerCase().contains(entry.getKey().toLowerCase())) {
                        // Five spaces are appended, and the icon span covers the fifth one.
                        // Example: "UV protection" has length 13, which gives an 18-character
                        // string with the icon at index 17.
                        SpannableStringBuilder builder = new SpannableStringBuilder(ordermodel.get(i).getMsg() + "     ");
                        builder.setSpan(new ImageSpan(context, R.drawable.icon_question_mark), ordermodel.get(i).getMsg().length() + 4, ordermodel.get(i).getMsg().length() + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        mViewholder.itemname.setText(builder);
                        feature_mapping.put(i,entry.getValue());
                    }
                }
                mViewholder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.feature_active));
            }
            else{
                mViewholder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.feature_deactive));
            }


            // A row without a recorded image does nothing when tapped.
            mViewholder.item.setOnClickListener(v -> {
                if(feature_mapping.containsKey(i)){
                    listner.onMoreInfoClicked(feature_mapping.get(i));
                }
            });
            return view;
        }
    }

    /**
     * Cache of a grid row's child views, stored as the row's tag.
     */
    public class viewHolder {
        public BodyTextview itemname;
        public ImageView image;
        public LinearLayout item;
    }

    /**
     * Reports a cancelled result (0) and closes the screen. The page back button also routes here.
     */
    @Override
    public void onBackPressed(){
        setResult(0);
        finish();
    }


}
