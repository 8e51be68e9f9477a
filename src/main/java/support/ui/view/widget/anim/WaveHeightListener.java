/*
 * Copies each animated float into the WaveProgress wave height and requests a redraw with
 * postInvalidate, which may be called off the UI thread.
 */
package support.ui.view.widget.anim;

import android.animation.ValueAnimator;

import com.cytaria.clear.thunder.view.WaveProgress;

public class WaveHeightListener implements ValueAnimator.AnimatorUpdateListener {
  public final WaveProgress waveProgress;
  
  public WaveHeightListener(WaveProgress progress) {
    this.waveProgress = progress;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    WaveProgress waveProgress = this.waveProgress;
    // The animator must yield Float values.
    waveProgress.waveHeight = ((Float)animator.getAnimatedValue()).floatValue();
    waveProgress.postInvalidate();
  }
}
