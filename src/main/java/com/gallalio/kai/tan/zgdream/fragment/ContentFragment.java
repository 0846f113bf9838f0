/*
 * Main screen fragment with a title bar, the category list and a title search. Both lists use
 * ItemListAdapter with this fragment as item listener, and onItemClick tells them apart by the
 * parent view. A search fills the results list that searchAdapter also holds, then notifies the
 * adapter. Clicking a result passes the title, plus its text from AppContext.contentMap, to
 * ContentActivity. The menu button toggles the SlidingMenu given to newInstance, the only place
 * slidingMenu is set.
 */
package com.gallalio.kai.tan.zgdream.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gallalio.kai.tan.views.slidingmenu.SlidingMenu;
import com.gallalio.kai.tan.zgdream.CategoryActivity;
import com.gallalio.kai.tan.zgdream.ContentActivity;
import com.gallalio.kai.tan.zgdream.R;
import com.gallalio.kai.tan.zgdream.adapter.ItemListAdapter;
import com.gallalio.kai.tan.zgdream.base.AppContext;
import com.gallalio.kai.tan.zgdream.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主内容区：分类列表和搜索
 */
public class ContentFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private SlidingMenu slidingMenu;

    private EditText searchEdit;

    private ListView categoryList;

    private ItemListAdapter searchAdapter;

    /**
     * The same list object as searchAdapter's data, so search changes it in place instead of
     * giving the adapter a new list.
     */
    private List results = new ArrayList();

    public static ContentFragment newInstance(FragmentManager fragmentManager, SlidingMenu slidingMenu) {
        ContentFragment fragment = new ContentFragment();
        fragment.slidingMenu = slidingMenu;
        return fragment;
    }

    /**
     * 打开第 index 个分类
     */
    static void openCategory(Activity activity, int index) {
        Intent intent = new Intent(activity, CategoryActivity.class);
        // The index is a list position. Category names come in getCategories order, so position 3
        // opens the fourth category.
        intent.putExtra("type", index);
        activity.startActivity(intent);
        // Slides the new screen in from the right while the current one leaves to the left.
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xh_fragment_main_layout, container, false);
        ((TextView) view.findViewById(R.id.titlebar_name_text)).setText(R.string.app_name);
        view.findViewById(R.id.titlebar_menu_img).setOnClickListener(this);
        view.findViewById(R.id.seacher_btn).setOnClickListener(this);
        searchEdit = (EditText) view.findViewById(R.id.seacher_edit);

        categoryList = (ListView) view.findViewById(R.id.listView);
        // Names are read once here, so this list does not follow later changes to the categories.
        categoryList.setAdapter(new ItemListAdapter(getActivity(), AppContext.getInstance().getCategoryNames(),
                R.layout.xh_list_item2_layout));
        categoryList.setOnItemClickListener(this);

        ListView searchList = (ListView) view.findViewById(R.id.listView_seacher);
        searchAdapter = new ItemListAdapter(getActivity(), results, R.layout.xh_list_item2_layout);
        searchList.setAdapter(searchAdapter);
        searchList.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menu_img:
                slidingMenu.toggle();
                break;
            case R.id.seacher_btn:
                // Trimmed so that a blank entry such as a single space counts as empty.
                search(searchEdit.getText().toString().trim());
                break;
        }
    }

    //搜索标题中含有关键字的梦
    private void search(String keyword) {
        // Cleared first so old hits disappear on every search, including an empty one.
        results.clear();
        if (keyword.isEmpty()) {
            ToastUtils.showToast(getActivity(), "请输入要搜索的梦");
        } else {
            // A plain substring test over the titles in contentMap insertion order. The keyword 雨
            // matches every title containing it, such as 大雨 and 雨伞, in the order they were
            // inserted.
            for (Object title : AppContext.contentMap.keySet()) {
                if (((String) title).contains(keyword)) {
                    results.add(title);
                }
            }
        }
        // Called in both branches so the list also redraws after an empty search clears it.
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == categoryList) {
            // The position in the category list is the category index passed on as type.
            openCategory(getActivity(), position);
            return;
        }
        String title = (String) results.get(position);
        Intent intent = new Intent(getActivity(), ContentActivity.class);
        intent.putExtra("title", title);
        // The text is looked up in contentMap by title, because results holds titles only.
        intent.putExtra("content", (String) AppContext.contentMap.get(title));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
