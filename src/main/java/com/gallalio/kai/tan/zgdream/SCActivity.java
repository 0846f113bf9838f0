/*
 * Lists the saved favourites and routes row taps to a per-row action menu. onCreate points
 * contents at AppContext.contentMap, fills a list adapter with the favourites from AppContext and
 * attaches FavoriteItemListener. contents and favorites are package-visible so
 * FavoriteMenuListener can look up a row's title and text and edit the list. refreshList re-reads
 * favorites and pushes them into the adapter. It runs on every resume, so changes made in
 * ContentActivity show up on return.
 */
package com.gallalio.kai.tan.zgdream;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gallalio.kai.tan.zgdream.adapter.ItemListAdapter;
import com.gallalio.kai.tan.zgdream.base.AppContext;
import com.gallalio.kai.tan.zgdream.base.BaseActivity;

import java.util.List;
import java.util.Map;

public class SCActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 收藏的菜单项，顺序与 FavoriteMenuListener 的 which 相同
     */
    static final String[] MENU_ITEMS = {"查看", "分享", "复制", "删除"};

    private LinearLayout container;

    Map contents;

    private TextView titleText;

    private ListView listView;

    List favorites;

    private ItemListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xh_activity_mark_layout);

        contents = AppContext.contentMap;

        container = (LinearLayout) findViewById(R.id.activity_new);

        AppContext.initLayout(container);

        titleText = (TextView)findViewById(R.id.titlebar_name_text);
        titleText.setText("我的收藏");
        findViewById(R.id.titlebar_return_img).setOnClickListener(this);

        listView = (ListView)findViewById(R.id.listView_main);
        favorites = AppContext.getFavorites();
        adapter = new ItemListAdapter(this,favorites,R.layout.xh_list_item2_layout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FavoriteItemListener(this));
    }

    /**
     * Swaps in a fresh list from AppContext rather than editing the old one, then notifies so the
     * ListView redraws.
     */
    final void refreshList() {
        favorites = AppContext.getFavorites();
        adapter.setData(favorites);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.titlebar_return_img:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }
}
