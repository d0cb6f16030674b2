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

  public ViewerClickListener(ViewerActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    ViewerActivity activity = this.activity;
    // Actions 1 and 5 call finishWithUrl(true), and action 4 calls finishWithUrl(false).
    // Keep these numbers in step with where each listener is created.
    switch (this.action) {
      case 0: {
        activity.onMoveButtonClick(view);
        return;
      }
      case 1: {
        activity.finishWithUrl(true);
        return;
      }
      case 2: {
        activity.onMoveButtonClick(view);
        return;
      }
      case 3: {
        activity.onMoveButtonClick(view);
        return;
      }
      case 4: {
        activity.finishWithUrl(false);
        return;
      }
      case 5: {
        activity.finishWithUrl(true);
        return;
      }
      default: {
        activity.onMoveButtonClick(view);
        return;
      }
    }
  }
}
