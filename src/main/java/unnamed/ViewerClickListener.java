package unnamed;

import android.view.View;

import com.solsaza.global.google.view.activity.ViewerActivity;

/**
 * One listener class serves several views, and action picks the handler. Actions 0, 2, 3 and any
 * unknown value forward the clicked view to onMoveButtonClick.
 */
public final class ViewerClickListener implements View.OnClickListener {
  public final int action;
  public final ViewerActivity activity;

  public ViewerClickListener(ViewerActivity viewerActivity, int i) {
    this.action = i;
    this.activity = viewerActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int action = this.action;
    ViewerActivity activity = this.activity;
    // Actions 1 and 5 call finishWithUrl(true), and action 4 calls finishWithUrl(false).
    // Keep these numbers in step with where each listener is created.
    switch (action) {
      case 0: {
        ViewerActivity.Companion companion = ViewerActivity.Companion;
        activity.onMoveButtonClick(view);
        return;
      }
      case 1: {
        ViewerActivity.Companion companion = ViewerActivity.Companion;
        activity.finishWithUrl(true);
        return;
      }
      case 2: {
        ViewerActivity.Companion companion = ViewerActivity.Companion;
        activity.onMoveButtonClick(view);
        return;
      }
      case 3: {
        ViewerActivity.Companion companion = ViewerActivity.Companion;
        activity.onMoveButtonClick(view);
        return;
      }
      case 4: {
        ViewerActivity.Companion companion = ViewerActivity.Companion;
        activity.finishWithUrl(false);
        return;
      }
      case 5: {
        ViewerActivity.Companion companion = ViewerActivity.Companion;
        activity.finishWithUrl(true);
        return;
      }
      default: {
        ViewerActivity.Companion companion = ViewerActivity.Companion;
        activity.onMoveButtonClick(view);
        return;
      }
    }
  }
}
