/*
 * A RecyclerView that calls LoadMoreListener.loadMore when a downward scroll brings the adapter's
 * last item in as the last child view.
 */
package com.library.weiget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 向下滑动到最后一项时回调加载更多的 RecyclerView
 */
public class AutoLoadRecyclerView extends RecyclerView {

    private LoadMoreListener loadMoreListener;

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // 只在向下滑动时判断，最后一项出现即加载更多
        if (dy <= 0 || loadMoreListener == null || getAdapter() == null || getChildCount() == 0) {
            return;
        }
        View lastChild = getChildAt(getChildCount() - 1);
        if (getChildAdapterPosition(lastChild) == getAdapter().getItemCount() - 1) {
            // Runs on each such scroll callback, so one gesture can call it several times.
            loadMoreListener.loadMore();
        }
    }

    public interface LoadMoreListener {
        void loadMore();
    }
}
