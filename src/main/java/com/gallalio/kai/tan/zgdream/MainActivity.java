/*
 * Hosts the main screen with a left-hand sliding menu. onCreate sets the layout and creates the
 * back-key helper. It then configures the SlidingMenu from the base activity with offset, shadow,
 * fade, full-screen touch and left mode. A content fragment and a left-menu fragment, each given
 * the fragment manager and the menu, are added in one transaction. Back presses go to
 * ExitConfirmHelper, and other keys fall through to the default handling.
 */
package com.gallalio.kai.tan.zgdream;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.gallalio.kai.tan.views.slidingmenu.SlidingMenu;
import com.gallalio.kai.tan.zgdream.base.BaseSlidingFragmentActivity;
import com.gallalio.kai.tan.zgdream.fragment.ContentFragment;
import com.gallalio.kai.tan.zgdream.fragment.LeftMenuFragment;
import com.gallalio.kai.tan.zgdream.util.ExitConfirmHelper;

/**
 * 主Activity
 *
 */
public class MainActivity extends BaseSlidingFragmentActivity{

	/**
	 * 主内容区的Fragment
	 */
	public ContentFragment contentFragment;


	private SlidingMenu slidingMenu;


    private ExitConfirmHelper backKeyHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xh_activity_main_layout);
		//退出应用提示
		backKeyHandler = new ExitConfirmHelper(this);

		setupSlidingMenu();
	}

	/**
	 * 构建slidingmenu
	 */
	private void setupSlidingMenu() {
		slidingMenu = getSlidingMenu();

		// 设置滑动菜单视图的宽度
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setShadowDrawable(R.drawable.slidingmenu_shadow);
        slidingMenu.setShadowWidthRes(R.dimen.slidingmenu_shadow_offset);
		// 设置渐入渐出效果的值
		slidingMenu.setFadeDegree(0.5f);

        // 设置触摸屏幕的模式
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		// 设置下方视图的渐入渐出效果
		slidingMenu.setFadeEnabled(true);
		slidingMenu.setMode(SlidingMenu.LEFT);
		// 设置侧滑菜单的界面
		setBehindContentView(R.layout.xh_activity_main_menu_layout);
		// 添加侧滑菜单的Fragment
		FragmentManager fm = getSupportFragmentManager();
		LeftMenuFragment leftMenuFragment = LeftMenuFragment.newInstance(fm, slidingMenu);
		// Kept in a public field so it can be reached from outside this activity after setup.
		contentFragment = ContentFragment.newInstance(fm, slidingMenu);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.rel_content, contentFragment);
        transaction.add(R.id.left_menu, leftMenuFragment);
        transaction.commit();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// For back, the helper's return value becomes the result, so the default back handling
			// is skipped whenever the helper returns true.
			return backKeyHandler.handleKey(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

}
