/*
 * Drives the fill level of a WaveProgress: each animated float becomes its percent, and value is
 * scaled from maxValue. The wave moves only between empty and full, and the view is redrawn.
 */
package support.ui.view.widget.anim;

import android.animation.ValueAnimator;

import com.cytaria.clear.thunder.view.WaveProgress;

public class WaveLevelListener implements ValueAnimator.AnimatorUpdateListener {
  public final WaveProgress waveProgress;
  
  public WaveLevelListener(WaveProgress progress) {
    this.waveProgress = progress;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    this.waveProgress.percent = ((Float)animator.getAnimatedValue()).floatValue();
    WaveProgress waveProgress = this.waveProgress;
    float f = waveProgress.percent;
    // Exactly 0 or 1 stops the wave; for example, 0.5 starts it.
    if (f != 0.0F && f != 1.0F) {
      waveProgress.startWave();
    } else {
      waveProgress.stopWave();
    } 
    waveProgress = this.waveProgress;
    // For example, percent 0.25 with maxValue 200 gives value 50.
    waveProgress.value = waveProgress.percent * waveProgress.maxValue;
    waveProgress.invalidate();
  }
}
