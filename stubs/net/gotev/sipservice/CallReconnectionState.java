// Stand-in for net.gotev.sipservice.CallReconnectionState (the gotev SIP service library; not served).
// Outcome of re-establishing calls after a network change.
package net.gotev.sipservice;

public enum CallReconnectionState {
  SUCCESS,
  FAILED
}
