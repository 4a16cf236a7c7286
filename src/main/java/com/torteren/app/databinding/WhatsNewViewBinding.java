/*
 * Holds the whats_new_view tree: a ConstraintLayout root with two buttons, a LinearLayout, four
 * plain TextViews and six ExpandableTextViews from the expandabletextview library. inflate creates
 * the tree detached, attaches it on request and passes the root to bind. bind resolves all
 * thirteen children in a fixed order and builds the holder with one constructor call. A missing
 * child aborts binding with an exception naming the first id not found, so removing or renaming an
 * id in the layout fails at bind time rather than at first use.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

import ru.embersoft.expandabletextview.ExpandableTextView;

public final class WhatsNewViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout llytWhatsNew;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ExpandableTextView tvAutoReply;

  @NonNull
  public final ExpandableTextView tvCalls;

  @NonNull
  public final ExpandableTextView tvContacts;

  @NonNull
  public final ExpandableTextView tvFax;

  @NonNull
  public final ExpandableTextView tvMessages;

  @NonNull
  public final ExpandableTextView tvNotificationTones;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind; because several parameters share a type, four TextViews and six ExpandableTextViews,
   * a swapped order would still compile but wire the wrong views.
   */
  private WhatsNewViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnUpdate, @NonNull LinearLayout llytWhatsNew, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView8,
      @NonNull ExpandableTextView tvAutoReply, @NonNull ExpandableTextView tvCalls,
      @NonNull ExpandableTextView tvContacts, @NonNull ExpandableTextView tvFax,
      @NonNull ExpandableTextView tvMessages, @NonNull ExpandableTextView tvNotificationTones,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnUpdate = btnUpdate;
    this.llytWhatsNew = llytWhatsNew;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.tvAutoReply = tvAutoReply;
    this.tvCalls = tvCalls;
    this.tvContacts = tvContacts;
    this.tvFax = tvFax;
    this.tvMessages = tvMessages;
    this.tvNotificationTones = tvNotificationTones;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout root itself, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.whats_new_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, buttons first and tv_version last; the first missing view ends
      // the search, and later ids are never checked.
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.llyt_whats_new;
      LinearLayout llytWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (llytWhatsNew == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // These lookups infer ExpandableTextView from the variable type, so a plain TextView under
      // one of these ids throws ClassCastException at the assignment instead of the missing-view
      // exception.
      id = R.id.tv_auto_reply;
      ExpandableTextView tvAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoReply == null) {
        break missingId;
      }

      id = R.id.tv_calls;
      ExpandableTextView tvCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvCalls == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      ExpandableTextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_fax;
      ExpandableTextView tvFax = ViewBindings.findChildViewById(rootView, id);
      if (tvFax == null) {
        break missingId;
      }

      id = R.id.tv_messages;
      ExpandableTextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tv_notification_tones;
      ExpandableTextView tvNotificationTones = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTones == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new WhatsNewViewBinding((ConstraintLayout) rootView, btnDone, btnUpdate, llytWhatsNew,
          textView3, textView4, textView8, tvAutoReply, tvCalls, tvContacts, tvFax, tvMessages,
          tvNotificationTones, tvVersion);
    }
    // The message carries the package-qualified name, e.g. com.torteren.app:id/tv_fax.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a holder whose looked-up fields are all non-null or throws; it never
    // returns a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
