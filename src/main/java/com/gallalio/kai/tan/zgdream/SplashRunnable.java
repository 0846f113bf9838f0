/*
 * Delayed task posted by SplashActivity; when run, it just calls openMain on the activity it was
 * given.
 */
package com.gallalio.kai.tan.zgdream;

class SplashRunnable implements Runnable {

    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openMain();
    }
}
