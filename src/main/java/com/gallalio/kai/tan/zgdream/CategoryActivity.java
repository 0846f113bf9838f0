/*
 * Shows one category of entries as a grid of titles. onCreate sets the layout, then loadData picks
 * the category from AppContext by the integer "type" extra (0 when absent) and takes its title and
 * subtitle lists. Only after that does initViews build the grid, so the adapter receives a filled
 * titles list. Taps on grid cells go to CategoryItemListener, which reads the package-visible
 * titles field. The title bar's two buttons are handled in onClick.
 */
package com.gallalio.kai.tan.zgdream;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallalio.kai.tan.zgdream.adapter.ItemListAdapter;
import com.gallalio.kai.tan.zgdream.model.Category;
import com.gallalio.kai.tan.zgdream.base.AppContext;
import com.gallalio.kai.tan.zgdream.base.BaseActivity;

import java.util.List;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout container;

    private AppContext appContext;

    private Category category;
    private TextView titleText;
    private ItemListAdapter adapter;
    private GridView gridView;
    private ImageView returnButton;
    private ImageView favoriteButton;
    /**
     * Package-private rather than private so CategoryItemListener can map a tapped grid position
     * back to its title; positions line up because the adapter is built on this same list.
     */
    List titles;
    private List subtitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xh_activity_category_layout);
        //加载数据
        loadData();
        //初始化视图
        initViews();
    }

    //加载数据
    private void loadData() {
        appContext = AppContext.getInstance();
        category = (Category) appContext.getCategories().get(getIntent().getIntExtra("type",0));
        titles = category.getTitles();
        subtitles = category.getSubtitles();
    }

    //初始化视图
    private void initViews() {
        //隐藏百度广告联盟控件
        if(AppContext.getInstance().isAdHidden()){
            findViewById(R.id.adView).setVisibility(View.GONE);
        }

        container = (LinearLayout) findViewById(R.id.activity_new);

        AppContext.initLayout(container);

        returnButton = (ImageView)findViewById(R.id.titlebar_return_img);
        favoriteButton = (ImageView)findViewById(R.id.titlebar_sc_img);
        titleText = (TextView)findViewById(R.id.titlebar_name_text);

        favoriteButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        titleText.setText(category.getName());

        gridView = (GridView)findViewById(R.id.gridView1);
        adapter = new ItemListAdapter(this,titles, R.layout.xh_grid_item1_layout);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new CategoryItemListener(this));
    }

    @Override
    public void onClick(View v) {
        // The favourite icon opens the favourites screen while this one stays underneath; the
        // return icon just closes this screen.
        switch(v.getId()){
            case R.id.titlebar_sc_img:
                openActivity(SCActivity.class);
                break;
            case R.id.titlebar_return_img:
                finish();
                break;
        }
    }
}
