/*
 * Shows home-screen items of any type that supplies a title and an image address. The title goes
 * into a text view, and the image is loaded through Glide and cropped to fill its view. The
 * adapter holds its rows in a list that notifyData swaps out whole.
 */
package com.elletra.sxll.view.widget;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elletra.sxll.R;
import com.elletra.sxll.common.Fragment;
import com.elletra.sxll.glide.GlideApp;

import java.util.List;

public class HomeAdapter<T extends IHomeItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Fragment fragment;

    public HomeAdapter(@LayoutRes int layoutResId, Fragment fragment) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.title, item.getTitle());
        ImageView image = helper.getView(R.id.image);
        // Because Glide is bound to the fragment, each image request follows that fragment's
        // lifecycle.
        GlideApp.with(fragment)
                .load(item.getImageUrl())
                .centerCrop()
                .into(image);
    }

    public void notifyData(List<T> data) {
        // Both the current list and the new one must be non-null, or nothing changes and no redraw
        // is requested. The new list replaces the held reference rather than being copied.
        if (this.mData == null || data == null) {
            return;
        }
        this.mData = data;
        notifyDataSetChanged();
    }
}
