package service;

import android.os.Binder;

/**
 * GermUpdateService's binder; clients only start the service, so it carries nothing.
 */
public final class UpdateBinder extends Binder {
}
