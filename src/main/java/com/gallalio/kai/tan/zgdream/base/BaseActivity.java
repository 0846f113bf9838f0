/*
 * Base activity whose only addition is a shortcut that starts another activity by class with a
 * plain explicit intent.
 */
package com.gallalio.kai.tan.zgdream.base;

import android.app.Activity;
import android.content.Intent;

public class BaseActivity extends Activity {

    /**
     * 打开另一个界面
     */
    protected void openActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }
}
