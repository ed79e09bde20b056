/*
 * Runs a service as a foreground media-playback service by posting an ongoing low-priority
 * notification with the app's label and icon. show creates the channel, builds the notification
 * and calls startForeground, and creating the same channel id again only updates it. hide leaves
 * the foreground state and removes the notification. Both use the fixed id 1001, so each show
 * replaces the same notification.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 前台服务通知：在通知渠道中显示一条常驻通知，让服务以前台服务运行（媒体播放）。
 */
public class ForegroundNotifier {

    private static final String CHANNEL_ID = "foreground_service";
    private static final String CHANNEL_NAME = "后台播放";
    private static final int NOTIFICATION_ID = 1001;

    private final Service service;

    public ForegroundNotifier(Service service) {
        this.service = service;
    }

    /** 创建渠道并以前台服务显示通知 */
    public void show() {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26. On older versions the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        // Both the title and the text come from the application label, with the text adding a
        // running suffix.
        CharSequence appName = service.getApplicationInfo().loadLabel(service.getPackageManager());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(service.getApplicationInfo().icon)
                .setContentTitle(appName)
                .setContentText(appName + "正在运行")
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        // 点击通知回到应用
        Intent launch = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        if (launch != null) {
            // FLAG_IMMUTABLE is required when targeting API 31 and up. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses one pending intent across calls.
            builder.setContentIntent(PendingIntent.getActivity(service, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        // From API 29 the type is passed, and it must be among the foreground service types the
        // manifest declares for this service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(NOTIFICATION_ID, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            service.startForeground(NOTIFICATION_ID, notification);
        }
    }

    /** 退出前台并移除通知 */
    public void hide() {
        // STOP_FOREGROUND_REMOVE exists from API 24. Before that, the boolean form with true also
        // removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } else {
            service.stopForeground(true);
        }
    }
}
