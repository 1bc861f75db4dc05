package com.library.viewpagerindicator;

/**
 * Special adapter for pages that need additional icons besides titles.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     * 用 限制的drawbale id 来显示 indicator
     */
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();
}
