/*
 * Implements ButterKnife's view binding for AttachmentPopup. The constructor finds the six menu
 * rows in the popup's content view and gives each a click listener that forwards to the popup's
 * matching handler. It also keeps each row so that unbind can later remove its listener. unbind
 * may be called only once.
 */
package com.torteren.app.mms.mms_history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class AttachmentPopup_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind clears it and uses null as the sign that the bindings were
     * already removed.
     */
    private AttachmentPopup target;

    private View galleryLytView;
    private View cameraLytView;
    private View documentLytView;
    private View audioLytView;
    private View locationLytView;
    private View contactLytView;

    /**
     * Every row is looked up as required, so a layout missing any of the six ids fails here rather
     * than at click time.
     */
    public AttachmentPopup_ViewBinding(final AttachmentPopup target, View view) {
        this.target = target;

        // The text names the handler in the error message that findRequiredView raises when the
        // row is missing.
        View view2 = Utils.findRequiredView(view, R.id.gallery_lyt, "method 'onClickGallery'");
        galleryLytView = view2;
        // A debouncing listener ignores a second click that comes before the main thread has
        // handled the first, so a double tap calls the handler once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGallery(p0);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.camera_lyt, "method 'onClickCamera'");
        cameraLytView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCamera(view);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.document_lyt, "method 'onClickDocument'");
        documentLytView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickDocument(view);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.audio_lyt, "method 'onClickAudio'");
        audioLytView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAudio(view);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.location_lyt, "method 'onClickLocation'");
        locationLytView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLocation(view);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.contact_lyt, "method 'onClickContact'");
        contactLytView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickContact(view);
            }
        });
    }

    /**
     * Calling it a second time throws, because target is already null.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first marks the binding as cleared before the listeners are removed.
        target = null;

        // Removing the listeners drops the anonymous classes that hold the popup, so the views no
        // longer reach it.
        galleryLytView.setOnClickListener(null);
        galleryLytView = null;
        cameraLytView.setOnClickListener(null);
        cameraLytView = null;
        documentLytView.setOnClickListener(null);
        documentLytView = null;
        audioLytView.setOnClickListener(null);
        audioLytView = null;
        locationLytView.setOnClickListener(null);
        locationLytView = null;
        contactLytView.setOnClickListener(null);
        contactLytView = null;
    }
}
