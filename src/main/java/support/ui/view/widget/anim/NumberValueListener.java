/*
 * On each animation frame, shows the animated BigDecimal through the view's format method, between
 * its prefix and postfix strings.
 */
package support.ui.view.widget.anim;

import android.animation.ValueAnimator;

import com.cytaria.clear.thunder.view.NumberAnimTextView;

import java.math.BigDecimal;

public class NumberValueListener implements ValueAnimator.AnimatorUpdateListener {
  public final NumberAnimTextView textView;
  
  public NumberValueListener(NumberAnimTextView view) {
    this.textView = view;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // The animator must produce BigDecimal values, or this cast fails.
    BigDecimal bigDecimal = (BigDecimal)animator.getAnimatedValue();
    this.textView.setText(this.textView.prefixString + this.textView.format(bigDecimal) + this.textView.postfixString);
  }
}
