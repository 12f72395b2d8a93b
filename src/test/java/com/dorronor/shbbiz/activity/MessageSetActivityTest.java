/*
 * Checks that moving the volume seek bar stores the value under the Hawk key voice and sets the
 * notification stream volume to that percentage of its maximum.
 */
package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.media.AudioManager;

import com.dorronor.shbbiz.R;
import com.orhanobut.hawk.Hawk;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageSetActivityTest {
    @Test
    public void savesTheVolumeAndAppliesIt() {
        MessageSetActivity activity = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        BubbleSeekBar bar = activity.findViewById(R.id.bubble_seek_bar);
        bar.setProgress(40);
        assertEquals(40, (int) Hawk.get("voice"));
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The expected volume is max times percent over 100 in integer arithmetic: a max of 7
        // would give 7 * 40 / 100 = 2.
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) * 40 / 100, am.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
    }
}
