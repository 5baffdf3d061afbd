/*
 * Shows a back button and one HistoryFragment, tagged "historyfragment", in historyContainer.
 */
package com.obrezo.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obrezo.Fragment.HistoryFragment;
import com.obrezo.R;

/**
 * The user's saved cards (HistoryFragment), with a way back.
 */
public class HistoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        findViewById(R.id.iv_back_history).setOnClickListener(v -> finish());
        // Adding only without saved state keeps a recreated activity from putting a second
        // fragment over the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.historyContainer, new HistoryFragment(), "historyfragment")
                    .commit();
        }
    }
}
