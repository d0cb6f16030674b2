/*
 * Applies each frame of a ValueAnimator to one target object, with mode choosing which type target
 * is cast to and which setter gets the frame. Modes 1, 3 and any value above 3 read the animator's
 * current value as a Float, so their animators must produce floats; mode 0 uses the elapsed
 * fraction instead, and mode 2 ignores the frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.FadeThroughDrawable;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  /**
   * Values 0 to 3 have their own branches, and every other value, negative ones included, falls to
   * the FadeThroughDrawable branch.
   */
  public final int mode;
  public final Object target;

  public AnimationUpdateListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    int i = this.mode;
    Object obj = this.target;
    switch (i) {
      case 0:
        DrawerLayout drawerLayout = (DrawerLayout) obj;
        // The alpha runs from DrawerLayoutUtils.a down to 0 as the fraction goes from 0 to 1, then
        // replaces the alpha channel of the fixed color; with a start of 200, fraction 0.5 gives
        // 200 + round(0.5 × -200) = 100.
        drawerLayout.setScrimColor(ColorUtils.setAlphaComponent(-1728053248, AnimationUtils.lerp(DrawerLayoutUtils.a, 0, animation.getAnimatedFraction())));
        return;
      case 1:
        Object animatedValue = animation.getAnimatedValue();
        ((ClippableRoundedCornerLayout) obj).updateCornerRadius(((Float) animatedValue).floatValue());
        return;
      case 2:
        ((View) obj).setAlpha(0.0f);
        return;
      case 3:
        Object animatedValue2 = animation.getAnimatedValue();
        ((DrawerArrowDrawable) obj).setProgress(((Float) animatedValue2).floatValue());
        return;
      default:
        Object animatedValue3 = animation.getAnimatedValue();
        ((FadeThroughDrawable) obj).setProgress(((Float) animatedValue3).floatValue());
        return;
    }
  }
}
