/*
 * Parsing and conversion must run in order: parseConfig fills options, and convertProfile reads
 * only that map. A directive keeps its first occurrence, while an inline block keeps its last.
 * convertProfile checks remote and proto, applies OpenVPN defaults where they are absent, and
 * leaves any missing block null. Errors in either step surface as VpnException.
 */
package android.support.v4.media;

import com.solradex.germvpn.vpnmodule.core.VpnException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import profile.CertVerifier;

/**
 * Tunnel config parser. parseConfig reads the OpenVPN-style text that AdAnalytics.readTunnel builds
 * (client, dev, proto, remote, inline <ca>/<cert>/<key> blocks); convertProfile turns it into
 * a CertVerifier profile. Directives it doesn't use are read and ignored.
 */
public final class TunnelConfigParser {
    /** The caller's kind code (6 from the main screen); parsing is the same for every kind. */
    public final int kind;
    /**
     * Directive name to its arguments. An inline block is kept under "<name>" with its text as the
     * single argument, apart from a directive that names a file.
     */
    public final Map<String, String[]> options = new HashMap<>();

    public TunnelConfigParser(int kind) {
        this.kind = kind;
    }

    public void parseConfig(Reader reader) throws IOException, VpnException {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            // Trimming comes before every check, so indented directives and tags are recognised.
            line = line.trim();
            // Blank lines and # or ; comments carry nothing
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            // A closing tag that reaches this point has no open block, because the block loop
            // consumes its own closing line.
            if (line.startsWith("</")) {
                throw new VpnException("closing tag without block: " + line);
            }
            if (line.startsWith("<") && line.endsWith(">")) {
                // Inline block: every line up to the matching closing tag is its text
                String name = line.substring(1, line.length() - 1);
                StringBuilder text = new StringBuilder();
                String inner;
                // The closing line must read exactly "</name>", and end of input reached first
                // throws. Inner lines are trimmed and each gets a newline, so "<ca>", "AB",
                // "</ca>" stores "AB\n".
                while (!("</" + name + ">").equals(inner = lines.readLine())) {
                    if (inner == null) {
                        throw new VpnException("unterminated inline block <" + name + ">");
                    }
                    text.append(inner.trim()).append('\n');
                }
                // A repeated block replaces the earlier one.
                options.put("<" + name + ">", new String[]{text.toString()});
                continue;
            }
            String[] words = line.split("\\s+");
            String[] args = new String[words.length - 1];
            System.arraycopy(words, 1, args, 0, args.length);
            // The first remote is the one to connect to
            options.putIfAbsent(words[0], args);
        }
        // Empty input, or input holding only blanks and comments, is rejected.
        if (options.isEmpty()) {
            throw new VpnException("config holds no directives");
        }
    }

    public CertVerifier convertProfile() throws VpnException {
        CertVerifier profile = new CertVerifier();
        String[] remote = options.get("remote");
        // Without a remote, the host and port stay as CertVerifier sets them.
        if (remote != null) {
            if (remote.length == 0) {
                throw new VpnException("remote without host");
            }
            profile.mRemoteHost = remote[0];
            // OpenVPN's port when the remote names none
            profile.mRemotePort = 1194;
            if (remote.length > 1) {
                try {
                    profile.mRemotePort = Integer.parseInt(remote[1]);
                } catch (NumberFormatException e) {
                    // "remote h abc" sets -1, which the range check then rejects, as it would port
                    // 0 or 70000.
                    profile.mRemotePort = -1;
                }
                if (profile.mRemotePort < 1 || profile.mRemotePort > 65535) {
                    throw new VpnException("bad port number: " + remote[1]);
                }
            }
        }
        String[] proto = options.get("proto");
        if (proto != null) {
            // The proto may be tcp, tcp-client, tcp4, udp, udp6 ...: only the transport matters.
            String name = proto.length > 0 ? proto[0] : "";
            // A bare "proto" gives "", which matches neither prefix; "udp6" selects UDP and
            // "tcp-client" selects TCP.
            if (!name.startsWith("tcp") && !name.startsWith("udp")) {
                throw new VpnException("bad proto: " + name);
            }
            profile.mUseUdp = name.startsWith("udp");
        } else {
            // OpenVPN runs over UDP unless told otherwise
            profile.mUseUdp = true;
        }
        profile.mCa = block("ca");
        profile.mCert = block("cert");
        profile.mKey = block("key");
        return profile;
    }

    String block(String name) {
        String[] value = options.get("<" + name + ">");
        // A missing block yields null, as does an empty value array.
        return value == null || value.length == 0 ? null : value[0];
    }
}
