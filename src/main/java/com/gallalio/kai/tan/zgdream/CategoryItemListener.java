/*
 * Opens the detail screen for a tapped grid cell. The position indexes the activity's titles list,
 * and the title looks up its text in AppContext.contentMap. Both values travel as "title" and
 * "content" extras to ContentActivity, which is entered with a slide-in-from-right animation.
 */
package com.gallalio.kai.tan.zgdream;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallalio.kai.tan.zgdream.base.AppContext;

class CategoryItemListener implements AdapterView.OnItemClickListener {

    final CategoryActivity activity;

    CategoryItemListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String title = (String)activity.titles.get(position);
        String content = (String)AppContext.contentMap.get(title);

        Intent intent = new Intent(activity,ContentActivity.class);

        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
