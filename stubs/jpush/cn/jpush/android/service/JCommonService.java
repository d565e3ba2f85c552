/*
 * Small local replacement of the JPush client SDK (cn.jpush.android), written for this app.
 * Only what the app needs is here: the base class of its push service.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push service. There is no push server here, so the service holds no
 * connection and offers no binding.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
