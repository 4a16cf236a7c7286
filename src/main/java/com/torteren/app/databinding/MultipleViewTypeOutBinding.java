/*
 * Binds the children of the multiple_view_type_out layout into one object, so callers reach each
 * view through a typed final field instead of repeated lookups. Callers use one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or they call bind directly on a
 * root they already have. bind looks up each required child by ID in a fixed order and stops at
 * the first one it cannot find, throwing with that ID's resource name. Only when every lookup
 * succeeds does it call the private constructor. The root must be a ConstraintLayout, and it also
 * serves as parentLyt.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.AspectRatioImageView;
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.app.utils.ReadMoreTextView;

/**
 * Holds 58 public view fields plus the private root. Twelve numbered families (audioLyt, docLyt,
 * headphoneIcon, imageLyt, img, progress, relLyt, tvDocTypeOnImage, videoLyt, videoPlayButton,
 * videoThumbnail, viewDocType) each have exactly four members with suffixes 1 to 4, so code that
 * walks slot n can pick the same suffix from every family.
 */
public final class MultipleViewTypeOutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that is stored in
   * parentLyt.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The suffix 1 to 4 on this and every other numbered field matches the number at the end of the
   * layout ID that bind looked up for it. For example, audioLyt3 comes from R.id.audio_lyt_3.
   */
  @NonNull
  public final RelativeLayout audioLyt1;

  @NonNull
  public final RelativeLayout audioLyt2;

  @NonNull
  public final RelativeLayout audioLyt3;

  @NonNull
  public final RelativeLayout audioLyt4;

  @NonNull
  public final RelativeLayout docLyt1;

  @NonNull
  public final RelativeLayout docLyt2;

  @NonNull
  public final RelativeLayout docLyt3;

  @NonNull
  public final RelativeLayout docLyt4;

  @NonNull
  public final ImageView headphoneIcon1;

  @NonNull
  public final ImageView headphoneIcon2;

  @NonNull
  public final ImageView headphoneIcon3;

  @NonNull
  public final ImageView headphoneIcon4;

  @NonNull
  public final RelativeLayout imageLyt1;

  @NonNull
  public final RelativeLayout imageLyt2;

  @NonNull
  public final RelativeLayout imageLyt3;

  @NonNull
  public final RelativeLayout imageLyt4;

  @NonNull
  public final ConstraintLayout imagesInLyt;

  /**
   * Typed as the app's AspectRatioImageView rather than plain ImageView, so callers can use that
   * class's own methods without casting.
   */
  @NonNull
  public final AspectRatioImageView img1;

  @NonNull
  public final AspectRatioImageView img2;

  @NonNull
  public final AspectRatioImageView img3;

  @NonNull
  public final AspectRatioImageView img4;

  /**
   * Overlay containers and their overlay text fields exist only for slots 2 and 4. Slots 1 and 3
   * have no counterpart, so code that loops over all four slots cannot assume an overlay for each
   * one.
   */
  @NonNull
  public final ConstraintLayout imgLyt2WithOverlay;

  @NonNull
  public final ConstraintLayout imgLyt4WithOverlay;

  @NonNull
  public final ConstraintLayout lytMultipleViews;

  @NonNull
  public final ConstraintLayout outLayoutImg;

  /**
   * Not found by ID. bind assigns it the root view itself, so parentLyt and getRoot() always refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final ProgressBar progress4;

  @NonNull
  public final RelativeLayout relLyt1;

  @NonNull
  public final RelativeLayout relLyt2;

  @NonNull
  public final RelativeLayout relLyt3;

  @NonNull
  public final RelativeLayout relLyt4;

  /**
   * Typed as the app's CustomFontTextView, so the field exposes that subclass directly.
   * tvMessageMultipleOut is likewise typed as ReadMoreTextView.
   */
  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final TextView tvDocTypeOnImage1;

  @NonNull
  public final TextView tvDocTypeOnImage2;

  @NonNull
  public final TextView tvDocTypeOnImage3;

  @NonNull
  public final TextView tvDocTypeOnImage4;

  @NonNull
  public final ReadMoreTextView tvMessageMultipleOut;

  @NonNull
  public final TextView txt2Overlay;

  @NonNull
  public final TextView txt4Overlay;

  @NonNull
  public final RelativeLayout videoLyt1;

  @NonNull
  public final RelativeLayout videoLyt2;

  @NonNull
  public final RelativeLayout videoLyt3;

  @NonNull
  public final RelativeLayout videoLyt4;

  @NonNull
  public final AspectRatioImageView videoPlayButton1;

  @NonNull
  public final AspectRatioImageView videoPlayButton2;

  @NonNull
  public final AspectRatioImageView videoPlayButton3;

  @NonNull
  public final AspectRatioImageView videoPlayButton4;

  @NonNull
  public final AspectRatioImageView videoThumbnail1;

  @NonNull
  public final AspectRatioImageView videoThumbnail2;

  @NonNull
  public final AspectRatioImageView videoThumbnail3;

  @NonNull
  public final AspectRatioImageView videoThumbnail4;

  @NonNull
  public final FrameLayout viewDocType1;

  @NonNull
  public final FrameLayout viewDocType2;

  @NonNull
  public final FrameLayout viewDocType3;

  @NonNull
  public final FrameLayout viewDocType4;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned non-null. The parameters are positional and many share a type, so swapping
   * two same-typed arguments here or in bind would still compile but would wire fields to the
   * wrong views.
   */
  private MultipleViewTypeOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout audioLyt1, @NonNull RelativeLayout audioLyt2,
      @NonNull RelativeLayout audioLyt3, @NonNull RelativeLayout audioLyt4,
      @NonNull RelativeLayout docLyt1, @NonNull RelativeLayout docLyt2,
      @NonNull RelativeLayout docLyt3, @NonNull RelativeLayout docLyt4,
      @NonNull ImageView headphoneIcon1, @NonNull ImageView headphoneIcon2,
      @NonNull ImageView headphoneIcon3, @NonNull ImageView headphoneIcon4,
      @NonNull RelativeLayout imageLyt1, @NonNull RelativeLayout imageLyt2,
      @NonNull RelativeLayout imageLyt3, @NonNull RelativeLayout imageLyt4,
      @NonNull ConstraintLayout imagesInLyt, @NonNull AspectRatioImageView img1,
      @NonNull AspectRatioImageView img2, @NonNull AspectRatioImageView img3,
      @NonNull AspectRatioImageView img4, @NonNull ConstraintLayout imgLyt2WithOverlay,
      @NonNull ConstraintLayout imgLyt4WithOverlay, @NonNull ConstraintLayout lytMultipleViews,
      @NonNull ConstraintLayout outLayoutImg, @NonNull ConstraintLayout parentLyt,
      @NonNull ProgressBar progress1, @NonNull ProgressBar progress2,
      @NonNull ProgressBar progress3, @NonNull ProgressBar progress4,
      @NonNull RelativeLayout relLyt1, @NonNull RelativeLayout relLyt2,
      @NonNull RelativeLayout relLyt3, @NonNull RelativeLayout relLyt4,
      @NonNull CustomFontTextView tvDateTime, @NonNull TextView tvDocTypeOnImage1,
      @NonNull TextView tvDocTypeOnImage2, @NonNull TextView tvDocTypeOnImage3,
      @NonNull TextView tvDocTypeOnImage4, @NonNull ReadMoreTextView tvMessageMultipleOut,
      @NonNull TextView txt2Overlay, @NonNull TextView txt4Overlay,
      @NonNull RelativeLayout videoLyt1, @NonNull RelativeLayout videoLyt2,
      @NonNull RelativeLayout videoLyt3, @NonNull RelativeLayout videoLyt4,
      @NonNull AspectRatioImageView videoPlayButton1, @NonNull AspectRatioImageView videoPlayButton2,
      @NonNull AspectRatioImageView videoPlayButton3, @NonNull AspectRatioImageView videoPlayButton4,
      @NonNull AspectRatioImageView videoThumbnail1, @NonNull AspectRatioImageView videoThumbnail2,
      @NonNull AspectRatioImageView videoThumbnail3, @NonNull AspectRatioImageView videoThumbnail4,
      @NonNull FrameLayout viewDocType1, @NonNull FrameLayout viewDocType2,
      @NonNull FrameLayout viewDocType3, @NonNull FrameLayout viewDocType4) {
    // Every field is final, so the view references are fixed at construction and never change for
    // the life of the binding.
    this.rootView = rootView;
    this.audioLyt1 = audioLyt1;
    this.audioLyt2 = audioLyt2;
    this.audioLyt3 = audioLyt3;
    this.audioLyt4 = audioLyt4;
    this.docLyt1 = docLyt1;
    this.docLyt2 = docLyt2;
    this.docLyt3 = docLyt3;
    this.docLyt4 = docLyt4;
    this.headphoneIcon1 = headphoneIcon1;
    this.headphoneIcon2 = headphoneIcon2;
    this.headphoneIcon3 = headphoneIcon3;
    this.headphoneIcon4 = headphoneIcon4;
    this.imageLyt1 = imageLyt1;
    this.imageLyt2 = imageLyt2;
    this.imageLyt3 = imageLyt3;
    this.imageLyt4 = imageLyt4;
    this.imagesInLyt = imagesInLyt;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgLyt2WithOverlay = imgLyt2WithOverlay;
    this.imgLyt4WithOverlay = imgLyt4WithOverlay;
    this.lytMultipleViews = lytMultipleViews;
    this.outLayoutImg = outLayoutImg;
    this.parentLyt = parentLyt;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.relLyt1 = relLyt1;
    this.relLyt2 = relLyt2;
    this.relLyt3 = relLyt3;
    this.relLyt4 = relLyt4;
    this.tvDateTime = tvDateTime;
    this.tvDocTypeOnImage1 = tvDocTypeOnImage1;
    this.tvDocTypeOnImage2 = tvDocTypeOnImage2;
    this.tvDocTypeOnImage3 = tvDocTypeOnImage3;
    this.tvDocTypeOnImage4 = tvDocTypeOnImage4;
    this.tvMessageMultipleOut = tvMessageMultipleOut;
    this.txt2Overlay = txt2Overlay;
    this.txt4Overlay = txt4Overlay;
    this.videoLyt1 = videoLyt1;
    this.videoLyt2 = videoLyt2;
    this.videoLyt3 = videoLyt3;
    this.videoLyt4 = videoLyt4;
    this.videoPlayButton1 = videoPlayButton1;
    this.videoPlayButton2 = videoPlayButton2;
    this.videoPlayButton3 = videoPlayButton3;
    this.videoPlayButton4 = videoPlayButton4;
    this.videoThumbnail1 = videoThumbnail1;
    this.videoThumbnail2 = videoThumbnail2;
    this.videoThumbnail3 = videoThumbnail3;
    this.videoThumbnail4 = videoThumbnail4;
    this.viewDocType1 = viewDocType1;
    this.viewDocType2 = viewDocType2;
    this.viewDocType3 = viewDocType3;
    this.viewDocType4 = viewDocType4;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no container.
   */
  @NonNull
  public static MultipleViewTypeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent ViewGroup the inflater cannot build layout
    // params for the root, so the root's layout attributes take effect only once the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static MultipleViewTypeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. This keeps
    // the return value the inflated root rather than the parent, and bind needs that root. Passing
    // parent still lets the inflater create matching layout params for the root.
    View root = inflater.inflate(R.layout.multiple_view_type_out, parent, false);
    // Attaches only after inflation has finished. With attachToParent true and parent null, this
    // line throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point when requested, so bind sees the same tree the
    // caller will display.
    return bind(root);
  }

  /**
   * Finds the 57 ID-bound children under rootView and returns a binding, or throws
   * NullPointerException naming the first missing ID. rootView must be a ConstraintLayout,
   * otherwise the cast for parentLyt fails with ClassCastException.
   */
  @NonNull
  public static MultipleViewTypeOutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being attempted. After a break it still names the view that
    // failed, which is what the error message reports.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, skipping the return. The
    // only way to leave the block normally is the return at its end.
    missingId: {
      // The order of these checks decides which missing view is reported. For example, if both
      // doc_lyt_2 and img_3 were absent, the message would name doc_lyt_2, because its check comes
      // first.
      id = R.id.audio_lyt_1;
      // findChildViewById returns null when no view with this ID is found under rootView. The
      // generic result is cast at this assignment, so a view that has the ID but the wrong class
      // fails with ClassCastException rather than taking the missing-ID path.
      RelativeLayout audioLyt1 = ViewBindings.findChildViewById(rootView, id);
      if (audioLyt1 == null) {
        break missingId;
      }

      id = R.id.audio_lyt_2;
      RelativeLayout audioLyt2 = ViewBindings.findChildViewById(rootView, id);
      if (audioLyt2 == null) {
        break missingId;
      }

      id = R.id.audio_lyt_3;
      RelativeLayout audioLyt3 = ViewBindings.findChildViewById(rootView, id);
      if (audioLyt3 == null) {
        break missingId;
      }

      id = R.id.audio_lyt_4;
      RelativeLayout audioLyt4 = ViewBindings.findChildViewById(rootView, id);
      if (audioLyt4 == null) {
        break missingId;
      }

      id = R.id.doc_lyt_1;
      RelativeLayout docLyt1 = ViewBindings.findChildViewById(rootView, id);
      if (docLyt1 == null) {
        break missingId;
      }

      id = R.id.doc_lyt_2;
      RelativeLayout docLyt2 = ViewBindings.findChildViewById(rootView, id);
      if (docLyt2 == null) {
        break missingId;
      }

      id = R.id.doc_lyt_3;
      RelativeLayout docLyt3 = ViewBindings.findChildViewById(rootView, id);
      if (docLyt3 == null) {
        break missingId;
      }

      id = R.id.doc_lyt_4;
      RelativeLayout docLyt4 = ViewBindings.findChildViewById(rootView, id);
      if (docLyt4 == null) {
        break missingId;
      }

      id = R.id.headphone_icon_1;
      ImageView headphoneIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (headphoneIcon1 == null) {
        break missingId;
      }

      id = R.id.headphone_icon_2;
      ImageView headphoneIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (headphoneIcon2 == null) {
        break missingId;
      }

      id = R.id.headphone_icon_3;
      ImageView headphoneIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (headphoneIcon3 == null) {
        break missingId;
      }

      id = R.id.headphone_icon_4;
      ImageView headphoneIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (headphoneIcon4 == null) {
        break missingId;
      }

      id = R.id.image_lyt_1;
      RelativeLayout imageLyt1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLyt1 == null) {
        break missingId;
      }

      id = R.id.image_lyt_2;
      RelativeLayout imageLyt2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLyt2 == null) {
        break missingId;
      }

      id = R.id.image_lyt_3;
      RelativeLayout imageLyt3 = ViewBindings.findChildViewById(rootView, id);
      if (imageLyt3 == null) {
        break missingId;
      }

      id = R.id.image_lyt_4;
      RelativeLayout imageLyt4 = ViewBindings.findChildViewById(rootView, id);
      if (imageLyt4 == null) {
        break missingId;
      }

      // A ConstraintLayout found by ID. It is distinct from parentLyt, which is not looked up at
      // all.
      id = R.id.images_in_lyt;
      ConstraintLayout imagesInLyt = ViewBindings.findChildViewById(rootView, id);
      if (imagesInLyt == null) {
        break missingId;
      }

      id = R.id.img_1;
      AspectRatioImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      AspectRatioImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      AspectRatioImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      AspectRatioImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      // Only slots 2 and 4 have an overlay container looked up here. These checks match the
      // overlay fields declared for those two slots.
      id = R.id.img_lyt_2_with_overlay;
      ConstraintLayout imgLyt2WithOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgLyt2WithOverlay == null) {
        break missingId;
      }

      id = R.id.img_lyt_4_with_overlay;
      ConstraintLayout imgLyt4WithOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgLyt4WithOverlay == null) {
        break missingId;
      }

      id = R.id.lyt_multiple_views;
      ConstraintLayout lytMultipleViews = ViewBindings.findChildViewById(rootView, id);
      if (lytMultipleViews == null) {
        break missingId;
      }

      id = R.id.out_layout_img;
      ConstraintLayout outLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (outLayoutImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because a view cannot be found among its own
      // children. If rootView is not a ConstraintLayout, the failure happens here as
      // ClassCastException, not through the missing-ID message.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      // The lookups continue after the root cast. A missing progress view is still reported
      // through the break, even though parentLyt was already assigned.
      id = R.id.progress_1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress_2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress_3;
      ProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress_4;
      ProgressBar progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.rel_lyt_1;
      RelativeLayout relLyt1 = ViewBindings.findChildViewById(rootView, id);
      if (relLyt1 == null) {
        break missingId;
      }

      id = R.id.rel_lyt_2;
      RelativeLayout relLyt2 = ViewBindings.findChildViewById(rootView, id);
      if (relLyt2 == null) {
        break missingId;
      }

      id = R.id.rel_lyt_3;
      RelativeLayout relLyt3 = ViewBindings.findChildViewById(rootView, id);
      if (relLyt3 == null) {
        break missingId;
      }

      id = R.id.rel_lyt_4;
      RelativeLayout relLyt4 = ViewBindings.findChildViewById(rootView, id);
      if (relLyt4 == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CustomFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_doc_type_on_image_1;
      TextView tvDocTypeOnImage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTypeOnImage1 == null) {
        break missingId;
      }

      id = R.id.tv_doc_type_on_image_2;
      TextView tvDocTypeOnImage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTypeOnImage2 == null) {
        break missingId;
      }

      id = R.id.tv_doc_type_on_image_3;
      TextView tvDocTypeOnImage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTypeOnImage3 == null) {
        break missingId;
      }

      id = R.id.tv_doc_type_on_image_4;
      TextView tvDocTypeOnImage4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTypeOnImage4 == null) {
        break missingId;
      }

      // The result is cast to the app's ReadMoreTextView subclass. A plain TextView with this ID
      // would fail the cast instead of being treated as missing.
      id = R.id.tv_message_multiple_out;
      ReadMoreTextView tvMessageMultipleOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMultipleOut == null) {
        break missingId;
      }

      // Pairs with imgLyt2WithOverlay. As with the containers, no overlay text is looked up for
      // slots 1 and 3.
      id = R.id.txt_2_overlay;
      TextView txt2Overlay = ViewBindings.findChildViewById(rootView, id);
      if (txt2Overlay == null) {
        break missingId;
      }

      id = R.id.txt_4_overlay;
      TextView txt4Overlay = ViewBindings.findChildViewById(rootView, id);
      if (txt4Overlay == null) {
        break missingId;
      }

      // The numbered families are checked one family at a time, all four slots of each, not slot
      // by slot. So when a whole slot is missing, the first family in this order that lacks it is
      // the one named.
      id = R.id.video_lyt_1;
      RelativeLayout videoLyt1 = ViewBindings.findChildViewById(rootView, id);
      if (videoLyt1 == null) {
        break missingId;
      }

      id = R.id.video_lyt_2;
      RelativeLayout videoLyt2 = ViewBindings.findChildViewById(rootView, id);
      if (videoLyt2 == null) {
        break missingId;
      }

      id = R.id.video_lyt_3;
      RelativeLayout videoLyt3 = ViewBindings.findChildViewById(rootView, id);
      if (videoLyt3 == null) {
        break missingId;
      }

      id = R.id.video_lyt_4;
      RelativeLayout videoLyt4 = ViewBindings.findChildViewById(rootView, id);
      if (videoLyt4 == null) {
        break missingId;
      }

      id = R.id.video_play_button_1;
      AspectRatioImageView videoPlayButton1 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton1 == null) {
        break missingId;
      }

      id = R.id.video_play_button_2;
      AspectRatioImageView videoPlayButton2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton2 == null) {
        break missingId;
      }

      id = R.id.video_play_button_3;
      AspectRatioImageView videoPlayButton3 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton3 == null) {
        break missingId;
      }

      id = R.id.video_play_button_4;
      AspectRatioImageView videoPlayButton4 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton4 == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_1;
      AspectRatioImageView videoThumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail1 == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_2;
      AspectRatioImageView videoThumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail2 == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_3;
      AspectRatioImageView videoThumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail3 == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_4;
      AspectRatioImageView videoThumbnail4 = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail4 == null) {
        break missingId;
      }

      // The last family checked. Any view missing from earlier families is reported before these
      // are reached.
      id = R.id.view_doc_type_1;
      FrameLayout viewDocType1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDocType1 == null) {
        break missingId;
      }

      id = R.id.view_doc_type_2;
      FrameLayout viewDocType2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDocType2 == null) {
        break missingId;
      }

      id = R.id.view_doc_type_3;
      FrameLayout viewDocType3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDocType3 == null) {
        break missingId;
      }

      // This is the final lookup. Passing it means every required child exists with a compatible
      // type, and control falls through to the return.
      id = R.id.view_doc_type_4;
      FrameLayout viewDocType4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDocType4 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. The root is cast
      // to ConstraintLayout again and passed as rootView, while parentLyt carries the same object.
      return new MultipleViewTypeOutBinding((ConstraintLayout) rootView, audioLyt1, audioLyt2,
          audioLyt3, audioLyt4, docLyt1, docLyt2, docLyt3, docLyt4, headphoneIcon1, headphoneIcon2,
          headphoneIcon3, headphoneIcon4, imageLyt1, imageLyt2, imageLyt3, imageLyt4, imagesInLyt,
          img1, img2, img3, img4, imgLyt2WithOverlay, imgLyt4WithOverlay, lytMultipleViews,
          outLayoutImg, parentLyt, progress1, progress2, progress3, progress4, relLyt1, relLyt2,
          relLyt3, relLyt4, tvDateTime, tvDocTypeOnImage1, tvDocTypeOnImage2, tvDocTypeOnImage3,
          tvDocTypeOnImage4, tvMessageMultipleOut, txt2Overlay, txt4Overlay, videoLyt1, videoLyt2,
          videoLyt3, videoLyt4, videoPlayButton1, videoPlayButton2, videoPlayButton3,
          videoPlayButton4, videoThumbnail1, videoThumbnail2, videoThumbnail3, videoThumbnail4,
          viewDocType1, viewDocType2, viewDocType3, viewDocType4);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID into its readable
    // resource name, so the message points at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a layout that lacks any
    // required child fails at bind time instead of producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
