/*
 * An abstract RecyclerView adapter base that holds a list of items plus optional header and footer
 * flags. getItemCount adds one row for each enabled header or footer. getItemViewType maps
 * positions to 0 for the header, 1 for the footer and 2 for ordinary items. Subclasses create and
 * bind the view holders, and BaseViewHolder makes itself the click listener of its whole item
 * view.
 */
package com.landeza.sharemodule.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

//通用适配器
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
    protected List<T> items;
    protected boolean hasHeader, hasFooter;

    /**
     * @return 包含header，footer在内的数据量
     */
    @Override
    public int getItemCount() {

        // Example: 5 items with both a header and a footer give 7 rows; with neither, 5 rows.
        if (hasHeader == false && hasFooter == false) {
            return items.size();
        } else if (hasHeader == false && hasFooter == true) {
            return items.size() + 1;
        } else if (hasHeader == true && hasFooter == false) {
            return items.size() + 1;
        } else {
            return items.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader == false && hasFooter == false) {
            //既无header也无footer的情况，为普通类型
            return 2;
        } else if (hasHeader && position == 0) {
            //有Header且，当前为第0个ViewHolder，为headerViewHolder
            return 0;
        } else if (hasFooter && position == getItemCount() - 1) {
            //有footer且当前的ViewHolder是最后一个ViewHolder，为footerViewHolder
            return 1;
        } else {
            //其余为 普通类型
            return 2;
        }
    }

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Swaps the list reference and redraws every row; items must be set before the adapter is
     * asked for a count.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
