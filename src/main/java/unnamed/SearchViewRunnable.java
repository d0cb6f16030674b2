package unnamed;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

/**
 * SearchView 동작 관련 작업을 Runnable로 수행하기 위한 클래스다.
 *
 * 주요 기능:
 * - 입력창 포커스 요청 및 키보드 표시
 * - SearchView 열기
 * - 입력창 포커스 해제 및 키보드 숨김
 * - 플래그가 설정된 경우 포커스 요청 및 키보드 표시
 */
public final class SearchViewRunnable implements Runnable {
    public final int action;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int action) {
        this.action = action;
        this.searchView = searchView;
    }

    public void run() {
        switch (action) {
            case 0: // 입력창 포커스를 요청하고, 포커스가 성공하면 접근성 이벤트를 전송하며,
                // 키보드를 표시한다.
                View editText = searchView.j;
                if (editText.requestFocus()) {
                    // The event is sent only when focus was actually taken, but the keyboard is
                    // requested either way.
                    editText.sendAccessibilityEvent(8);
                }
                ViewUtils.showKeyboard(editText, searchView.z);
                break;
            case 1: // 검색창을 연다.
                searchView.show();
                break;
            case 2: // 검색 입력창의 포커스를 해제하고, 지정된 뷰가 있으면 그 뷰로 포커스를 넘긴 뒤,
                // 키보드를 숨긴다.
                View editText2 = searchView.j;
                // Focus is cleared first so that t can take it afterwards. The keyboard is hidden
                // last, through the same input field.
                editText2.clearFocus();
                View view = searchView.t;
                if (view != null) {
                    view.requestFocus();
                }
                ViewUtils.hideKeyboard(editText2, searchView.z);
                break;
            default: // 플래그가 설정되어 있으면 포커스를 요청하고 키보드를 표시한다.
                // Every action other than 0 to 2 comes here, and it does nothing unless x is true.
                if (searchView.x) {
                    searchView.requestFocusAndShowKeyboard();
                }
                break;
        }
    }
}
