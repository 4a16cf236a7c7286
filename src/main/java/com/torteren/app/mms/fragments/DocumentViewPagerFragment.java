/*
 * Shows one document attachment on a pager page as a tile that carries the file's extension in
 * upper case, with the full name below it, and opens the file when the tile is tapped. Both labels
 * and the click action read the MediaModel passed to the constructor. With no model, the labels
 * keep their layout text and taps do nothing.
 */
package com.torteren.app.mms.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.app.R;
import com.torteren.app.core.BaseFragment;
import com.torteren.app.mms.mms_history.models.MediaModel;
import com.torteren.app.mms.utils.MMSUtils;
import com.torteren.app.utils.Utils;

public class DocumentViewPagerFragment extends BaseFragment {


    @BindView(R.id.tv_doc_type_on_image)
    TextView tv_doc_type_on_image;


    @BindView(R.id.tv_doc_name)
    TextView tv_doc_name;


    @BindView(R.id.view_doc_type)
    FrameLayout view_doc_type;

    private Context mContext;
    private Unbinder unbinder;
    private MediaModel mediaModel;

    public DocumentViewPagerFragment() {
    }

    public DocumentViewPagerFragment(MediaModel model) {
        this.mediaModel = model;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance is what keeps mediaModel across activity re-creation, since the
        // model is not stored in arguments.
        setRetainInstance(true);
        onFragmentVisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mContext = getActivity();
        View v = inflater.inflate(R.layout.document_pager_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);

        if (mediaModel != null) {
            // Splits on a literal dot: "report.final.pdf" gives [report, final, pdf], so the tile
            // shows "PDF"; a name without a dot, like "README", shows in full; "." yields an empty
            // array, which leaves the extension empty.
            String[] nameParts = Utils.isValidString(mediaModel.getFilename()) ? mediaModel.getFilename().split("\\.") : null;
            String extension = "";
            if (nameParts != null && nameParts.length > 0) {
                extension = nameParts[nameParts.length - 1];
            }
            tv_doc_type_on_image.setText(extension.toUpperCase());
            tv_doc_name.setText(mediaModel.getFilename());
        }


        // Reads the URL at tap time; when Utils.isValidString rejects it, the tap does nothing.
        view_doc_type.setOnClickListener(view -> {

            if (mediaModel != null && Utils.isValidString(mediaModel.getUrl())) {
                MMSUtils.openFile(Uri.parse(mediaModel.getUrl()), mContext);
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The binding is released here rather than in onDestroyView.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }
}
