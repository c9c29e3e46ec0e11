/*
 * Dials a code made of a fixed prefix, the digits typed in the entry field and a closing hash.
 * onCreate binds the field, and the tap handler builds an ACTION_CALL intent and starts it only
 * when the call-phone permission is already held.
 */
package com.ixbeza;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class AddTelenorCardActivity extends AppCompatActivity {
    Button mDailBtn;
    EditText mNumberEt;
    String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_telenor_card);
        mNumberEt= (EditText) findViewById(R.id.numberEt);
        mDailBtn= (Button) findViewById(R.id.telenordailBtn);
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void telenorcardadded(View view){

        Intent intent=new Intent(Intent.ACTION_CALL);
        number=mNumberEt.getText().toString().trim();
        // Uri.encode leaves stars as they are but turns the hash into %23, so it is not read as a
        // URI fragment; typed 1234 gives tel:*555*1234%23.
        intent.setData(Uri.parse("tel:"+ Uri.encode("*555*")+number+Uri.encode("#")));
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED){
            // Without the permission, this tap dials nothing and only asks for it with request
            // code 1; a later tap, once it is granted, places the call.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},1);
            return;
        }
        else {
            startActivity(intent);
        }

    }
}
