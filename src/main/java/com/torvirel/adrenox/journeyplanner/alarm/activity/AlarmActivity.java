package com.torvirel.adrenox.journeyplanner.alarm.activity;

import android.app.NotificationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.format.DateFormat;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.thrillophilia.activities.ActivityObserver;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.databinding.AlarmBinding;
import com.torvirel.adrenox.journeyplanner.alarm.receiver.AlarmReceiver;
import com.torvirel.adrenox.journeyplanner.interfaces.StatusCallback;
import com.torvirel.adrenox.journeyplanner.models.AlarmData;
import com.torvirel.adrenox.journeyplanner.models.JourneyRequest;
import com.torvirel.adrenox.journeyplanner.rest.JourneyResponseCallback;
import com.torvirel.bluesensepluscv.R;

/**
 * The journey reminder, opened from the alarm notification: shows the alarm time and the journey's
 * route, and its dismiss button (or the notification's STOP action) stops the sound and vibration
 * that the alarm started.
 */
public class AlarmActivity extends BaseActivity implements StatusCallback {

    public static MediaPlayer mediaPlayer;
    public static Vibrator vibrator;
    public AlarmBinding binding;
    public AlarmData alarmData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm);
        binding.activity = this;
        Bundle bundle = getIntent().getBundleExtra("bundleAlarm");
        alarmData = bundle == null ? null : bundle.getParcelable("alarmKey");
        if ("Stop".equals(getIntent().getAction()) || alarmData == null) {
            stopAlarm();
            return;
        }
        binding.tvAlarmTime.setText(DateFormat.format(new AlarmReceiver().dateFormat, alarmData.getAlarmTime()));
        if (alarmData.getJourneyId() != null) {
            MutableLiveData journeyLiveData = new MutableLiveData();
            ServiceFactory.getInstance().apiService.fetchJourneyDetails(MahindraApplication.getInstance().getJwtToken(),
                    new JourneyRequest(alarmData.getJourneyId())).enqueue(new JourneyResponseCallback(journeyLiveData, this, 0));
            journeyLiveData.observe(this, new ActivityObserver(this, 3));
        }
    }

    /** Stops the alarm sound and vibration, removes the notification and closes the screen. */
    public void stopAlarm() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
        finish();
    }

    @Override
    public void onComplete2() {
        // the journey arrives through the LiveData observed in onCreate; there is no loader to hide
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
