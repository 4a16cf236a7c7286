/*
 * Callbacks carrying a voicemail profile and its list position: refresh after delete or mark-read,
 * and marking it read.
 */
package com.torteren.app.Extra;

import com.torteren.app.Profiles.VoiceMailProfile;

public interface IVoiceMailDialogListener {

   void setOnRefreshRequestedDeleted(VoiceMailProfile voiceMailProfile, int position);
   void setOnRefreshRequestedMarkRead(VoiceMailProfile voiceMailProfile, int position);
   void markReadVoiceMail(VoiceMailProfile voiceMailProfile, int position);

}
