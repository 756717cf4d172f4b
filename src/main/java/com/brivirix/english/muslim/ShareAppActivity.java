/*
 * Shows a share screen that sends the app's store link through Facebook, Twitter, WhatsApp or a
 * system chooser, plus a back arrow. onActivityCreated calls setObjects, which looks up the views
 * and applies the bold font, then calls setObjectsOperations to attach the click listeners. Each
 * targeted share sends a plain-text ACTION_SEND restricted to one package and shows a toast if it
 * cannot start. The back arrow launches MainActivity in a new task and finishes the host activity.
 */
package com.brivirix.english.muslim;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ShareAppActivity extends Fragment {
    TextView textViewShareAppBar, textViewShareHeader, textViewDescription1;
    TextView textViewDescription2, textViewDescription3, textViewShareFaceBook, textViewShareTwitter;
    TextView textViewShareWhatsApp, textViewShareOtherApps;
    ImageView imageViewShareBack;
    CardView shareFaceBookCardView, shareTwitterCardView, shareWhatsAppCardView, copyLinkCardView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_share_app, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setObjects();
    }

    /**
     * Must run after onCreateView has produced the layout, since every lookup goes through
     * getView. Only the bar title, the header and the four share labels get the bold font; the
     * three description texts keep the layout's font.
     */
    private void setObjects() {
        shareFaceBookCardView = getView().findViewById(R.id.faceBookCardView);
        shareTwitterCardView = getView().findViewById(R.id.twitterCardView);
        shareWhatsAppCardView = getView().findViewById(R.id.whatssAppCardView);
        copyLinkCardView = getView().findViewById(R.id.copyLinkCardView);

        imageViewShareBack = getView().findViewById(R.id.imageViewShareBack);
        textViewShareAppBar = getView().findViewById(R.id.textViewShareAppBar);
        textViewShareHeader = getView().findViewById(R.id.textViewShareHeader);
        textViewDescription1 = getView().findViewById(R.id.textViewDescription1);
        textViewDescription2 = getView().findViewById(R.id.textViewDescription2);
        textViewDescription3 = getView().findViewById(R.id.textViewDescription3);
        textViewShareFaceBook = getView().findViewById(R.id.textViewShareFaceBook);
        textViewShareTwitter = getView().findViewById(R.id.textViewShareTwitter);
        textViewShareWhatsApp = getView().findViewById(R.id.textViewShareWhatsApp);
        textViewShareOtherApps = getView().findViewById(R.id.textViewShareOtherApps);

        textViewShareAppBar.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        textViewShareHeader.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));

        textViewShareFaceBook.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        textViewShareTwitter.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        textViewShareWhatsApp.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        textViewShareOtherApps.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));

        // setObjectsOperations calls methods on the card and image fields, so it must come after
        // the lookups above or it would throw NullPointerException.
        setObjectsOperations();

    }

    private void setObjectsOperations() {
        shareFaceBookCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAppViaFaceBook();
            }
        });

        shareTwitterCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAppViaTwitter();
            }
        });

        shareWhatsAppCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAppViaWhatsApp();
            }
        });

        copyLinkCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAppViaAnother();
            }
        });

        imageViewShareBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackToHome();
            }
        });

    }

    private void BackToHome() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // FLAG_ACTIVITY_TASK_ON_HOME only takes effect together with FLAG_ACTIVITY_NEW_TASK. It
        // places the new MainActivity task above the home screen, so backing out of it goes home.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        startActivity(intent);
        // Finishing the host removes this screen from the old task once the new task has been
        // launched.
        getActivity().finish();
    }

    /**
     * Builds a plain-text ACTION_SEND with the app name as subject and the store link, padded with
     * blank lines, as text.
     */
    private void ShareAppViaFaceBook() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n" + "https://play.google.com/store/apps/details?id=com.brivirix.english.muslim\n\n");
            sendIntent.setAction(Intent.ACTION_SEND);
            // setPackage limits resolution to that one app. If the app is not installed,
            // startActivity throws ActivityNotFoundException and the catch turns it into a toast.
            // The catch takes any Exception, so other launch failures show the same message.
            sendIntent.setPackage("com.facebook.katana");
            startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Sorry, the application is not installed on the phone", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same as the Facebook share except that the target package is com.whatsapp and the toast ends
     * with an exclamation mark.
     */
    private void ShareAppViaWhatsApp() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n" + "https://play.google.com/store/apps/details?id=com.brivirix.english.muslim\n\n");
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Sorry, the application is not installed on the phone!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pattern as the WhatsApp share, targeting com.twitter.android.
     */
    private void ShareAppViaTwitter() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n" + "https://play.google.com/store/apps/details?id=com.brivirix.english.muslim\n\n");
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setPackage("com.twitter.android");
            startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Sorry, the application is not installed on the phone!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * No package is set, so any app that accepts plain-text sends can be picked. The link text
     * here starts with three newlines instead of two.
     */
    private void ShareAppViaAnother() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + "https://play.google.com/store/apps/details?id=com.brivirix.english.muslim\n\n");
            // Wrapping in createChooser shows the picker on every tap instead of reusing a
            // remembered default app.
            startActivity(Intent.createChooser(sharingIntent, "Share the Muslim Reminders application through"));
        } catch (Exception e) {
            // Any failure here gets a generic error toast rather than the not-installed message.
            Toast.makeText(getActivity(), "An error occurred during sharing!", Toast.LENGTH_SHORT).show();
        }
    }
}
