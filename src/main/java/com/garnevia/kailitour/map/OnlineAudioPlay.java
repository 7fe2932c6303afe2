/*
 * Plays a remote audio stream through a single MediaPlayer and keeps a status code alongside it.
 * start releases any old player, builds a new one with this object as all four listeners, and
 * prepares it asynchronously; onPrepared then begins playback. Errors and completion update the
 * status and are forwarded to an optional PlayListener. Completion also calls stop, which releases
 * the player. pause and play act on the player only while one exists.
 */
package com.garnevia.kailitour.map;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * 播放远程音频
 */

public class OnlineAudioPlay implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    /**
     * 音频播放
     */
    private MediaPlayer mediaPlayer;//音频播放媒体
    /**
     * Holds one of the codes below. It starts at 2 (Stop) and is read back through getPlayStatus.
     */
    private int PlayStatus = 2;

    public final int prepareIng = 5; //准备中
    public final int Error = 4; //出错
    public final int Playing = 3; //播放中
    public final int Stop = 2;
    public final int Pause = 1;

    private void init() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }


    public boolean start(String videoURl) {
        // The status is set before the source is, so a caller polling getPlayStatus sees 5 until
        // onPrepared switches it to 3.
        PlayStatus = prepareIng;
        if (mediaPlayer != null) {
            // Releasing the previous player before init means a second call to start does not keep
            // two native players alive.
            mediaPlayer.release();
        }
        init();
        try {
            mediaPlayer.setDataSource(videoURl);
            // prepareAsync returns at once; playback starts in onPrepared, not here.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    public void stop() {
        // The error flag is read before the status is overwritten. After an error the player is
        // only released, because calling stop() on a MediaPlayer in its error state raises
        // IllegalStateException.
        boolean failed = PlayStatus == Error;
        PlayStatus = Stop;
        if (mediaPlayer != null) {
            if (!failed) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Nulling the field turns later pause and play calls into no-ops until start creates a
            // new player.
            mediaPlayer = null;
        }
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        PlayStatus = Playing;
        mp.start();
        Log.e("wisely", "准备完成");
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Log.e("wisely", "进度=" + percent);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        String msg = "";
        Log.e("wisely", "onError:" + what);
        PlayStatus = Error;
        // Any what code other than these three only sets the status and logs; the listener is not
        // told.
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                msg = "MEDIA_ERROR_UNKNOWN " + extra;
                if (listener != null) {
                    listener.onError(msg);
                }
                Log.e("wisely", msg);
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                msg = "MEDIA_ERROR_SERVER_DIED " + extra;
                if (listener != null) {
                    listener.onError(msg);
                }
                Log.e("wisely", msg);
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                msg = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK " + extra;
                if (listener != null) {
                    listener.onError(msg);
                }
                Log.e("wisely", msg);
                break;
        }
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call
        // onCompletion. That runs stop, which sees status 4, skips mediaPlayer.stop() and only
        // releases the player.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onCompletion();
        }
        // stop runs after the listener is notified; it releases the player and leaves the status
        // at 2.
        stop();
    }


    public void pause(){
        PlayStatus = Pause;
        if (mediaPlayer != null){
            mediaPlayer.pause();
        }
    }

    public void play(){
        PlayStatus = Playing;
        if (mediaPlayer != null){
            mediaPlayer.start();
        }
    }

    public int getPlayStatus() {
        return PlayStatus;
    }

    public void setPlayStatus(int playStatus) {
        PlayStatus = playStatus;
    }

    public PlayListener getListener() {
        return listener;
    }

    public void setListener(PlayListener listener) {
        this.listener = listener;
    }

    public interface PlayListener {
        void onError(String error);
        void onCompletion();
    }

    private PlayListener listener;

}
