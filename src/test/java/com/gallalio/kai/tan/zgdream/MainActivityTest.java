/*
 * Robolectric tests of the main screen against the bundled category data. They cover the category
 * list and its clicks, the side menu opened by button and by swipe, the title search, and the
 * double-back exit guard. setUp starts a fresh MainActivity for each test. next() removes one
 * started intent per call, so each call returns a later launch.
 */
package com.gallalio.kai.tan.zgdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.setupActivity(MainActivity.class);
    }

    /** The texts that an adapter view's rows show. */
    static List<String> rows(AdapterView<?> list) {
        // The adapter builds each row with no convertView, so the texts are available whether or
        // not the list has laid out its children.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.textView_content)).getText().toString());
        }
        return rows;
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listsTheBundledCategoriesAndOpensOne() {
        ListView list = main.findViewById(R.id.listView);
        // The bundled categories, in file order.
        assertEquals(Arrays.asList("人物", "动物", "自然", "物品"), rows(list));

        // Position 3 should launch CategoryActivity with type 3, the index of 物品.
        list.performItemClick(null, 3, 3);
        Intent intent = next();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("type", -1));
    }

    @Test
    public void sideMenuOpensFromTheButtonAndASwipeAndOpensACategory() {
        View content = main.findViewById(R.id.rel_content);
        View button = main.findViewById(R.id.titlebar_menu_img);
        // The first click opens the menu to a positive translation, and the second brings the
        // translation back to 0.
        button.performClick();
        assertTrue(content.getTranslationX() > 0);
        button.performClick();
        assertEquals(0, content.getTranslationX(), 0);

        // The SlidingMenu itself receives the gesture, so its intercept and touch logic run as
        // they would for a real finger.
        View menu = main.getSlidingMenu();
        long now = SystemClock.uptimeMillis();
        // Down at x 150, then moves of 50 and 150 pixels to the right, all at y 300, so the drag
        // is purely horizontal. The release at 300 snaps to the nearer end, which must be the
        // fully open position.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 300, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 300, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300, 300, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 300, 0));
        // The expected open translation is the SlidingMenu's width minus the behind offset, which
        // is what menuWidth() computes.
        assertEquals(menu.getWidth() - main.getResources().getDimensionPixelSize(R.dimen.slidingmenu_offset),
                content.getTranslationX(), 0);

        ListView list = main.findViewById(R.id.sliding_listView);
        assertEquals(Arrays.asList("人物", "动物", "自然", "物品"), rows(list));
        // A click in the menu opens category 1 and closes the menu again.
        list.performItemClick(null, 1, 1);
        assertEquals(1, next().getIntExtra("type", -1));
        assertEquals(0, content.getTranslationX(), 0);
    }

    @Test
    public void searchFindsDreamsByTitleAndAnEmptyFieldToasts() {
        EditText edit = main.findViewById(R.id.seacher_edit);
        ListView results = main.findViewById(R.id.listView_seacher);
        edit.setText("雨");
        main.findViewById(R.id.seacher_btn).performClick();
        // Only the bundled titles that contain 雨, in map order.
        assertEquals(Arrays.asList("大雨", "雨伞"), rows(results));

        results.performItemClick(null, 1, 1);
        Intent intent = next();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("雨伞", intent.getStringExtra("title"));
        // The content extra is the interpretation stored for 雨伞.
        assertEquals("有人会在你需要时伸出援手。", intent.getStringExtra("content"));

        // A lone space trims to empty, so the toast appears and the earlier results are cleared.
        edit.setText(" ");
        main.findViewById(R.id.seacher_btn).performClick();
        assertEquals("请输入要搜索的梦", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getCount());
    }

    @Test
    public void backIsConsumedOnceAndCountsAsFirstAgainAfterTwoSeconds() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows a toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Advances the main looper clock by the two seconds named in the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // A second press here would exit the process; it is a first press again and toasts once more.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // A total of two toasts shows that the later press was treated as a first press.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }
}
