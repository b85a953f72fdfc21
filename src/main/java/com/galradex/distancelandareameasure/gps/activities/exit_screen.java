/*
 * Exit prompt: the user can leave the app at once or rate it with five stars before leaving. Star
 * taps redraw the stars and store a bucket in ratingChoice. Submit then either opens a feedback
 * email draft or opens this app's Play Store page. After either path it clears the stars and
 * closes every activity in the task 1.5 seconds later. Exit and Later close everything
 * immediately, while Back returns to StartActivity instead.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityExitScreenBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;

public class exit_screen extends BaseActivity {
    private ImageView one_star;
    private ImageView two_star;
    private ImageView three_star;
    private ImageView four_star;
    private ImageView five_star;
    /**
     * Holds -1 when no star counts, 0 after one to three stars, and 1 after four or five. Submit
     * branches only on this value.
     */
    private int ratingChoice = -1;

    private ActivityExitScreenBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding=ActivityExitScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Sends an analytics event named "Exit Activity" each time the screen is created.
        HelperResizer.sendFirebaseEvent(this,"Exit Activity");
        getSupportActionBar().hide();
        setSize();

        binding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and every activity below it in the task,
                // which exits the app's visible stack.
                finishAffinity();
            }
        });

        // These views are the same views as binding.s1 to s5, which setSize resized above, because
        // the binding root is the content view.
        one_star = findViewById(R.id.s1);
        two_star = findViewById(R.id.s2);
        three_star = findViewById(R.id.s3);
        four_star = findViewById(R.id.s4);
        five_star = findViewById(R.id.s5);

        binding.ivLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });

        one_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each star fills itself and the stars to its left and clears the rest. Only
                // ratingChoice decides the outcome, and it changes between three and four stars.
                ratingChoice = 0;
                one_star.setImageResource(R.drawable.star_fill);
                two_star.setImageResource(R.drawable.unfill_star);
                three_star.setImageResource(R.drawable.unfill_star);
                four_star.setImageResource(R.drawable.unfill_star);
                five_star.setImageResource(R.drawable.unfill_star);
                return;
            }
        });

        // Two stars falls in the same bucket as one, so both lead to the feedback email on Submit.
        two_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingChoice = 0;
                one_star.setImageResource(R.drawable.star_fill);
                two_star.setImageResource(R.drawable.star_fill);
                three_star.setImageResource(R.drawable.unfill_star);
                four_star.setImageResource(R.drawable.unfill_star);
                five_star.setImageResource(R.drawable.unfill_star);
                return;
            }
        });

        three_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingChoice = 0;
                one_star.setImageResource(R.drawable.star_fill);
                two_star.setImageResource(R.drawable.star_fill);
                three_star.setImageResource(R.drawable.star_fill);
                four_star.setImageResource(R.drawable.unfill_star);
                five_star.setImageResource(R.drawable.unfill_star);
                return;
            }
        });

        // Four stars and five stars share bucket 1, which sends the user to the Play Store page on
        // Submit.
        four_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingChoice = 1;
                one_star.setImageResource(R.drawable.star_fill);
                two_star.setImageResource(R.drawable.star_fill);
                three_star.setImageResource(R.drawable.star_fill);
                four_star.setImageResource(R.drawable.star_fill);
                five_star.setImageResource(R.drawable.unfill_star);
                return;
            }
        });

        five_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingChoice = 1;
                one_star.setImageResource(R.drawable.star_fill);
                two_star.setImageResource(R.drawable.star_fill);
                three_star.setImageResource(R.drawable.star_fill);
                four_star.setImageResource(R.drawable.star_fill);
                five_star.setImageResource(R.drawable.star_fill);
                return;
            }
        });

        binding.ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratingChoice == 0) {

                    // ACTION_SENDTO with a mailto: URI targets email handlers. The recipient comes
                    // from the mail string resource, and the subject embeds the app name.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setType("text/plain");
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.mail)});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Response For the " + getResources().getString(R.string.app_name) + " Application");
                    intent.putExtra(Intent.EXTRA_TEXT, "Thank you For your Response. If you have Any Suggestion then You may type Here. \n");
                    // setPackage limits the intent to the Gmail package. If no activity can take
                    // it, the exception is swallowed and the flow still goes on to deSelect.
                    intent.setPackage("com.google.android.gm");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {
                    }
                    deSelect();
                    // Resetting ratingChoice means a second Submit tap during the delay only shows
                    // the toast and launches nothing again.
                    ratingChoice = -1;
                    return;
                } else if (ratingChoice == 1) {

                    // The store link is built from the runtime package name. For example, package
                    // a.b.c gives ...details?id=a.b.c.
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    // deSelect is reached only after startActivity returns, so the delayed close
                    // is scheduled after the store screen launch is requested.
                    deSelect();
                    ratingChoice = -1;
                    return;
                } else {
                    // With no star picked the screen stays open.
                    Toast.makeText(exit_screen.this, getResources().getString(R.string.toast_j), Toast.LENGTH_SHORT).show();
                    // Writing -1 again keeps the no-selection state, so the next Submit tap
                    // without a star shows the same toast.
                    ratingChoice = -1;
                }

            }
        });

    }

    /**
     * Clears all five stars, then schedules the whole-task close. Both Submit branches call it
     * right after launching their external screen.
     */
    private void deSelect() {
        one_star.setImageResource(R.drawable.unfill_star);
        two_star.setImageResource(R.drawable.unfill_star);
        three_star.setImageResource(R.drawable.unfill_star);
        four_star.setImageResource(R.drawable.unfill_star);
        five_star.setImageResource(R.drawable.unfill_star);

        // The no-argument Handler posts to the calling thread's looper, here the main thread from
        // a click. The stack closes 1500 ms later whether or not the user is still in the launched
        // app.
        new Handler().postDelayed(() ->finishAffinity(), 1500);
    }

    public void setSize(){
        HelperResizer.getheightandwidth(this);

        HelperResizer.setSize(binding.exitBtn,831, 192, false);
        HelperResizer.setSize(binding.toplogo,1080, 741, false);
        HelperResizer.setSize(binding.s1,96,96, false);
        HelperResizer.setSize(binding.s2,96,96, false);
        HelperResizer.setSize(binding.s3,96,96, false);
        HelperResizer.setSize(binding.s4,96,96, false);
        HelperResizer.setSize(binding.s5,96,96, false);
        HelperResizer.setSize(binding.ivLater,360, 168, false);
        HelperResizer.setSize(binding.ivSubmit,360, 168, false);
    }

    /**
     * Back does not exit like the Exit and Later buttons. It opens StartActivity and finishes only
     * this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), StartActivity.class));
        finish();

    }
}
