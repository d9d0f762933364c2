/*
 * Empty marker interface; implementors supply no methods.
 */
package app.encoding;

public interface EncodingTag {
}
