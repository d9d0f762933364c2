/*
 * Wraps one install-referrer client built from a context, and its calls must run in order: start
 * connects, getInstallReferrer reads once the listener reports the connection ready, and release
 * ends the connection.
 */
package agreement;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/**
 * The Play install-referrer connection, opened on the first run while the agreement shows.
 */
public final class UserAgreementManager {
    /**
     * Built once per manager and never replaced, so every call acts on the same connection.
     */
    public final InstallReferrerClient client;

    public UserAgreementManager(Context context) {
        client = InstallReferrerClient.newBuilder(context).build();
    }

    public void start(InstallReferrerStateListener listener) {
        client.startConnection(listener);
    }

    /**
     * The referrer details; only valid after the listener was told the connection is ready.
     */
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        // A RemoteException from the client reaches the caller uncaught.
        return client.getInstallReferrer();
    }

    public void release() {
        client.endConnection();
    }
}
