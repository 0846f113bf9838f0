/*
 * Shows a list of strings in ListView or GridView rows. Each row is inflated from the given
 * layout, which must contain textView_content, and is reused when the list view passes back a
 * convertView.
 */
package com.gallalio.kai.tan.zgdream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallalio.kai.tan.zgdream.R;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Held by reference. Callers that change it, or replace it with setData, must call
     * notifyDataSetChanged before the rows update.
     */
    private List list;

    private final int layoutId;

    public ItemListAdapter(Context context, List list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setData(List list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView_content)).setText((String) list.get(position));
        return convertView;
    }
}
