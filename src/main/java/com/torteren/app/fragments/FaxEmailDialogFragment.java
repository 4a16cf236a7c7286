/*
 * Inflates the dialog, fills the field with the stored address and wires Save to save(), which
 * trims the input, checks it, writes the preference, confirms with a toast and dismisses.
 */
package com.torteren.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.databinding.FaxEmailDialogBinding;

/**
 * Asks for the address fax notifications go to ("default_notification_email"). An empty address
 * clears it; a malformed one is refused and the dialog stays open.
 */
public class FaxEmailDialogFragment extends DialogFragment {

    private FaxEmailDialogBinding binding;

    public static FaxEmailDialogFragment newInstance() {
        return new FaxEmailDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FaxEmailDialogBinding.inflate(inflater, container, false);
        binding.title.setText(R.string.fax_notification_email);
        binding.etEmail.setText(SharedPreferenceData.getInSharedPreference("default_notification_email"));
        binding.btnSave.setText(R.string.fax_email_save);
        binding.btnSave.setOnClickListener(view -> save());
        return binding.getRoot();
    }

    private void save() {
        String mail = binding.etEmail.getText() == null ? "" : binding.etEmail.getText().toString().trim();
        // The empty string skips validation, which is what lets the address be cleared.
        if (!mail.isEmpty() && !Utility.isValidEmail(mail)) {
            Toast.makeText(getContext(), R.string.fax_email_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferenceData.putInSharedPreference("default_notification_email", mail);
        Toast.makeText(getContext(), R.string.fax_email_saved, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // The binding goes with the view; save() reads it, and it is reached only from the button
        // while that view exists.
        binding = null;
        super.onDestroyView();
    }
}
