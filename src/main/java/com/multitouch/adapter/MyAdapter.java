/*
 * Backs a grid of frame images, one cell per URL, each filled by ImageLoader from the URL at its
 * position with the options the caller passed. getItem returns that URL string, which is what
 * getItemAtPosition gives for a cell, and getItemId returns the position. Cells handed back as
 * convertView are reused, so only the image request is repeated.
 */
package com.multitouch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melvorix.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * MyAdapter.java
 *
 * Description : a grid cell with the image of each frame URL
 */

public class MyAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final DisplayImageOptions options;
    /**
     * The caller's list of frame URLs is kept by reference, one cell per entry.
     */
    private final List<String> listImageUrls;

    public MyAdapter(Context context, DisplayImageOptions options, List<String> listImageUrls) {
        this.inflater = LayoutInflater.from(context);
        this.options = options;
        this.listImageUrls = listImageUrls;
    }

    @Override
    public int getCount() {
        return listImageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return listImageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
        }
        ImageLoader.getInstance().displayImage(listImageUrls.get(position),
                (ImageView) convertView.findViewById(R.id.imageViewGalleryView), options);
        return convertView;
    }
}
