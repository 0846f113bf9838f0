/*
 * Shows one entry's title and text and lets the user toggle it as a favourite. loadIntentExtras
 * reads the "title" and "content" extras and the favourites list from AppContext before initViews
 * runs, because updateFavoriteIcon needs both the list and the favourite button. The favorited
 * flag mirrors whether the title is in the list and decides whether a tap adds or removes it.
 * Every toggle saves through AppContext, reloads the list and redraws the icon.
 */
package com.gallalio.kai.tan.zgdream;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallalio.kai.tan.zgdream.base.AppContext;
import com.gallalio.kai.tan.zgdream.base.BaseActivity;

import java.util.List;

public class ContentActivity extends BaseActivity implements View.OnClickListener {

    private String title;

    private String content;

    private List favorites;

    /**
     * Kept in step with favorites by updateFavoriteIcon; onClick relies on it to choose between
     * add and remove.
     */
    private boolean favorited = false;

    private LinearLayout container;

    private TextView titleText;

    private TextView contentText;

    private ImageView returnButton;

    private ImageView favoriteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xh_activity_content_layout);
        //加载传递数据
        loadIntentExtras();
        //初始化视图
        initViews();
    }

    //加载传递数据
    private void loadIntentExtras() {
        //传递数据title
        title = getIntent().getStringExtra("title");
        //传递数据content
        content = getIntent().getStringExtra("content");
        //收藏
        favorites = AppContext.getFavorites();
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
        //更新收藏图标
        updateFavoriteIcon();

        titleText = (TextView)findViewById(R.id.titlebar_name_text);
        contentText = (TextView)findViewById(R.id.text_content);

        favoriteButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);

        // The header is the title inserted into a fixed phrase, so a title "X" is shown as "梦见X".
        titleText.setText(String.format("梦见%s", title));
        contentText.setText(content);

    }

    //更新收藏图标
    public void updateFavoriteIcon() {
        if(favorites.contains(title)) {
            favorited = true;
            favoriteButton.setImageResource(R.drawable.titlebar_sc);
        } else {
            favorited = false;
            favoriteButton.setImageResource(R.drawable.titlebar_sc_not);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_sc_img: //收藏按钮
                if(favorited){
                    //移除原来收藏
                    favorites.remove(title);
                }else{
                    //保存收藏
                    favorites.add(title);
                }
                //保存收藏到appcontext中
                AppContext.saveFavorites(favorites);
                //重新加载收藏
                favorites = AppContext.getFavorites();
                //更新收藏图片
                updateFavoriteIcon();
                break;
            case R.id.titlebar_return_img://返回按钮
                finish();
                break;

        }
    }
}
