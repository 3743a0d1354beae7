package com.example.gazirbag;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start command (README), not one of the tests: with the stub server running (TestApp), it
 * starts the manifest's launcher activity on Robolectric, the Android host here, and prints what
 * its screen shows.
 */
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity first = launch();
        System.out.println(first.getClass().getSimpleName() + " shows:");
        print(first.getWindow().getDecorView());
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof EditText ? "field" : view instanceof Button ? "button" : "text";
            System.out.println("  " + kind + ": " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
