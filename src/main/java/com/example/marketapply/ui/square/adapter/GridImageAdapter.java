/*
 * Lays out the picked pictures as cells followed by an add cell. For each position it decides
 * whether the cell is a picture or the add cell, and shows or hides the labels of one shared cell
 * layout to match. Tapping the add cell calls the listener given to the constructor. Tapping a
 * picture calls the item listener with its current position. Tapping a picture's delete label
 * removes it from the list and redraws the grid.
 */
package com.example.marketapply.ui.square.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketapply.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a form: each picked picture with a 删除 label, then a "+" cell
 * while fewer than selectMax are picked. The list given to setList is the caller's own list, so a
 * deletion here removes the picture from the caller's picks too.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on picked pictures; at this count the add cell disappears.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // The add cell is one extra item only below the cap: with selectMax 9, 3 pictures give 4
        // cells and 9 pictures give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the slot right after the last picture; when the list is full no position
        // reaches list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use one layout; onBindViewHolder shows or hides the add and delete
        // labels.
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // A recycled picture cell may still hold its image, so the image is cleared.
            holder.mImg.setImageDrawable(null);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        holder.tvAdd.setVisibility(View.GONE);
        holder.tvDel.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // Uses the compressed file when one was made, and the original path otherwise.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(holder.itemView.getContext()).load(path).apply(RequestOptions.centerCropTransform()).into(holder.mImg);
        holder.tvDel.setOnClickListener(v -> {
            // Reads the position at tap time, because deleting a cell before this one shifts its
            // position after binding; NO_POSITION, returned while an update is pending, is
            // ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                list.remove(index);
                // The "+" cell comes back when the list was full, so the whole grid is redrawn.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(holder.getAdapterPosition(), v));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView tvAdd;
        TextView tvDel;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            tvAdd = view.findViewById(R.id.tv_add_pic);
            tvDel = view.findViewById(R.id.tv_del_pic);
        }
    }
}
