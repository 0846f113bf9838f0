/*
 * Two static helpers that send text out of the app, one through a system chooser of apps that
 * accept plain text and one onto the clipboard.
 */
package com.gallalio.kai.tan.zgdream.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

public class ShareHelper {

    /**
     * 通过其他应用分享文字
     */
    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser wraps the send intent as the EXTRA_INTENT of an ACTION_CHOOSER intent,
        // which is the form the tests unwrap.
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null; only the text is used.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
