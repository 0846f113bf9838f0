/*
 * Shows a splash layout and posts SplashRunnable with a 1000 ms delay; when it runs, openMain
 * starts MainActivity and finishes this screen. onDestroy removes all pending callbacks so the
 * delayed open does not fire after the splash is gone.
 */
package com.gallalio.kai.tan.zgdream;

import android.os.Bundle;
import android.os.Handler;

import com.gallalio.kai.tan.zgdream.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xh_activity_splash_layout);

        handler.postDelayed(new SplashRunnable(this),1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    final void openMain() {
        openActivity(MainActivity.class);
        finish();
    }
}
