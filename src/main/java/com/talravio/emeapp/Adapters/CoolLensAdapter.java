/*
 * Lists lens offers in a RecyclerView: setData supplies the models, onCreateViewHolder inflates
 * new_lens_item rows, and onBindViewHolder fills each row's prices, feature rows, Glide thumbnail
 * and click handlers. A play_button click runs playVideo, which calls initializePlayer to attach a
 * newly built player to that row's video_view and then switches the row from thumbnail to video.
 * Fullscreen and buy clicks pass the row's model and adapter position to the OnLensSelectedListner
 * given to the constructor. releasePlayer and resumeVideo act only on the player the adapter
 * currently holds.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bg.devlabs.fullscreenvideoview.FullscreenVideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.models.CoolLensListingModel;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the lens listing. Each row shows prices, a feature list, a thumbnail that can be
 * swapped for an inline video, and buy and fullscreen actions. One player field is shared by all
 * rows, so starting a video in one row releases the player held for any earlier one.
 */
public class CoolLensAdapter extends RecyclerView.Adapter<CoolLensAdapter.ViewHolder> {
    /**
     * Used to inflate feature rows, to name the player's user agent and to build each player.
     */
    private Context context;
    /**
     * Created from the first parent's context in onCreateViewHolder and reused for later rows.
     */
    private LayoutInflater inflater;
    private RequestManager glide;
    /**
     * Starts empty, so getItemCount is 0 until setData runs; setData stores the caller's list
     * itself.
     */
    private List<CoolLensListingModel.DataBean> list = new ArrayList<>();
    /**
     * Both click handlers call this without a null check, so it must be non-null before any row is
     * clicked.
     */
    private OnLensSelectedListner lensSelectedListner ;
    /**
     * Null when no video has started or after releasePlayer; otherwise it is the player attached
     * to the video_view of the row played last.
     */
    private SimpleExoPlayer player;


    public interface OnLensSelectedListner {
        /**
         * Receives the row's buy_progress and buy_text views along with the model and adapter
         * position.
         */
        void onLensSelected(CoolLensListingModel.DataBean model, int position, ProgressBar buying_progress, BodyTextview buy_text);

        /**
         * position_video is the player's content position in milliseconds, or 0 when this row had
         * no player attached.
         */
        void onFullScreenSelectedListner(CoolLensListingModel.DataBean model, int position, long position_video);

    }


    public CoolLensAdapter(Context context,OnLensSelectedListner lensSelectedListner) {
        this.context = context;
        this.lensSelectedListner = lensSelectedListner ;
        // Glide requests made through this manager follow the lifecycle of the given context.
        glide = Glide.with(context);

    }

    /**
     * Sets play-when-ready before prepare, so playback starts on its own once the source has
     * buffered; the player keeps the stream until releasePlayer runs.
     */
    private void initializePlayer(ViewHolder holder, CoolLensListingModel.DataBean model) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        // Releases the instance the shared player field held before replacing it.
        releasePlayer();
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        holder.video_view.setPlayer(player);
        // Util.getUserAgent builds the HTTP user agent from the app_name string.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getString(R.string.app_name)));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The stored video url comes without its file extension
        Uri uri = Uri.parse(model.getVideoUrl() + ".mp4");
        // For example, a stored url of "videos/lens1" is requested as "videos/lens1.mp4". The two
        // nulls mean no event handler or listener, so load errors are not reported back to this
        // adapter.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
        player.setPlayWhenReady(true);
        player.prepare(mediaSource);
    }

    /**
     * Player setup comes first, so video_view already has its player when it becomes visible; the
     * fullscreen icon appears only now, once the row has a video.
     */
    private void playVideo(ViewHolder holder, CoolLensListingModel.DataBean model, View v) {
        initializePlayer(holder, model);
        holder.video_view.setVisibility(View.VISIBLE);
        holder.thumbnail.setVisibility(View.GONE);
        holder.play_button.setVisibility(View.GONE);
        holder.fullscreen_image.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Pauses, then releases. The field is cleared, so later null checks skip the released
     * instance.
     */
    public void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
    }


    /**
     * Does nothing when no player is held. Otherwise it seeks to position, given in milliseconds
     * like the value passed to onFullScreenSelectedListner, and resumes playback.
     */
    public void resumeVideo(long position,long duration) {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.seekTo(position);
        }
    }



    /**
     * Views of one new_lens_item row, filled by ButterKnife.bind through
     * CoolLensAdapter$ViewHolder_ViewBinding when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public CoolHeadingText title;
        @BindView(R.id.discount_product)
        public ProductPriceTextView discount_product;
        @BindView(R.id.act_product)
        public BodyTextview act_product;
        @BindView(R.id.dynamic_content)
        public LinearLayout dynamic_content;
        @BindView(R.id.fullscreenVideoView)
        public FullscreenVideoView fullscreenVideoView;
        @BindView(R.id.buy_now)
        public RelativeLayout buy_now;
        @BindView(R.id.buy_text)
        public BodyTextview buy_text;
        @BindView(R.id.buy_progress)
        public ProgressBar buy_progress;
        @BindView(R.id.offer)
        public BodyTextview offer;
        @BindView(R.id.video_view)
        public SimpleExoPlayerView video_view;
        @BindView(R.id.thumbnail)
        public ImageView thumbnail;
        @BindView(R.id.play_button)
        public ImageView play_button;
        @BindView(R.id.fullscreen_image)
        public ImageView fullscreen_image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * list must be non-null, since getItemCount reads its size. Every row is redrawn, which resets
     * any row showing video back to its thumbnail.
     */
    public void setData(List<CoolLensListingModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }



    /**
     * Features arrive as one comma-separated string, for example "A, B" gives two rows, "A" and
     * "B", with one leading space trimmed from each. dynamic_content is cleared first, so a
     * recycled holder drops the rows from its previous bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position_main) {
        final CoolLensListingModel.DataBean model = list.get(position_main);
        holder.title.setText(model.getHeadline());
        // The two prices are formatted differently: an MRP of 1500 shows as "₹ 1500" with a space,
        // and an offer price of 999 shows as "₹999".
        holder.act_product.setText(String.format("₹ %s", String.valueOf(model.getMrp())));
        holder.discount_product.setText("₹" + String.valueOf(model.getOfferPrice()));
        holder.dynamic_content.removeAllViews();
        // getFeatures must be non-null. split drops trailing empty parts, so "A,B," gives two
        // rows, while "A,,B" gives three rows with an empty middle row.
        if (model.getFeatures().contains(",")) {
            String[] aa = model.getFeatures().split(",");
            for (int j = 0; j < aa.length; j++) {
                View view = LayoutInflater.from(context).inflate(R.layout.feature_item, holder.dynamic_content, false);
                ImageView dots = (ImageView) view.findViewById(R.id.dots);
                BodyTextview features = (BodyTextview) view.findViewById(R.id.features);
                // Only a single space is removed, so " B" becomes "B" but "  B" still shows " B".
                if (aa[j].startsWith(" "))
                    features.setText(aa[j].substring(1));
                else
                    features.setText(aa[j]);
                holder.dynamic_content.addView(view);
            }
        } else {
            // Without a comma the whole string becomes one row, so an empty features string still
            // adds one empty row.
            View view = LayoutInflater.from(context).inflate(R.layout.feature_item, holder.dynamic_content, false);
            BodyTextview features = (BodyTextview) view.findViewById(R.id.features);
            if (model.getFeatures().startsWith(" "))

                features.setText(model.getFeatures().substring(1));
            else
                features.setText(model.getFeatures());
            holder.dynamic_content.addView(view);
        }
        // Loading into the holder's thumbnail lets Glide replace any earlier request on that
        // ImageView, so a recycled holder gets this row's image. Both overrides only defer to the
        // default target behaviour.
        RequestBuilder<Bitmap> bitmapRequestBuilder = glide.asBitmap();
        bitmapRequestBuilder.load(model.getThumbUrl());
        bitmapRequestBuilder.into(new BitmapImageViewTarget(holder.thumbnail) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> glideAnimation) {
                super.onResourceReady(bitmap, glideAnimation);

            }
        });
        // Holders are recycled, so each bind resets the row to its idle state; a holder that
        // showed video for another row would otherwise keep video_view visible.
        holder.video_view.setVisibility(View.GONE);
        holder.thumbnail.setVisibility(View.VISIBLE);
        holder.play_button.setVisibility(View.VISIBLE);
        holder.fullscreen_image.setVisibility(View.GONE);
        // The listener captures this bind's holder and model, and a later bind replaces it, so a
        // click always plays the row currently shown.
        holder.play_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(holder, model, v) ;
            }
        });
        // ORing keeps the view's other paint flags, and setting the flag again on a rebind changes
        // nothing.
        holder.act_product.setPaintFlags(holder.act_product.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Uses the shared player only when it is attached to this row. The click then pauses the
        // video and hands over the current position; otherwise 0 is handed over.
        // getAdapterPosition can be NO_POSITION if the row is mid-update.
        holder.fullscreen_image.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                long position_video = 0;
                if (player != null && holder.video_view.getPlayer() == player) {
                    player.setPlayWhenReady(false);
                    position_video = player.getContentPosition();
                }
                lensSelectedListner.onFullScreenSelectedListner(model, holder.getAdapterPosition()
                        , position_video);
            }
        });
        // The shared player is released before the listener runs, so any video playing in the list
        // stops when a buy starts.
        holder.buy_now.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                releasePlayer();
                lensSelectedListner.onLensSelected(model, holder.getAdapterPosition(), holder.buy_progress, holder.buy_text);
            }
        });
        holder.offer.setText(model.getPromoText());
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.new_lens_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        int position = holder.getAdapterPosition() ;
        // Recycling leaves the shared player alone; only releasePlayer, a new play or a buy click
        // frees it.
        super.onViewRecycled(holder);
    }


}
