// Stand-in for BaseRecyclerViewAdapterHelper's adapter: one row layout over a data list, with
// header views before the data, an empty view when there is no data, item clicks by data
// position and a load-more footer.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike BaseRecyclerViewAdapterHelper, which gathers all header views into one layout at a single
 * adapter position, each header here is its own item with its own view type. Load-more is
 * requested from a scroll listener when the list can scroll no further down, not when the footer
 * row is bound as the list nears its end.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int DATA_VIEW = 0;
    private static final int LOADING_VIEW = 0x10000222;
    private static final int EMPTY_VIEW = 0x10000555;
    /**
     * Header i has the view type HEADER_VIEW + i.
     */
    private static final int HEADER_VIEW = 0x10000111;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = STATUS_DEFAULT;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        if (mData.isEmpty()) {
            // With no data, the headers stay shown above the empty view. The library by default
            // shows only the empty view in that case, unless header-and-empty display is switched
            // on.
            return mHeaderViews.size() + (mEmptyView == null ? 0 : 1);
        }
        return mHeaderViews.size() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return HEADER_VIEW + position;
        }
        int dataPosition = position - mHeaderViews.size();
        if (mData.isEmpty()) {
            return EMPTY_VIEW;
        }
        return dataPosition < mData.size() ? DATA_VIEW : LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == DATA_VIEW) {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
            final K holder = (K) new BaseViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - mHeaderViews.size());
                    }
                }
            });
            return holder;
        } else if (viewType == EMPTY_VIEW) {
            view = mEmptyView;
        } else if (viewType == LOADING_VIEW) {
            TextView footer = new TextView(mContext);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // A failed load is retried by tapping the footer.
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadMoreStatus == STATUS_FAIL) {
                        mLoadMoreStatus = STATUS_DEFAULT;
                        requestLoadMore();
                    }
                }
            });
            view = footer;
        } else {
            view = mHeaderViews.get(viewType - HEADER_VIEW);
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == DATA_VIEW) {
            convert(holder, mData.get(position - mHeaderViews.size()));
        } else if (viewType == LOADING_VIEW) {
            TextView footer = (TextView) holder.itemView;
            if (mLoadMoreStatus == STATUS_FAIL) {
                footer.setText("加载失败，点击重试");
            } else if (mLoadMoreStatus == STATUS_END) {
                footer.setText("没有更多数据了");
            } else {
                footer.setText("正在加载...");
            }
        }
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        mEmptyView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The listener is called when the user scrolls the list to its end while more may come.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mLoadMoreStatus = STATUS_DEFAULT;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    requestLoadMore();
                }
            }
        });
    }

    /**
     * Once the first page is laid out, load-more is switched off when the list does not fill
     * the screen.
     */
    public void disableLoadMoreIfNotFullPage() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!mRecyclerView.canScrollVertically(1) && !mRecyclerView.canScrollVertically(-1)) {
                    mLoadMoreEnable = false;
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(STATUS_DEFAULT);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(STATUS_END);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(STATUS_FAIL);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Null when the position is outside the data.
     */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyDataSetChanged();
    }

    /**
     * Every data change here calls notifyDataSetChanged, so rows are redrawn without the insert
     * and remove animations that the library's own item-level notify calls give.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    private int getLoadMoreViewCount() {
        return mRequestLoadMoreListener != null && mLoadMoreEnable ? 1 : 0;
    }

    private void requestLoadMore() {
        if (getLoadMoreViewCount() > 0 && !mData.isEmpty() && mLoadMoreStatus == STATUS_DEFAULT) {
            mLoadMoreStatus = STATUS_LOADING;
            notifyItemChanged(getItemCount() - 1);
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    private void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
        if (getLoadMoreViewCount() > 0 && !mData.isEmpty()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
