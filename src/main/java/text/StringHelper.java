/*
 * Appends a number to text; for example, concat("v", 3) gives "v3".
 */
package text;

public final class StringHelper {

    public static String concat(String text, int number) {
        return text + number;
    }
}
