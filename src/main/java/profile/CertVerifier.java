/*
 * A serializable VPN profile: the remote host, port and protocol, plus inline CA, client
 * certificate and key texts. checkProfile reports the first missing piece as a string resource id,
 * getExternalCertificates lists the texts that are present, and getStartServiceIntent builds the
 * Intent that starts GermVpnService. Profiles are saved with Java serialization, so adding,
 * removing or retyping fields affects whether stored profiles can be read back.
 */
package profile;

import android.content.Context;
import android.content.Intent;

import com.solradex.germvpn.R;
import com.solradex.germvpn.vpnmodule.core.GermVpnService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A VPN profile built by the tunnel config parser: the remote to connect to and the inline
 * certificates. The main screen marks it temporary, stores it in VpnProfileStore and saves it with
 * Java serialization before starting the VPN service.
 */
public class CertVerifier implements Serializable {
    /**
     * Deserializing fails with InvalidClassException when a saved profile's version differs from
     * this one.
     */
    private static final long serialVersionUID = 1L;

    public boolean mAllowedAppsVpnAreDisallowed;
    public String mProfileCreator;
    public boolean mTemporaryProfile;
    public int mVersion;
    public String mRemoteHost;
    public int mRemotePort;
    public boolean mUseUdp;
    public String mCa;
    public String mCert;
    public String mKey;
    /**
     * A random UUID is drawn for each new profile; deserialization restores the saved value
     * instead of drawing a new one.
     */
    private final UUID mUuid = UUID.randomUUID();

    public UUID getUUID() {
        return mUuid;
    }

    /**
     * Returns R.string.no_error_found, or the message id of the first missing piece: the remote,
     * then the CA, then the client certificate and key.
     */
    public int checkProfile(Context context) {
        // A host that is whitespace only counts as missing, because isEmpty trims first.
        if (isEmpty(mRemoteHost)) {
            return R.string.remote_no_server_selected;
        }
        if (isEmpty(mCa)) {
            return R.string.missing_ca_certificate;
        }
        // A missing certificate or a missing key gives the same message; the host and CA are
        // checked first, so only the first gap is reported.
        if (isEmpty(mCert) || isEmpty(mKey)) {
            return R.string.missing_certificates;
        }
        return R.string.no_error_found;
    }

    /**
     * The Intent that starts the app's VPN service for this profile; reason (may be null) says why.
     */
    public Intent getStartServiceIntent(Context context, String reason) {
        // An explicit component Intent, so it can only start the app's own service.
        Intent intent = new Intent(context, GermVpnService.class);
        // A null reason leaves out the startReason extra entirely, instead of storing null.
        if (reason != null) {
            intent.putExtra("startReason", reason);
        }
        return intent;
    }

    /**
     * The certificate texts the profile carries, in CA, client certificate, key order; none gives
     * an empty array.
     */
    public String[] getExternalCertificates(Context context) {
        List<String> texts = new ArrayList<>();
        // Keeps CA, certificate, key order and skips empty texts; for example, only a CA and a key
        // give a two-element array.
        for (String text : new String[]{mCa, mCert, mKey}) {
            if (!isEmpty(text)) {
                texts.add(text);
            }
        }
        return texts.toArray(new String[0]);
    }

    static boolean isEmpty(String text) {
        // Null, an empty string and whitespace-only text all count as empty.
        return text == null || text.trim().isEmpty();
    }
}
