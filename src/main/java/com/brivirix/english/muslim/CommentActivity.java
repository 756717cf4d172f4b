/*
 * Shows a comment form and sends its text as an email through an app chooser, with a line of
 * device details appended. A second handler returns to MainActivity.
 */
package com.brivirix.english.muslim;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.reflect.Field;

public class CommentActivity extends AppCompatActivity {
    EditText editText ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

    }

    /**
     * Starts a new MainActivity without finishing this screen, so this one stays on the back
     * stack.
     */
    public void backToHome (View view) {
        Intent intent = new Intent(this , MainActivity.class);
        startActivity(intent);
    }

    public void sendMessage (View view) {

        //getDeviceName
        String deviceName = Build.MANUFACTURER;
        String model = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;

        // Takes the release code name as the public field of VERSION_CODES whose value is SDK_INT.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        String codeName = "";
        // The last matching field in the returned array wins. If none matches, the code name stays
        // empty and the info line ends with a trailing space.
        for (Field field : fields) {
            try {
                if (field.getInt(null) == Build.VERSION.SDK_INT) {
                    codeName = field.getName();
                }
            } catch (Exception e) {
                // A public field that isn't a static int names no release.
            }
        }

        String stringInfo = deviceName + " " + model + " " + androidVersion + " " + codeName ;

        editText = findViewById(R.id.editTextSendCommentActivity);

        // Trimming means a comment made only of spaces or newlines is rejected just like an empty
        // one.
        if (editText.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please Add your comment", Toast.LENGTH_SHORT).show();
        } else {
            String[] TO = {"feedback@mail.example"};
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Muslims Azkar Reminders");
            // The body is the comment, then three blank lines, a header line and the device info
            // line.
            emailIntent.putExtra(Intent.EXTRA_TEXT, "" + editText.getText().toString() + "\n" + "\n" + "\n" + "\n" + "---- Device Info ----" + "\n" + stringInfo);
            emailIntent.setType("message/rfc822");
            // Restricts the send to one mail app package, so the chooser lists only that app.
            emailIntent.setPackage("com.google.android.gm");
            startActivity(Intent.createChooser(emailIntent, "Send a comment through !!"));
        }
    }
}
