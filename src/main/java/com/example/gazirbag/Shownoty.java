/*
 * Fetches notification messages from a server with a Volley GET request and lists them in a grid,
 * showing a "no notifications" text when the list is empty. onCreate binds both views before
 * starting the request, because the response callback writes to them. A parse or network failure
 * only shows a toast and leaves the grid as it was.
 */
package com.example.gazirbag;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Shownoty extends AppCompatActivity {

    GridView gridView;
    TextView noNotyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shownoty);

        gridView = findViewById(R.id.notygirdview);
        noNotyText = findViewById(R.id.no_noty_text);

        fetchNotifications();
    }

    private void fetchNotifications() {
        String url = "https://shopapi.example/get_notifications.php";

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        // The response must be a JSON array of objects, each with a "message"
                        // string; one missing key throws and drops the whole list.
                        JSONArray arr = new JSONArray(response);
                        ArrayList<String> messages = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            messages.add(arr.getJSONObject(i).getString("message"));
                        }
                        // Each message fills the noty_message view of one noty_item card.
                        gridView.setAdapter(new ArrayAdapter<>(this, R.layout.noty_item, R.id.noty_message, messages));
                        // A response of "[]" gives an empty list, so the placeholder text shows.
                        noNotyText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                    } catch (JSONException e) {
                        Toast.makeText(this, "Error parsing response", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show());

        // Each call creates a new request queue.
        Volley.newRequestQueue(this).add(request);
    }
}
