/*
 * Draws a thin line after each list item: getItemOffsets reserves dividerSize pixels to the right
 * of or below every child, and onDraw paints that gap for every visible child, including the last.
 */
package com.library.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线，orientation 取 LinearLayoutManager.HORIZONTAL(0) 或 VERTICAL(1)
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerSize;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Half a dp, at least 1 px: density 3 gives 1.5, truncated to 1; density 4 gives 2;
        // density 1 gives 0, which is raised to 1.
        this.dividerSize = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than HORIZONTAL is handled as vertical.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Starts past the right margin so the line fills the gap reserved in
                // getItemOffsets, and spans the parent's height minus its padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                // The same for vertical lists, spanning the width inside the padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerSize, paint);
            }
        }
    }
}
