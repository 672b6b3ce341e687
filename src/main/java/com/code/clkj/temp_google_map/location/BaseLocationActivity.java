package com.code.clkj.temp_google_map.location;

import android.support.v7.app.AppCompatActivity;

/**
 * base of the library's location screens; the app uses only its name (as a log tag)
 */
public abstract class BaseLocationActivity extends AppCompatActivity {
}
