/*
 * Writes debug messages to logcat under one fixed tag while the public enabled flag is on.
 */
package com.gallalio.kai.tan.zgdream.util;

import android.util.Log;

public class DebugLog {
    public static boolean enabled = true;


    /**
     * 开启时输出调试日志
     */
    public static void log(String log) {
        if (enabled) {
            Log.d("qx_tejiahui", log);
        }
    }
}
