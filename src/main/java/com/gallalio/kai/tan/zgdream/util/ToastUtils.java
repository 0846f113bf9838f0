package com.gallalio.kai.tan.zgdream.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {



    /**
     * One shared toast, so a new message replaces the one showing instead of queueing; it keeps
     * the application context, not the caller's.
     */
    private static Toast toast;

    public static void showToast(Context context, CharSequence msg) {

        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
