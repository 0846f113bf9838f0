/*
 * Answers a tap on a favourites row by opening a cancellable dialog that lists
 * SCActivity.MENU_ITEMS. The tapped position is handed to FavoriteMenuListener, which acts on
 * whichever item the user picks.
 */
package com.gallalio.kai.tan.zgdream;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class FavoriteItemListener implements AdapterView.OnItemClickListener {

    final SCActivity activity;

    FavoriteItemListener(SCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new AlertDialog.Builder(activity).setNegativeButton("取消", null)
                .setItems(SCActivity.MENU_ITEMS, new FavoriteMenuListener(this, position)).show();
    }
}
