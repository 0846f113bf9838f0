/*
 * Stores and reads string values in a single private SharedPreferences file named by the mutable
 * static preferencesName; both methods see the same data only while that name stays unchanged.
 */
package com.gallalio.kai.tan.zgdream.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    public static String preferencesName = "preferencesutils";

    /**
     * 设置一个参数值到偏好设置
     */
    public static boolean savePreference(Context context, String strKey,
                                         String strValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(strKey, strValue);
        // commit writes synchronously and returns whether the write succeeded, which is passed
        // back to the caller.
        return editor.commit();
    }

    /**
     * 从偏好设置读取一个参数值
     */
    public static String getPreference(Context context, String strKey, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                preferencesName, Context.MODE_PRIVATE);
        // Returns defValue when the key is absent.
        return preferences.getString(strKey, defValue);
    }
}
