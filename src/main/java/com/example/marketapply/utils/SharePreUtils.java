/*
 * Persists small string and int values in Android SharedPreferences, with one private preference
 * file per concern. General user info and config share the file named by USERINFO_NAME, while
 * device id, registration id, the case-read marker and the stRead value each use a fixed file name
 * of their own. Every save writes one key and commits it straight away. Every read opens the same
 * file and falls back to a default when the key is absent. Objects can also be turned into JSON
 * with Gson.
 */
package com.example.marketapply.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SharePreUtils {
    /**
     * Name of the preference file shared by the user-info and config methods; it is public and not
     * final, so reassigning it sends every one of those reads and writes to another file.
     */
    public static String USERINFO_NAME = "user_info_name";

    /**
     * 清除SharedPreferences.Editor数据
     */
    public static void clearSharefs(String fileName, Context context) {
        // Empties every key in the named file, whichever method wrote it; passing USERINFO_NAME
        // wipes user-info and config values together, since they live in one file.
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, context.MODE_PRIVATE)
                .edit();
        editor.clear();
        // commit writes synchronously before returning, and its boolean success result is ignored
        // here, as in every save method below.
        editor.commit();
    }

    /**
     * 保存平台用户信息
     */
    public static void saveStringUserInfo(Context context, String key, String value) {
        // Same file as getStringUserInfo, saveConfig and getConfig, so a key written here can also
        // be read back by getConfig; parameter order here is context, key, value, unlike the
        // value, key, context order of the later savers.
        SharedPreferences.Editor editor = context.getSharedPreferences(USERINFO_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 读取平台用户信息
     */
    public static String getStringUserInfo(Context context, String key) {
        // 获得SharedPreferences XML 文件的访问权限
        SharedPreferences sp = context.getSharedPreferences(USERINFO_NAME,
                Context.MODE_PRIVATE);
        // An absent key gives the empty string, so a caller cannot tell a missing value from a
        // saved empty one.
        return sp.getString(key, "");
    }

    /**
     * 保存平台用户信息
     */
    public static void saveIntUserInfo(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(USERINFO_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 读取平台用户信息
     */
    public static int getIntUserInfo(Context context, String key) {
        // 获得SharedPreferences XML 文件的访问权限
        SharedPreferences sp = context.getSharedPreferences(USERINFO_NAME,
                Context.MODE_PRIVATE);
        // An absent key reads as 0; keys are typed, so a key saved through a string saver in this
        // file raises ClassCastException here, and that exception reaches the caller.
        return sp.getInt(key, 0);
    }

    /**
     * 保存DeviceId 信息
     */
    public static void saveDeviceId(String value, String key, Context context) {
        // Device ids go to their own deviceId file, so clearing USERINFO_NAME leaves them in
        // place.
        SharedPreferences.Editor editor = context.getSharedPreferences("deviceId",
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 读取DeviceId 信息
     */
    public static String getDeviceId(String key, Context context) {
        // Any exception while opening or reading, such as a key stored with another type, is
        // printed and turned into the empty-string default below, so callers get the empty string
        // instead of an exception.
        try {
            // 获得SharedPreferences XML 文件的访问权限
            SharedPreferences sp = context.getSharedPreferences("deviceId",
                    Context.MODE_PRIVATE);
            return sp.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 保存RegistrationId 信息
     */
    public static void saveRegistrationId(String value, String key, Context context) {
        // Registration ids are kept in a separate registrationId file and are read back with the
        // same key by getRegistrationId.
        SharedPreferences.Editor editor = context.getSharedPreferences("registrationId",
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 读取RegistrationId 信息
     */
    public static String getRegistrationId(String key, Context context) {
        try {
            // 获得SharedPreferences XML 文件的访问权限
            SharedPreferences sp = context.getSharedPreferences("registrationId",
                    Context.MODE_PRIVATE);
            return sp.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 保存读取评分案列指示
     */
    public static void saveHaveReadCase(String value, String key, Context context) {
        // The case-read marker is stored as a string, not a boolean, in the isReadCase file; an
        // unset marker reads back as the empty string.
        SharedPreferences.Editor editor = context.getSharedPreferences("isReadCase",
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 读取是否查看评分案列
     */
    public static String getIsHaveReadCase(String key, Context context) {
        try {
            // 获得SharedPreferences XML 文件的访问权限
            SharedPreferences sp = context.getSharedPreferences("isReadCase",
                    Context.MODE_PRIVATE);
            return sp.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 保存账号分权限
     */
    public static void saveStRead(String value, String key, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("stRead",
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 读取操作员权限
     */
    public static String getStRead(String key, Context context) {
        try {
            // 获得SharedPreferences XML 文件的访问权限
            SharedPreferences sp = context.getSharedPreferences("stRead",
                    Context.MODE_PRIVATE);

            // A missing key defaults to "0" here, but an exception yields the empty string below,
            // so callers face two fallbacks: a key never written returns "0", while a key stored
            // as an int returns "".
            return sp.getString(key, "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 保存平台用户信息
     */
    public static void saveConfig(String value, String key, Context context) {
        // Writes into the same USERINFO_NAME file as saveStringUserInfo, so config keys and
        // user-info keys share one namespace and equal keys overwrite each other.
        SharedPreferences.Editor editor = context.getSharedPreferences(USERINFO_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 读取平台用户信息
     */
    public static String getConfig(String key, Context context) {
        try {
            // 获得SharedPreferences XML 文件的访问权限
            SharedPreferences sp = context.getSharedPreferences(USERINFO_NAME,
                    Context.MODE_PRIVATE);
            return sp.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // bean to json
    public static String beanToJson(Object bean) {
        // A new Gson is built on each call, and the JSON is printed to standard output before it
        // is returned.
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        System.out.println(json);
        return json;
    }


}
