/*
 * Plays one raw video, looped and muted, through a single MediaPlayer that is built only when
 * needed. Three things must all be present before it is made: a resource from setRawData, a
 * request from play(), and a Surface from onSurfaceTextureAvailable. Each of those calls checks
 * again through prepareIfReady, so they may arrive in any order. Preparing is asynchronous, and
 * onPrepared calls play() again to start. stop(), errors, texture destruction and detaching all
 * release the player, and releasing clears prepared.
 */
package com.quaronia.accurate.weather.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import java.io.IOException;

/**
 * Plays a raw video resource in a loop, without sound, on a texture. Playback starts once the
 * texture is ready; where no texture ever becomes ready, the view stays an empty frame.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Told when the video has started and when it fails.
     */
    public interface MediaPlayerCallback {
        void onStarted(MediaPlayer mediaPlayer);

        void onError(MediaPlayer mediaPlayer, int what, int extra);
    }

    private MediaPlayer mediaPlayer;
    @RawRes
    private int rawRes;
    private Surface surface;
    private MediaPlayerCallback callback;
    /**
     * True only between onPrepared and the next release. play() uses it to choose between starting
     * the player and preparing one.
     */
    private boolean prepared = false;
    /**
     * Only stop() clears this. So when setRawData swaps the video during playback, the new one is
     * prepared and started without another play().
     */
    private boolean playRequested = false;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
        // Not opaque, so whatever lies behind shows until frames arrive.
        setOpaque(false);
    }

    public void setMediaPlayerCallback(MediaPlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * Chooses the video to play next, after checking that it can be opened; it starts with play().
     */
    public void setRawData(@RawRes int rawRes) throws IOException {
        // The current player is dropped first, so the old video stops even when the new resource
        // then fails to open.
        releasePlayer();
        // Opening and closing at once checks the resource. A failure throws before rawRes changes.
        getResources().openRawResourceFd(rawRes).close();
        this.rawRes = rawRes;
        prepareIfReady();
    }

    public void play() {
        playRequested = true;
        // Calling play() on a prepared player starts it again and reports onStarted each time.
        if (prepared) {
            mediaPlayer.start();
            if (callback != null) {
                callback.onStarted(mediaPlayer);
            }
        } else {
            prepareIfReady();
        }
    }

    public void stop() {
        playRequested = false;
        releasePlayer();
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * The player is made only once a video is chosen, play was asked for and the texture is
     * ready.
     */
    private void prepareIfReady() {
        // rawRes 0 means no video has been chosen. A non-null player means preparing is already
        // under way or done, so repeat calls never build a second one.
        if (rawRes == 0 || surface == null || !playRequested || mediaPlayer != null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor afd = getResources().openRawResourceFd(rawRes)) {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } catch (IOException e) {
            // The I/O failure goes through the same path as player errors, which also releases the
            // player just created.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0f, 0f);
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnErrorListener(this::onError);
        // Output goes to the Surface of the current texture. prepareAsync returns at once, and
        // onPrepared or onError follows later.
        mediaPlayer.setSurface(surface);
        mediaPlayer.prepareAsync();
    }

    private void onPrepared(MediaPlayer player) {
        prepared = true;
        // A prepared player starts only while play is still wanted; otherwise it waits prepared
        // until play().
        if (playRequested) {
            play();
        }
    }

    private boolean onError(MediaPlayer player, int what, int extra) {
        if (callback != null) {
            callback.onError(player, what, extra);
        }
        releasePlayer();
        // Returning true marks the error handled, so MediaPlayer does not go on to call a
        // completion listener.
        return true;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cleared even when there was no player, so play() and isPlaying treat the view as
        // unprepared.
        prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        prepareIfReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        // The player is released before the Surface, so it never renders into a released Surface.
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true tells TextureView it may release the SurfaceTexture now that nothing
        // draws into it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // stop() also clears the play request, so when the view is attached again and a new
        // texture appears, nothing resumes until play() is called.
        stop();
        super.onDetachedFromWindow();
    }
}
