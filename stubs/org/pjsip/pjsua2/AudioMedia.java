// Stand-in for the pjsua2 SWIG binding's AudioMedia (org.pjsip.pjsua2, native pjsip engine; not served).
// A port of the conference bridge: it keeps which ports it transmits to and its transmit level
// (no samples flow; there is no audio here).
package org.pjsip.pjsua2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AudioMedia extends Media {
  final String name;
  final Set<AudioMedia> sinks = Collections.synchronizedSet(new LinkedHashSet<>());
  volatile float txLevel = 1.0f;

  AudioMedia(String name) {
    this.name = name;
  }

  public void startTransmit(AudioMedia sink) throws Exception {
    if (sink == null) {
      throw new Exception("Invalid sink port (PJ_EINVAL)");
    }
    sinks.add(sink);
  }

  public void stopTransmit(AudioMedia sink) throws Exception {
    sinks.remove(sink);
  }

  /** @param level 0 mutes the port, 1 leaves it unchanged. */
  public void adjustTxLevel(float level) throws Exception {
    if (level < 0) {
      throw new Exception("Invalid level " + level + " (PJ_EINVAL)");
    }
    txLevel = level;
  }

  public static AudioMedia typecastFromMedia(Media media) {
    return media instanceof AudioMedia ? (AudioMedia) media : null;
  }

  @Override
  public String toString() {
    return "AudioMedia[" + name + "]";
  }
}
