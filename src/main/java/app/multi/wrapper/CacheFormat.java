package app.multi.wrapper;

/**
 * File types of the network cache and their extensions.
 */
public enum CacheFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    CacheFormat(String extension) {
        this.extension = extension;
    }

    // a file still being written carries this extension
    public String tempExtension() {
        return ".temp" + extension;
    }
}
