/*
 * Fragment for the menu layer of the sliding menu. It lists the category names, and a click opens
 * that category the same way the main list does, then slides the content back over the menu. It
 * relies on newInstance to supply the SlidingMenu.
 */
package com.gallalio.kai.tan.zgdream.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gallalio.kai.tan.views.slidingmenu.SlidingMenu;
import com.gallalio.kai.tan.zgdream.R;
import com.gallalio.kai.tan.zgdream.adapter.ItemListAdapter;
import com.gallalio.kai.tan.zgdream.base.AppContext;

/**
 * 侧滑菜单：分类列表
 */
public class LeftMenuFragment extends Fragment implements AdapterView.OnItemClickListener {

    private SlidingMenu slidingMenu;

    public static LeftMenuFragment newInstance(FragmentManager fragmentManager, SlidingMenu slidingMenu) {
        LeftMenuFragment fragment = new LeftMenuFragment();
        fragment.slidingMenu = slidingMenu;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the ListView itself, so it is cast and returned directly.
        ListView listView = (ListView) inflater.inflate(R.layout.xh_fragment_left_slidingmenu, container, false);
        listView.setAdapter(new ItemListAdapter(getActivity(), AppContext.getInstance().getCategoryNames(),
                R.layout.xh_list_item2_layout));
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContentFragment.openCategory(getActivity(), position);
        // Resets the content translation to 0, so the main screen shows with the menu closed when
        // the user returns.
        slidingMenu.showContent();
    }
}
