/*
 * Shows the copy-success toast on the favourites screen, reaching that activity through the menu
 * listener and its item listener. It is posted with runOnUiThread after a copy.
 */
package com.gallalio.kai.tan.zgdream;

import com.gallalio.kai.tan.zgdream.util.ToastUtils;

class CopySuccessRunnable implements Runnable {

    final FavoriteMenuListener menuListener;

    CopySuccessRunnable(FavoriteMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void run() {
        ToastUtils.showToast(menuListener.listener.activity, "复制成功");
    }
}
