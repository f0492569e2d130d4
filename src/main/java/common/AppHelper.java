/*
 * Loads two sound effects into one shared SoundPool the first time init runs, and plays them by id
 * through track. Later init calls keep the first instance. The static tracker stays null until
 * init has been called.
 */
package common;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.zennovik.puzzlematematika.R;

/**
 * The game's sounds, set up once by init: track(1) is a button click, track(4) a keypad press.
 */
public final class AppHelper {
    public static AppHelper tracker;

    public final SoundPool soundPool;
    public final SparseIntArray sounds = new SparseIntArray();

    private AppHelper(Activity activity) {
        // At most two sounds play at once, tagged as game audio.
        soundPool = new SoundPool.Builder().setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        sounds.put(1, soundPool.load(activity.getApplicationContext(), R.raw.button_click, 1));
        sounds.put(4, soundPool.load(activity.getApplicationContext(), R.raw.keypad_press, 1));
    }

    public static void init(Activity activity) {
        if (tracker == null) {
            tracker = new AppHelper(activity);
        }
    }

    public final void track(int id) {
        // SparseIntArray gives 0 for an id that was never put, so any id other than 1 and 4 plays
        // nothing.
        int sound = sounds.get(id);
        if (sound != 0) {
            soundPool.play(sound, 1f, 1f, 1, 0, 1f);
        }
    }
}
