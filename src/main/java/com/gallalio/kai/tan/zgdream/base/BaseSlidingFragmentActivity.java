/*
 * Wraps every subclass's screen in a SlidingMenu. onCreate installs the menu as the real content
 * view, so subclasses must call super.onCreate before setContentView or setBehindContentView.
 */
package com.gallalio.kai.tan.zgdream.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.gallalio.kai.tan.views.slidingmenu.SlidingMenu;

/**
 * 带侧滑菜单的 FragmentActivity：setContentView 的布局在上方，setBehindContentView 的布局在下方作为菜单
 */
public class BaseSlidingFragmentActivity extends FragmentActivity {

    private SlidingMenu slidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
        // Calling super skips the override below, which would otherwise try to add the SlidingMenu
        // to itself.
        super.setContentView(slidingMenu);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with the SlidingMenu as parent but not attached, so setContent adds the view
        // exactly once.
        slidingMenu.setContent(getLayoutInflater().inflate(layoutResID, slidingMenu, false));
    }

    public void setBehindContentView(int layoutResID) {
        slidingMenu.setMenu(getLayoutInflater().inflate(layoutResID, slidingMenu, false));
    }
}
