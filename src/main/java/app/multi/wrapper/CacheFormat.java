/*
 * Each constant carries its extension, and the temporary form puts ".temp" before it, so JSON
 * gives ".json" and ".temp.json".
 */
package app.multi.wrapper;

/**
 * File types of the network cache and their extensions.
 */
public enum CacheFormat {
    JSON(".json");

    public final String extension;

    CacheFormat(String extension) {
        this.extension = extension;
    }

    // A file still being written carries this extension.
    public String tempExtension() {
        return ".temp" + extension;
    }
}
