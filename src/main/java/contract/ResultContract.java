/*
 * Narrows ActivityResultContract so that subclasses build the intent from a ComponentActivity and
 * an untyped input, while parseResult is left for them to supply.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * An activity-result contract whose intent is built from the activity that launches it; it
 * launches intents and gives back what parseResult makes of the reply.
 */
public abstract class ResultContract extends ActivityResultContract<Intent, Object> {

    public abstract Intent createIntent(ComponentActivity activity, Object input);

    @Override
    public final Intent createIntent(Context context, Intent input) {
        // The cast throws ClassCastException unless the launching context is a ComponentActivity;
        // the input is widened to Object to pick the abstract overload.
        return createIntent((ComponentActivity) context, (Object) input);
    }
}
