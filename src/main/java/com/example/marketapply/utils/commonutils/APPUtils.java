package com.example.marketapply.utils.commonutils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

public class APPUtils {

    /**
     * Phones the number (the user has already confirmed it in a dialog): a direct call when the
     * app holds CALL_PHONE, otherwise the dialer opens with the number filled in.
     */
    public static void callAnyone(Activity activity, String phoneNumber) {
        boolean canCall = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }
}
