/*
 * Shows one name's title, description and image from values passed in the starting intent. From
 * there the user can share them as text, open a video screen or return to the main screen.
 * getIncomingIntent reads the extras into fields, binds the views and then fills them. The share
 * listener and playVideo read those same fields later.
 */
package com.brivirix.english.muslim;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class GodNameActivity extends AppCompatActivity {
    TextView textViewName,textViewDescription;
    ImageView imageViewVideoYoutubePlayedActivityGodName;

    String  name  , videoCode , imageUrl , description;

    FloatingActionButton floatingButtonShareGodName ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_name);
        getIncomingIntent();
    }

    // get the incoming data from the intent
    private void getIncomingIntent () {
        // A missing extra leaves its field null. In the shared text, a null name, description or
        // video code appears as the word null.
        name = getIntent().getStringExtra("NAME");
        videoCode = getIntent().getStringExtra("VIDEO_CODE_URL");
        imageUrl = getIntent().getStringExtra("IMAGE_URL");
        description = getIntent().getStringExtra("DESCRIPTION");
        // Must run before setDataInsideObjects, which writes into the views that these lookups
        // assign.
        setObjects();
        setDataInsideObjects();

        //floating button to share
         floatingButtonShareGodName = findViewById(R.id.button_share_god_name);
        floatingButtonShareGodName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] TO = {"feedback@mail.example"};
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                // The video code is appended to a fixed watch URL to form the link in the shared
                // text.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "God Name :  { " + name + " }" + "\n"+"\n"+"\n" + description + "\n" + "\n" + "https://www.youtube.com/watch?v=" + videoCode + "\n" + "\n" + "\n"
                        + "Application : Muslims Azkar Reminders");
                emailIntent.setType("text/plain");
                startActivity(Intent.createChooser(emailIntent, "Share Application !!"));
            }
        });
    }


    private void setDataInsideObjects () {
        textViewName.setText(this.name);
        textViewDescription.setText(this.description);
        // The placeholder drawable shows until the image loads. fit() waits for the view to be
        // measured and then scales the image to its size.
        Picasso.get().load(this.imageUrl).placeholder(R.drawable.gradient_card5).fit().into(imageViewVideoYoutubePlayedActivityGodName);

    }

    private void setObjects () {
        textViewName = findViewById(R.id.textViewGodNameActivityGodName);
        textViewDescription = findViewById(R.id.textViewDescriptionActivityGodName);
        imageViewVideoYoutubePlayedActivityGodName = findViewById(R.id.image_view_youtube_player_ActicityGodNAME);

    }


    public void playVideo (View view) {
        Intent intent = new Intent(this , VideoPlayerActivity.class);
        // Forwards the code under the same extra key it arrived with.
        intent.putExtra("VIDEO_CODE_URL" , this.videoCode);
        startActivity(intent);
    }

    public void exitGodName (View view) {
        Intent intent = new Intent(this , MainActivity.class);
        startActivity(intent);
    }
}
