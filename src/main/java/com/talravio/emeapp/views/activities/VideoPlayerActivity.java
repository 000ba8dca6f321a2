/*
 * Plays one video with ExoPlayer and, when the user goes back, returns where playback stopped.
 * onCreate binds views and reads the intent, and the player is built only when extras exist, so
 * without them there is no player and no result. The url extra plus .mp4 is streamed, the value
 * extra gives an optional start position, and the pos extra is handed back unchanged as pos.
 * onDestroy releases the player.
 */
package com.talravio.emeapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class VideoPlayerActivity extends AppCompatActivity {
    @BindView(R.id.video_view) public SimpleExoPlayerView video_view;
    @BindView(R.id.page_back) public FrameLayout page_back;
    /**
     * Start position in milliseconds; its default is the same sentinel that initializePlayer
     * checks.
     */
    private long pos=237676230;
    /**
     * list_pos is only carried from the intent to the result; player stays null unless extras were
     * present, which onBackPressed and onDestroy both check.
     */
    private String list_pos,url="";private SimpleExoPlayer player;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar19));

        page_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Must come after ButterKnife.bind, because initializePlayer attaches the player to
        // video_view.
        getIntentInfo();
    }


    private void getIntentInfo() {
        if (getIntent().getExtras()!=null){
            // A missing value extra falls back to the sentinel, so playback starts from the
            // beginning.
            pos=getIntent().getLongExtra("value",237676230);
            url=getIntent().getStringExtra("url");
            list_pos=getIntent().getStringExtra("pos");
            initializePlayer();
        }
    }

    private void initializePlayer() {
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        ExoTrackSelection.Factory videoTrackSelectionFactory =new AdaptiveTrackSelection.Factory();
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this.getApplicationContext(), trackSelector);
        video_view.setPlayer(player);
        DataSource.Factory dataSourceFactory =new DefaultDataSourceFactory(this.getApplicationContext(),
                Util.getUserAgent(this.getApplicationContext(),getString(R.string.app_name)));

        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        // The .mp4 suffix is added here, so the url extra is expected without it.
        Uri uri = Uri.parse(url+".mp4");

        // The two nulls mean that no event handler and no listener are registered for the source.
        MediaSource mediaSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);

        // Playback starts as soon as the source is ready; the seekTo issued after prepare moves
        // that start to pos.
        player.setPlayWhenReady(true);
        player.prepare(mediaSource);
        // 237676230 marks "no start position given"
        if (pos==237676230){

        }else {
            player.seekTo(pos);
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        // Without a player, no result is set and the caller receives the default canceled result.
        if (player !=null) {
            player.setPlayWhenReady(false);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("pos", list_pos);
            // A finished video reports the sentinel instead of its end position, which is the same
            // value this activity treats as having no start position.
            if(player.getPlaybackState()== Player.STATE_ENDED){
                returnIntent.putExtra("current_pos",(int) 237676230);
            }else {
                returnIntent.putExtra("current_pos", player.getContentPosition());
            }
            setResult(Activity.RESULT_OK, returnIntent);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releases the player's resources; the null check covers launches that had no extras.
        if (player!=null){
            player.release();
        }
        super.onDestroy();
    }
}
