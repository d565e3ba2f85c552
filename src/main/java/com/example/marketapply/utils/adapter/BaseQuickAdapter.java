package com.example.marketapply.utils.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.marketapply.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with one row layout: subclasses fill each row in
 * convert(holder, item, position).
 *
 * <p>Paging: after openLoadMore(pageSize) and setOnLoadMoreListener(listener), a footer row
 * "正在加载..." follows the items whenever there may be more of them (the list holds at least
 * pageSize items). When that footer comes into view (the last item has been shown) the listener's
 * onLoadMoreRequested() is called, once, and not again until the next data change. The next page
 * is appended with addData; a page that is empty or shorter than pageSize is the last one. The
 * footer turns into "没有更多数据了" once showLoadDoneView() is called or the last page has come;
 * setNewData (a refresh) starts paging again. An empty list shows no footer (the screens show
 * their own empty view).</p>
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View type of the load-more / no-more footer.
     */
    protected static final int FOOTER_VIEW = 0x00000555;

    /**
     * The context of the RecyclerView, set when the first row is created; for convert.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private int pageSize = -1;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * A load-more request is running (asked for and not yet answered).
     */
    private boolean mLoadingMore;
    /**
     * Everything is loaded: the footer says "没有更多数据了".
     */
    private boolean mLoadDone;

    /**
     * @param layoutResId the row layout
     * @param data        the first items; null for none
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    /**
     * Fills the row of the item at the position.
     */
    protected abstract void convert(K holder, T item, int position);

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Turns paging on: pageSize is the number of items one page brings.
     */
    public void openLoadMore(int pageSize) {
        this.pageSize = pageSize;
        mLoadDone = false;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
    }

    /**
     * Replaces the items (a copy of the list is kept; null means none) and starts paging again.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        mLoadingMore = false;
        mLoadDone = false;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of items. With paging on, a page that is null, empty or shorter than the page
     * size is the last one, and the "no more" footer follows.
     */
    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        mLoadingMore = false;
        if (pageSize > 0 && (data == null || data.size() < pageSize)) {
            mLoadDone = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Removes every item.
     */
    public void clear() {
        mData.clear();
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * Shows "没有更多数据了" after the items and asks for no more pages until setNewData.
     */
    public void showLoadDoneView() {
        mLoadingMore = false;
        mLoadDone = true;
        notifyDataSetChanged();
    }

    /**
     * The items (the adapter's own list; changes to it show after notifyDataSetChanged).
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * The item at the position, or null when there is none (e.g. the footer or NO_POSITION).
     */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    private int getFooterCount() {
        if (mData.isEmpty()) {
            return 0;
        }
        if (mLoadDone) {
            return 1;
        }
        return isLoadMoreOn() && mData.size() >= pageSize ? 1 : 0;
    }

    private boolean isLoadMoreOn() {
        return pageSize > 0 && mRequestLoadMoreListener != null;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? super.getItemViewType(position) : FOOTER_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        int layout = viewType == FOOTER_VIEW ? R.layout.shared_load_more_footer : mLayoutResId;
        return (K) new BaseViewHolder(mLayoutInflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == FOOTER_VIEW) {
            bindFooter(holder);
        } else {
            convert(holder, mData.get(position), position);
        }
    }

    private void bindFooter(K holder) {
        holder.setVisible(R.id.shared_load_more_progress, !mLoadDone);
        holder.setText(R.id.shared_load_more_text, holder.itemView.getContext().getString(
                mLoadDone ? R.string.shared_load_more_done : R.string.shared_load_more_loading));
        if (!mLoadDone && !mLoadingMore && isLoadMoreOn()) {
            mLoadingMore = true;
            // Posted: the listener may change the data, which is not allowed during a layout.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    /**
     * In a grid the footer takes a whole row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == FOOTER_VIEW
                            ? gridManager.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    /**
     * In a staggered grid the footer takes a whole row.
     */
    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == FOOTER_VIEW) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }
}
