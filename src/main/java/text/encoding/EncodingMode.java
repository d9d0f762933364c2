package text.encoding;

public enum EncodingMode {

    AUTO,

    /**
     * Text encoding method.
     */
    TEXT,

    /**
     * Byte (binary) encoding method.
     */
    BYTE,

    NUMERIC
}
