/*
 * Lets the user pick an installed map app and launches navigation to a latitude and longitude.
 * startNav checks which map packages appear installed, turns the result into a list of display
 * names, and hands that list to a popup that shows one row per listed app. Tapping a row builds
 * that app's URI-scheme intent, starts it and dismisses the popup. An empty list shows a toast
 * instead of the popup.
 */
package com.example.marketapply.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.marketapply.R;
import com.example.marketapply.utils.commonutils.ToastUitl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TuneNavigationUtils {

    public void startNav(Activity activity,String lati,String longi) {
        // Gaode and Baidu results decide which rows can appear, while Google is passed to getMaps
        // as false, so it never enters the list and its row is never made visible by this code.
        boolean isInstallGaoDe = isInstallByread("com.autonavi.minimap");//高德地图
        boolean isInstallBaidu = isInstallByread("com.baidu.BaiduMap");//百度地图
        isInstallByread("com.google.android.apps.maps");//谷歌地图

        // 谷歌地图不加入可选列表
        List<String> maps=getMaps(isInstallGaoDe,isInstallBaidu,false);
        showMapSelectPopuwindow(activity,maps,lati,longi);
    }


    //通过应用数据目录判断应用是否已安装
    private boolean isInstallByread(String packageName) {
        // An app counts as installed when its data directory under /data/data exists; the
        // PackageManager is not consulted.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 获取地图列表
     */
    private List<String> getMaps(boolean isInstallGaoDeMap,boolean isInstallBaiduMap,boolean isInstallGoogleMap){
        // Names are added in a fixed order (Gaode, Baidu, Google); these exact strings are what
        // showMapSelectPopuwindow matches with contains to reveal rows, so renaming one here needs
        // the same change there.
        List<String> maps = new ArrayList<>();
        if (isInstallGaoDeMap){
            maps.add("高德地图");
        }
        if (isInstallBaiduMap){
            maps.add("百度地图");
        }
        if (isInstallGoogleMap){
            maps.add("谷歌地图");
        }
        return maps;
    }


    /**
     * 打开高德地图导航
     */
    private void openGaoDeNavi(final Activity activity ,String currentlati , String currentlong ) {
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("demo_navi")
                .append("&lat=").append(currentlati)
                .append("&lon=").append(currentlong)
                .append("&dev=").append(1)
                .append("&style=").append(0);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.addCategory("android.intent.category.DEFAULT");
        // setPackage limits the VIEW intent to the Gaode app, so no chooser or other handler is
        // used; this method has no catch, so a start failure propagates into the click handler.
        intent.setPackage("com.autonavi.minimap");
        activity.startActivity(intent);
    }

    /**
     * 打开百度地图导航
     */

    private void openBaiduNavi(final Activity activity ,String currentlati , String currentlong ) {
        try {
            // Baidu takes the destination as one location parameter, latitude then longitude
            // joined by a comma, followed by type=TIME.
            StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?location=").append(currentlati).append(",").append(currentlong)
                    .append("&type=").append("TIME");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.baidu.BaiduMap");
            activity.startActivity(intent);
        } catch (Exception e) {
            // A failed start, such as no activity handling the intent, is only printed, and the
            // calling click handler still dismisses the popup.
            e.printStackTrace();
        }
    }


    /**
     * 使用浏览器打开谷歌地图
     */
    private void openWebGoogleNavi(final Activity activity ,String currentlati , String currentlong ) {
        // Opens the coordinates as a web map query; no package is set, so any handler for the http
        // URI may take it.
        StringBuffer stringBuffer  = new StringBuffer("http://ditu.google.cn/maps?hl=zh&mrt=loc&q=").append(currentlati).append(",").append(currentlong);

        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString())));
    }

    /**
     * 打开谷歌地图
     */
    private void openGoogleNavi(final Activity activity ,String currentlati , String currentlong ) {
        try {
            // Builds a google.navigation URI with the destination as latitude,longitude and mode
            // d, restricted to the Google Maps package.
            StringBuffer stringBuffer = new StringBuffer("google.navigation:q=").append(currentlati).append(",").append(currentlong)
                    .append("&mode=").append("d");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.google.android.apps.maps");
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start shows a toast saying the phone does not support the action,
            // then logs the trace.
            ToastUitl.showInfo("您的手机暂不支持该操作");
            e.printStackTrace();
        }
    }

    //地图选择弹窗
    private void showMapSelectPopuwindow(final Activity activity , final List<String> datas , final String lati , final String longi) {
        // A null or empty list means no listed map app was found, so a toast is shown and no popup
        // is built.
        if (datas==null||datas.size()==0){
            ToastUitl.showInfo("您的手机无可用导航地图");
        return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.nav_map_popwindow, null);
        // Full-screen popup; the parent FrameLayout fills it, so a tap anywhere outside the rows
        // dismisses it through that layout's click listener.
        final PopupWindow m_popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        m_popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A background drawable, together with outside-touchable and focusable, lets outside
        // touches and the back key dismiss the popup.
        m_popupWindow.setBackgroundDrawable(new BitmapDrawable());
        m_popupWindow.setOutsideTouchable(true);
        m_popupWindow.setTouchable(true);
        m_popupWindow.setFocusable(true);
        m_popupWindow.setAnimationStyle(R.style.dialogPopUpAnim);

        // All three rows get click handlers whatever the list holds, and each handler opens its
        // app and then dismisses; only row visibility, set in the loop below, depends on the list.
        LinearLayout layoutBaidu = view.findViewById(R.id.bd);
        layoutBaidu.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                openBaiduNavi(activity,lati,longi);
                m_popupWindow.dismiss();
            }
        });
        LinearLayout layoutGaoDe = view.findViewById(R.id.gd);
        layoutGaoDe.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                openGaoDeNavi(activity,lati,longi);
                m_popupWindow.dismiss();
            }
        });
        LinearLayout layoutGoogle = view.findViewById(R.id.gg);
        layoutGoogle.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                openGoogleNavi(activity,lati,longi);
                m_popupWindow.dismiss();
            }
        });

        // Matches each name from getMaps with contains; for example, a list holding only the Baidu
        // name sets just the bd row visible, and the other rows keep their layout visibility.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).contains("高德地图")) {
                layoutGaoDe.setVisibility(android.view.View.VISIBLE);
            }
            if (datas.get(i).contains("百度地图")) {
                layoutBaidu.setVisibility(android.view.View.VISIBLE);
            }
            if (datas.get(i).contains("谷歌地图")) {
                layoutGoogle.setVisibility(android.view.View.VISIBLE);
            }
        }


        FrameLayout parent=view.findViewById(R.id.parent);
        parent.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                m_popupWindow.dismiss();
            }
        });
        // The cancel button dismisses the popup without launching anything.
        view.findViewById(R.id.cancle).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                m_popupWindow.dismiss();
            }
        });
        if (!m_popupWindow.isShowing()) {
            // Shown anchored at the bottom of the window and centred horizontally, with zero
            // offsets.
            m_popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

}
