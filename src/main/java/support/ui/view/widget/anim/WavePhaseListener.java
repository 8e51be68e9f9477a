/*
 * Feeds each animated float into the WaveProgress wave phase and schedules a redraw with
 * postInvalidate, so the wave shape shifts on every frame.
 */
package support.ui.view.widget.anim;

import android.animation.ValueAnimator;

import com.cytaria.clear.thunder.view.WaveProgress;

public class WavePhaseListener implements ValueAnimator.AnimatorUpdateListener {
  public final WaveProgress waveProgress;
  
  public WavePhaseListener(WaveProgress progress) {
    this.waveProgress = progress;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    this.waveProgress.wavePhase = ((Float)animator.getAnimatedValue()).floatValue();
    this.waveProgress.postInvalidate();
  }
}
