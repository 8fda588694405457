/*
 * Backs a list of frame categories, one row per CategoryBeen, showing its catName in the row's
 * TextView. getItem returns the bean itself and getItemId its position. A row passed back as
 * convertView is refilled rather than inflated again.
 */
package com.multitouch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvorix.R;

import java.util.List;

import module.been.CategoryBeen;

/**
 * ListAdapter.java
 *
 * Description : a row with the name of each frame category
 */

public class ListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so getCount reads its size at each call.
     */
    private final List<CategoryBeen> listItem;

    public ListAdapter(Context context, List<CategoryBeen> listItem) {
        this.inflater = LayoutInflater.from(context);
        this.listItem = listItem;
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public Object getItem(int position) {
        return listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with attachToRoot false leaves it to the ListView to add the row.
            convertView = inflater.inflate(R.layout.list_item, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.textView_list_item);
        textView.setText(listItem.get(position).catName);
        return convertView;
    }
}
