package android.support.v4.media;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * kind 22: shxKia is an empty list.
 * kind 23: builds the upload scheduler's settings: shxKia maps each priority to its timing,
 * syfLsMCF holds the clock.
 * (Context): finds the data-transport backend factory for a backend name.
 */
public class JICmHChWpm_2 {
    public final int kind;
    public Object shxKia;
    public Object syfLsMCF;

    public JICmHChWpm_2(int kind) {
        this.kind = kind;
        this.shxKia = kind == 22 ? new ArrayList() : new HashMap();
    }

    public JICmHChWpm_2(Context context) {
        this.kind = 0;
        this.syfLsMCF = context;
    }

    // The app ships one backend, "cct"; any other name has no factory.
    public CctBackendFactory ZNWLZZFT(String backendName) {
        return "cct".equals(backendName) ? new CctBackendFactory() : null;
    }
}
