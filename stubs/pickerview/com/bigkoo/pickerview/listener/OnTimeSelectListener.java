/*
 * Small local replacement of Android-PickerView (com.bigkoo.pickerview), written for this app.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date chosen in a TimePickerView; v is the confirm button that was tapped. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
