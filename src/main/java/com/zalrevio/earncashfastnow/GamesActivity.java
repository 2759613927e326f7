/*
 * Hosts a DownloadGames list on a screen of its own.
 */
package com.zalrevio.earncashfastnow;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrevio.earncashfastnow.fragments.offerstab.DownloadGames;

public class GamesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.games);
        // On recreation the fragment manager restores the earlier DownloadGames. Adding one only
        // on a fresh start keeps a second copy out of the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.games, DownloadGames.newInstance()).commit();
        }
    }
}
