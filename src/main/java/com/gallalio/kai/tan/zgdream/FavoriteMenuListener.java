/*
 * Carries out the chosen favourites-menu action for one row. The row position is resolved to a
 * title in SCActivity.favorites, and the title to its text through SCActivity.contents. The which
 * value follows the order of MENU_ITEMS, so 0 views, 1 shares, 2 copies and 3 deletes.
 */
package com.gallalio.kai.tan.zgdream;

import android.content.DialogInterface;
import android.content.Intent;

import com.gallalio.kai.tan.zgdream.base.AppContext;
import com.gallalio.kai.tan.zgdream.util.ShareHelper;

class FavoriteMenuListener implements DialogInterface.OnClickListener {

    final FavoriteItemListener listener;

    private final int position;

    FavoriteMenuListener(FavoriteItemListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String title = (String)listener.activity.favorites.get(position);

        if(which == 0){
            //查看梦见
            String content = (String)listener.activity.contents.get(title);
            Intent intent = new Intent(listener.activity,ContentActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            listener.activity.startActivity(intent);
            listener.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }else if(which == 1){
            //分享
            ShareHelper.shareText(listener.activity,(String)listener.activity.contents.get(title));
        }else if(which == 2){
            //复制
            ShareHelper.copyText(listener.activity,(String)listener.activity.contents.get(title));
            // The toast is queued through runOnUiThread after the copy call returns.
            listener.activity.runOnUiThread(new CopySuccessRunnable(this));
        }else if(which == 3){
            //删除
            listener.activity.favorites.remove(title);
            AppContext.saveFavorites(listener.activity.favorites);
            // Delete saves the shortened list first, then refreshList re-reads it from AppContext
            // so the rows match what was stored.
            listener.activity.refreshList();
        }
    }
}
