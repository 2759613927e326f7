/*
 * Base for the end-to-end tests. Each test gets a fresh BackendServer whose URL goes into the
 * app's Config before the body runs, and whatever server the field holds at the end is stopped.
 * Helpers drive the main looper, follow the activity launches the app requests, and read text from
 * views, the latest dialog and list rows.
 */
package com.zalrevio.earncashfastnow;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the stubs/ backend on 127.0.0.1, doing the host's part:
 * starting each activity the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    /**
     * A test may stop this server and assign a new one; it must then call pointAt again, since the
     * new server listens on another port.
     */
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        pointAt(backend);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static void pointAt(BackendServer server) {
        // url() already ends in a slash, so this gives .../api/. REQ_PAY is built from SERVER, so
        // it must be set after it.
        Config.SERVER = server.url() + "api/";
        Config.REQ_PAY = Config.SERVER + "pay";
        Config.ADGEM_WALL = server.url() + "wall";
    }

    /** A field of the signed-in user's record on the backend. */
    protected String stored(String field) {
        try {
            // demo-user is the uid that FirebaseAuth signs in here. user() returns the live stored
            // record, so this reads what the app last wrote.
            return backend.user("demo-user").getString(field);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The limit is wall time rather than looper time, because the backend answers on its own
        // thread.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the given one asked for, which must be of the expected class. */
    protected static <T extends android.app.Activity> T startNext(android.app.Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("opened " + next.getComponent().getClassName());
        }
        // The activity is built from the app's own intent so that its extras reach it; setup()
        // takes it through create, start and resume.
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The text of a view in the dialog shown last. */
    protected static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), id);
    }

    protected static void clickDialogButton() {
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row of a list, bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder of view type 0 is created and bound, so any position can be read whether
        // or not the list has laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Starts the launcher activity and then the home screen that it opens. */
    protected static HomeActivity startHome() {
        return startNext(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeActivity.class);
    }
}
