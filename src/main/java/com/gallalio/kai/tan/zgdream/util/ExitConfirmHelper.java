/*
 * Implements press-back-twice-to-exit: the first back press shows a reminder toast and opens a
 * two-second window, and a second press inside that window ends the app. The backPressed flag and
 * exitToast are shared with ExitResetTask, which the main-looper handler runs after the delay to
 * close the window. The activity must forward its key events to handleKey.
 */
package com.gallalio.kai.tan.zgdream.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * 双击退出的辅助类
 */
public class ExitConfirmHelper {
    private final Activity activity;

    /**
     * 标记后退键是否被点击过
     */
    boolean backPressed;
    Toast exitToast;
    private Handler handler;
    /**
     * One instance per helper, so removeCallbacks cancels exactly the task that postDelayed
     * scheduled.
     */
    private Runnable resetTask = new ExitResetTask(this);


    public ExitConfirmHelper(Activity a) {
        activity = a;
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * 处理键盘事件
     */
    public boolean handleKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 捕获后退键
            case KeyEvent.KEYCODE_BACK:
                // 第二次点击后退键
                if (backPressed) {
                    // 移除双击复位的任务
                    handler.removeCallbacks(resetTask);
                    // 移除退出提示
                    if (exitToast != null) {
                        exitToast.cancel();
                    }
                    // 退出程序
                    exitApp();
                } else {
                    // 第一次点击后退键
                    // 标记后退为已点击
                    backPressed = true;
                    if (exitToast == null) {
                        exitToast = Toast
                                .makeText(activity, "再按一次退出", 2000);
                    }
                    exitToast.show();
                    // 延迟跟新后退按钮点击标记
                    handler.postDelayed(resetTask, 2000);
                }
                // 吞掉后退键
                return true;
        }
        // Any other key is left unconsumed so the activity's default handling still runs.
        return false;
    }


    /**
     * 正常退出App
     */
    public void exitApp() {
        activity.finish();
        // After finishing the activity, asks the system to kill this package's background
        // processes, then ends the VM with status 0.
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(activity.getPackageName());
        System.exit(0);
    }


}
