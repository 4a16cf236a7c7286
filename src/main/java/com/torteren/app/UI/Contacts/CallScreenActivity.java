/*
 * Runs a full-screen voice call screen over pjsua2 calls. It handles one outgoing call or an
 * incoming call delivered as a sticky EventBus event, and takes more incoming calls through the
 * SECOND_CALL local broadcast while it is open. Tracked calls live in callList by call id, with
 * their text status in callStatus and hold flags in callHoldStatus. Each status change ends in
 * renderCallsDetails, which redraws the name and status rows on the UI thread, while onEvent
 * applies call state changes and finishes the activity once no call is left. An outgoing call is
 * placed only after the PhoneSipService binding from onStart connects. currentCallId picks the
 * call that hold, hang up, merge and keypad tones act on.
 */
package com.torteren.app.UI.Contacts;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.CallingCardViewAdapter;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.Settings.PhoneSipService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallMediaInfoVector;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.app.MyAccount;
import org.pjsip.pjsua2.app.MyApp;
import org.pjsip.pjsua2.app.call.MyCall;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsua_call_media_status;

/**
 * Activity for the call screen. When Caller would Call anyone from UI then this
 * activity will be presented for on going/initiating call
 *
 */
public class CallScreenActivity extends PermissionsSupportActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
  /**
   * Read from the "destination_number" extra and stays null when the extra is absent.
   * onServiceConnected passes it to startCalling for an outgoing call.
   */
  private String dialedNumber;
  /**
   * Set when a sticky call is found in onCreate or a SECOND_CALL broadcast arrives. It switches
   * the screen to accept/reject and stops onServiceConnected from dialing.
   */
  private boolean isIncomingCall;
  /**
   * The latest incoming call. The accept and reject buttons act on this call, not on
   * currentCallId.
   */
  private MyCall incomingCall;
  private PhoneSipService mPhoneSipService;
  private boolean mBound = false;
  /**
   * Static so other classes can check for an open call screen without an instance. It is true from
   * onCreate until onDestroy.
   */
  public static boolean isOnGoingCall;
  /**
   * Toggle states for the speaker, mute and hold buttons. Each click acts on the current value and
   * then flips it, and resetAllVariables clears all three.
   */
  private boolean isSpeakerClicked, isMuteClicked, isHoldClicked;
  private Context mContext;
  /**
   * Tracked calls keyed by pjsua call id. Concurrent maps are used because onEvent and the
   * broadcast receiver change them alongside UI handlers.
   */
  ConcurrentHashMap<Integer, MyCall> callList;
  /**
   * Hold flag per call id. An id with no entry counts as not held.
   */
  ConcurrentHashMap<Integer, Boolean> callHoldStatus;
  /**
   * Status label per call id, shown by renderCallsDetails unless the call is flagged as held.
   */
  ConcurrentHashMap<Integer, String> callStatus;
  private Vibrator v;
  /**
   * Local broadcast action that announces a new incoming call while this screen is already open.
   */
  public static final String SECOND_CALL = "second.call";
  private MediaPlayer mediaPlayer;
  private TextView tvFirstCallName, tvFirstCallStatus;
  TextView tvSecondCallName, tvSecondCallStatus, tvMergeSplit;
  /**
   * Set only after makeCall succeeds. onStart binds again after every onStop, so this keeps a
   * reconnect from dialing a second time.
   */
  private boolean isInCall = false;
  View incomingOptions, secondCallView, optionsView, mergeCall, swapCall;
  ImageView ivMergeSplit;
  /**
   * -1 means no call is current yet. callList.get(-1) returns null, so the click and keypad
   * handlers then do nothing.
   */
  int currentCallId = -1;
  /**
   * True while two calls are bridged. It makes hang up end every call and hold act on every call.
   */
  private boolean isConferenceCall = false;

  private ImageButton mEndCallButton, acceptButton, rejectButton;
  private LinearLayout mSpeakerLayout, mMuteLayout, mHoldLayout, keypadLayoutCalling, speakerMuteHoldLayout;
  private int flag;
  private ImageView mContactImage;
  private RecyclerView mRecyclerView;
  private RecyclerView.LayoutManager mLayoutManager;
  private CallingCardViewAdapter mAdapter;
  private boolean contactHasImage;
  private AudioManager mAudioManager;
  private Button hideKeypad;
  private View mDialerView;
  /**
   * Layout modes for setDialerScreen. CALLING and ONCALL show the contact image, and ONCALL_FAMILY
   * shows the contact card list instead.
   */
  public static final int DIALER_CALLING = 1;
  public static final int DIALER_ONCALL = 2;
  public static final int DIALER_ONCALL_FAMILY = 3;
  private GridView mGridView;

  /**
   * BroadCast receiver. use to listen call on new Incoming call
   */
  BroadcastReceiver callReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The sticky event is removed once read, so a later getStickyEvent does not return the same
      // call again.
      MyCall myCall = EventBus.getDefault().getStickyEvent(MyCall.class);
      if (myCall != null) {
        EventBus.getDefault().removeStickyEvent(myCall);
      }
      if (callList != null) {
        // Once three or more calls are tracked, the new call is declined with SIP status 603 and
        // the screen is left as it is. With two tracked calls the new call is still taken, so up
        // to three can be open.
        if (callList.size() > 2) {
          CallOpParam prm = new CallOpParam();
          prm.setStatusCode(603);
          try {
            if (myCall.isActive()) {
              myCall.hangup(prm);
            }
          } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
          }
          return;
        }
      }
      incomingCall = myCall;
      isIncomingCall = true;
      if (isIncomingCall) {
        try {
          // Tracks the new call, shows it in the rows, replaces the end-call button with
          // accept/reject, and rings with the short second-call vibration pattern.
          putCall(myCall);
          putStatus(myCall.getId(), "Incoming");
          renderCallsDetails();
          incomingOptions.setVisibility(View.VISIBLE);
          mEndCallButton.setVisibility(View.INVISIBLE);
          startVibrateAndRing(true);
        } catch (Exception e) {
          ErrorLogger.INSTANCE.reportCaughtException(e);
        }
      }
    }

  };


  public boolean isSpeakerClicked() {
    return isSpeakerClicked;
  }


  public void setIsSpeakerClicked(boolean isSpeakerClicked) {
    this.isSpeakerClicked = isSpeakerClicked;
  }


  public boolean isMuteClicked() {
    return isMuteClicked;
  }


  public void setIsMuteClicked(boolean isMuteClicked) {
    this.isMuteClicked = isMuteClicked;
  }


  public boolean isHoldClicked() {
    return isHoldClicked;
  }


  public void setIsHoldClicked(boolean isHoldClicked) {
    this.isHoldClicked = isHoldClicked;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Lets the call screen show over the lock screen and dismiss it, turn the display on, and keep
    // it on for the whole call.
    getWindow()
      .addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    mContext = this;
    // The maps are created before setupViews and before anything can call renderCallsDetails or
    // the click handlers.
    callList = new ConcurrentHashMap<>();
    callStatus = new ConcurrentHashMap<>();
    callHoldStatus = new ConcurrentHashMap<>();
    setContentView(R.layout.activity_calling_screen);
    setupViews();
    try {
      if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras()
                                                                               .containsKey("destination_number")) {
        dialedNumber = getIntent().getExtras().getString("destination_number", "");
      }
    } catch (Exception e) {
      ErrorLogger.INSTANCE.reportCaughtException(e);
    }
    flag = DIALER_CALLING;
    // A pending sticky call decides the mode: present means incoming, absent means outgoing to
    // dialedNumber.
    MyCall myCall = EventBus.getDefault().getStickyEvent(MyCall.class);
    if (myCall != null) {
      EventBus.getDefault().removeStickyEvent(myCall);
      isIncomingCall = true;
    }
    // Registration starts onEvent delivery of call state changes. The sticky call was already
    // taken by hand above.
    EventBus.getDefault().register(this);
    setDialerScreen(flag);
    if (isIncomingCall) {
      try {
        incomingCall = myCall;
        putCall(myCall);
        // Made current so the click handlers and keypad resolve this call from callList.
        currentCallId = myCall.getId();
        putStatus(myCall.getId(), "Incoming");
        // false selects the longer first-call vibration pattern.
        startVibrateAndRing(false);
      } catch (Exception e) {
        ErrorLogger.INSTANCE.reportCaughtException(e);
      }
    }
    else {
      // For an outgoing call, the top row shows the dialed number formatted until
      // renderCallsDetails replaces it with getCallerName.
      if (dialedNumber != null && (!dialedNumber.isEmpty())) {
        if (dialedNumber.contains("*2663")) {
          tvFirstCallName.setText("Example Conference Call");
        }
        else {
          tvFirstCallName.setText(Utility.formatPhoneNumber(dialedNumber));
        }
      }
    }
    mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    // Sets the audio routing mode for a voice call for the whole screen's lifetime; onDestroy sets
    // it back to normal.
    mAudioManager.setMode(AudioManager.MODE_IN_CALL);
    // Runs after isIncomingCall is known, because setupDialer hides the in-call buttons and shows
    // accept/reject for an incoming call.
    setupDialer();
    isOnGoingCall = true;
    // The receiver is registered last, so a broadcast only lands once every view and map it
    // touches exists.
    LocalBroadcastManager.getInstance(this).registerReceiver(callReceiver, new IntentFilter(SECOND_CALL));
  }

  String getCallerName(MyCall myCall) {
    String displayName = "";
    try {
      CallInfo callInfo = myCall.getInfo();
      displayName = callInfo.getRemoteContact();
      if (displayName != null && !displayName.isEmpty() && !displayName.contains("sip:")) {
        return displayName;
      }
      else {
        displayName = callInfo.getRemoteUri();
        if (displayName.contains("sip:*2663")) {
          return "Example Conference Call";
        }
        else {
          displayName = displayName.replace("<", "").replace(">", "");
          displayName = displayName.replace("sip:", "");
          displayName = displayName.replace(Utility.getServerUri(), "");
          if (displayName.contains("apps.sip.voip.example")) {
            displayName = displayName.replace("@", "");
            displayName = displayName.replace("apps.sip.voip.example", "");
          }
          // Removes every colon and every occurrence of "6060" anywhere in the text, not only a
          // trailing port.
          if (displayName.contains(Integer.toString(6060))) {
            displayName = displayName.replace(":", "");
            displayName = displayName.replace(Integer.toString(6060), "");
          }
        }
        displayName = Utility.formatPhoneNumber(displayName);
      }

    } catch (Exception e) {
      // Any failure reading call info gives an empty name rather than an exception.
      ErrorLogger.INSTANCE.reportCaughtException(e);
      return "";
    }

    return displayName;
  }

  @Override protected void onDestroy() {
    // Undoes the onCreate setup: the receiver and EventBus registration, the in-call audio mode,
    // and the static flag.
    super.onDestroy();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(callReceiver);
    EventBus.getDefault().unregister(this);
    mAudioManager.setMode(AudioManager.MODE_NORMAL);
    isOnGoingCall = false;
  }


  /**
   * Start a new call for given destination number
   */
  private void startCalling(String destinationNumber) {
    // The account is read from a static field on PhoneSipService. Null means VoIP is not
    // registered, and shouldFinish then closes the screen only if no call is tracked.
    MyAccount account = PhoneSipService.account;
    if (account == null) {
      Toast.makeText(this, "Voip is not registered", Toast.LENGTH_SHORT).show();
      shouldFinish();
      return;
    }
    // An id of -1 creates a new call that is not yet placed. makeCall assigns the real id, which
    // is read right after it.
    MyCall call = new MyCall(account, -1);
    CallOpParam prm = new CallOpParam(true);
    try {
      call.makeCall(Utility.getSipUserUri(destinationNumber), prm);
      // isInCall and currentCallId change only after makeCall returns without throwing.
      isInCall = true;
      currentCallId = call.getId();
      putCall(call);
    } catch (Exception e) {
      ErrorLogger.INSTANCE.reportCaughtException(e);
      // On failure the native call object is freed and nothing is tracked.
      call.delete();
      return;
    }

  }


  /**
   * Only changes which views are visible. Flags other than the three DIALER_ constants are
   * ignored.
   */
  private void setDialerScreen(int flag) {
    switch (flag) {
      case DIALER_CALLING:
        mHoldLayout.setVisibility(View.VISIBLE);
        mContactImage.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
        break;
      case DIALER_ONCALL:
        mContactImage.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
        break;
      case DIALER_ONCALL_FAMILY:
        mContactImage.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }

  private void setupViews() {
    speakerMuteHoldLayout = (LinearLayout) findViewById(R.id.speakerMuteHoldLayout);
    mSpeakerLayout = (LinearLayout) findViewById(R.id.speaker_layout_calling);
    mMuteLayout = (LinearLayout) findViewById(R.id.mute_layout_calling);
    mHoldLayout = (LinearLayout) findViewById(R.id.hold_layout_calling);
    keypadLayoutCalling = (LinearLayout) findViewById(R.id.keypad_layout_calling);
    mEndCallButton = (ImageButton) findViewById(R.id.cancel_call_calling);
    acceptButton = (ImageButton) findViewById(R.id.acceptBtn);
    rejectButton = (ImageButton) findViewById(R.id.rejectBtn);
    tvFirstCallStatus = (TextView) findViewById(R.id.call_status_calling);
    // Routes the speaker, mute, end, keypad, accept and reject buttons to onClick, which tells
    // them apart by view id.
    mSpeakerLayout.setOnClickListener(this);
    mMuteLayout.setOnClickListener(this);
    mEndCallButton.setOnClickListener(this);
    keypadLayoutCalling.setOnClickListener(this);
    acceptButton.setOnClickListener(this);
    rejectButton.setOnClickListener(this);
    tvFirstCallName = (TextView) findViewById(R.id.contact_name_calling);
    mContactImage = (ImageView) findViewById(R.id.contact_image_oncall);
    mSpeakerLayout.setOnClickListener(this);
    mMuteLayout.setOnClickListener(this);
    mHoldLayout.setOnClickListener(this);
    incomingOptions = findViewById(R.id.rl_incoming_options);
    mergeCall = findViewById(R.id.ll_merge);
    swapCall = findViewById(R.id.ll_swap);
    secondCallView = findViewById(R.id.ll_name_2);
    tvSecondCallName = (TextView) findViewById(R.id.contact_name_calling_2);
    tvSecondCallStatus = (TextView) findViewById(R.id.call_status_calling_2);
    mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_oncall_family);
    mRecyclerView.setHasFixedSize(true);
    // The recycler shows the fixed list built by getData.
    mAdapter = new CallingCardViewAdapter(this, getData());
    mRecyclerView.setAdapter(mAdapter);
    ivMergeSplit = (ImageView) findViewById(R.id.iv_split);
    tvMergeSplit = (TextView) findViewById(R.id.tv_split);
    // Merge and swap stay hidden until a second call exists. renderCallsDetails and the accept
    // handler show them.
    mergeCall.setVisibility(View.INVISIBLE);
    mergeCall.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setMergeCall();
      }
    });
    swapCall.setVisibility(View.INVISIBLE);
    swapCall.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        swapCall();
      }
    });
    // The contact cards scroll horizontally.
    mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    mRecyclerView.setLayoutManager(mLayoutManager);
    optionsView = findViewById(R.id.ll_img);
  }


  /**
   * Clears the three toggle flags and puts the audio route back to earpiece with the microphone
   * live. The audio manager is changed only when its state differs.
   */
  private void resetAllVariables() {
    isHoldClicked = false;
    isMuteClicked = false;
    isSpeakerClicked = false;
    if (mAudioManager.isSpeakerphoneOn()) {
      mAudioManager.setSpeakerphoneOn(false);
    }
    if (mAudioManager.isMicrophoneMute()) {
      mAudioManager.setMicrophoneMute(false);
    }
  }


  /**
   * Builds six ContactsProfile entries that have only their first name set, taken one for one from
   * the array.
   */
  public static ArrayList<ContactsProfile> getData() {
    ArrayList<ContactsProfile> data = new ArrayList<>();
    String[] displayName = {"Smantha Smith", "Smantha Smith", "Smantha Smith", "Smantha Smith", "Smantha Smith",
                            "Smantha Smith"};
    for (int i = 0; i < displayName.length; i++) {
      ContactsProfile current = new ContactsProfile();
      current.setFirstName(displayName[i]);
      data.add(current);
    }
    return data;
  }


  /**
   * Back is ignored so the call screen cannot be left by the back key. It closes only through
   * finish.
   */
  @Override
  public void onBackPressed() {
    // Do Nothing
  }

  @Override
  public void onClick(View view) {

    // Resolved before the switch from currentCallId. It is null when no call is current or the
    // current one was removed.
    MyCall call = callList.get(currentCallId);
    switch (view.getId()) {
      case R.id.acceptBtn:
        // Accepting stops ringing, puts every other tracked call on hold, and answers with 200 so
        // only the new call is live. If the call is no longer active, shouldFinish runs instead.
        if (isIncomingCall) {
          stopVibrateAndRing();
          checkAndPutOthersOnHold(incomingCall.getId());
          CallOpParam prm = new CallOpParam();
          prm.setStatusCode(200);
          try {
            if (incomingCall != null && incomingCall.isActive()) {
              incomingCall.answer(prm);
            }
            else {
              shouldFinish();
            }
          } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
          }
          // putCall ignores a duplicate id, so this has no effect when the call is already
          // tracked.
          putCall(incomingCall);
          currentCallId = incomingCall.getId();
          // More than one tracked call means an earlier call is on hold, so merge and swap become
          // available.
          if (callList.size() > 1) {
            mergeCall.setVisibility(View.VISIBLE);
            swapCall.setVisibility(View.VISIBLE);
          }
          mMuteLayout.setVisibility(View.VISIBLE);
          mHoldLayout.setVisibility(View.VISIBLE);
          keypadLayoutCalling.setVisibility(View.VISIBLE);
          mSpeakerLayout.setVisibility(View.VISIBLE);
          mEndCallButton.setVisibility(View.VISIBLE);
          optionsView.setVisibility(View.VISIBLE);
          incomingOptions.setVisibility(View.GONE);
        }
        break;
      case R.id.cancel_call_calling:
        // In a conference every call is hung up. Otherwise only the current call is hung up with
        // 603. Calls leave callList when their DISCONNECTED event reaches onEvent, which finishes
        // the screen once the map is empty.
        if (isConferenceCall) {
          endAllCall();
        }
        else {
          if (call != null) {
            if (call.isActive()) {
              CallOpParam prm = new CallOpParam();
              prm.setStatusCode(603);
              try {
                if (call.isActive()) {
                  call.hangup(prm);
                }
              } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
              }
            }
          }
        }
        stopVibrateAndRing();
        resetAllVariables();
        break;
      case R.id.hideKeyPadBtn:
        closeDialer();
        break;
      case R.id.hold_layout_calling:
        // Outside a conference only the current call is held or resumed. The button image is
        // swapped to show the action a second click would take.
        if (!isHoldClicked()) {
          mHoldLayout.findViewById(R.id.hold_call_calling).setBackground(getResources().getDrawable(R.drawable.unhold));
          if (isConferenceCall) {
            holdAllCalls();
          }
          else {
            if (call != null && call.isActive()) {
              holdCall(call);
              putStatus(call.getId(), "On Hold");
            }
          }
        }
        else {
          mHoldLayout.findViewById(R.id.hold_call_calling).setBackground(getResources().getDrawable(R.drawable.hold));
          if (isConferenceCall) {
            unHoldAllCalls();
          }
          else {
            if (call != null && call.isActive()) {
              unHoldCall(call);
              putStatus(call.getId(), "Connected");
            }
          }
        }
        setIsHoldClicked(!isHoldClicked());
        break;
      case R.id.keypad_layout_calling:
        openDialer();
        break;
      case R.id.mute_layout_calling:
        // Mutes the device microphone through AudioManager, so it affects every call at once, not
        // only the current one.
        if (!isMuteClicked()) {
          mAudioManager.setMicrophoneMute(true);
          mMuteLayout.findViewById(R.id.mute_btn).setBackground(getResources().getDrawable(R.drawable.mute_wht));
        }
        else {
          mAudioManager.setMicrophoneMute(false);
          mMuteLayout.findViewById(R.id.mute_btn).setBackground(getResources().getDrawable(R.drawable.mute_red));
        }
        setIsMuteClicked(!isMuteClicked());
        break;
      case R.id.rejectBtn:
        stopVibrateAndRing();
        if (incomingCall != null) {
          if (incomingCall.isActive()) {
            CallOpParam prm = new CallOpParam();
            prm.setStatusCode(603);
            try {
              incomingCall.hangup(prm);
            } catch (Exception e) {
              ErrorLogger.INSTANCE.reportCaughtException(e);
            }
          }
        }
        // The rejected call is still in callList here, so a size of 1 means only the rejected call
        // is tracked. It is removed before another call is resumed and made current.
        if (callList.size() == 1) {
          mergeCall.setVisibility(View.INVISIBLE);
          swapCall.setVisibility(View.INVISIBLE);
          incomingOptions.setVisibility(View.GONE);
          mEndCallButton.setVisibility(View.VISIBLE);
        }
        // The rejected call is removed first, then checkToResumeCall resumes whichever call
        // remains, and shouldFinish closes the screen if none is left.
        removeCall(incomingCall);
        checkToResumeCall();
        resetAllVariables();
        shouldFinish();
        break;
      case R.id.speaker_layout_calling:
        // Routes the audio to the speakerphone or back to the earpiece, and the icon changes to
        // show the next action.
        if (!isSpeakerClicked()) {
          mSpeakerLayout.findViewById(R.id.speaker_calling).setBackground(getResources().getDrawable(R.drawable.speakeroff));
          mAudioManager.setSpeakerphoneOn(true);
        }
        else {
          mSpeakerLayout.findViewById(R.id.speaker_calling).setBackground(getResources().getDrawable(R.drawable.speaker));
          mAudioManager.setSpeakerphoneOn(false);
        }
        setIsSpeakerClicked(!isSpeakerClicked());
        break;
    }

  }

  /**
   * Puts each tracked call on hold one after another, then redraws once.
   */
  void holdAllCalls() {
    for (Integer id :
      callList.keySet()) {
      holdCall(callList.get(id));
    }
    renderCallsDetails();
  }

  void unHoldAllCalls() {
    for (Integer id :
      callList.keySet()) {
      unHoldCall(callList.get(id));
    }
    renderCallsDetails();
  }

  /**
   * Hangs up each active tracked call with 603. Removal from callList is left to the DISCONNECTED
   * events in onEvent.
   */
  void endAllCall() {
    for (Integer id :
      callList.keySet()) {
      MyCall call = callList.get(id);
      if (call != null) {
        if (call.isActive()) {
          CallOpParam prm = new CallOpParam();
          prm.setStatusCode(603);
          try {
            if (call.isActive()) {
              call.hangup(prm);
            }
          } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
          }
        }
      }
    }
  }

  /**
   * Android vibration pattern: a start delay, then alternating on and off times in milliseconds,
   * looped by the repeat index 0 in startVibrateAndRing. The second-call pattern gives two 100 ms
   * pulses 300 ms apart and then a 1000 ms pause. The first-call pattern uses 400 ms pulses 200 ms
   * apart.
   */
  long[] getVibPattern(boolean isSecondCall) {
    return isSecondCall ? new long[]{0, 100, 300, 100, 1000} : new long[]{0, 400, 200, 400, 1000};
  }

  /**
   * Puts every call except the given one on hold
   */
  void checkAndPutOthersOnHold(int callId) {
    for (Integer id :
      callList.keySet()) {
      // id is an Integer and callId an int, so id is unboxed and compared by value, not by
      // reference.
      if (id != callId) {
        holdCall(callList.get(id));
      }
    }
  }

  /**
   * Despite its name, this resumes every tracked call except callId. swapCall relies on this to
   * resume the other call after holding the current one.
   */
  void unHoldCall(int callId) {
    for (Integer id :
      callList.keySet()) {
      if (id != callId) {
        this.unHoldCall(callList.get(id));
      }
    }
  }

  /**
   * Only the first call in the map's iteration order is resumed and made current. That order is not
   * the order calls were added.
   */
  void checkToResumeCall() {
    for (Integer id : callList.keySet()) {
      // unHoldCall also makes this call current. When the map is empty the loop does not run and
      // currentCallId keeps its value.
      currentCallId = callList.get(id).getId();
      unHoldCall(callList.get(id));
      break;
    }
  }

  void setCallHoldStatus(Integer callId, Boolean status) {
    callHoldStatus.put(callId, status);
  }

  Boolean isCallOnHold(Integer callId) {
    // Any id with no recorded flag counts as not held.
    return callHoldStatus.containsKey(callId) && callHoldStatus.get(callId);
  }


  /**
   * Starts vibrating and ringing the device, each if its setting is turned on
   */
  private void startVibrateAndRing(boolean isSecondCall) {
    // Both settings are stored as strings, and only the exact value "true" turns vibration or
    // ringing on.
    String isVibration = SharedPreferenceData.getInSharedPreference("vibrate");
    String isRinging = SharedPreferenceData.getInSharedPreference("ringtone");
    if (isVibration.equals("true")) {
      Vibrator v = Utility.getVibrator(mContext);
      if (null != v && v.hasVibrator()) {
        // Repeat index 0 loops the pattern until stopVibrateAndRing cancels it.
        v.vibrate(getVibPattern(isSecondCall), 0);
      }
    }
    if (isRinging.equals("true")) {
      // The player is kept in the field so stopVibrateAndRing can stop and release it later.
      mediaPlayer = Utility.getRingtoneMediaPlayer(mContext);
      if (null != mediaPlayer) {
        mediaPlayer.start();
      }
    }
  }

  /**
   * Cancels vibration, then stops and releases the ringtone only if it is still playing. It also
   * forces the microphone unmuted and the speaker off, so answering or rejecting starts with a
   * default audio route.
   */
  private void stopVibrateAndRing() {
    v = Utility.getVibrator(mContext);
    if (null != v) {
      v.cancel();
    }
    try {
      if (mediaPlayer != null) {
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.stop();
          mediaPlayer.release();
          mediaPlayer = null;
        }
      }
    } catch (Exception e) {
      ErrorLogger.INSTANCE.reportCaughtException(e);
    }
    mAudioManager.setMicrophoneMute(false);
    mAudioManager.setSpeakerphoneOn(false);
  }

  private void setupDialer() {
    mDialerView = findViewById(R.id.rl_dialer_layout);
    mGridView = (GridView) findViewById(R.id.gridview);
    hideKeypad = (Button) findViewById(R.id.hideKeyPadBtn);
    hideKeypad.setOnClickListener(this);
    mGridView.setOnItemClickListener(this);
    // The dialer starts hidden and openDialer slides it in.
    mDialerView.setVisibility(View.INVISIBLE);
    mGridView.setAdapter(new DialerAdapter(this));
    // For an incoming call only accept and reject are usable. Speaker, mute, hold, keypad and
    // end-call stay hidden until the call is accepted.
    if (isIncomingCall) {
      acceptButton.setVisibility(View.VISIBLE);
      rejectButton.setVisibility(View.VISIBLE);
      mSpeakerLayout.setVisibility(View.INVISIBLE);
      mEndCallButton.setVisibility(View.INVISIBLE);
      keypadLayoutCalling.setVisibility(View.INVISIBLE);
      mHoldLayout.setVisibility(View.INVISIBLE);
      mMuteLayout.setVisibility(View.INVISIBLE);
      optionsView.setVisibility(View.GONE);
      incomingOptions.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The item is the key text from DialerAdapter, such as "5" or "#".
    String buttonValue = String.valueOf(mGridView.getItemAtPosition(position));
    try {
      MyCall call = callList.get(currentCallId);
      if (call != null && call.isActive()) {
        // Sends the key as a DTMF tone on the current call, but only while that call is active.
        call.dialDtmf(buttonValue);
      }
    } catch (Exception e) {
      ErrorLogger.INSTANCE.reportCaughtException(e);
    }
    // Plays a local key click from a file named after the key, for example "5.wav" or "#.wav",
    // whether or not a DTMF tone was sent.
    Utility.playSound(buttonValue + ".wav", this);
  }

  /**
   * Serves the twelve keypad keys in phone order, three per row: 1 to 9, then *, 0 and #. getItem
   * returns the key text and getView sets the matching selector image. Every item id is 0, so
   * callers go by position.
   */
  public static class DialerAdapter extends BaseAdapter {

    private final Context mContext;

    private final String[] dialerData = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"};


    public DialerAdapter(Context c) {
      mContext = c;
    }

    @Override
    public int getCount() {
      return dialerData.length;
    }

    @Override
    public Object getItem(int position) {
      return dialerData[position];
    }

    @Override
    public long getItemId(int position) {
      return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ImageView newView = null;
      // A recycled view is reused as is, and only its image is replaced.
      if (convertView == null) {
        newView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.new_dialer_button, parent, false);
      }
      else {
        newView = (ImageView) convertView;
      }
      switch (position) {
        case 0:
          newView.setImageResource(R.drawable.dialer_keypad_one_selector);
          break;
        case 1:
          newView.setImageResource(R.drawable.dialer_keypad_two_selector);
          break;
        case 2:
          newView.setImageResource(R.drawable.dialer_keypad_three_selector);
          break;
        case 3:
          newView.setImageResource(R.drawable.dialer_keypad_four_selector);
          break;
        case 4:
          newView.setImageResource(R.drawable.dialer_keypad_five_selector);
          break;
        case 5:
          newView.setImageResource(R.drawable.dialer_keypad_six_selector);
          break;
        case 6:
          newView.setImageResource(R.drawable.dialer_keypad_seven_selector);
          break;
        case 7:
          newView.setImageResource(R.drawable.dialer_keypad_eight_selector);
          break;
        case 8:
          newView.setImageResource(R.drawable.dialer_keypad_nine_selector);
          break;
        case 9:
          newView.setImageResource(R.drawable.dialer_keypad_ten_selector);
          break;
        case 10:
          newView.setImageResource(R.drawable.dialer_keypad_eleven_selector);
          break;
        case 11:
          newView.setImageResource(R.drawable.dialer_keypad_twelve_selector);
          break;
      }
      return newView;
    }

  }

  private void openDialer() {
    mDialerView.clearAnimation();
    // Starts one dialer height below its final place and slides up to it over 300 ms.
    final TranslateAnimation tlAnim = new TranslateAnimation(0, 0, mDialerView.getHeight(), 0);
    tlAnim.setDuration(300);
    tlAnim.setAnimationListener(new TranslateAnimation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation arg0) {
        // The dialer becomes visible at the start of the slide, and the option buttons are hidden
        // behind it.
        mDialerView.setVisibility(View.VISIBLE);
        optionsView.setVisibility(View.INVISIBLE);
        hideKeypad.setVisibility(View.VISIBLE);
      }


      @Override
      public void onAnimationRepeat(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        hideKeypad.setVisibility(View.VISIBLE);
      }
    });
    mDialerView.startAnimation(tlAnim);
  }

  private void closeDialer() {
    mDialerView.clearAnimation();
    // The reverse of openDialer: the dialer slides down by its own height over 300 ms.
    final TranslateAnimation tlAnim = new TranslateAnimation(0, 0, 0, mDialerView.getHeight());
    tlAnim.setDuration(300);
    tlAnim.setAnimationListener(new TranslateAnimation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation arg0) {
        hideKeypad.setVisibility(View.GONE);
      }


      @Override
      public void onAnimationRepeat(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The dialer is hidden only when the slide ends, so it stays in view while moving. The
        // option buttons return at the same time.
        mDialerView.setVisibility(View.INVISIBLE);
        optionsView.setVisibility(View.VISIBLE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        keypadLayoutCalling.setVisibility(View.VISIBLE);
      }

    });
    mDialerView.startAnimation(tlAnim);
  }

  /**
   * EventBus delivers every call state change here on the posting thread, so view changes go
   * through runOnUiThread or renderCallsDetails, and the call maps are concurrent ones.
   */
  public void onEvent(MyCall call) {
    try {
      call.getInfo().getStateText();
      // On disconnect the call and its status are removed and ringing stops. The screen finishes
      // when no call is left, otherwise conference mode ends, because a conference needs two
      // calls.
      if (call.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
        removeCall(call);
        removeStatus(call.getId());
        stopVibrateAndRing();
        if (callList.isEmpty()) {
          finish();
        } else {
          // With one call left, any held call is resumed so the remaining call is live.
          if (callList != null && callList.size() == 1) {
              resumeHoldCall();
          }
          isConferenceCall = false;
          // View changes are posted to the UI thread because this handler may run on the thread
          // that posted the event.
          this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              mergeCall.setVisibility(View.INVISIBLE);
              swapCall.setVisibility(View.INVISIBLE);
              incomingOptions.setVisibility(View.GONE);
              mEndCallButton.setVisibility(View.VISIBLE);
            }
          });
        }

      } else if (call.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
        // Every other state puts the call in the map again (ignored when already tracked) and
        // updates its label, for example EARLY shows "Ringing".
        putCall(call);
        putStatus(call.getId(), "Connected");
      } else if (call.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_CALLING) {
        putCall(call);
        putStatus(call.getId(), "Calling");
      } else if (call.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
        putCall(call);
        putStatus(call.getId(), "Ringing");
      } else if (call.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_INCOMING) {
        putCall(call);
        putStatus(call.getId(), "Incoming Call");
      } else if (call.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_NULL) {
        // The NULL state also clears the toggle flags and audio route through resetAllVariables.
        setStatus("Disconnected");
        putStatus(call.getId(), "Disconnected");
        resetAllVariables();
      }
    } catch (Exception e) {
      ErrorLogger.INSTANCE.reportCaughtException(e);
    }
  }


  /**
   * With A current and B held, A is put on hold, then unHoldCall(int) resumes every call except A.
   * That makes B current, and the hold button shows the hold action again.
   */
  void swapCall() {
    holdCall(callList.get(currentCallId));
    unHoldCall(currentCallId);
    renderCallsDetails();
    mHoldLayout.findViewById(R.id.hold_call_calling).setBackground(getResources().getDrawable(R.drawable.hold));

  }

  /**
   * Sets only the top row's status text, on the UI thread.
   */
  void setStatus(final String value) {
    this.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        tvFirstCallStatus.setText(value);
      }
    });

  }

  /**
   * Each status change triggers a full redraw of both rows.
   */
  void putStatus(Integer key, String value) {
    callStatus.put(key, value);
    renderCallsDetails();
  }

  /**
   * Only the status text is dropped here. The call itself is removed separately by removeCall.
   */
  void removeStatus(Integer key) {
    callStatus.remove(key);
    renderCallsDetails();
  }

  /**
   * The first call in the map's iteration order fills the top row and every other call fills the
   * second row. With three calls, the last one iterated overwrites the second row. A held call
   * shows "On Hold" in the hold colour, whatever its stored status.
   */
  void renderCallsDetails() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // With one call, the second row and the merge and swap buttons are hidden. With two or
        // more calls outside a conference they are shown, and the merge button reads "Merge".
        if (callList.size() == 1) {
          secondCallView.setVisibility(View.GONE);
          tvSecondCallName.setText("");
          tvSecondCallStatus.setText("");
          swapCall.setVisibility(View.INVISIBLE);
          mergeCall.setVisibility(View.INVISIBLE);
        }
        else if (!isConferenceCall) {
          secondCallView.setVisibility(View.VISIBLE);
          swapCall.setVisibility(View.VISIBLE);
          ivMergeSplit.setImageResource(R.drawable.ic_call_merge);
          tvMergeSplit.setText("Merge");
          mergeCall.setVisibility(View.VISIBLE);
        }
        int count = 0;
        for (Integer callId :
          callList.keySet()) {
          MyCall call = callList.get(callId);
          if (count == 0) {
            tvFirstCallName.setText(getCallerName(call));
            if (isCallOnHold(call.getId())) {
              tvFirstCallName.setTextColor(getResources().getColor(R.color.call_hold_color));
              tvFirstCallStatus.setTextColor(getResources().getColor(R.color.call_hold_color));
              tvFirstCallStatus.setText("On Hold");
            }
            else {
              tvFirstCallName.setTextColor(getResources().getColor(R.color.white));
              tvFirstCallStatus.setTextColor(getResources().getColor(R.color.white));
              tvFirstCallStatus.setText(callStatus.get(callId));
            }
          }
          else {
            tvSecondCallName.setText(getCallerName(call));
            tvSecondCallStatus.setText(callStatus.get(callId));
            if (isCallOnHold(call.getId())) {
              tvSecondCallName.setTextColor(getResources().getColor(R.color.call_hold_color));
              tvSecondCallStatus.setTextColor(getResources().getColor(R.color.call_hold_color));
              tvSecondCallStatus.setText("On Hold");
            }
            else {
              tvSecondCallName.setTextColor(getResources().getColor(R.color.white));
              tvSecondCallStatus.setTextColor(getResources().getColor(R.color.white));
              tvSecondCallStatus.setText(callStatus.get(callId));
            }
          }
          count++;
        }
      }
    });

  }

  /**
   * Attempt to put call into this activities hashmap, manages duplication of
   * MyCall as well
   */
  void putCall(MyCall call) {
    if (call == null) {
      Log.i("PUT NULL CALL", "DO NOTHING");
      return;
    }
    Log.i("PUT CALL", "ID: " + call.getId());
    // The first object stored under an id is kept, and a later call object with the same id is
    // ignored.
    if (callList.containsKey(call.getId())) {
      //Already In List
      //DO NOTHING
      Log.i("PUT CALL", "Call Already in list");
    }
    else {
      callList.put(call.getId(), call);
      Log.i("PUT CALL", "Placed call in list");
    }
  }

  void removeCall(MyCall call) {
    if (call == null) {
      Log.i("REMOVE NULL CALL", "DO NOTHING");
      return;
    }
    Log.i("PUT REMOVE", "ID: " + call.getId());
    // Only the call map entry is removed. The hold flag and status for that id are left as they
    // are.
    if (callList.containsKey(call.getId())) {
      //Already In List
      //Remove From List
      Log.i("REMOVE CALL", "Call Removed list");
      callList.remove(call.getId());
    }
    else {
      Log.i("REMOVE CALL", "Call Not in list");
    }
  }


  @Override protected void onStart() {
    super.onStart();
    // Binds on every start and unbinds on every stop. BIND_AUTO_CREATE starts the service if it is
    // not running.
    bindService(new Intent(this, PhoneSipService.class), mConnection, Context.BIND_AUTO_CREATE);
  }

  @Override protected void onStop() {
    super.onStop();
    try {
      // unbindService throws when no binding is registered, and that exception is reported rather
      // than allowed to crash the stop.
      unbindService(mConnection);
    } catch (Exception e) {
      ErrorLogger.INSTANCE.reportCaughtException(e);
    }
  }

  /**
   * Class for interacting with the main interface of the service.
   */
  private final ServiceConnection mConnection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      // The cast needs the service's local binder, so the service must run in this process.
      PhoneSipService.LocalBinder localBinder = (PhoneSipService.LocalBinder) service;
      mPhoneSipService = localBinder.getService();
      mBound = true;
      // Dials only for an outgoing call that has not been placed yet, so a later rebind leaves the
      // call alone.
      if (!isIncomingCall) {
        if (!isInCall) {
          startCalling(dialedNumber);
        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
      mBound = false;
      // Clears the service's callbacks when the connection drops.
      mPhoneSipService.setCallbacks(null);
    }
  };


  public void holdCall(MyCall call) {
    // The hold flag and "On Hold" status are recorded only after setHold returns. If it throws,
    // the stored state stays unchanged.
    CallOpParam prm = new CallOpParam(true);
    try {
      call.setHold(prm);
      setCallHoldStatus(call.getId(), true);
      putStatus(call.getId(), "On Hold");
    } catch (Exception e) {
      ErrorLogger.INSTANCE.reportCaughtException(e);
    }
  }

  public void unHoldCall(MyCall call) {
    CallOpParam prm = new CallOpParam(true);
    // Flag 1 is the pjsua unhold flag, so the re-INVITE resumes the call. The resumed call becomes
    // current.
    prm.getOpt().setFlag(1);
    try {
      call.reinvite(prm);
      currentCallId = call.getId();
      setCallHoldStatus(call.getId(), false);
      putStatus(call.getId(), "Connected");
    } catch (Exception e) {
      ErrorLogger.INSTANCE.reportCaughtException(e);
    }
  }


  /**
   * Finishes the activity when no call is left, otherwise ends conference mode
   */
  public void shouldFinish() {
    Log.i("SHOULD FINISH", "IS CALL LIST EMPTY: " + callList.isEmpty());
    if (callList.isEmpty()) {
      finish();
    }
    else {
      isConferenceCall = false;
    }
  }

  /**
   * Resumes each held call. Because unHoldCall makes each resumed call current, the last one
   * resumed ends up current.
   */
  void resumeHoldCall() {
    for (Integer id : callList.keySet()) {
      MyCall call = callList.get(id);
      if (isCallOnHold(call.getId())) {
        unHoldCall(call);
        putStatus(call.getId(), "Connected");
      }
    }
    renderCallsDetails();
  }

  public void setMergeCall() {
    // call1 is the current call. call2 is the last other call in map iteration order, so with
    // three calls only one of the others is merged.
    MyCall call1 = callList.get(currentCallId);
    MyCall call2 = null;
    for (Integer id : callList.keySet()) {
      if (id != currentCallId) {
        call2 = callList.get(id);
      }
    }
    if (!isConferenceCall) {
      // Before a merge, unHoldCall(int) resumes every call except the current one, then pauses 500
      // ms so the re-INVITE can be handled before the audio is bridged.
      unHoldCall(currentCallId);

      SystemClock.sleep(500);
    }
    // A held current call is resumed too, with a 1000 ms pause, and the hold button shows the hold
    // action again.
    if (call1 != null && isCallOnHold(call1.getId())) {
      unHoldCall(call1);
      SystemClock.sleep(1000);
      mHoldLayout.findViewById(R.id.hold_call_calling).setBackground(getResources().getDrawable(R.drawable.hold));
    }
    ivMergeSplit.setImageResource(R.drawable.ic_split);
    tvMergeSplit.setText("Split");
    if (call1 != null && call2 != null) {
      // Both calls need an audio stream that is active or remotely held. Otherwise nothing is
      // bridged.
      AudioMedia m1 = getAudioMediaFor(call1);
      AudioMedia m2 = getAudioMediaFor(call2);
      if (m1 != null && m2 != null) {
        try {
          if (!isConferenceCall) {
            // Bridge the two calls' audio and the microphone into a conference
            MyApp.ep.audDevManager().getCaptureDevMedia().startTransmit(m2);
            // m2 and m1 send audio to each other, so each remote party hears the other as well as
            // this device.
            m2.startTransmit(m1);
            m1.startTransmit(m2);
            isConferenceCall = true;
            swapCall.setVisibility(View.INVISIBLE);
            mHoldLayout.setVisibility(View.INVISIBLE);
            putStatus(call1.getId(), "Conference");
            putStatus(call2.getId(), "Conference");
            setCallHoldStatus(call1.getId(), false);
            setCallHoldStatus(call2.getId(), false);
            ivMergeSplit.setImageResource(R.drawable.ic_split);
            tvMergeSplit.setText("Split");
          }
          else {
            // Splitting stops the cross transmission, keeps call1 connected, and holds call2 so
            // swap and merge are offered again.
            m1.stopTransmit(m2);
            m2.stopTransmit(m1);
            isConferenceCall = false;
            this.holdCall(call2);
            putStatus(call1.getId(), "Connected");
            putStatus(call2.getId(), "On Hold");
            swapCall.setVisibility(View.VISIBLE);
            mergeCall.setVisibility(View.VISIBLE);
            mHoldLayout.setVisibility(View.VISIBLE);
            setCallHoldStatus(call1.getId(), false);
            setCallHoldStatus(call2.getId(), true);
            ivMergeSplit.setImageResource(R.drawable.ic_call_merge);
            tvMergeSplit.setText("Merge");
          }
        } catch (Exception e) {
          ErrorLogger.INSTANCE.reportCaughtException(e);
        }
      }
    }
    renderCallsDetails();

  }

  /**
   * Returns the first audio stream in the call's media list that is active or held by the remote
   * side, using its index to fetch the media. It returns null if call info cannot be read or no
   * such stream exists.
   */
  public AudioMedia getAudioMediaFor(MyCall call) {
    CallInfo ci;
    try {
      ci = call.getInfo();
    } catch (Exception e) {
      ErrorLogger.INSTANCE.reportCaughtException(e);
      return null;
    }
    CallMediaInfoVector cmiv = ci.getMedia();
    for (int i = 0; i < cmiv.size(); i++) {
      CallMediaInfo cmi = cmiv.get(i);
      if (cmi.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO &&
          (cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE ||
           cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_REMOTE_HOLD)) {
        return AudioMedia.typecastFromMedia(call.getMedia(i));
      }
    }
    return null;
  }
}
