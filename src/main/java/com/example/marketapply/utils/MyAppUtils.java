package com.example.marketapply.utils;

import android.support.v4.widget.SwipeRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyAppUtils {

    /**
     * Colours the pull-to-refresh spinner of the list screens in the app's main colour.
     */
    public static void intSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(0xFF2C72C8);
    }

    /**
     * How long ago a "yyyy-MM-dd HH:mm:ss" time was: "刚刚" under a minute, then "N分钟前",
     * "N小时前", "N天前" (under 30 days), "N个月前" (under 12 months) and "N年前". A time in the
     * future counts as "刚刚"; a text that is not such a time is returned as it is.
     */
    public static String getDurationToNow(String time) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        if (minutes < 1) {
            return "刚刚";
        } else if (hours < 1) {
            return minutes + "分钟前";
        } else if (days < 1) {
            return hours + "小时前";
        } else if (days < 30) {
            return days + "天前";
        } else if (days < 365) {
            return (days / 30) + "个月前";
        } else {
            return (days / 365) + "年前";
        }
    }
}
