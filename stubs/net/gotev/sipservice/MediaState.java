// Stand-in for net.gotev.sipservice.MediaState (the gotev SIP service library; not served).
// Which media setting of a call changed (hold, mute, swap).
package net.gotev.sipservice;

public enum MediaState {
  LOCAL_HOLD,
  LOCAL_MUTE,
  LOCAL_SWAP
}
