/*
 * Foreground service that keeps an ongoing notification showing current weather and five hourly
 * entries. onCreate builds a compact and an expanded RemoteViews, creates the notification channel
 * and builder, and starts in the foreground. It then registers a receiver for the
 * "UPDATE_NOTIFICATION" action and requests weather through GetWeatherData, passing itself as the
 * DataCall. success writes the text fields, posts the notification, and starts ProcessAsyncTask,
 * which loads the icons from assets and posts it again. Every post reuses id 115599 and the same
 * builder, so each one replaces the previous notification.
 */
package com.galradex.distancelandareameasure.weather.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.activity.MainActivity;
import com.galradex.distancelandareameasure.weather.interfaces.DataCall;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.WeatherModel;
import com.galradex.distancelandareameasure.weather.utils.Common;
import com.galradex.distancelandareameasure.weather.utils.GetWeatherData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class WeatherService extends Service implements DataCall {
    /**
     * Used only in the log message written when success fails.
     */
    String TAG = "PlayMusicService";
    String CHANNEL_ID = "ForegroundServiceChannel";
    SharedPreferences sp;
    /**
     * These are set in onCreate and then mutated in place by success and ProcessAsyncTask;
     * mBuilder holds both views, so each build() picks up their latest content.
     */
    public static NotificationManager notification;
    public static Notification.Builder mBuilder;
    /**
     * remoteViews is the expanded layout with the hourly rows; remoteViews2 is the compact one.
     */
    public static RemoteViews remoteViews, remoteViews2;
    /**
     * The last response and its hourly list, kept in fields so ProcessAsyncTask can read them on
     * its worker thread.
     */
    WeatherModel weatherModel;
    ArrayList<Hour> arrayList;

    @Override
    public void onCreate() {
        super.onCreate();
        sp = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        // Called before the first request, because success later reads the temperature unit from
        // Common.arrayListUnits.
        Common.getUnitList(sp);
        notification = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);
        remoteViews2 = new RemoteViews(getPackageName(), R.layout.notification_layout_two);
        // A tap opens MainActivity with "OpenActivity" set to true; CLEAR_TOP reuses an existing
        // instance and closes the activities above it.
        Intent in = new Intent(this, MainActivity.class);
        in.putExtra("OpenActivity", true);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, in, PendingIntent.FLAG_IMMUTABLE);

        // Channels exist only from API 26; older versions build without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(
                    "channelid", "channelname", importance);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setShowBadge(false);
            notification.createNotificationChannel(mChannel);

            mBuilder = new Notification.Builder(this, "channelid");
        } else {
            mBuilder = new Notification.Builder(this);
        }

        // Separate compact and expanded custom views exist only from API 24; below that,
        // setContent shows just the compact view and never the hourly rows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setShowWhen(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(getResources().getString(R.string.app_name))
                    .setCustomContentView(remoteViews2)
                    .setCustomBigContentView(remoteViews);
        }else {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setShowWhen(true)
                    .setContentIntent(pendingIntent)
                    .setContent(remoteViews2)
                    .setTicker(getResources().getString(R.string.app_name));
        }
        // If startForeground throws, the exception is swallowed and setup still goes on to
        // register the receiver and fetch weather.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                startForeground(115599, mBuilder.build(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(115599, mBuilder.build());
            }
        } catch (Exception ignored) {
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("UPDATE_NOTIFICATION");
        // From API 33 the export flag is passed explicitly when registering a receiver at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(receiver, filter,RECEIVER_EXPORTED);
        }else {
            registerReceiver(receiver, filter);
        }
        // First fetch; its result comes back through success or failed.
        new GetWeatherData(Common.getCityName(),this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(this.receiver);
    }
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, so every broadcast that reaches this receiver
            // triggers a fresh fetch for Common.getCityName().
            if (intent.getAction().equals("UPDATE_NOTIFICATION")){
                new GetWeatherData(Common.getCityName(), WeatherService.this);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After the system kills the service it recreates it, which runs onCreate again and
        // therefore fetches again; the intent here is unused and may be null on restart.
        return START_STICKY;
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @Override
    public void success(WeatherModel weatherModelResponse) {
        // Assigned before the null check, so a null response clears weatherModel and leaves the
        // notification untouched.
        weatherModel = weatherModelResponse;
        if (weatherModelResponse != null){
            try {
                remoteViews2.setTextViewText(R.id.temp, Common.temp(Common.arrayListUnits.get(0).getTemperature(), weatherModelResponse.getCurrent()));
                remoteViews2.setTextViewText(R.id.area_name, weatherModelResponse.getLocation().getName());
                remoteViews2.setTextViewText(R.id.description, weatherModelResponse.getCurrent().getCondition().getText());

                remoteViews.setTextViewText(R.id.temp, Common.temp(Common.arrayListUnits.get(0).getTemperature(), weatherModelResponse.getCurrent()));
                remoteViews.setTextViewText(R.id.area_name, weatherModelResponse.getLocation().getName());
                remoteViews.setTextViewText(R.id.description, weatherModelResponse.getCurrent().getCondition().getText());

                // Indices 0 to 4 are read, so a list shorter than five entries throws midway. For
                // example, with three entries the first three hour labels are set, get(3) throws,
                // and the exception is logged. No notify call runs, and the async task never
                // starts.
                arrayList = Common.getHourForService(weatherModelResponse);
                remoteViews.setTextViewText(R.id.hour_o, Common.getHour(arrayList.get(0).getTime()));
                remoteViews.setTextViewText(R.id.hour_to, Common.getHour(arrayList.get(1).getTime()));
                remoteViews.setTextViewText(R.id.hour_th, Common.getHour(arrayList.get(2).getTime()));
                remoteViews.setTextViewText(R.id.hour_fo, Common.getHour(arrayList.get(3).getTime()));
                remoteViews.setTextViewText(R.id.hour_fi, Common.getHour(arrayList.get(4).getTime()));

                remoteViews.setTextViewText(R.id.o_h_temp, Common.temp(arrayList.get(0)));
                remoteViews.setTextViewText(R.id.to_h_temp, Common.temp(arrayList.get(1)));
                remoteViews.setTextViewText(R.id.th_h_temp, Common.temp(arrayList.get(2)));
                remoteViews.setTextViewText(R.id.fo_h_temp, Common.temp(arrayList.get(3)));
                remoteViews.setTextViewText(R.id.fi_h_temp, Common.temp(arrayList.get(4)));
                // The first notify shows the new text at once, and onPostExecute posts again once
                // the icons are loaded; a later success can replace weatherModel and arrayList
                // while this task is still reading them.
                new ProcessAsyncTask().execute();
                notification.notify(115599, mBuilder.build());
            }catch (Exception ignored){
                Log.d(TAG, "success: "+ignored.getMessage());
            }
        }
    }

    /**
     * Failure changes nothing, so the notification keeps its last content.
     */
    @Override
    public void failed() {

    }
    // Loads the weather icons from assets off the main thread, then refreshes the notification
    class ProcessAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                // Stripping the CDN prefix turns the icon URL into an asset path, so the prefix
                // followed by day/113.png becomes day/113.png; if the prefix is absent the string
                // is used unchanged.
                remoteViews2.setImageViewBitmap(R.id.main_icon, getBitmapFromAsset(WeatherService.this, weatherModel.getCurrent().getCondition().getIcon().replace("//cdn.weatherapi.com/weather/64x64/","")));
                remoteViews.setImageViewBitmap(R.id.main_icon, getBitmapFromAsset(WeatherService.this, weatherModel.getCurrent().getCondition().getIcon().replace("//cdn.weatherapi.com/weather/64x64/","")));

                remoteViews.setImageViewBitmap(R.id.o_h_icon, getBitmapFromAsset(WeatherService.this, arrayList.get(0).getCondition().getIcon().replace("//cdn.weatherapi.com/weather/64x64/","")));
                remoteViews.setImageViewBitmap(R.id.to_h_icon, getBitmapFromAsset(WeatherService.this, arrayList.get(1).getCondition().getIcon().replace("//cdn.weatherapi.com/weather/64x64/","")));
                remoteViews.setImageViewBitmap(R.id.th_h_icon, getBitmapFromAsset(WeatherService.this, arrayList.get(2).getCondition().getIcon().replace("//cdn.weatherapi.com/weather/64x64/","")));
                remoteViews.setImageViewBitmap(R.id.fo_h_icon, getBitmapFromAsset(WeatherService.this, arrayList.get(3).getCondition().getIcon().replace("//cdn.weatherapi.com/weather/64x64/","")));
                remoteViews.setImageViewBitmap(R.id.fi_h_icon, getBitmapFromAsset(WeatherService.this, arrayList.get(4).getCondition().getIcon().replace("//cdn.weatherapi.com/weather/64x64/","")));

            } catch (Exception ignored) {
            }
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground, and posts the views with whichever
            // icons were set.
            notification.notify(115599, mBuilder.build());
        }
    }
    /**
     * Returns null if the asset cannot be opened, and also when decodeStream cannot decode it;
     * try-with-resources closes the stream in both cases.
     */
    public static Bitmap getBitmapFromAsset(Context context, String str) {
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        try (InputStream is = assetManager.open(str)) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException ignored) {
        }
        return bitmap;
    }

}
