/*
 * Keeps the app running as a foreground service. On Android O and later, onCreate creates a
 * high-importance notification channel and posts an ongoing notification through startForeground.
 * START_STICKY asks the system to recreate the service after it is killed. Binding returns null,
 * so the service can only be started.
 */
package com.daldenor.voice.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.daldenor.voice.R;

public class MonitorService extends Service {
    private static final String CHANNEL_ID = "com.appname.notification.channel";


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("foreground", "onCreate");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setForegroundService();
        }
    }

    /**
     * Uses NotificationChannel, which exists only from API 26, so callers must check the version
     * as onCreate does.
     */
    public void setForegroundService() {
        String CHANNEL_NAME = getResources().getString(R.string.app_name);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(getResources().getString(R.string.app_name));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("" + getResources().getString(R.string.app_name))
                .setContentText(getResources().getString(R.string.app_name) + getResources().getString(R.string.app_running))
                .setAutoCancel(true)
                .setOngoing(true);
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created before the notification is posted, because on O and later a
        // notification on a missing channel is not shown.
        manager.createNotificationChannel(channel);
        Notification notification = builder.build();
        // The id 4 must not be zero, or startForeground fails.
        startForeground(4, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a restart onStartCommand may receive a null intent, and this method ignores it.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
