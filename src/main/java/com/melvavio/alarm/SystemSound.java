/*
 * Plays alarm and short feedback sounds through static methods. The two play methods share one
 * MediaPlayer field: each releases any previous player before creating the next, so starting one
 * sound stops the other. The start and stop methods only fire one-off MediaActionSound recording
 * cues and never touch that field. The alarm path looks up the default alarm ringtone and loops
 * it, and only the next play call releases it.
 */
package com.melvavio.alarm;

import android.content.Context;
import android.media.MediaActionSound;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import java.io.IOException;

public class SystemSound  {

    /**
     * One shared player: each play call releases and replaces it, so only the latest player is referenced.
     */
    private static MediaPlayer mMediaPlayer;

    /**
     * Frees the current player's native resources, if there is one, and clears the field so the
     * null checks that follow see no player.
     */
    private static void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


   public static void playSystemAlarm(Context context){
        releasePlayer();
        Uri uri = getSystemDefultRingtoneUri(context);
        // With no default alarm ringtone the Uri is null, and create can also return null, so both
        // cases leave the field null and the method returns silently.
        mMediaPlayer = uri == null ? null : MediaPlayer.create(context , uri);
        if (mMediaPlayer == null) {
            return;
        }
        // Looping keeps the alarm sounding until the player is released.
        mMediaPlayer.setLooping(true);

        try {
            mMediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mMediaPlayer.start();
    }

    /**
     * 获取系统默认闹钟铃声的Uri
     */
    private static Uri getSystemDefultRingtoneUri(Context context){
        return RingtoneManager.getActualDefaultRingtoneUri(context , RingtoneManager.TYPE_ALARM);
    }

    /**
     * source is a raw resource id. After starting it, the method also plays the start-recording
     * cue, so both sounds are heard together.
     */
    public static void playRawSound(Context context , int source){
        releasePlayer();
        mMediaPlayer = MediaPlayer.create(context , source);
        mMediaPlayer.getDuration();
        mMediaPlayer.start();

        MediaActionSound mediaActionSound = new MediaActionSound();
        mediaActionSound.play(MediaActionSound.START_VIDEO_RECORDING);
    }

    public static void playStartSound() {
        MediaActionSound mediaActionSound = new MediaActionSound();
        mediaActionSound.play(MediaActionSound.START_VIDEO_RECORDING);
    }

    public static void playStopSound() {
        MediaActionSound mediaActionSound = new MediaActionSound();
        mediaActionSound.play(MediaActionSound.STOP_VIDEO_RECORDING);
    }

}
