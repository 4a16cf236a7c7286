/*
 * Drives the top area of the call screen by switching between three panels: a single-caller panel,
 * a list of calls, and a conference number panel. Each show method sets one panel visible and the
 * other two gone, then fills it. The single-caller and conference paths also start a one-second
 * java.util.Timer that polls the call's duration string and posts changes to the main thread
 * through a main-looper Handler. Only one timer is meant to run at a time, so every path that
 * starts one first calls unsubscribeTimer, and updateCallingNumber stops it too. Views come from
 * ButterKnife binding in the constructor, and after unBind the view fields are null, which is why
 * UI callbacks check them again.
 */
package com.torteren.app.UI.Call.view.viewholders;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.UI.Call.view.MultipleCallAdapter;
import com.torteren.app.sip.ConferenceCall;
import com.torteren.app.sip.SipCall;
import com.torteren.app.utils.BusProvider;
import com.torteren.app.utils.Utils;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.pjsip.pjsua2.app.interfaces.ICall;

public class CallScreenTopLayoutHolder {

    public static final String TAG = CallScreenTopLayoutHolder.class.getSimpleName();
    @BindView(R.id.flSingleCallView)
    FrameLayout flSingleCallView;
    @BindView(R.id.flMultiCallView)
    FrameLayout flMultiCallView;
    @BindView(R.id.flNumberView)
    FrameLayout flNumberView;

    // SingleCallView
    @BindView(R.id.ivSCVCaller1Image)
    ImageView ivSCVCaller1Image;
    @BindView(R.id.tvSCVCaller1Name)
    TextView tvSCVCaller1Name;
    @BindView(R.id.tvSCVCaller1Number)
    TextView tvSCVCaller1Number;
    @BindView(R.id.tvSCVCaller1Location)
    TextView tvSCVCaller1Location;
    @BindView(R.id.txt_incoming_call)
    TextView txt_incoming_call;


    // Multicall


    @BindView(R.id.rvCalls)
    RecyclerView rvCalls;
    @BindView(R.id.etNumber)
    TextView etNumber;
    @BindView(R.id.txtTimer)
    TextView txtTimerConference;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    Timer timer;
    TimerTask task;
    /**
     * Rows for the multi-call list; showMultiCallView clears and refills this same instance before
     * notifying the adapter, and it is never reassigned.
     */
    List<ICall> callList = new ArrayList<>();
    MultipleCallAdapter multipleCallAdapter;
    CompositeDisposable subsriptions = new CompositeDisposable();
    /**
     * TimerTask.run executes on the Timer's background thread, so timer text is posted here to
     * reach the main thread, where views may be touched.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Context context;

    private Unbinder unbinder;
    private final int called=0;
    /**
     * Last duration string seen by either timer task, shared by the single-call and conference
     * timers; a tick posts to the UI only when its value differs, so ticks "00:05", "00:05",
     * "00:06" post twice.
     */
    private String oldTimer = "";
    private static final String CONNECTED = "Connected";

    private final long callDurationInSeconds = 0L;

    private CallScreenTopLayoutHolder() {

    }


    /**
     * Binding must run first because every following line uses the bound views; bringToFront draws
     * the single-call panel above its siblings in the frame.
     */
    public CallScreenTopLayoutHolder(View flCallScreen) {

        bind(flCallScreen);
        multipleCallAdapter = new MultipleCallAdapter(callList);
        rvCalls.setHasFixedSize(true);
        rvCalls.setLayoutManager(new LinearLayoutManager(flCallScreen.getContext()));
        rvCalls.setAdapter(multipleCallAdapter);
        flSingleCallView.bringToFront();
        context=flCallScreen.getContext();

    }

    public void bind(View view) {
        unbinder = ButterKnife.bind(this, view);

    }
    public void showIncomingText(int visibility) {
        txt_incoming_call.setVisibility(visibility);
    }

    @OnClick(R.id.etNumber)
    void onNumberClicked() {
        // Publishes a conference tap on the app bus with a null payload, leaving all handling to
        // bus subscribers.
        BusProvider.getInstance().send(new CallEvents.ConferenceTapEvent(null));
    }

    public void showflSingleCallView() {
        Utility.showLog(TAG,"showflSingleCallView()");
        // The field is null once unBind has cleared the bindings, so a late call becomes a no-op.
        if (flSingleCallView == null) {
            return;
        }
        flSingleCallView.setVisibility(View.VISIBLE);
        flMultiCallView.setVisibility(View.GONE);
        flNumberView.setVisibility(View.GONE);
    }

    public void showMultiCallView(List<ICall> mCalls) {
        flSingleCallView.setVisibility(View.GONE);
        flMultiCallView.setVisibility(View.VISIBLE);
        flNumberView.setVisibility(View.GONE);
        // Sip calls flagged deleted are filtered out, and any other ICall type is kept
        // unconditionally: [sip A, deleted sip B, conference C] yields [A, C].
        callList.clear();
        for (ICall call:mCalls) {
            if(call instanceof  SipCall){
                if(!((SipCall) call).isDeleted()) {
                    callList.add(call);
                }
            }else {
                callList.add(call);
            }
        }

        multipleCallAdapter.notifyDataSetChanged();
    }
    /**
     * Same as showMultiCallView, used before an incoming call is accepted.
     */
    public void showMultiCallViewBeforeAccept(List<ICall> mCalls) {
        flSingleCallView.setVisibility(View.GONE);
        flMultiCallView.setVisibility(View.VISIBLE);
        flNumberView.setVisibility(View.GONE);
        callList.clear();
        for (ICall call:mCalls) {
            if(call instanceof  SipCall){
                if(!((SipCall) call).isDeleted()) {
                    callList.add(call);
                }
            }else {
                callList.add(call);
            }
        }

        multipleCallAdapter.notifyDataSetChanged();
    }
    public void showNumberView(ICall call) {
        flSingleCallView.setVisibility(View.GONE);
        flMultiCallView.setVisibility(View.GONE);
        flNumberView.setVisibility(View.VISIBLE);
        // Label and status are set before the call checks, so the panel is filled even when no
        // timer starts.
        etNumber.setText(context.getString(R.string.confrence_call));
        etNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.info_icon, 0);
        txtStatus.setText(CONNECTED);
        etNumber.setSelected(true);
        if(call !=null) {
            // The call must be a ConferenceCall or this cast throws ClassCastException; with no
            // member sip calls, no timer is started.
            ConferenceCall conferenceCall=(ConferenceCall) call;
            if(conferenceCall.getSipCalls()==null || conferenceCall.getSipCalls().size()==0){
                return;
            }
            Utility.showLog(TAG, "showNumberView -> unsubscribeTimer");
            unsubscribeTimer();

            timer = new Timer();
            task = new TimerTask() {
                public void run() {
                    // The member list is read again from the call on each tick, since it may have
                    // emptied after scheduling.
                    if (((ConferenceCall) call).getSipCalls() == null ||
                            ((ConferenceCall) call).getSipCalls().size() <= 0) {
                        return;
                    }


                    try {
                        // The conference duration is taken from the first member, which must be a
                        // SipCall; a failed cast or any other exception is reported and that tick
                        // is skipped.
                        String currentTimer = ((SipCall)((ConferenceCall) call).getSipCalls().get(0)).getCurrentTimer();


                        if (currentTimer == null)
                            return;

                        if (!currentTimer.equals(oldTimer)) {
                            handler.post(() -> {
                                // The task can still fire after unBind nulls the view, so the
                                // posted block checks it.
                                if (txtTimerConference == null) {
                                    return;
                                }

                                txtTimerConference.setText(currentTimer);
                            });
                        }
                        oldTimer = currentTimer;

                    } catch (Exception e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                    }
                }
            };
            // First run immediately, then every 1000 ms until unsubscribeTimer or unBind cancels
            // the timer.
            timer.schedule(task, 0, 1000);
        }
    }

    public void updateCallingNumber(String name, String callingNumber, String location, String url) {
        Utility.showLog(TAG,"updateCallingNumber()");

        if(name!=null) {
            // A null name leaves the name view unchanged and an empty name falls back to the
            // number, so name "" with number "5551234" shows the formatted number in both views.
            setTextView(tvSCVCaller1Name, Utility.formatPhoneNumber(TextUtils.isEmpty(name) ? callingNumber : name.trim()));
        }
        tvSCVCaller1Location.setText(location);
        setTextView(tvSCVCaller1Number, Utility.formatPhoneNumber(callingNumber));
        // A null or empty url loads the bundled profile icon; any other value is loaded as a url,
        // with that icon as placeholder and error image.
        if (TextUtils.isEmpty(url) && !"-1".equals(url)) {
            Picasso.get().load(R.drawable.profile_icon).error(R.drawable.profile_icon).into(ivSCVCaller1Image);
        } else {
            Picasso.get().load(url).placeholder(R.drawable.profile_icon).error(R.drawable.profile_icon).into(ivSCVCaller1Image);
        }

        // Stops the duration timer, which would otherwise keep overwriting the location text just
        // set, because its ticks write into that same view.
        unsubscribeTimer();
    }

    /**
     * Empty or null values show "Unknown" without changing visibility; non-empty values also force
     * the view visible.
     */
    private void setTextView(TextView textView, String value) {

        if (!TextUtils.isEmpty(value)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        } else {
            textView.setText("Unknown");
        }
    }

    /**
     * Shows the single-caller panel for call and starts a duration timer whose ticks go into the
     * location view through runOnUi; a null call only switches panels and leaves any running timer
     * untouched.
     */
    public void showInCallView(SipCall call) {
        showflSingleCallView();
        if (call != null) {
            String imageUrl = call.getImageUrl();
            if (Utils.isValidString(imageUrl)) {
                Picasso.get().load(imageUrl).placeholder(R.drawable.profile_icon).error(R.drawable.profile_icon).into(ivSCVCaller1Image);
            } else {
                Picasso.get().load(R.drawable.profile_icon).error(R.drawable.profile_icon).into(ivSCVCaller1Image);
            }
            setTextView(tvSCVCaller1Name, TextUtils.isEmpty(call.getCallerName()) ? Utility.formatPhoneNumber(call.getCallerNumber()) :
                    call.getCallerName().trim());
            setTextView(tvSCVCaller1Number, Utility.formatPhoneNumber(call.getCallerNumber()));
            // Cancel the previous timer before replacing the fields, or it would keep running with
            // no reference left to stop it.
            unsubscribeTimer();

            timer = new Timer();
            task = new TimerTask() {
                public void run() {

                    String currentTimer = call.getCurrentTimer();

                    if (currentTimer == null)
                        return;

                    if (!currentTimer.equals(oldTimer)) {
                        runOnUi(currentTimer);
                    }
                    oldTimer = currentTimer;
                }
            };
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * Called on the timer thread; posting hands the text to the main looper, where the view is
     * null-checked because unBind may already have cleared it.
     */
    private void runOnUi(String currentTimer) {

        handler.post(() -> {
            if (tvSCVCaller1Location == null) {
                return;
            }

            tvSCVCaller1Location.setText(currentTimer);
        });
    }

    /**
     * Cancels the task and its timer so both stop running and the timer thread ends.
     */
    public void unsubscribeTimer() {
        Utility.showLog(TAG,"Start unsubscribeTimer");

        // A cancelled Timer cannot schedule again, which is why each start path builds a fresh
        // Timer and TimerTask.
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Releases the holder by stopping the adapter's handler and the timer, then clearing all bound
     * views through ButterKnife. Call it only once: a second unbind throws IllegalStateException,
     * and the show methods need the views and adapter that this clears.
     */
    public void unBind() {
        multipleCallAdapter.cancelHandler();
        if (timer!=null)
            timer.cancel();
        unbinder.unbind();
        this.multipleCallAdapter=null;
        Log.e(TAG, "unBind: " );
    }
}
