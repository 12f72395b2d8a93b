/*
 * Sets the notification volume. A seek bar with range 0 to 100 stores its position under the Hawk
 * key "voice" and scales that position onto the system notification stream. When the screen opens,
 * initData reads the stored value back into the bar, using 70 if nothing has been stored.
 */
package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorronor.shbbiz.R;
import com.orhanobut.hawk.Hawk;
import com.xw.repo.BubbleSeekBar;

public class MessageSetActivity extends BaseActivity{
    @BindView(com.xiaodd.waimaibiz.R.id.title_name)
    TextView titleName;
    @BindView(R.id.bubble_seek_bar)
    BubbleSeekBar bubbleSeekBar;
    private AudioManager am;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_set);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.消息设置);
        am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        final int streamMaxVolume =  am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        bubbleSeekBar.setProgressRange(0,100);
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter(){
            @Override
            public void onProgressChanged(int progress) {
                super.onProgressChanged(progress);
                Hawk.put("voice",progress);
                // Progress is a percentage of the stream's maximum, and integer division rounds
                // down: a maximum of 7 at progress 70 gives 490 / 100 = 4.
                am.setStreamVolume(AudioManager.STREAM_NOTIFICATION, (streamMaxVolume*progress)/100, 0);
            }
        });

        // This is read after the listener is registered, and the default of 70 applies until the
        // bar has been moved and a value stored.
        int streamVolume = Hawk.get("voice", 70);
        bubbleSeekBar.setProgress(streamVolume);
    }

    @OnClick(com.xiaodd.waimaibiz.R.id.title_back)
    public void onClick(View view) {
        if (view.getId() == com.xiaodd.waimaibiz.R.id.title_back) {
            finish();
        }
    }
}
