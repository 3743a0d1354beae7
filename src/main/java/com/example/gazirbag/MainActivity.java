/*
 * Serves as the app's home screen. On creation it loads the stored session into the drawer header
 * and asks the server whether the account is approved. It also loads an auto-advancing image
 * slider, registers for push messages and schedules a periodic background worker. A twelve-cell
 * category grid opens a list dialog per cell, and the picked entry's text starts Product_Activity.
 * Every network call goes through one Volley queue made in onCreate, and most read the user id
 * back from the userid TextView, so that view must be filled before they are built. The slider
 * runnable is shared by onCreate, loadSlider, onPause and onResume, which start and stop it.
 */
package com.example.gazirbag;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import me.relex.circleindicator.CircleIndicator3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view references, the grid's backing list and the slider timer state that the listeners
 * set up in onCreate read later.
 */
public class MainActivity extends AppCompatActivity {


    /**
     * Drawer that the toolbar toggle opens and closes.
     */
    DrawerLayout drawerLayout;
    /**
     * Toolbar whose overflow menu is handled by the listener set in onCreate.
     */
    MaterialToolbar materialToolbar;
    FrameLayout frameLayout;
    // NavigationView provides the navigation drawer menu
    NavigationView navigationView;

    // HashMap is a data structure to store key-value pairs
    HashMap<String, Object> hashMap;
    // ArrayList to store the data for each grid item
    ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
    // GridView to display items in a grid layout
    GridView gridView;

    /**
     * userid holds the session id read from SharedPreferences. The order-status, due-amount,
     * approval and delete-account requests all read their id from this view's text.
     */
    TextView  marquee,user,userid;

    /**
     * searchbtn and newbtn are disabled by checkApprovalStatus when the server reports any status
     * other than approved.
     */
    Button searchbtn,offerbtn,newbtn;

    /**
     * Slider pager whose position sliderRunnable advances.
     */
    private ViewPager2 viewPager;

    /**
     * Thumbnail strings from the slider endpoint. This is the same list object handed to
     * SliderAdapter, and loadSlider refills it in place before notifying the adapter.
     */
    private ArrayList<String> sliderList;
    private SliderAdapter adapter;
    /**
     * Bound to the main looper, so sliderRunnable runs on the UI thread and may touch viewPager
     * directly.
     */
    private Handler sliderHandler;
    /**
     * Self-reposting slide advance; removeCallbacks with this same instance is the only way it is
     * stopped.
     */
    private Runnable sliderRunnable;
    /**
     * Single Volley queue shared by every request method below; created in onCreate before any of
     * them runs.
     */
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout resource for the activity
        setContentView(R.layout.activity_main);

         // Applies process-wide, so every AppCompat activity in the app uses the night resources
         // from here on, whatever the system setting is.
         AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);




        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.navy_blue));




        user = findViewById(R.id.user_name);
        searchbtn = findViewById(R.id.searchbtn);
        drawerLayout = findViewById(R.id.drawlayout);
        materialToolbar = findViewById(R.id.mtoolbar);

        marquee = findViewById(R.id.maequee);
        // A TextView only scrolls its marquee while it is selected, so the notice text would stay
        // still without this call.
        marquee.setSelected(true);

        materialToolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.black));

        // Replaces the default three-dot overflow icon with the app's drawable.
        materialToolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.more_icon));





        navigationView = findViewById(R.id.navigationView);
        userid = findViewById(R.id.useridnumber);
        newbtn = findViewById(R.id.newhbtn);

        offerbtn = findViewById(R.id.offerbtn);









        viewPager = findViewById(R.id.imageSlider);

        sliderList = new ArrayList<>();
        // The adapter starts with an empty list; loadSlider fills it once the server answers.
        adapter = new SliderAdapter(this, sliderList);
        viewPager.setAdapter(adapter);

        // Posting to the main looper keeps the timer's view updates on the UI thread.
        sliderHandler = new Handler(Looper.getMainLooper());
        requestQueue = Volley.newRequestQueue(this);

        // Advances one page every three seconds and wraps at the end. With three thumbnails the
        // positions go 0, 1, 2, 0, 1 and so on.
        sliderRunnable = new Runnable() {
            @Override
            public void run() {
                // With no pages there is nothing to move to; returning here also skips the repost,
                // so the loop stops until something posts it again.
                if (adapter.getItemCount() == 0) return;

                int currentItem = viewPager.getCurrentItem();
                // On the last page the pager jumps back to the first instead of indexing past the
                // end.
                if (currentItem == adapter.getItemCount() - 1) {
                    viewPager.setCurrentItem(0, true); // Go to first with animation
                } else {
                    viewPager.setCurrentItem(currentItem + 1, true);
                }

                // Re-arms itself, so one post keeps the slider running until onPause or loadSlider
                // removes the callback.
                sliderHandler.postDelayed(this, 3000); // Every 3 seconds
            }
        };

        // Start slider
        loadSlider();









        // The token is only logged as received or failed; its value is not stored or sent anywhere
        // here.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d("FCM_TOKEN", "TOKEN RECEIVED");
                    } else {
                        Log.d("FCM_TOKEN", "FAILED");
                    }
                });



        // Topic subscription lets the server push a message to every installed app subscribed to
        // "users" without knowing individual tokens.
        FirebaseMessaging.getInstance().subscribeToTopic("users")
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d("FCM_SUB", "SUBSCRIBED SUCCESS");
                    } else {
                        Log.d("FCM_SUB", "SUBSCRIBED FAILED");
                    }
                });

        // Called on every launch; the unique-work KEEP policy inside stops repeated launches from
        // stacking up duplicate schedules.
        scheduleNotificationWorker();


        // Set up the toggle to allow opening of the navigation drawer when clicking the hamburger icon
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, materialToolbar, R.string.open_drawer, R.string.drawer_close
        );
        // The toggle must be registered as a drawer listener so its hamburger icon animates as the
        // drawer slides.
        drawerLayout.addDrawerListener(toggle);
        // Aligns the toggle's icon with the drawer's current open or closed state.
        toggle.syncState();

        // The toolbar may have no navigation icon, hence the null check before tinting.
        Drawable navigationIcon = materialToolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // SRC_ATOP keeps the icon's shape and paints it black.
            navigationIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP);
        }



        // Each branch tests a different menu id with independent ifs, so one click matches at most
        // one branch.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Check if the "Home" item is selected
                if (item.getItemId() == R.id.mhome) {
                    Toast.makeText(MainActivity.this, "Home clicked", Toast.LENGTH_SHORT).show();

                }

                // Both this drawer entry and the toolbar's notitoll entry open the same Shownoty
                // screen.
                if (item.getItemId() == R.id.notification) {


                    Intent intent = new Intent(MainActivity.this, Shownoty.class);

                    startActivity(intent);
                }

                   // Order status takes two chained requests: first the last order id for this
                   // user, then that order's details.
                   if (item.getItemId() == R.id.orderstatus) {


                       // The id is read from the header TextView, which onCreate filled from the
                       // session; an empty session id ends in the toast instead of a request.
                       String userId = userid.getText().toString().trim();
                       if (!userId.isEmpty()) {
                           fetchLastOrderIdAndShowStatus(userId);
                       } else {
                           Toast.makeText(MainActivity.this, "\u0987\u0989\u099c\u09be\u09b0 \u0986\u0987\u09a1\u09bf \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                       }


                }

                      // Only opens a confirmation; deleteAccount runs only if the user confirms.
                      if (item.getItemId() == R.id.deleteacc) {

                          showDeleteAccnt();


                }

                     if (item.getItemId() == R.id.aboutus) {

                         Intent intent = new Intent(MainActivity.this, AboutusActivity.class);

                    startActivity(intent);
                }

                // Returning true tells NavigationView the item is handled, so it is shown as the
                // selected item.
                return true;  // Return true to indicate that the item selection was handled
            }
        });


        // The session written at login. Any missing key falls back to an empty string, so none of
        // the four values below is null.
        SharedPreferences sp = getSharedPreferences("UserSession", MODE_PRIVATE);
        String shop_name = sp.getString("shopname", "");
        String user_id = sp.getString("id","");
        String owner_name = sp.getString("owner", "");
        String umobile = sp.getString("number", "");



       // These texts must be set before checkApprovalStatus, which reads its id back from userid.
       user.setText(shop_name);
        userid.setText(user_id);



        // Runs asynchronously; until the reply arrives all buttons and the grid stay enabled.
        checkApprovalStatus();


        // Shares the id with SavedList_Activity through a static field, set again in
        // fetchLatestDueAmount.
        SavedList_Activity.id_2 = user_id;


        // The anonymous listener captures the session values read above. Screens opened here
        // receive the values from onCreate time, not values read from preferences at click time.
        materialToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {


                // Memo, history and delivered screens all receive the same four extras: shop name,
                // owner, phone number and user id.
                if (item.getItemId() == R.id.memo) {

                    Intent intent = new Intent(MainActivity.this, Mymemo_Activity.class);
                    intent.putExtra("name",shop_name);
                    intent.putExtra("owner",owner_name );
                    intent.putExtra("number",umobile);
                    intent.putExtra("useridnumber", user_id);
                    startActivity(intent);


                }

                if (item.getItemId() == R.id.history) {

                    Intent intent = new Intent(MainActivity.this, Payment_history.class);
                    intent.putExtra("name",shop_name);
                    intent.putExtra("owner",owner_name );
                    intent.putExtra("number",umobile);
                    intent.putExtra("useridnumber", user_id);
                    startActivity(intent);


                }

                // Logout asks first; "No" passes a null listener, so the dialog just closes.
                if(item.getItemId() == R.id.logout){


                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("Logout Confirmation")
                            .setMessage("Are you sure you want to log out?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {


                                    // Clearing the editor removes every key in UserSession, not
                                    // only the id.
                                    SharedPreferences sharedPreferences = getSharedPreferences("UserSession", MODE_PRIVATE);

                                    SharedPreferences.Editor editor = sharedPreferences.edit();

                                    editor.clear();

                                    // apply writes to disk asynchronously, so the login screen can
                                    // start without waiting for the write.
                                    editor.apply();


                                    Intent intent = new Intent(MainActivity.this, Activity_login.class);
                                    startActivity(intent);
                                    // Finishing removes this screen from the back stack, so back
                                    // from login does not return to a logged-out home.
                                    finish();


                                }
                            })
                            .setNegativeButton("No", null)
                            .show();

                }



                if (item.getItemId() == R.id.deliverd) {

                    Intent intent = new Intent(MainActivity.this, DeliveryActivity.class);
                    intent.putExtra("name",shop_name);
                    intent.putExtra("owner",owner_name );
                    intent.putExtra("number",umobile);
                    intent.putExtra("useridnumber", user_id);
                    startActivity(intent);



                }

                if (item.getItemId() == R.id.notitoll) {



                    Intent intent = new Intent(MainActivity.this, Shownoty.class);

                    startActivity(intent);

                }


                // Share shows a dialog with a bundled image; nothing is sent over the network.
                if (item.getItemId() == R.id.share) {



                    showQRDialog();



                }


                // Reports every toolbar click as not consumed, even when one of the branches above
                // handled it.
                return false;
            }
        });

        // Each of the three buttons opens its screen and then refreshes the static due amount.
        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, Allproduct_Activity.class);
                startActivity(intent);



               // The due-amount request is asynchronous, so its result lands in
               // SavedList_Activity.dueamount after the new screen has already been launched.
               fetchLatestDueAmount();

            }
        });


        newbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Newproduct.class);
                startActivity(intent);

                fetchLatestDueAmount();

            }
        });

        offerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Offer_activity.class);
                startActivity(intent);

                fetchLatestDueAmount();

            }
        });





        // The grid's click handler below relies on cell positions, which follow the order
        // arrayList is filled in.
        gridView =  findViewById(R.id.gridviewid);


        Itemadapter itemadapter = new Itemadapter();
        // The grid reads arrayList only when it lays out, which happens after onCreate returns, so
        // filling the list after setAdapter still shows all twelve cells without
        // notifyDataSetChanged.
        gridView.setAdapter(itemadapter);


        // Every cell map carries an Integer "icon" drawable id and a String "title";
        // Itemadapter.getView casts both back, so each entry must keep these two keys and types.
        // Position 0 opens ladiesshowPopup.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.purse);
        hashMap.put("title", "j\u00a8vwWm e\u00a8vM");
        arrayList.add(hashMap);

        // Position 1 opens schoolshowPopup.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.schoolbag);
        hashMap.put("title", "\u00af\u2039yj e\u00a8vM");
        arrayList.add(hashMap);

        // Position 2 opens walletshowPopup.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.shopping);
        hashMap.put("title", "gvwb e\u00a8vM");
        arrayList.add(hashMap);

        // Position 3 opens travelshowPopup.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.travel);
        hashMap.put("title", "U\u00abv\u2021fj e\u00a8vM");
        arrayList.add(hashMap);

        // Position 4 opens shoppingshowPopup.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.shoppingbag);
        hashMap.put("title", "kwcs e\u00a8vM");
        arrayList.add(hashMap);

        // Position 5 opens trollyshowPopup.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.trolly);
        hashMap.put("title", "U\u00abwj e\u00a8vM");
        arrayList.add(hashMap);

        // Position 6 reuses the schoolbag icon but opens mishowPopup.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.schoolbag);
        hashMap.put("title", "Gg AvB e\u00a8vM");
        arrayList.add(hashMap);

        // Position 7 opens belthowPopup.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.belt_icon);
        hashMap.put("title", "\u2021e\u00eb");
        arrayList.add(hashMap);

        // Position 8 opens hedhowPopup.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.headphone);
        hashMap.put("title", "Bqvi \u2021dvb");
        arrayList.add(hashMap);

        // Position 9 opens cblshowPopup.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.cable);
        hashMap.put("title", "K\u00a8vej");
        arrayList.add(hashMap);

        // Position 10 opens adpshowPopup.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.adapter);
        hashMap.put("title", "GWv\u00devi");
        arrayList.add(hashMap);

        // Position 11 opens othershowPopup; adding a cell after this needs a matching position
        // branch in the click handler.
        hashMap = new HashMap<>();
        hashMap.put("icon", R.drawable.others);
        hashMap.put("title", "Ab\u00a8vb\u00a8");
        arrayList.add(hashMap);

// Set item click listener
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



                // Each cell runs the same three calls: verson_check, its category popup and the
                // due-amount refresh. For positions 0 to 5 verson_check runs first; for 6 to 11 it
                // runs last. A position with no branch does nothing.
                if (position == 0) {

                    verson_check();
                    // If the first item is clicked, call the ladiesshowPopup method
                    ladiesshowPopup();

                    fetchLatestDueAmount();



                }

                if (position == 1) {
                    verson_check();
                    schoolshowPopup();
                    fetchLatestDueAmount();



                }

                if (position == 2) {
                    verson_check();
                    walletshowPopup();
                    fetchLatestDueAmount();



                }

                if (position == 3) {

                    verson_check();
                    travelshowPopup();
                    fetchLatestDueAmount();



                }

                if (position == 4) {
                    verson_check();
                    shoppingshowPopup();
                    fetchLatestDueAmount();



                }

                if (position == 5) {
                    verson_check();
                    trollyshowPopup();
                    fetchLatestDueAmount();



                }

                if (position == 6) {
                    mishowPopup();
                    fetchLatestDueAmount();
                    verson_check();



                }

                if (position == 7) {
                    belthowPopup();
                    fetchLatestDueAmount();
                    verson_check();



                }

                if (position == 8) {
                    hedhowPopup();
                    fetchLatestDueAmount();
                    verson_check();


                }

                if (position == 9) {
                    cblshowPopup();
                    fetchLatestDueAmount();
                    verson_check();



                }

                if (position == 10) {
                    adpshowPopup();
                    fetchLatestDueAmount();
                    verson_check();


                }

                if (position == 11) {
                    othershowPopup();
                    fetchLatestDueAmount();
                    verson_check();


                }

            }
        });
    }























    // Method to show the Ladies' Bag products in a popup dialog
    private void ladiesshowPopup() {
        // Define the options for the popup dialog
        final String[] options = {
                "\u09b2\u09c7\u09a1\u09bf\u09b8 \u0995\u09b2\u09c7\u099c \u09ac\u09cd\u09af\u09be\u0997",       // College Bag
                "\u09b2\u09cd\u09af\u09be\u09a1\u09bf\u09b8 \u09b8\u09cd\u0995\u09c1\u09b2 \u09ac\u09cd\u09af\u09be\u0997",       // School Bag
                "\u09b2\u09cd\u09af\u09be\u09a1\u09bf\u09b8 \u09ac\u09cb\u09b0\u09cd\u09a1 \u09ac\u09cd\u09af\u09be\u0997",        // Board Bag
                "\u09b2\u09cd\u09af\u09be\u09a1\u09bf\u09b8 \u09ac\u09cd\u09af\u09be\u09a8\u09bf\u099f\u09bf \u09ac\u09cd\u09af\u09be\u0997",     // Vanity Bag
                "\u099b\u09cb\u099f \u09aa\u09be\u09b0\u09cd\u09b8 \u09ac\u09cd\u09af\u09be\u0997",          // Small Purse Bag
                "\u09b6\u09bf\u0995\u09b2 \u09ac\u09cd\u09af\u09be\u0997",              // Shikal Bag
                "\u09b2\u09cd\u09af\u09be\u09a1\u09bf\u09b8 \u09ac\u09c7\u0995\u09aa\u09be\u09b0\u09cd\u099f",
                "\u09b2\u09cd\u09af\u09be\u09a1\u09bf\u09b8 \u09b0\u200d\u09cd\u09af\u09be\u09a8\u09cd\u09a1\u09be\u09ae \u09ac\u09cd\u09af\u09be\u0997"    // Random Bag
        };
        // Adapter for displaying options in the dialog as a list
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);
        // Create an AlertDialog to display options in a popup
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // The category popups all follow one pattern: a fixed options array, a simple list
        // adapter, and a click that forwards the chosen text.
        builder.setTitle(" \u09b2\u09cd\u09af\u09be\u09a1\u09bf\u09b8 \u09ac\u09cd\u09af\u09be\u0997 \u09aa\u099b\u09a8\u09cd\u09a6 \u0995\u09b0\u09c1\u09a8");
        // Set the adapter to display options in the dialog
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            // which is the tapped row's index in the adapter, which is built from options, so
            // options[which] is always in range.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Get the selected item's text from the options array
                String selectedItem = options[which];
                // The displayed text itself is sent as the "items" extra, so the option strings
                // double as the values Product_Activity receives; changing a label's spelling
                // changes what is sent.
                Intent intent = new Intent(MainActivity.this, Product_Activity.class);
                intent.putExtra("items", selectedItem);
                startActivity(intent);

            }
        });
        // A list dialog built with setAdapter closes itself after a row is tapped, so no explicit
        // dismiss is needed.
        builder.show();
    }
    // Method to show the School Bag products in a popup dialog
    private void schoolshowPopup() {
        // Five school-bag entries, forwarded the same way as the ladies' popup.
        final String[] options = {
                "\u0995\u09cd\u09b2\u09be\u09b8 \u09e7\u09e7 \u09a5\u09c7\u0995\u09c7 \u0985\u09a8\u09be\u09b0\u09cd\u09b8",      // Class 11 to Honours
                "\u0995\u09cd\u09b2\u09be\u09b8 \u098f\u0987\u099f \u09a5\u09c7\u0995\u09c7 \u09a8\u09be\u0987\u09a8",         // Class 8 to Nine
                "\u0995\u09cd\u09b2\u09be\u09b8 \u09b8\u09bf\u0995\u09cd\u09b8 \u09a5\u09c7\u0995\u09c7 \u09b8\u09c7\u09ad\u09c7\u09a8",       // Class 6 to 7
                "\u0995\u09cd\u09b2\u09be\u09b8 \u09a5\u09cd\u09b0\u09c0 \u09a5\u09c7\u0995\u09c7 \u09ab\u09be\u0987\u09ad",        // Class 3 to 5
                "\u09aa\u09cd\u09b2\u09c7 \u09a5\u09c7\u0995\u09c7 \u0995\u09cd\u09b2\u09be\u09b8 \u099f\u09c1"          // Play to Class 2
        };
        // Adapter for displaying options in the dialog as a list
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);
        // Create an AlertDialog to display options in a popup
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("\u09a8\u09bf\u099a\u09c7\u09b0 \u09b8\u09cd\u0995\u09c1\u09b2 \u09ac\u09cd\u09af\u09be\u0997 \u09aa\u099b\u09a8\u09cd\u09a6 \u0995\u09b0\u09c1\u09a8");
        // Set the adapter to display options in the dialog
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The tapped label goes to Product_Activity unchanged as "items".
                String selectedItem = options[which];
                Intent intent = new Intent(MainActivity.this, Product_Activity.class);
                intent.putExtra("items", selectedItem);
                startActivity(intent);
            }
        });
        builder.show();
    }

    // Method to show the Wallet products in a popup dialog
    private void walletshowPopup() {
        // Six wallet entries; the chosen text becomes the "items" extra.
        final String[] options = {
                "\u099a\u09be\u09ae\u09dc\u09be\u09b0 \u09ae\u09be\u09a8\u09bf\u09ac\u09cd\u09af\u09be\u0997",     // Leather Money Bag
                "\u0989\u09a8\u09cd\u09a8\u09a4 \u09b2\u09c7\u09a6\u09be\u09b0 \u09ae\u09be\u09a8\u09bf\u09ac\u09cd\u09af\u09be\u0997",    // Advanced Leather Money Bag
                "\u09a8\u09b0\u09ae \u09b0\u200d\u09cd\u09af\u09be\u0995\u09cd\u09b8\u09bf\u09a8 \u09ae\u09be\u09a8\u09bf\u09ac\u09cd\u09af\u09be\u0997",    // Soft Rexine Money Bag
                "\u09ae\u09bf\u09a8\u09bf \u09ae\u09be\u09a8\u09bf\u09ac\u09cd\u09af\u09be\u0997",           // Mini Money Bag
                "\u0995\u09be\u09b0\u09cd\u09a1 \u09b9\u09cb\u09b2\u09cd\u09a1\u09be\u09b0 \u09ae\u09be\u09a8\u09bf\u09ac\u09cd\u09af\u09be\u0997",    // Card Holder Money Bag
                "\u0987\u09a8\u09cd\u09a1\u09bf\u09df\u09be\u09a8 \u09ae\u09be\u09a8\u09bf\u09ac\u09cd\u09af\u09be\u0997"        // Indian Money Bag
        };
        // Adapter for displaying options in the dialog as a list
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);
        // Create an AlertDialog to display options in a popup
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(" \u09a8\u09bf\u099a\u09c7\u09b0 \u0995\u09cb\u09a8 \u09ae\u09be\u09a8\u09bf\u09ac\u09cd\u09af\u09be\u0997 \u099a\u09be\u099a\u09cd\u099b\u09c7\u09a8");
        // Set the adapter to display options in the dialog
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index into the same array the adapter was built from.
                String selectedItem = options[which];
                Intent intent = new Intent(MainActivity.this, Product_Activity.class);
                intent.putExtra("items", selectedItem);
                startActivity(intent);
            }
        });
        builder.show();
    }

    // Method to show the Travel Bag products in a popup dialog
    private void travelshowPopup() {
        // Four travel entries, forwarded the same way as the other popups.
        final String[] options = {
                "\u099a\u09c7\u0987\u09a8 \u099f\u09cd\u09b0\u09be\u09ad\u09c7\u09cd\u09b2",   // Chain Travel
                "\u099a\u09c7\u0987\u09a8 \u099b\u09be\u09dc\u09be \u099f\u09cd\u09b0\u09be\u09ad\u09c7\u09b2",       // Chainless Travel
                "\u09ae\u099c\u09ac\u09c1\u09a4 \u099f\u09cd\u09b0\u09be\u09ad\u09c7\u09b2",          // Strong Travel
                "\u09a8\u09b0\u09ae\u09be\u09b2 \u099f\u09cd\u09b0\u09be\u09ad\u09c7\u09b2"          // Normal Travel
        };
        // Adapter for displaying options in the dialog as a list
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);
        // Create an AlertDialog to display options in a popup
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("\u09a8\u09bf\u099a\u09c7\u09b0 \u0995\u09cb\u09a8\u099f\u09bf \u09a8\u09bf\u09ac\u09c7\u09a8?");
        // Set the adapter to display options in the dialog
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // options is final so the anonymous listener can capture it.
                String selectedItem = options[which];
                Intent intent = new Intent(MainActivity.this, Product_Activity.class);
                intent.putExtra("items", selectedItem);
                startActivity(intent);
            }
        });
        // Show the dialog
        builder.show();
    }



    // Method to show the Shopping Bag options in a popup dialog
    private void shoppingshowPopup() {

        // Define an array of options to be shown in the popup
        final String[] options = {
                "\u09ae\u099c\u09ac\u09c1\u09a4 \u09b6\u09aa\u09bf\u0982 \u09ac\u09cd\u09af\u09be\u0997",  // Strong shopping bag
                "\u09a8\u09b0\u09ae\u09be\u09b2 \u09b6\u09aa\u09bf\u0982 \u09ac\u09cd\u09af\u09be\u0997"  // Normal shopping bag
        };

        // Create an ArrayAdapter to handle the display of the options in a list view
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);

        // Create an AlertDialog builder to display the popup with the list of options
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // The shopping popup reuses the same title string as the travel, Mi and other popups.
        builder.setTitle("\u09a8\u09bf\u099a\u09c7\u09b0 \u0995\u09cb\u09a8\u099f\u09bf \u09a8\u09bf\u09ac\u09c7\u09a8?");  // Title of the dialog

        // Set the adapter to the dialog to provide the list of options
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Get the selected item's text from the options array
                String selectedItem = options[which];
                // Create an intent to open the ProductActivity when an item is selected
                Intent intent = new Intent(MainActivity.this,  Product_Activity.class);
                // Same "items" key that every category popup uses.
                intent.putExtra("items", selectedItem);
                // Start the activity
                startActivity(intent);
            }
        });

        // Show the dialog to the user
        builder.show();
    }



    // Method to display trolley options in a popup when the "Trolley" button is clicked
    private void trollyshowPopup() {
        // Five trolley sizes, largest first; the size digits are part of the forwarded text.
        final String[] options = {
                "28 \u0987\u099e\u09cd\u099a\u09bf \u099f\u09cd\u09b0\u09b2\u09bf",   // 28 Inch Trolley
                "24 \u0987\u099e\u09cd\u099a\u09bf \u099f\u09cd\u09b0\u09b2\u09bf",   // 24 Inch Trolley
                "20 \u0987\u099e\u09cd\u099a\u09bf \u099f\u09cd\u09b0\u09b2\u09bf",   // 20 Inch Trolley
                "18 \u0987\u099e\u09cd\u099a\u09bf \u099f\u09cd\u09b0\u09b2\u09bf",   // 18 Inch Trolley
                "16 \u0987\u099e\u09cd\u099a\u09bf \u099f\u09cd\u09b0\u09b2\u09bf"    // 16 Inch Trolley
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // Dialog title for the size choice.
        builder.setTitle("\u0995\u09cb\u09a8 \u09b8\u09be\u0987\u099c \u099f\u09cd\u09b0\u09b2\u09bf \u09a8\u09bf\u09ac\u09c7\u09a8?");

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen size label goes to Product_Activity unchanged.
                String selectedItem = options[which];
                Intent intent = new Intent(MainActivity.this, Product_Activity.class);
                intent.putExtra("items", selectedItem);
                startActivity(intent);
            }
        });

        builder.show();
    }

    // Method to display Mi options in a popup when the "mi" button is clicked
    private void mishowPopup() {
        // The second label starts with a space, and that space is part of the "items" extra sent
        // when it is chosen.
        final String[] options = {
                "\u0985\u09b0\u09b0\u09cd\u099c\u09bf\u09a8\u09be\u09b2 Mi \u09ac\u09cd\u09af\u09be\u0997",  // Original Mi bag
                " \u09a8\u09b0\u09ae\u09be\u09b2 Mi \u09ac\u09cd\u09af\u09be\u0997"  // Normal Mi bag
        };

        // Create an ArrayAdapter to handle the display of the options in a list view
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);

        // Create an AlertDialog builder to display the popup with the list of options
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("\u09a8\u09bf\u099a\u09c7\u09b0 \u0995\u09cb\u09a8\u099f\u09bf \u09a8\u09bf\u09ac\u09c7\u09a8?");  // Title of the dialog

        // Set the adapter to the dialog to provide the list of options
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Get the selected item's text from the options array
                String selectedItem = options[which];
                // Create an intent to open the ProductActivity when an item is selected
                Intent intent = new Intent(MainActivity.this,  Product_Activity.class);
                // Same forwarding as the other popups.
                intent.putExtra("items", selectedItem);
                // Start the activity
                startActivity(intent);
            }
        });

        // Show the dialog to the user
        builder.show();
    }



    /**
     * Eleven belt entries in one list; the chosen label is forwarded as "items".
     */
    private void belthowPopup() {
        final String[] options = {
                "\u09e7\u09e6\u09e6% \u099a\u09be\u09ae\u09dc\u09be\u09b0 \u09ac\u09c7\u09b2\u09cd\u099f",     // 100% Leather Belt
                "\u09ae\u09bf\u09a1\u09bf\u09df\u09be\u09ae \u099a\u09be\u09ae\u09dc\u09be\u09b0 \u09ac\u09c7\u09b2\u09cd\u099f",     // Medium Leather Belt
                "\u09a8\u09b0\u09ae\u09be\u09b2 \u099a\u09be\u09ae\u09dc\u09be\u09b0 \u09ac\u09c7\u09b2\u09cd\u099f",      // Normal Leather Belt
                "\u09ac\u09c7\u09ac\u09bf \u099a\u09be\u09ae\u09dc\u09be\u09b0 \u09ac\u09c7\u09b2\u09cd\u099f",       // Baby Leather Belt
                "\u0989\u09a8\u09cd\u09a8\u09a4 \u09b0\u200d\u09cd\u09af\u09be\u0995\u09cd\u09b8\u09bf\u09a8 \u09ac\u09c7\u09b2\u09cd\u099f",    // Advanced Rexine Belt
                "\u099a\u09be\u09df\u09a8\u09be \u09ac\u09c7\u09b2\u09cd\u099f",            // Chinese Belt
                "\u09a8\u09b0\u09ae\u09be\u09b2 \u09b0\u200d\u09cd\u09af\u09be\u0995\u09cd\u09b8\u09bf\u09a8 \u09ac\u09c7\u09b2\u09cd\u099f",     // Normal Rexine Belt
                "\u09ac\u09c7\u09ac\u09bf \u09b0\u200d\u09cd\u09af\u09be\u0995\u09cd\u09b8\u09bf\u09a8 \u09ac\u09c7\u09b2\u09cd\u099f",      // Baby Rexine Belt
                "\u09ae\u09c7\u09a1\u09bf\u09df\u09be\u09ae \u09b8\u09be\u0987\u099c \u09b0\u200d\u09cd\u09af\u09be\u0995\u09cd\u09b8\u09bf\u09a8 \u09ac\u09c7\u09b2\u09cd\u099f", // Medium Size Rexine Belt
                "\u09ac\u09dc \u0995\u09be\u09aa\u09dc \u09ac\u09c7\u09b2\u09cd\u099f",             // Big Cloth Belt
                "\u099b\u09cb\u099f \u0995\u09be\u09aa\u09dc \u09ac\u09c7\u09b2\u09cd\u099f"              // Small Cloth Belt
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("\u09a8\u09bf\u099a\u09c7\u09b0 \u0995\u09cb\u09a8 \u09ac\u09c7\u09b2\u09cd\u099f \u09a8\u09bf\u09a4\u09c7 \u099a\u09be\u09a8");

        // List adapter and forwarding identical to the other popups.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String selectedItem = options[which];
                Intent intent = new Intent(MainActivity.this, Product_Activity.class);
                intent.putExtra("items", selectedItem);
                startActivity(intent);
            }
        });

        builder.show();
    }


    /**
     * Seventeen headphone entries, several mixing Latin model names with Bengali text; each label
     * is forwarded exactly as written.
     */
    private void hedhowPopup() {
        final String[] options = {
                "\u09ac\u09cd\u09b2\u09c1\u099f\u09c1\u09a5",
                "\u0995\u09bf\u09a8 \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "AKG \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "Piston \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "Magnate \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "Box \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "D21 \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "\u09b0\u09bf\u09ae\u09bf\u0995\u09cd\u09b8 \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "Q Mobile \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "M520 \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "M22 \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "Samsung \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "Real me \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "\u09b0\u09bf\u09df\u09c7\u09b2\u09ae\u09bf \u09b9\u09b2\u09c1\u09a6 \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "Oraimo GH \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "U19 GH \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8",
                "Vmax \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8"
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("\u09a8\u09bf\u099a\u09c7\u09b0 \u0995\u09cb\u09a8 \u09b9\u09c7\u09a1\u09ab\u09cb\u09a8 \u09a8\u09bf\u09ac\u09c7\u09a8?");

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen label goes unchanged into the "items" extra.
                String selectedItem = options[which];
                Intent intent = new Intent(MainActivity.this, Product_Activity.class);
                intent.putExtra("items", selectedItem);
                startActivity(intent);
            }
        });

        builder.show();
    }

    /**
     * Cable options are plain English labels, and so is the dialog title.
     */
    private void cblshowPopup() {
        final String[] options = {
                "Excell Type C",
                "Excell Type Micro",
                "Normal Type B",
                "Normal Type Micro"

        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Choose an Option");

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The English label is what Product_Activity receives.
                String selectedItem = options[which];
                Intent intent = new Intent(MainActivity.this, Product_Activity.class);
                intent.putExtra("items", selectedItem);
                startActivity(intent);
            }
        });

        builder.show();
    }

    /**
     * The trailing comma after the last initializer is allowed in Java and adds no element, so
     * this array has two entries.
     */
    private void adpshowPopup() {
        final String[] options = {
                "Oppo,Vivo, Samsung",
                "Adapter with cable",

        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Choose an Option");

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Either "Oppo,Vivo, Samsung" as one string or "Adapter with cable" is forwarded.
                String selectedItem = options[which];
                Intent intent = new Intent(MainActivity.this, Product_Activity.class);
                intent.putExtra("items", selectedItem);
                startActivity(intent);
            }
        });

        builder.show();
    }

    /**
     * Five entries; as above, the trailing comma adds no empty element.
     */
    private void othershowPopup() {
        final String[] options = {
                "\u0995\u09cb\u09ae\u09b0 \u09ac\u09cd\u09af\u09be\u0997",
                "\u0995\u09cd\u09b0\u09b8 \u09ac\u09cd\u09af\u09be\u0997",
                "\u0985\u09ab\u09bf\u09b8 \u09ac\u09cd\u09af\u09be\u0997",
                "\u09b0\u09b6\u09bf \u09ac\u09cd\u09af\u09be\u0997",
                "\u09b8\u09be\u0987\u0995\u09c7\u09b2 \u09ac\u09cd\u09af\u09be\u0997"

        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, options);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("\u09a8\u09bf\u099a\u09c7\u09b0 \u0995\u09cb\u09a8\u099f\u09bf \u09a8\u09bf\u09ac\u09c7\u09a8?");

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same forwarding as every other category popup.
                String selectedItem = options[which];
                Intent intent = new Intent(MainActivity.this, Product_Activity.class);
                intent.putExtra("items", selectedItem);
                startActivity(intent);
            }
        });

        builder.show();
    }


     /**
      * Adapter for the category grid. getItem and getItemId return fixed placeholders because the
      * click handler uses only the position.
      */
     private class Itemadapter extends BaseAdapter{
        @Override
        public int getCount() {
            // Reads the list size at each layout pass, which is why filling arrayList after
            // setAdapter in onCreate still works.
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh cell on every call, replacing any convertView passed in, with
            // parent given for layout params but not attached.
            LayoutInflater layoutInflater = (LayoutInflater)  getSystemService(LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_list, parent, false);

            ImageView imageView = convertView.findViewById(R.id.travelicon);
            TextView textView = convertView.findViewById(R.id.titleid);

            HashMap<String, Object> hashMap = arrayList.get(position);
            // The unboxing cast needs a non-null Integer under "icon"; every map built in onCreate
            // supplies one.
            int imageResId = (int) hashMap.get("icon");
            String title = (String) hashMap.get("title");

            imageView.setImageResource(imageResId);
            textView.setText(title);

            // Loads the bundled font for each cell, and the title strings are shown in that font.
            Typeface customFont = ResourcesCompat.getFont(MainActivity.this, R.font.sutonymj);
            textView.setTypeface(customFont);

            return convertView;
        }
    }




    /**
     * Refreshes SavedList_Activity.dueamount from the server for the id shown in the header.
     */
    private void fetchLatestDueAmount() {
        String userId = userid.getText().toString().trim();
        // The static id is written before the empty check, so an empty session still overwrites
        // id_2 with an empty string.
        SavedList_Activity.id_2 = userId; // Set global ID

        if (userId.isEmpty()) {
            Log.e("UserError", "User ID is empty!");
            return;
        }

        // The id is appended to the query string as-is, without URL encoding.
        String url = "https://shopapi.example/get_dueamount.php?id=" + userId;
        Log.d("DueAmountFetch", "Fetching due amount from: " + url);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    Log.d("API Response", response);
                    try {
                        // Expects a JSON object with a "status" field; only the exact value
                        // "success" counts as success.
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("status").equals("success")) {
                            String dueAmount = jsonObject.getString("due_amount");
                            // The result is discarded, but getString throws JSONException when
                            // "number" is absent. A success reply without it skips the assignment
                            // below and shows the parse-error toast instead.
                            jsonObject.getString("number");

                            // Stored statically so other screens can read the latest due amount
                            // after this reply arrives.
                            SavedList_Activity.dueamount = dueAmount;

                            Log.d("DueAmount", "Updated due amount: " + dueAmount);
                        } else {
                            Log.e("API Error", "Failed to fetch due amount");
                            // Inside a lambda, this is the enclosing MainActivity, so it is a
                            // valid Context for the toast.
                            Toast.makeText(this, "Failed to fetch due amount", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Error parsing response", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    Log.e("VolleyError", error.toString());
                    Toast.makeText(this, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                });

        // The request runs on Volley's network thread; both callbacks are delivered on the main
        // thread.
        requestQueue.add(request);
    }

    /**
     * Fifteen minutes is the shortest interval WorkManager allows for periodic work.
     */
    private void scheduleNotificationWorker() {
        PeriodicWorkRequest workRequest =
                new PeriodicWorkRequest.Builder(NotificationWorker.class, 15, TimeUnit.MINUTES)
                        .build();

        // KEEP leaves an existing schedule with this unique name untouched, so calling this on
        // every onCreate neither duplicates the worker nor resets its timer.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "NotificationWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
        );
    }



    /**
     * Only below Android 10 (API 29) does this swap the default SSLSocketFactory used by every
     * later HttpsURLConnection in the process. The setting is static and stays until the process
     * ends; from API 29 up it does nothing.
     */
    private void verson_check() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            SSLSocketFactory sslSocketFactory = CustomSSLSocketFactory.getSSLSocketFactory();
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
        }
    }

    /**
     * Called only after the account is reported approved; every outcome writes its result into the
     * marquee.
     */
    private void fetchNotice() {
        String url = "https://shopapi.example/show_notice.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        // The reply must be a JSON array; only element 0 and its "notice_text"
                        // field are used.
                        JSONArray jsonArray = new JSONArray(response);
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0); // Take the first notice
                            String noticeText = jsonObject.getString("notice_text");
                            marquee.setText(noticeText);
                        } else {
                            marquee.setText("\u0995\u09cb\u09a8\u09cb \u09a8\u09cb\u099f\u09bf\u09b6 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964");
                        }
                    } catch (Exception e) {
                        // A parse failure, or a missing notice_text, puts the exception message in
                        // the marquee.
                        marquee.setText("JSON \u09a4\u09cd\u09b0\u09c1\u099f\u09bf: " + e.getMessage());
                    }
                },
                error -> {
                    marquee.setText("\u09a8\u09c7\u099f\u0993\u09df\u09be\u09b0\u09cd\u0995 \u09b8\u09ae\u09b8\u09cd\u09af\u09be: " + error.toString());
                });

        requestQueue.add(stringRequest);
    }


    /**
     * Looks up the user's latest order id, then hands it to fetchOrderStatusAndShowDialog.
     */
    private void fetchLastOrderIdAndShowStatus(String userId) {
        String url = "https://shopapi.example/lastorderid.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    // The reply is plain text, not JSON. Anything other than exactly "not_found"
                    // is taken as the order id; a body of "57" calls the next step with "57", and
                    // a body with stray whitespace is passed on unchanged.
                    if (!response.equals("not_found")) {
                        // Order id found: fetch its status
                        fetchOrderStatusAndShowDialog(response);
                    } else {
                        Toast.makeText(MainActivity.this, "\u0995\u09cb\u09a8\u09cb \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(MainActivity.this, "\u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0986\u0987\u09a1\u09bf \u0986\u09a8\u09a4\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show()
        ) {
            // Volley calls getParams to build the form-encoded body of the POST, so the id is sent
            // as a user_id field.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                return params;
            }
        };

        requestQueue.add(request);
    }

    /**
     * Fetches one order's details and opens TrackingActivity with them; despite the name, no
     * dialog is shown.
     */
    private void fetchOrderStatusAndShowDialog(String orderId) {
        String url = "https://shopapi.example/getstatus.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        // The reply must be a JSON object with Id, total, status, created_at and
                        // update_status. Any missing key throws, which lands in the catch and
                        // shows the error toast, and TrackingActivity is not started.
                        JSONObject obj = new JSONObject(response);

                        Intent intent = new Intent(MainActivity.this, TrackingActivity.class);

                        // The server's "Id" key is forwarded under the extra name "order_id".
                        intent.putExtra("order_id", obj.getString("Id"));
                        intent.putExtra("total", obj.getString("total"));
                        intent.putExtra("status", obj.getString("status")); // status field
                        intent.putExtra("created_at", obj.getString("created_at"));
                        intent.putExtra("update_status", obj.getString("update_status"));

                        startActivity(intent);


                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MainActivity.this, "\u09a1\u09be\u099f\u09be \u09aa\u09dc\u09a4\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(MainActivity.this, "\u09b8\u09cd\u099f\u09cd\u09af\u09be\u099f\u09be\u09b8 \u0986\u09a8\u09a4\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The id from lastorderid is sent back as the order_id form field.
                params.put("order_id", orderId);
                return params;
            }
        };

        requestQueue.add(request);
    }

    /**
     * Shows a bundled image in a dialog with a single close button.
     */
    private void showQRDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        // Inflated with a null parent because the dialog supplies the container when setView
        // attaches it.
        View qrView = getLayoutInflater().inflate(R.layout.qrscanner, null);

        builder.setView(qrView);

        // Show the QR image
        ImageView qrImage = qrView.findViewById(R.id.qrImage);
        qrImage.setImageResource(R.drawable.frame);


        // The dialog passed to the lambda is the one created below, so Close dismisses it.
        builder.setPositiveButton("Close", (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }



    /**
     * Reads the id when called, so it must run after onCreate has set userid; an empty id is still
     * sent.
     */
    private void checkApprovalStatus() {
        String userId = userid.getText().toString().trim();

        String url = "https://shopapi.example/check_status.php";

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                // Only the exact string "approved" enables the notice; any other status, including
                // unexpected values, takes the restricted path.
                String status = obj.getString("status");

                if (status.equals("approved")) {
                    // Approved: show the notice in the marquee
                    fetchNotice();
                } else {
                    // Restricted path: replaces the marquee text and disables searchbtn, newbtn
                    // and the grid.
                    marquee.setText("Your account is waiting for admin approval.");

                    searchbtn.setEnabled(false);
                    newbtn.setEnabled(false);
                    gridView.setEnabled(false);
                    Toast.makeText(MainActivity.this, "Waiting for admin approval", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                // A malformed reply or missing "status" is only logged, leaving every control
                // enabled and the marquee unchanged.
                e.printStackTrace();
            }
        }, error -> {
            // Errors are ignored
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sent as the form field "id".
                params.put("id", userId);
                return params;
            }
        };

        requestQueue.add(request);
    }







    /**
     * Replaces the slider pages with the thumbnails from the server and restarts the auto-advance
     * timer when there are at least two.
     */
    private void loadSlider() {
        String url = "https://shopapi.example/get_slider.php";

        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                // Cleared before parsing, so a failure partway leaves only the thumbnails read so
                // far and skips the notify and timer steps below.
                sliderList.clear();
                JSONArray arr = new JSONArray(response);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    // Each array element must have a "thumbnail" string; a missing key throws and
                    // stops the loop.
                    sliderList.add(obj.getString("thumbnail"));
                }

                // The indicator is bound only once data has arrived, so its dot count matches the
                // pages.
                CircleIndicator3 indicator = findViewById(R.id.indicator);
                indicator.setViewPager(viewPager);

                adapter.notifyDataSetChanged();
                // With one page there is nothing to advance to, so no timer is posted.
                // removeCallbacks first makes sure a second load never runs two loops at once.
                if (sliderList.size() > 1) {
                    sliderHandler.removeCallbacks(sliderRunnable);
                    sliderHandler.postDelayed(sliderRunnable, 3000);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show());

        requestQueue.add(request);
    }



    /**
     * Stops the auto-advance while the screen is not visible.
     */
    @Override
    protected void onPause() {
        // Only the pending post is removed; the pager keeps its current page.
        super.onPause();
        // Stop slider when activity not visible
        sliderHandler.removeCallbacks(sliderRunnable);
    }

    /**
     * Restarts the timer after returning to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Start slider when activity resumes
        if (sliderList.size() > 1) {
            sliderHandler.removeCallbacks(sliderRunnable);
            // Removing first keeps a single loop if the timer was somehow still posted.
            sliderHandler.postDelayed(sliderRunnable, 3000);
        }
    }


    /**
     * Asks for confirmation before deleteAccount is called.
     */
    private void showDeleteAccnt() {



        // setCancelable(false) means back or an outside tap cannot close it; only Delete or Cancel
        // can.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete Account")
                .setMessage("Are you sure you want to permanently delete your account?\n\nThis action cannot be undone.")
                .setCancelable(false)
                .setPositiveButton("Delete", (dialog, which) -> {
                    deleteAccount();
                })
                .setNegativeButton("Cancel", null)
                .show();


    }

    /**
     * Deletes the account on the server for the id shown in the header, then clears the session on
     * success.
     */
    private void deleteAccount() {
        String userId = userid.getText().toString().trim();
        String url = "https://shopapi.example/delete_account.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    // The reply is trimmed, so "success" followed by a newline still counts.
                    if (response.trim().equals("success")) {
                        Toast.makeText(this, "Your account has been deleted.", Toast.LENGTH_LONG).show();

                        // Clear session and move to login
                        getSharedPreferences("UserSession", MODE_PRIVATE).edit().clear().apply();
                        Intent intent = new Intent(this, Activity_login.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // back from login cannot reach any screen of the deleted account.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other reply body is shown to the user verbatim as the toast text.
                        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sent as the form field "id".
                params.put("id", userId);
                return params;
            }
        };

        requestQueue.add(request);
    }




}
