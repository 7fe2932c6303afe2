/*
 * Runs the shared BaiduLocationUtil location client as a started Android service. startService and
 * stopService wrap the Context calls, onStartCommand starts location updates, and onDestroy stops
 * the client.
 */
package com.garnevia.kailitour.map;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class BaiduLocationService extends Service {

  public static void startService(Context context) {
    Intent i = new Intent(context, BaiduLocationService.class);
    context.startService(i);
  }

  public static void stopService(Context context) {
    Intent i = new Intent(context, BaiduLocationService.class);
    context.stopService(i);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Each start command calls startLocation again. START_STICKY asks the system to recreate the
    // service after it is killed.
    BaiduLocationUtil.getInstance().startLocation(getBaseContext());
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    // A new start of the service starts the location again in onStartCommand.
    BaiduLocationUtil.getInstance().mLocClient.stop();
    super.onDestroy();
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
