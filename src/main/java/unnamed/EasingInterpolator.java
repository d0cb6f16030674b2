/*
 * Wraps an easing spec string so one object can serve both as a constraint layout Interpolator and
 * as a FeatureManager callback.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;

public final class EasingInterpolator implements FeatureManager.Callback, Interpolator {
   public final String spec;

   public EasingInterpolator(String spec) {
      this.spec = spec;
   }

   @Override
   public float getInterpolation(float fraction) {
      // The easing is looked up from spec on every call, and its double result is narrowed to
      // float.
      return (float)Easing.getInterpolator(this.spec).get((double)fraction);
   }

   @Override
   public void onCompleted(boolean enabled) {
      FacebookException.a(this.spec, enabled);
   }
}
