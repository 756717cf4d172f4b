package com.brivirix.english.muslim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.txusballesteros.bubbles.BubbleLayout;

/**
 * Receives the evening reminder alarm. It is the same as AlarmManger2 except that it uses the
 * evening image and extra, and it does not reset the card8 flags.
 */
public class AlarmManger3 extends BroadcastReceiver {

    private boolean switch3OnOff = true;// for settings
    private boolean switchPrayToMuhammedOnOff;// for settings

    LinearLayout linearLayoutImage;
    LinearLayout linearLayoutCloseImage;

    @Override
    public void onReceive(Context context, Intent intent) {

        loadData(context);//we calld this method first to update daata also when you use the app it save data in sharedpre.

        // This shares the switch3 key with the morning receiver.
        if (switch3OnOff) {
            NewMessageNotification3.notify(context, "It is time for the evening reminder", 1);
            DisplayBubbleNotification(context);
            // Must follow DisplayBubbleNotification, because each click handler touches both
            // layout fields.
            DisplayBubbleNotificationClose(context);
            if (switchPrayToMuhammedOnOff) {//if the user chosen this option
                AlarmManger.playVoice(context);
            }
        }

    }

    public void loadData(Context context) {// this metod get the save data of user settings from shar pre.
        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        switchPrayToMuhammedOnOff = sharedPreferences.getBoolean("switch_pray_to_muhammed", true);
        switch3OnOff = sharedPreferences.getBoolean("switch3", true);
    }


    public void DisplayBubbleNotification(Context context) {//I USE THIS METHOD TO CREATE THE IMAGE BUBBLE OBJECT AND SET IT ON THE SCREEN AND SENT AN ACTION TO THE DISPLAYAZKARACTIVITY INTNET

        linearLayoutImage = new LinearLayout(context);
        linearLayoutImage.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
        linearLayoutImage.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.alarm_manger_evining_circle);
        linearLayoutImage.addView(imageView);
        linearLayoutImage.setPadding(0, 0, 16, 0);
        linearLayoutImage.setOnClickListener(new View.OnClickListener() {//SEND AN ACTION TO THE DISPLAYAZKARACTIVITY INTNET
            @Override
            public void onClick(View view) {
                linearLayoutCloseImage.setVisibility(View.GONE);
                linearLayoutImage.setVisibility(View.GONE);
                AlarmManger.removeBubble(context, (View) linearLayoutImage.getParent());
                AlarmManger.removeBubble(context, (View) linearLayoutCloseImage.getParent());
                Intent dialogIntent = new Intent(context, DisplayAzkarActivity.class);
                // The evening content is requested through EXTRA_MASAA with the value "2".
                dialogIntent.putExtra("com.brivirix.english.muslim.EXTRA_MASAA", "2");
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(dialogIntent);
            }
        });
        BubbleLayout bubbleLayout = new BubbleLayout(context);
        bubbleLayout.addView(linearLayoutImage);
        bubbleLayout.setShouldStickToWall(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                AlarmManger.overlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);
        params.gravity = Gravity.START | Gravity.TOP;

        params.x = 1000;
        params.y = 180;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                try {
                    DisplayMetrics dm = new DisplayMetrics();
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(dm);
                    wm.addView(bubbleLayout, params);
                } catch (Exception e) {
                    // startService is asynchronous: until the service is created, getBubblesManager
                    // builds the manager itself.
                    context.startService(new Intent(context, MyService.class));
                    MyService.getBubblesManager(context).addBubble(bubbleLayout, 1000, 180);
                }
            }
        } else {
            Toast.makeText(context, "2", Toast.LENGTH_SHORT).show();

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            wm.addView(bubbleLayout, params);
        }
    }

    public void DisplayBubbleNotificationClose(Context context) {
        linearLayoutCloseImage = new LinearLayout(context);
        linearLayoutCloseImage.setLayoutParams(new LinearLayout.LayoutParams(90, 90));
        linearLayoutCloseImage.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView = new ImageView(context);
        // This reuses the morning delete drawable for the evening close button.
        imageView.setImageResource(R.drawable.alarm_manger_morning_delete);
        linearLayoutCloseImage.addView(imageView);
        linearLayoutCloseImage.setPadding(0, 0, 35, 0);
        linearLayoutCloseImage.setOnClickListener(new View.OnClickListener() {//HIDE BOTH BUBBLES
            @Override
            public void onClick(View view) {
                linearLayoutCloseImage.setVisibility(View.GONE);
                linearLayoutImage.setVisibility(View.GONE);
                AlarmManger.removeBubble(context, (View) linearLayoutImage.getParent());
                AlarmManger.removeBubble(context, (View) linearLayoutCloseImage.getParent());
            }
        });

        BubbleLayout bubbleLayout = new BubbleLayout(context);
        bubbleLayout.addView(linearLayoutCloseImage);
        bubbleLayout.setShouldStickToWall(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                AlarmManger.overlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);
        params.gravity = Gravity.START | Gravity.TOP;

        params.x = 1000;
        // At y 280 this sits 100 px below the image bubble at y 180.
        params.y = 280;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                try {
                    DisplayMetrics dm = new DisplayMetrics();
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(dm);
                    wm.addView(bubbleLayout, params);
                } catch (Exception e) {
                    context.startService(new Intent(context, MyService.class));
                    MyService.getBubblesManager(context).addBubble(bubbleLayout, 1000, 280);
                }
            }
        } else {
            Toast.makeText(context, "2", Toast.LENGTH_SHORT).show();

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            wm.addView(bubbleLayout, params);
        }
    }


}
