/*
 * Inflates the activity_login_oauth layout, or wraps a view that is already inflated, and gives
 * typed access to twelve of its child views through public final fields. Both inflate overloads
 * lead into bind. bind looks up each view by id in a fixed order and builds the binding only when
 * every view is present; otherwise it throws a NullPointerException naming the first missing id.
 * The root must be a ConstraintLayout because bind casts it, and getRoot hands back that same
 * instance. The fields never change after construction.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityLoginOauthBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view given to bind, already cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView extensionsRecyclerview;

  @NonNull
  public final ImageView imgNoInternet;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout lynLytNoInternetInner;

  @NonNull
  public final RelativeLayout mainLytExtensions;

  /**
   * A second ConstraintLayout nested inside the root, separate from rootView; bind finds it by its
   * own id like the other children.
   */
  @NonNull
  public final ConstraintLayout noInternetLyt;

  @NonNull
  public final ProgressBar progressBarNoInternet;

  @NonNull
  public final CustomFontTextView selectExt;

  @NonNull
  public final TextView txtNoInternet;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind after every lookup has been checked for null; the
   * arguments arrive in the same order bind looks them up.
   */
  private ActivityLoginOauthBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull CardView card, @NonNull RecyclerView extensionsRecyclerview,
      @NonNull ImageView imgNoInternet, @NonNull ProgressBar loadingProgress,
      @NonNull LinearLayout lynLytNoInternetInner, @NonNull RelativeLayout mainLytExtensions,
      @NonNull ConstraintLayout noInternetLyt, @NonNull ProgressBar progressBarNoInternet,
      @NonNull CustomFontTextView selectExt, @NonNull TextView txtNoInternet,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.card = card;
    this.extensionsRecyclerview = extensionsRecyclerview;
    this.imgNoInternet = imgNoInternet;
    this.loadingProgress = loadingProgress;
    this.lynLytNoInternetInner = lynLytNoInternetInner;
    this.mainLytExtensions = mainLytExtensions;
    this.noInternetLyt = noInternetLyt;
    this.progressBarNoInternet = progressBarNoInternet;
    this.selectExt = selectExt;
    this.txtNoInternet = txtNoInternet;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOauthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root picks up layout params from it, but never attaches here. Inflating
    // with attach set to true would return the parent instead of the layout root, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.activity_login_oauth, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOauthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception message.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id.
    // For example, if btnRetry is found but card is not, id equals R.id.card when control reaches
    // the throw below.
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.extensions_recyclerview;
      RecyclerView extensionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (extensionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_no_internet;
      ImageView imgNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (imgNoInternet == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.lyn_lyt_no_internet_inner;
      LinearLayout lynLytNoInternetInner = ViewBindings.findChildViewById(rootView, id);
      if (lynLytNoInternetInner == null) {
        break missingId;
      }

      id = R.id.main_lyt_extensions;
      RelativeLayout mainLytExtensions = ViewBindings.findChildViewById(rootView, id);
      if (mainLytExtensions == null) {
        break missingId;
      }

      id = R.id.noInternetLyt;
      ConstraintLayout noInternetLyt = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLyt == null) {
        break missingId;
      }

      id = R.id.progressBarNoInternet;
      ProgressBar progressBarNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNoInternet == null) {
        break missingId;
      }

      id = R.id.select_ext;
      CustomFontTextView selectExt = ViewBindings.findChildViewById(rootView, id);
      if (selectExt == null) {
        break missingId;
      }

      id = R.id.txt_no_internet;
      TextView txtNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInternet == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityLoginOauthBinding((ConstraintLayout) rootView, btnRetry, card,
          extensionsRecyclerview, imgNoInternet, loadingProgress, lynLytNoInternetInner,
          mainLytExtensions, noInternetLyt, progressBarNoInternet, selectExt, txtNoInternet, webView);
    }
    // getResourceName turns the numeric id into its full name in package:id/name form, so the
    // message shows which view the layout lacks rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
