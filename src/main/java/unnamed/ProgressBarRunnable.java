/*
 * Runs one of four steps on a ContentLoadingProgressBar, selected by a type code fixed at
 * construction, sharing the bar's flags b, c and d and its value a. Type 0 hides the bar, type 1
 * shows it unless d is set, type 2 posts f with a 500 ms delay unless c is set, and any other type
 * hides the bar at once or posts e for the rest of 500 ms counted from a.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
    public final int type;
    public final ContentLoadingProgressBar bar;

    public ProgressBarRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int type) {
        this.type = type;
        this.bar = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentLoadingProgressBar bar = this.bar;
        switch (this.type) {
            case 0:
                bar.b = false;
                // The -1 stored in a is the value the default branch tests for to skip the delay;
                // 8 is View.GONE.
                bar.a = -1L;
                bar.setVisibility(8);
                return;
            case 1:
                bar.c = false;
                // Visibility changes only while d is clear; with d set the bar is left as it is.
                if (!bar.d) {
                    bar.a = System.currentTimeMillis();
                    bar.setVisibility(0);
                    return;
                }
                return;
            case 2:
                bar.a = -1L;
                bar.d = false;
                bar.removeCallbacks(bar.e);
                bar.b = false;
                if (!bar.c) {
                    bar.postDelayed(bar.f, 500L);
                    bar.c = true;
                    return;
                }
                return;
            default:
                bar.d = true;
                bar.removeCallbacks(bar.f);
                bar.c = false;
                long currentTimeMillis = System.currentTimeMillis();
                long startTime = bar.a;
                long elapsed = currentTimeMillis - startTime;
                // Worked case: a set 200 ms ago gives elapsed 200, so e is posted 300 ms later and
                // b blocks a second post; at 600 ms elapsed, or with a at -1, the bar is hidden at
                // once.
                if (elapsed < 500 && startTime != -1) {
                    if (!bar.b) {
                        bar.postDelayed(bar.e, 500 - elapsed);
                        bar.b = true;
                        return;
                    }
                    return;
                }
                bar.setVisibility(8);
                return;
        }
    }
}
