/*
 * Receives push messages and turns data payloads into a system notification whose large icon is
 * drawn from a font glyph. onMessageReceived logs the sender and passes any non-empty data map to
 * sendNotification, which renders the glyph to a bitmap, builds a launch intent and posts the
 * notification on the "jobs" channel. A notification payload is only logged. The two bitmap
 * helpers, URL download and tinting, work on their own and are not on this path.
 */
package com.lorsaza.app.data;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorsaza.app.R;
import com.lorsaza.app.ui.custom.FontTextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            sendNotification(remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param data FCM message body received.
     */
    private void sendNotification(Map<String, String> data) {
        // The keys "VisaTitle" and "ICON" must be present in the data map; a missing title just
        // leaves the notification without a title.
        String title = data.get("VisaTitle");
        FontTextView fontTextView = new FontTextView(getApplicationContext());
        // ICON is read as a hexadecimal code point and turned into one or two chars; for example
        // "41" parses to 65 and gives "A". A missing or non-hex value makes parseInt throw
        // NumberFormatException, and the notification is never posted.
        fontTextView.setText(new String(Character.toChars(Integer.parseInt(data.get("ICON"), 16))));
        fontTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.primary));
        // A view that was never laid out has no size and draws nothing, so it is laid out first.
        fontTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        fontTextView.layout(0, 0, fontTextView.getMeasuredWidth(), fontTextView.getMeasuredHeight());
        // The drawing cache holds the rendered glyph as a Bitmap, and that Bitmap is later handed
        // to setLargeIcon.
        fontTextView.setDrawingCacheEnabled(true);
        fontTextView.buildDrawingCache();

        Intent intent = getPackageManager()
                .getLaunchIntentForPackage("com.lorsaza.app");
        // CLEAR_TOP makes a tap return to an existing instance of the launch activity instead of
        // stacking a new one over it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With ONE_SHOT the pending intent can be sent only once, so the notification opens the
        // app a single time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Log.d(TAG, "sendNotification: "+data.get("ICON"));
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The channel id "jobs" must match the id of the channel created below, or the
        // notification is not shown on API 26 and up.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "jobs")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(fontTextView.getDrawingCache())
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String descriptionText = "Channel human readable title";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("jobs", descriptionText, importance);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 1 means each new message replaces the previous notification rather than
        // adding another.
        notificationManager.notify(1 /* ID of notification */, notificationBuilder.build());
        Log.d(TAG, "notificationBuilder: "+data.get("ICON"));
    }
    /**
     * Opens an HTTP connection to src and decodes the response body into a Bitmap. Any IOException
     * is logged and gives null, and a body that is not an image also gives null from decodeStream.
     */
    public Bitmap getBitmapFromURL(String src) {
        Bitmap myBitmap=null;
        try {
            Log.d(TAG, "try: "+src);
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            myBitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            Log.d(TAG, "catch: "+ e.getMessage());
            e.printStackTrace();
        }
        return myBitmap;
    }
    /**
     * Returns a new ARGB_8888 bitmap the same size as the input, drawn with a SRC_IN filter.
     * SRC_IN keeps the source alpha and replaces every visible pixel's colour with color, so the
     * shape stays and only its colour changes. The input bitmap is not modified.
     */
    public static Bitmap tintImage(Bitmap bitmap, int color) {
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapResult);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmapResult;
    }
}
