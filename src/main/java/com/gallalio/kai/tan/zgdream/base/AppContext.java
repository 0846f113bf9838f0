/*
 * Application subclass that loads the category tree from the bundled category.xml asset at startup
 * and exposes it through a static instance. It also holds the static map from title to
 * interpretation and the favourites stored in preferences. onCreate must have run before
 * getInstance, getFavorites or saveFavorites are used, because all of them rely on instance.
 */
package com.gallalio.kai.tan.zgdream.base;

import android.app.Application;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.gallalio.kai.tan.zgdream.R;
import com.gallalio.kai.tan.zgdream.model.Category;
import com.gallalio.kai.tan.zgdream.util.CategoryXmlParser;
import com.gallalio.kai.tan.zgdream.util.DebugLog;
import com.gallalio.kai.tan.zgdream.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppContext extends Application {

    /**
     * 梦见的标题 -> 解梦内容，由 CategoryXmlParser 填充
     */
    public static Map contentMap = new LinkedHashMap();

    private static AppContext instance;

    private List categories = new ArrayList();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //加载分类数据
        try {
            // A failed open or parse is only logged, which leaves categories as an empty list and
            // the category lists without rows.
            categories = new CategoryXmlParser().parseCategories(getAssets().open("category.xml"));
        } catch (Exception e) {
            DebugLog.log("category.xml: " + e);
        }
    }

    public static AppContext getInstance() {
        return instance;
    }

    public List getCategories() {
        return categories;
    }

    /**
     * 分类名称，与 getCategories() 的顺序相同
     */
    public List getCategoryNames() {
        List names = new ArrayList();
        for (Object category : categories) {
            names.add(((Category) category).getName());
        }
        return names;
    }

    /**
     * 读取收藏的标题，每行一个
     */
    public static List getFavorites() {
        String saved = PreferencesUtils.getPreference(instance, "favorites", "");
        // The empty check matters because splitting an empty string yields one empty title. A
        // saved value of 猫\n大雨 becomes [猫, 大雨] in a new mutable list that callers may edit.
        return saved.isEmpty() ? new ArrayList() : new ArrayList(Arrays.asList(saved.split("\n")));
    }

    /**
     * 保存收藏的标题
     */
    public static void saveFavorites(List favorites) {
        // Stored as one newline-joined string, so [猫, 大雨] is saved as 猫\n大雨 and read back by
        // getFavorites.
        PreferencesUtils.savePreference(instance, "favorites", TextUtils.join("\n", favorites));
    }

    /**
     * 设置界面背景
     */
    public static void initLayout(LinearLayout layout) {
        layout.setBackgroundResource(R.drawable.bg);
    }

    /**
     * 广告条只是一个空白占位控件，没有广告可显示，所以总是隐藏
     */
    public boolean isAdHidden() {
        return true;
    }
}
