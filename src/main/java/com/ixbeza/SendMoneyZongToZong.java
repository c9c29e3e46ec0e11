/*
 * Builds a dial string from a fixed prefix, the two trimmed field entries joined by a star, and a
 * closing hash, then calls it. onCreate binds both fields, and the handler starts the call only if
 * the call-phone permission is granted.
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

public class SendMoneyZongToZong extends AppCompatActivity {
    Button mDailBtn;
    EditText mNumberEt;
    String number;
    EditText mNumberMt;
    String number1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_zong_to_zong);
        mNumberEt= (EditText) findViewById(R.id.numberEt);
        mDailBtn= (Button) findViewById(R.id.dailBtn);
        mNumberMt=(EditText) findViewById(R.id.numberMt);

    }
    @RequiresApi(api = Build.VERSION_CODES.M)

    public void sendzongtozong (View view){

        number=mNumberEt.getText().toString().trim();
        number1=mNumberMt.getText().toString().trim();
        Intent intent=new Intent(Intent.ACTION_CALL);
        // Only the fixed parts are passed to Uri.encode, which keeps stars and escapes the hash as
        // %23; entries 444 and 10 give tel:*828*444*10%23.
        intent.setData(Uri.parse("tel:"+Uri.encode("*828*")+number+Uri.encode("*")+number1+Uri.encode("#")));

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED){
            // When the permission is absent, this tap only requests it and returns; the user must
            // tap again after granting it.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},1);
            return;
        }
        else {
            startActivity(intent);
        }

    }
}
