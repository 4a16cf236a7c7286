/*
 * Binds the twelve keypad views of a DialerKeyPad (1 to 9, star, 0 and sharp) to its fields and
 * sends their taps back to the pad. The constructor finds each view by id under a source view,
 * casts it into the matching target field, keeps it in a private field and attaches a debouncing
 * click listener that calls onViewClicked. The 0 key also gets a long-click listener. unbind may
 * be called at most once, after construction, and clears the target fields and removes every
 * listener.
 */
package com.torteren.app.Extra.dialer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;

/**
 * View binding for DialerKeyPad
 */

public class DialerKeyPad_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DialerKeyPad target;

  /**
   * Each *ClickView field keeps the view its listener was set on, so unbind can still remove the
   * listeners after the target's fields have been cleared.
   */
  private View txtNum1ClickView;

  private View txtNum2ClickView;

  private View txtNum3ClickView;

  private View txtNum4ClickView;

  private View txtNum5ClickView;

  private View txtNum6ClickView;

  private View txtNum7ClickView;

  private View txtNum8ClickView;

  private View txtNum9ClickView;

  private View txtNumStarClickView;

  private View txtNum0ClickView;

  private View txtSharpClickView;

  /**
   * Uses the pad itself as the search root, so every id must be found inside the pad's own view
   * tree; passing target as the View source only compiles because DialerKeyPad is a View.
   */
  public DialerKeyPad_ViewBinding(DialerKeyPad target) {
    this(target, target);
  }

  public DialerKeyPad_ViewBinding(final DialerKeyPad target, View source) {
    this.target = target;

    // view is reused for each key in the same four steps: find, cast into the target field,
    // remember, attach a listener.
    View view;
    // ButterKnife's findRequiredView throws when no view with this id exists under source, with
    // the quoted text in its message, so a layout missing any key fails here rather than at the
    // first tap.
    view = Utils.findRequiredView(source, R.id.txtNum1, "field 'txtNum1' and method 'onViewClicked'");
    // castView throws if the found view is not a DialerKey; only the star and sharp keys are cast
    // to TextView instead.
    target.txtNum1 = Utils.castView(view, R.id.txtNum1, "field 'txtNum1'", DialerKey.class);
    txtNum1ClickView = view;
    // The debouncing listener ignores a click that comes before the main thread has re-enabled it
    // after the previous one, so two keys tapped in the same frame give a single onViewClicked
    // call; every key passes the tapped view, which is the only way onViewClicked can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNum2, "field 'txtNum2' and method 'onViewClicked'");
    target.txtNum2 = Utils.castView(view, R.id.txtNum2, "field 'txtNum2'", DialerKey.class);
    txtNum2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNum3, "field 'txtNum3' and method 'onViewClicked'");
    target.txtNum3 = Utils.castView(view, R.id.txtNum3, "field 'txtNum3'", DialerKey.class);
    txtNum3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNum4, "field 'txtNum4' and method 'onViewClicked'");
    target.txtNum4 = Utils.castView(view, R.id.txtNum4, "field 'txtNum4'", DialerKey.class);
    txtNum4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNum5, "field 'txtNum5' and method 'onViewClicked'");
    target.txtNum5 = Utils.castView(view, R.id.txtNum5, "field 'txtNum5'", DialerKey.class);
    txtNum5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNum6, "field 'txtNum6' and method 'onViewClicked'");
    target.txtNum6 = Utils.castView(view, R.id.txtNum6, "field 'txtNum6'", DialerKey.class);
    txtNum6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNum7, "field 'txtNum7' and method 'onViewClicked'");
    target.txtNum7 = Utils.castView(view, R.id.txtNum7, "field 'txtNum7'", DialerKey.class);
    txtNum7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNum8, "field 'txtNum8' and method 'onViewClicked'");
    target.txtNum8 = Utils.castView(view, R.id.txtNum8, "field 'txtNum8'", DialerKey.class);
    txtNum8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNum9, "field 'txtNum9' and method 'onViewClicked'");
    target.txtNum9 = Utils.castView(view, R.id.txtNum9, "field 'txtNum9'", DialerKey.class);
    txtNum9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNumStar, "field 'txtNumStar' and method 'onViewClicked'");
    target.txtNumStar = Utils.castView(view, R.id.txtNumStar, "field 'txtNumStar'", TextView.class);
    txtNumStarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNum0, "field 'txtNum0', method 'onViewClicked', and method 'onViewLongClick'");
    target.txtNum0 = Utils.castView(view, R.id.txtNum0, "field 'txtNum0'", DialerKey.class);
    txtNum0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned value goes back to Android: true consumes the press, so no click fires on
    // release; false lets the click listener fire as well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSharp, "field 'txtSharp' and method 'onViewClicked'");
    target.txtSharp = Utils.castView(view, R.id.txtSharp, "field 'txtSharp'", TextView.class);
    txtSharpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is nulled, so the field resets below can still reach
    // the pad.
    DialerKeyPad target = this.target;
    // A second unbind, or an unbind after the target is gone, fails here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNum1 = null;
    target.txtNum2 = null;
    target.txtNum3 = null;
    target.txtNum4 = null;
    target.txtNum5 = null;
    target.txtNum6 = null;
    target.txtNum7 = null;
    target.txtNum8 = null;
    target.txtNum9 = null;
    target.txtNumStar = null;
    target.txtNum0 = null;
    target.txtSharp = null;

    // The anonymous listeners captured the constructor's target parameter, not this.target, so
    // removing them is what stops the views from keeping the pad reachable.
    txtNum1ClickView.setOnClickListener(null);
    txtNum1ClickView = null;
    txtNum2ClickView.setOnClickListener(null);
    txtNum2ClickView = null;
    txtNum3ClickView.setOnClickListener(null);
    txtNum3ClickView = null;
    txtNum4ClickView.setOnClickListener(null);
    txtNum4ClickView = null;
    txtNum5ClickView.setOnClickListener(null);
    txtNum5ClickView = null;
    txtNum6ClickView.setOnClickListener(null);
    txtNum6ClickView = null;
    txtNum7ClickView.setOnClickListener(null);
    txtNum7ClickView = null;
    txtNum8ClickView.setOnClickListener(null);
    txtNum8ClickView = null;
    txtNum9ClickView.setOnClickListener(null);
    txtNum9ClickView = null;
    txtNumStarClickView.setOnClickListener(null);
    txtNumStarClickView = null;
    txtNum0ClickView.setOnClickListener(null);
    // The 0 key is the only one with a long-click listener to remove.
    txtNum0ClickView.setOnLongClickListener(null);
    txtNum0ClickView = null;
    txtSharpClickView.setOnClickListener(null);
    txtSharpClickView = null;
  }
}
