/*
 * Shows the signed-in user's name, email and photo, plus how many area, distance and point records
 * are stored in Firestore under that user, and handles logout. onCreate reads the current Firebase
 * user once into currentUser and then starts three count queries. getArea, getDistance and getPoi
 * each count one sub-collection of User/<uid> on the server and write the number, or "0" on
 * failure, into their own text view. Logout signs out of Firebase and Google, then empties three
 * local database tables on a background thread before closing the screen.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityViewProfileBinding;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.AggregateQuerySnapshot;
import com.google.firebase.firestore.AggregateSource;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.concurrent.Executors;

public class ViewProfileActivity extends BaseActivity {
    ActivityViewProfileBinding binding;
    InAppSubscriptionHelp inAppSubscriptionHelp;
    FirebaseAuth firebaseAuth;
    FirebaseFirestore dbFirebase;
    FirebaseUser currentUser;
    MeasureDatabase db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the content view, so the layout is drawn without the
        // status bar from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding=ActivityViewProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        inAppSubscriptionHelp=InAppSubscriptionHelp.getInstance(this);

        dbFirebase=FirebaseFirestore.getInstance();
        db=MeasureDatabase.getInstance(this);

        firebaseAuth=FirebaseAuth.getInstance();
        // The name, email, photo and all three count queries read from this user, so a user must
        // already be signed in when this screen opens.
        currentUser=firebaseAuth.getCurrentUser();
        binding.name.setText(currentUser.getDisplayName());
        binding.email.setText(currentUser.getEmail());
        // Glide loads the photo URL asynchronously into the image view and ties the request to
        // this activity's lifecycle.
        Glide.with(this).load(currentUser.getPhotoUrl()).into(binding.image);
        // Sizing runs after the binding is inflated, because resize reaches every view through
        // binding.
        resize();

        binding.backSaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewProfileActivity.this.finish();
            }
        });
        // Firebase sign-out happens first, so later reads of getCurrentUser return no user even
        // while the Google steps are still running.
        binding.logoutRl.setOnClickListener(view -> {
            firebaseAuth.signOut();
            try {
                // Google sign out
                GoogleSignInClient googleClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build());
                // Google sign-out is started only inside the revokeAccess completion callback, so
                // it runs after revocation finishes, and both callbacks are bound to this
                // activity.
                googleClient.revokeAccess().addOnCompleteListener(this, task -> googleClient.signOut().addOnCompleteListener(this, task3 -> {})
                );
            } catch (Exception e) {
            }
            currentUser = null;
            // The three deletions run one after another on a pooled worker thread instead of the
            // UI thread, and finish() is reached only after all three have returned.
            Executors.newCachedThreadPool().execute(() -> {
                db.distanceDao().deleteTable();
                db.areaDao().deleteTable();
                db.povDao().deleteTable();
                finish();
            });

        });


        // The three queries run at the same time. Each fills only its own view when its server
        // reply arrives, so the counts can appear in any order.
        getArea();
        getDistance();
        getPoi();


    }

    public void getArea(){
        // The path is User/<uid>/AreaData. count() asks the server for a total without downloading
        // the documents themselves.
        AggregateQuery countQuery = dbFirebase.collection("User").document(currentUser.getUid()).collection("AreaData").count();
        // AggregateSource.SERVER takes the count from the server. Without a connection the task
        // fails and the else branch shows 0.
        countQuery.get(AggregateSource.SERVER).addOnCompleteListener(new OnCompleteListener<AggregateQuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<AggregateQuerySnapshot> task) {
                if (task.isSuccessful()) {
                    // Count fetched successfully
                    AggregateQuerySnapshot snapshot = task.getResult();
                    // getCount returns a long, and adding "" turns it into text, so 12 records
                    // display as "12".
                    binding.area.setText(snapshot.getCount()+"");
                } else {
                    // A failed query shows the same "0" as an empty collection, so the two cases
                    // look identical on screen.
                    binding.area.setText("0");
                }
            }
        });


    }
    public void getDistance(){
        // Same flow as getArea, but it counts User/<uid>/DistanceData and writes the result to the
        // distance view.
        AggregateQuery countQuery = dbFirebase.collection("User").document(currentUser.getUid()).collection("DistanceData").count();
        countQuery.get(AggregateSource.SERVER).addOnCompleteListener(new OnCompleteListener<AggregateQuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<AggregateQuerySnapshot> task) {
                if (task.isSuccessful()) {
                    // Count fetched successfully
                    AggregateQuerySnapshot snapshot = task.getResult();
                    binding.distance.setText(snapshot.getCount()+"");
                } else {
                    binding.distance.setText("0");
                }
            }
        });

    }
    public void getPoi(){
        // The point count comes from the PovData sub-collection and goes to the poi view.
        AggregateQuery countQuery = dbFirebase.collection("User").document(currentUser.getUid()).collection("PovData").count();
        countQuery.get(AggregateSource.SERVER).addOnCompleteListener(new OnCompleteListener<AggregateQuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<AggregateQuerySnapshot> task) {
                if (task.isSuccessful()) {
                    // Count fetched successfully
                    AggregateQuerySnapshot snapshot = task.getResult();
                    binding.poi.setText(snapshot.getCount()+"");
                } else {
                    binding.poi.setText("0");
                }
            }
        });

    }
    private void resize(){
        // getheightandwidth is called ahead of every setSize and setMargin call below, and setSize
        // in exit_screen keeps the same order.
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.topBarSaved,1080,150 , false);
        HelperResizer.setSize(binding.backSaved,72,72 , false);
        HelperResizer.setSize(binding.blueRl,260,260 , false);
        HelperResizer.setSize(binding.imageCl,230,230 , false);
        HelperResizer.setSize(binding.areaRl,960,190 , false);
        HelperResizer.setSize(binding.distanceRl,960,190 , false);
        HelperResizer.setSize(binding.poiRl,960,190 , false);
        HelperResizer.setSize(binding.areaIcon,126,126 , false);
        HelperResizer.setSize(binding.distanceIcon,126,126 , false);
        HelperResizer.setSize(binding.poiIcon,126,126 , false);
        HelperResizer.setSize(binding.logoutRl,960,150 , false);
        HelperResizer.setSize(binding.logoutIcon,75,75 , false);

        HelperResizer.setMargin(binding.backSaved,30,0,0,0);
        HelperResizer.setMargin(binding.blueRl,30,30,30,30);
        HelperResizer.setMargin(binding.areaIcon,30,30,30,30);
        HelperResizer.setMargin(binding.distanceIcon,30,30,30,30);
        HelperResizer.setMargin(binding.poiIcon,30,30,30,30);
        HelperResizer.setMargin(binding.logoutRl,0,50,0,50);

    }
}
