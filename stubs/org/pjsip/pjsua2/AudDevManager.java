// Stand-in for the pjsua2 SWIG binding's AudDevManager (org.pjsip.pjsua2, native pjsip engine; not served).
// The sound device: its capture port (the microphone) in the conference bridge. No real audio.
package org.pjsip.pjsua2;

public class AudDevManager {
  private final AudioMedia captureDevMedia = new AudioMedia("capture device");

  public AudioMedia getCaptureDevMedia() throws Exception {
    return captureDevMedia;
  }
}
