/*
 * Logs a shop user in against the server and keeps the session in the UserSession preferences. On
 * create, a stored non-empty id skips the form and opens home. Otherwise the button checks that
 * both fields are filled and calls login, which posts them with Volley. A success response writes
 * five profile keys and then opens home. Any other status toasts the server's message.
 */
package com.example.gazirbag;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_login extends AppCompatActivity {

    EditText mobile, password;
    Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A user who is already logged in goes straight to the home screen
        SharedPreferences sp = getSharedPreferences("UserSession", MODE_PRIVATE);
        if (!sp.getString("id", "").isEmpty()) {
            openHome();
            // Return before setContentView: the screen is already finishing, so its views are
            // never inflated or wired.
            return;
        }

        setContentView(R.layout.activity_login);

        mobile = findViewById(R.id.lmobil);
        password = findViewById(R.id.lpass);
        loginButton = findViewById(R.id.loginButton);

        loginButton.setOnClickListener(v -> {
            String number = mobile.getText().toString().trim();
            // Only the number is trimmed; the password is sent exactly as typed, spaces included.
            String pass = password.getText().toString();
            if (number.isEmpty() || pass.isEmpty()) {
                Toast.makeText(this, "Enter mobile number and password", Toast.LENGTH_SHORT).show();
                return;
            }
            login(number, pass);
        });
    }

    private void login(String number, String pass) {
        String url = "https://shopapi.example/login.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // getString throws JSONException when a key such as status is absent,
                        // which lands in the parse-error toast instead of crashing.
                        if (obj.getString("status").equals("success")) {
                            // The keys MainActivity reads
                            getSharedPreferences("UserSession", MODE_PRIVATE).edit()
                                    .putString("shopname", obj.getString("shopname"))
                                    .putString("id", obj.getString("id"))
                                    .putString("owner", obj.getString("owner"))
                                    .putString("due", obj.getString("due"))
                                    .putString("number", obj.getString("number"))
                                    .apply();
                            // Runs after apply(), which updates the in-memory preferences at once,
                            // so the next screen sees the new keys before the disk write ends.
                            openHome();
                        } else {
                            Toast.makeText(this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(this, "Error parsing response", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("number", number);
                params.put("password", pass);
                return params;
            }
        };

        Volley.newRequestQueue(this).add(request);
    }

    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here keeps Back from returning to the login form.
        finish();
    }
}
