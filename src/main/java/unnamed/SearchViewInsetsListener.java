/*
 * Window-inset listener for a SearchView in two forms: one pads one of the search view's child
 * views by the system window insets, the other passes the insets to the static SearchView.a. Both
 * return the insets unchanged, so views further down the tree still get them.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

/**
 * SearchView의 시스템 윈도우 인셋(WindowInsets)을 처리하는 리스너 클래스이다.
 */
public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;


    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        SearchView searchView = this.searchView;
        View view2 = searchView.g;
        // Start and end padding are switched to left and right by layout direction before the
        // insets are added.
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(view2);
        int i = isLayoutRtl ? relativePadding.end : relativePadding.start;
        int i2 = isLayoutRtl ? relativePadding.start : relativePadding.end;
        // For example, with start 16, end 8 and left and right insets of 24 and 0, left-to-right
        // gives left 40 and right 8, while right-to-left gives left 32 and right 16; top and
        // bottom keep the relative padding.
        view2.setPadding(windowInsetsCompat.getSystemWindowInsetLeft() + i, relativePadding.top, windowInsetsCompat.getSystemWindowInsetRight() + i2, relativePadding.bottom);
        return windowInsetsCompat;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The insets go to SearchView.a and are returned as they are.
        SearchView.a(this.searchView, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
