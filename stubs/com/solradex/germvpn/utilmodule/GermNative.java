// Stands in for the app's native FAQ library (GermNative's texts live in a native .so that is not
// here): each slot gives a placeholder that names it, not the FAQ text.
package com.solradex.germvpn.utilmodule;

public final class GermNative {

    /**
     * Slots 1-4 are the questions, 5-8 their answers.
     */
    public static String getResourcesString(int slot) {
        return slot <= 4 ? "Question " + slot : "Answer " + (slot - 4);
    }
}
