/*
 * Plays one video full screen with ExoPlayer, taking its location as a string from the "uri"
 * extra. onCreate builds a player with an adaptive track selector and default extractors, then
 * playVideo attaches it to the view and starts playback. Pausing only stops playback. Back and
 * destroy release the player and null the field, and both pause and destroy call
 * UtilsKt.servicesRestarts.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.welvatec.epicwallpapers.databinding.ActivityVideoViewBinding;
import com.welvatec.epicwallpapers.utils.UtilsKt;

public class VideoViewActivity extends AppCompatActivity {
    ActivityVideoViewBinding binding;
    Uri uri;
    SimpleExoPlayer simpleExoPlayer;
    ExtractorsFactory extractorsFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoViewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        getDataAndPlayVideo();
    }

    private void getDataAndPlayVideo() {
        Intent intent = getIntent();
        if (intent != null) {
            String uriText = intent.getStringExtra("uri");
            // The extra is required; the progress screen sends either a FileProvider content URI
            // or a bare file path, depending on which button opened this one.
            uri = Uri.parse(uriText);
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            // The player and extractor factory are kept in fields because playVideo, pause, back
            // and destroy all use them.
            simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            extractorsFactory = new DefaultExtractorsFactory();

            playVideo();
        }
    }

    private void playVideo() {
        // Any setup error is only printed, which leaves the screen open with no playback.
        try{
            String applicationName = Util.getUserAgent(this, "EpicWallpapers");
            DataSource.Factory dataSourceFactory =
                    new DefaultDataSourceFactory(this, applicationName);
            // The source reads the media through the default data source factory, with no event
            // handler or listener attached.
            MediaSource mediaSource = new ExtractorMediaSource
                    (uri, dataSourceFactory, extractorsFactory, null, null);
           binding.videoviewActivity.setPlayer(simpleExoPlayer);
           simpleExoPlayer.prepare(mediaSource);
           simpleExoPlayer.setPlayWhenReady(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Releasing the player and nulling the field here means that onDestroy's null check skips
        // a second release of the same player.
        if (simpleExoPlayer != null){
            simpleExoPlayer.setPlayWhenReady(false);
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause only stops playback; the player stays allocated until back or destroy releases it.
        if (simpleExoPlayer != null)
            simpleExoPlayer.setPlayWhenReady(false);
        UtilsKt.servicesRestarts(this);
    }

    @Override
    protected void onDestroy() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
        super.onDestroy();
        UtilsKt.servicesRestarts(this);
    }
}
