/*
 * Shows the activity_marketing_tag layout on creation; it has no fields, reads no extras and
 * returns no result.
 */
package com.cytatix.wodada.ui.activity.member;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cytatix.wodada.R;

public class MarketingTagActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_tag);
    }
}
