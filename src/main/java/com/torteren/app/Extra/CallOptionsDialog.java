/*
 * Option dialog for one contact row, offering call, block, delete, message and copy number. The
 * caller builds it with a display name and an optional message-mode flag, passes the row position
 * and number through setNumber, and attaches a listener. onCreate reads those values, so both
 * setters must run before the dialog is first shown. Each action button forwards the position and
 * number to the listener, if one is set, and then dismisses. Copy puts the number on the clipboard
 * directly.
 */
package com.torteren.app.Extra;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torteren.app.R;

public class CallOptionsDialog extends Dialog {
    /**
     * May stay null. The buttons then only dismiss the dialog and no callback runs.
     */
    private ICallOptionsClickListener mListener;
    private String mUserName, mNumber;
    private int mPosition;

    public CallOptionsDialog(@NonNull Context context, String userName) {
        super(context);
        mUserName = userName;
    }

    public void setCallOptionsClickListener(ICallOptionsClickListener clickListener) {
        mListener = clickListener;
    }

    /**
     * onCreate reads the number when the dialog is first shown, so a later change here does not
     * update the displayed text.
     */
    public void setNumber(int position, String userNumber) {
        this.mPosition = position;
        this.mNumber = userNumber;
    }

    public CallOptionsDialog(@NonNull Context context, String userName, boolean isForMessage) {
        super(context);
        mUserName = userName;
        this.isForMessage = isForMessage;
    }

    /**
     * In message mode the dialog shows call and delete and hides message. Otherwise it shows
     * message and the delete option relabelled for call logs.
     */
    boolean isForMessage = false;
    TextView tvCallUser;
    TextView tvBlock, tvDelete, tvMessage, tvUserName, tvCopy, tvNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_call_options);
        tvBlock = findViewById(R.id.tv_block);
        tvDelete = findViewById(R.id.tv_delte);
        tvMessage = findViewById(R.id.tv_message);
        tvUserName = findViewById(R.id.tv_user_name);
        tvCopy = findViewById(R.id.tv_copy);
        tvNumber = findViewById(R.id.tv_user_number);
        tvCallUser = findViewById(R.id.tv_call_user);
        // With no name, the formatted number takes the name's place and the separate number line
        // is hidden, so the number does not appear twice.
        if (mUserName == null || mUserName.isEmpty()) {
            tvUserName.setText(Utility.formatPhoneNumber(mNumber));
            tvNumber.setVisibility(View.GONE);
        } else {
            tvUserName.setText(mUserName);
            tvNumber.setText(Utility.formatPhoneNumber(mNumber));
        }
        tvBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCallBlockClicked(mPosition, mNumber);
                }
                dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClicked(mPosition, mNumber);
                }
                dismiss();
            }
        });
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMessageClicked(mPosition, mNumber);
                }
                dismiss();
            }
        });

        tvCallUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCallUserClicked(mPosition, mNumber);
                }
                dismiss();
            }
        });

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before copying. The toast uses the application context,
                // which stays valid after the dialog closes.
                dismiss();
                ClipboardManager clipboard = (ClipboardManager)
                        getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", mNumber);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext().getApplicationContext(), "Copied to Clipboard!", Toast.LENGTH_SHORT).show();
            }
        });
        if (isForMessage) {
            tvCallUser.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            // The net result in call-log mode is delete visible with the label "Delete Call Log",
            // since the GONE set just before is overridden by the next line.
            tvCallUser.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText("Delete Call Log");
        }
    }
}
