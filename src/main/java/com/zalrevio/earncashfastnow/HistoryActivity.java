/*
 * Shows the history list: a RecyclerView from the history layout gets a HistoryAdapter built on
 * this activity. Nothing here fetches or refreshes data.
 */
package com.zalrevio.earncashfastnow;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.earncashfastnow.adapters.HistoryAdapter;

public class HistoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);
        RecyclerView history = findViewById(R.id.history);
        history.setAdapter(new HistoryAdapter(this));
    }
}
