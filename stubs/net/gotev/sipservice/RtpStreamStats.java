// Stand-in for net.gotev.sipservice.RtpStreamStats (the gotev SIP service library; not served).
// RTP stream statistics of a call (type only: without audio there are no RTP streams, so no statistics are sent).
package net.gotev.sipservice;

public class RtpStreamStats {
}
