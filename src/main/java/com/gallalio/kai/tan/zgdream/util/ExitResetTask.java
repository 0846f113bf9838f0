/*
 * Closes the double-press window: run clears the owner's backPressed flag and cancels its toast,
 * reading both package-private fields directly.
 */
package com.gallalio.kai.tan.zgdream.util;

/**
 *
 * 退出的双击复位任务
 *
 */
class ExitResetTask implements Runnable {
    final ExitConfirmHelper owner;

    /**
     * 构造
     */
    ExitResetTask(ExitConfirmHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 复位后退按钮
        owner.backPressed = false;
        // 移除退出提示
        if (owner.exitToast != null) {
            owner.exitToast.cancel();
        }
    }
}
