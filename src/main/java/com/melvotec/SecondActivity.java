package com.melvotec;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Static screen. Everything shown comes from activity_second, with no code behind it.
 */
public class SecondActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
    }
}
