/*
 * When a number animation ends, shows the exact end value between the view's prefix and postfix,
 * then calls its end listener if one is set.
 */
package support.ui.view.widget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cytaria.clear.thunder.view.NumberAnimTextView;

public class NumberEndListener extends AnimatorListenerAdapter {
  public final NumberAnimTextView textView;
  
  public NumberEndListener(NumberAnimTextView view) {
    this.textView = view;
  }
  
  @Override
  public void onAnimationEnd(Animator animator) {
    // numberEnd is shown as is, without going through format.
    this.textView.setText(this.textView.prefixString + this.textView.numberEnd + this.textView.postfixString);
    NumberAnimTextView numberAnimTextView = this.textView;
    if (numberAnimTextView.endListener != null)
      numberAnimTextView.endListener.onEndListener(); 
  }
}
