/*
 * Rewinds the beep player to its start whenever playback finishes, so the next start() plays the
 * sound from the beginning again.
 */
package scan;

import android.media.MediaPlayer;

/**
 * 回退播发beep
 */
public class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {

  public final ScanManager scanManager;

  public RewindOnCompletionListener(ScanManager scanManager) {
    this.scanManager = scanManager;
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    mediaPlayer.seekTo(0);
  }

}
