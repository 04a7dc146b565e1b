/*
 * Builds the sync settings screen from its binding and wires three buttons: sign in, upload and
 * download. The account from SignIn, read when the view is made and again on each transfer,
 * decides whether the transfer buttons are enabled. Upload sends the text of all stored
 * subscriptions to SyncStore under that account. Download parses the returned text as JSON and
 * hands the tree to SubscriberDatabase to write. Failures of the transfers end in a short toast.
 */
package com.garnodex.bobby.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garnodex.bobby.R;
import com.garnodex.bobby.database.SubscriberDatabase;
import com.garnodex.bobby.databinding.FragmentSettingsSyncBinding;
import com.google.gson.JsonParser;

import java.io.IOException;

import standin.SignIn;
import standin.SyncStore;

/**
 * Sync settings: sign in, then upload the subscriptions to the sync store or download them back.
 */
public class SettingsSyncFragment extends Fragment {

    /**
     * Set in onCreateView; showAccount and the click handlers use it, so they must run only after
     * the view is made.
     */
    private FragmentSettingsSyncBinding binding;

    public static Fragment newInstance() {
        return new SettingsSyncFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsSyncBinding.inflate(inflater, container, false);
        // Shows the state at creation: with no account, both transfer buttons start disabled and
        // the subtitle keeps its layout text.
        showAccount(SignIn.getSignedInAccount(getContext()));

        binding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account that signIn returns refreshes the screen; a null result leaves the
                // transfers disabled.
                showAccount(SignIn.signIn(getContext()));
            }
        });
        binding.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        return binding.getRoot();
    }

    /** Upload and download need an account. */
    private void showAccount(String account) {
        // Only a non-null account replaces the subtitle; a null one leaves whatever text it
        // already shows.
        if (account != null) {
            binding.syncSubtitle.setText(getString(R.string.sync_signed_in, account));
        }
        binding.uploadButton.setEnabled(account != null);
        binding.downloadButton.setEnabled(account != null);
    }

    private void upload() {
        Context context = getContext();
        try {
            // The account is read again here instead of being kept from the screen, and the
            // subscriptions are sent as the toString text of what readAllSubscriptions returns.
            SyncStore.upload(context, SignIn.getSignedInAccount(context),
                    SubscriberDatabase.readAllSubscriptions(context).toString());
            Toast.makeText(context, R.string.sync_upload_successful, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // The IOException's own message is shown; other exceptions are not caught here.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Replaces the subscriptions with the account's upload; a document without them is refused. */
    private void download() {
        Context context = getContext();
        try {
            String document = SyncStore.download(context, SignIn.getSignedInAccount(context));
            // A null document means the account has nothing uploaded, and nothing is written.
            if (document == null) {
                Toast.makeText(context, R.string.sync_nothing_uploaded, Toast.LENGTH_SHORT).show();
            } else {
                SubscriberDatabase.writeAllSubscriptions(context, new JsonParser().parse(document));
            }
        } catch (IOException | RuntimeException e) {
            Toast.makeText(context, R.string.sync_download_refused, Toast.LENGTH_SHORT).show();
        }
    }
}
