/*
 * Deprecated fragment that plays a looping video on a TextureView, with a placeholder image shown
 * until frames appear. onCreateView inflates the layout and registers the fragment as the
 * TextureView's surface listener. When a surface becomes available, a MediaPlayer is built on it,
 * given a raw-resource URI and prepared. onPause releases and clears the player kept in the shared
 * holder. onResume rebuilds the player on the existing surface, since the availability callback
 * does not fire again for a surface that is already available.
 */
package com.melriro.core.draft;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melriro.core.LayoutIds;
import com.melriro.core.ViewIds;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.io.IOException;

@Deprecated
public class TutorialVideoFragment extends Fragment implements TextureView.SurfaceTextureListener {


    public static final int DEFAULT_VALUE = 0;
    public View rootView;
    public String tag = getClass().getSimpleName();
    public TextureView videoView;
    public ImageView placeholderView;
    /**
     * Created together with the fragment, so the holder itself is never null; only its player can
     * be.
     */
    public MediaPlayerHolder playerHolder = new MediaPlayerHolder();

    public TutorialVideoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A zero nextAnim means no transition was requested, so null is returned and no animation
        // listener is attached.
        if (nextAnim != 0) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    Log.i(tag, "onAnimationStart");
                }

                public void onAnimationEnd(Animation animation) {
                    Log.i(tag, "onAnimationEnd");
                    if (videoView != null) {
                        videoView.getVisibility();
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    //nothing to do.
                }
            });
            return anim;
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // videoView and placeholderView are the only views kept in fields; the video callbacks
            // below rely on both being set here before a surface arrives.
            rootView = inflater.inflate(LayoutIds.melriro_sdk_tutorial_fragment, container, false);
            Button close = (Button) rootView.findViewById(ViewIds.btn);
            RelativeLayout bottomView = rootView.findViewById(ViewIds.bottomView);
            RelativeLayout tutorialTextLayout = rootView.findViewById(ViewIds.tutorial_text_layout);
            videoView = rootView.findViewById(ViewIds.tutorial_video);
            videoView.setSurfaceTextureListener(this);
            placeholderView = rootView.findViewById(ViewIds.placeholder);
            Log.i(tag, "onCreateView");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops the reference to the inflated layout once its view is destroyed; videoView and
        // placeholderView are still held.
        super.onDestroyView();
        if (rootView != null) {
            rootView = null;
        }
    }

    @Override
    public void onPause() {
        Log.i(tag, "onCreateView");
        MediaPlayerHolder holder = playerHolder;
        MediaPlayer player = holder.player;
        if (player != null && player.getCurrentPosition() > 0) {
            player.getCurrentPosition();
        }
        MediaPlayerHolder holder2 = playerHolder;
        // The player is released on every pause and rebuilt on resume when the surface texture
        // is still available, or when a new surface texture becomes available.
        if (holder2.player != null) {
            holder2.player.release();
            holder2.player = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextureView reports availability only once per surface, so a surface kept across a pause
        // would otherwise get no player; the null check stops a second player from being built.
        if (videoView != null && videoView.isAvailable() && playerHolder.player == null) {
            onSurfaceTextureAvailable(videoView.getSurfaceTexture(), videoView.getWidth(), videoView.getHeight());
        }
    }

    /**
     * ***************************************************TextureView callback*****************************************************************
     */

    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d("Tutorial", "onSurfaceTextureAvailable");
        System.gc();
        // A fresh player is created on each call and stored in the holder before use, so onPause
        // can release whichever player is current.
        playerHolder.player = new MediaPlayer();
        MediaPlayerHolder holder = playerHolder;
        // The Surface wraps the TextureView's texture so that decoded frames render into the view.
        Surface surface = new Surface(surfaceTexture);
        holder.player.setSurface(surface);
        // The URI points at a raw resource in the host app's own package; getActivity is
        // dereferenced, so the fragment must be attached.
        String packageName = getActivity().getPackageName();
        String videoStr = "android.resource://" + packageName + "/raw/" + null;
        Context context = getContext();
        Uri uri = Uri.parse(videoStr);
        // A data-source failure is only logged, and prepare is still attempted afterwards.
        try {
            holder.player.setDataSource(context, uri);
        } catch (Exception e) {
            LogDispatcher.error("b", "MediaPlayerBuilder setVideo mediaPlayer.setDataSource Exception", e);
        }
        // When invoked, the listener makes the player loop and start, and its info listener hides
        // the placeholder once the first frame renders or buffering ends.
        MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                mp.start();
                videoView.requestFocus();
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            placeholderView.setVisibility(View.GONE);
                        }
                        if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                            placeholderView.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });

                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning false marks the error as unhandled, which per MediaPlayer's
                        // contract leads to the completion listener being called.
                        return false;
                    }
                });
            }
        };
        // prepare runs synchronously; an IOException from it is only logged, and the audio stream
        // type is still set afterwards.
        try {
            holder.player.prepare();
            holder.player.setOnPreparedListener(preparedListener);
        } catch (IOException e) {
            LogDispatcher.error("b",
                    "MediaPlayerBuilder prepare mediaPlayer.setOnPreparedListener IOException", e);
        }
        holder.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        Log.d("Tutorial", "onSurfaceTextureDestroyed");
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d("Tutorial", "onSurfaceTextureSizeChanged");
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

}
