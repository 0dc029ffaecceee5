// Stand-in for XRefreshView's XRefreshViewListener: refresh and load-more events.
package com.andview.refreshview;

public interface XRefreshViewListener {
    /** @param isPullDown true when the user pulled the list down, false for startRefresh() */
    void onRefresh(boolean isPullDown);

    /** @param isSilence true when loading started by itself on reaching the list's end */
    void onLoadMore(boolean isSilence);
}
