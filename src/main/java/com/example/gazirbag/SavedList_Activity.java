package com.example.gazirbag;

import androidx.appcompat.app.AppCompatActivity;

public class SavedList_Activity extends AppCompatActivity {

    // The logged-in user's id and due amount, set by MainActivity
    public static String id_2 = "";
    public static String dueamount = "";
}
