/*
 * Handles the back arrows of two screens; kind selects the action and decides how target is cast,
 * so the pair must match.
 */
package listener;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;

import binding.MainViews;

/**
 * Return arrows: kind 4 closes the main screen's drawer (target: its MainViews), kind 5 closes
 * the text screen (target: the activity).
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 4 or 5 does nothing. A target of the wrong type for its kind throws
        // ClassCastException on click.
        switch (kind) {
            case 4:
                ((MainViews) target).drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case 5:
                ((Activity) target).finish();
                break;
        }
    }
}
