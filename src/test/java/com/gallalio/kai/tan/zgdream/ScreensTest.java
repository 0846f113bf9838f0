/*
 * Robolectric tests for the screens reached from the main screen, and for the XML parser. They
 * cover splash timing, a category's grid, a dream's text and favourite star, the favourites list's
 * four-entry action dialog, and which data lines the parser keeps. Screens are built directly with
 * the extras the app would pass, so each one is tested without the main screen. Favourites live in
 * AppContext's preference storage, so the tests seed and read them there.
 */
package com.gallalio.kai.tan.zgdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallalio.kai.tan.zgdream.base.AppContext;
import com.gallalio.kai.tan.zgdream.model.Category;
import com.gallalio.kai.tan.zgdream.util.CategoryXmlParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The interpretation of 大雨 in the bundled data. It is the expected text wherever that dream is
     * opened, shared or copied.
     */
    private static final String RAIN = "积压的烦恼将被冲淡，心情会慢慢放晴。";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Tells the two star drawables apart by the resource they were created from, read through the
     * drawable's shadow.
     */
    private static int icon(Activity activity) {
        ImageView star = activity.findViewById(R.id.titlebar_sc_img);
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void splashOpensTheMainScreenAfterOneSecond() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // At 900 ms nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(next(splash));

        // At 1000 ms in total the main screen has started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void categoryShowsItsDreamsAndOpensOne() {
        // type 2 is the third category, 自然.
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        assertEquals("自然", text(activity, R.id.titlebar_name_text));
        GridView grid = activity.findViewById(R.id.gridView1);
        // The grid lists that category's titles in file order.
        assertEquals(Arrays.asList("水", "大雨", "月亮", "山"), MainActivityTest.rows(grid));

        // Position 1 is 大雨, and its title and interpretation travel as extras.
        grid.performItemClick(null, 1, 1);
        Intent intent = next(activity);
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("大雨", intent.getStringExtra("title"));
        assertEquals(RAIN, intent.getStringExtra("content"));

        // On the category screen the star opens the favourites screen instead of toggling a
        // favourite.
        activity.findViewById(R.id.titlebar_sc_img).performClick();
        assertEquals(SCActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.titlebar_return_img).performClick();
        assertTrue(activity.isFinishing());
    }

    private static ContentActivity openDream() {
        Intent intent = new Intent().putExtra("title", "大雨").putExtra("content", RAIN);
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }

    @Test
    public void dreamShowsItsTextAndTheStarTogglesAFavourite() {
        ContentActivity activity = openDream();
        // The title bar puts 梦见 in front of the dream title.
        assertEquals("梦见大雨", text(activity, R.id.titlebar_name_text));
        assertEquals(RAIN, text(activity, R.id.text_content));
        assertEquals(R.drawable.titlebar_sc_not, icon(activity));

        // Starring saves the title to favourites and switches to the filled star.
        activity.findViewById(R.id.titlebar_sc_img).performClick();
        assertEquals(Collections.singletonList("大雨"), AppContext.getFavorites());
        assertEquals(R.drawable.titlebar_sc, icon(activity));

        // A second instance of the same dream shows the saved favourite, so the state lives in
        // preferences rather than in the activity. Clicking again removes it.
        ContentActivity again = openDream();
        assertEquals(R.drawable.titlebar_sc, icon(again));
        again.findViewById(R.id.titlebar_sc_img).performClick();
        assertEquals(Collections.emptyList(), AppContext.getFavorites());
        assertEquals(R.drawable.titlebar_sc_not, icon(again));

        again.findViewById(R.id.titlebar_return_img).performClick();
        assertTrue(again.isFinishing());
    }

    /**
     * Clicks a row, then picks an entry in the dialog that the click opens. As the calls below
     * show, 0 views, 1 shares, 2 copies and 3 deletes.
     */
    private static void choose(ListView list, int position, int item) {
        list.performItemClick(null, position, position);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void favouritesMenuViewsSharesCopiesAndDeletes() {
        // Seeds favourites in preferences before the screen is created, so its first load reads
        // them.
        AppContext.saveFavorites(new ArrayList(Arrays.asList("猫", "大雨")));
        ActivityController<SCActivity> controller = Robolectric.buildActivity(SCActivity.class).setup();
        SCActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listView_main);
        assertEquals(Arrays.asList("猫", "大雨"), MainActivityTest.rows(list));

        choose(list, 1, 0);
        Intent intent = next(activity);
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("大雨", intent.getStringExtra("title"));
        assertEquals(RAIN, intent.getStringExtra("content"));

        // Share wraps an ACTION_SEND that carries the interpretation inside a chooser.
        choose(list, 1, 1);
        intent = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(RAIN, send.getStringExtra(Intent.EXTRA_TEXT));

        // Copy puts the interpretation on the clipboard and shows a toast.
        choose(list, 1, 2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(RAIN, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Delete on row 0 removes 猫 from both the list and the stored favourites.
        choose(list, 0, 3);
        assertEquals(Collections.singletonList("大雨"), MainActivityTest.rows(list));
        assertEquals(Collections.singletonList("大雨"), AppContext.getFavorites());

        // A favourite added on another screen shows on return.
        AppContext.saveFavorites(new ArrayList(Arrays.asList("大雨", "山")));
        // Pausing and resuming makes the screen load the favourites again.
        controller.pause().resume();
        assertEquals(Arrays.asList("大雨", "山"), MainActivityTest.rows(list));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void parserKeepsOnlyTitleAndInterpretationPairs() throws Exception {
        // Four data lines: one valid pair, one with no separator, one with three parts, and one
        // with an empty interpretation.
        String xml = "<categories><category><id>9</id><name>测试</name><datas>"
                + "<data>甲|一</data><data>乙</data><data>丙|二|三</data><data>丁|</data>"
                + "</datas></category></categories>";
        Category category = (Category) new CategoryXmlParser()
                .parseCategories(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).get(0);
        assertEquals("测试", category.getName());
        // Only 甲 survives, stored in the category's parallel lists and in the static contentMap.
        assertEquals(Collections.singletonList("甲"), category.getTitles());
        assertEquals(Collections.singletonList("一"), category.getSubtitles());
        assertEquals("一", AppContext.contentMap.get("甲"));
        assertFalse(AppContext.contentMap.containsKey("乙"));
        assertFalse(AppContext.contentMap.containsKey("丙"));
        assertFalse(AppContext.contentMap.containsKey("丁"));
    }
}
