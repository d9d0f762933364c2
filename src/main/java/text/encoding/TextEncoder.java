/*
 * Converts text, digit strings and raw bytes into numeric values that are appended as chars to a
 * StringBuilder. encodeSegment maps each character to values below 30 across four sub-modes, using
 * the letter tests and the decodeA and decodeB tables built in the static block. It then packs
 * pairs of values into base-30 values and returns the mode in effect at the end. encodeNumeric and
 * encodeBytes instead turn their input into base-900 values, using BigInteger or 48-bit long
 * arithmetic.
 */
package text.encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class TextEncoder {

    public static final byte[] alphabetA = {};

    public static final byte[] alphabetB = {};

    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;

    // Reverse lookups: character -> index in alphabetA / alphabetB, or -1
    public static final byte [] decodeA = new byte [128];
    public static final byte [] decodeB = new byte [128];
    static {
        // The table is filled with -1 first, so any char absent from the alphabet reads as not
        // present.
        Arrays.fill(decodeA, (byte) -1);
        for (int i = 0; i < alphabetA.length; i++) {
            byte value = alphabetA[i];
            // Only positive bytes are stored, which keeps negative values out of the array index.
            // Zero is skipped as well.
            if (value > 0) {
                decodeA[value] = (byte) i;
            }
        }
        Arrays.fill(decodeB, (byte) -1);
        for (int i = 0; i < alphabetB.length; i++) {
            byte value = alphabetB[i];
            if (value > 0) {
                decodeB[value] = (byte) i;
            }
        }
    }

    /** Text encoding only */
    public static boolean isLowerOrSpace(char ch) {
        // Space counts as both lower and upper, so a space never forces a change between the two
        // letter modes.
        return ch == 0x20 || (ch >= 'a' && ch <= 'z');
    }

    /** Text encoding only */
    public static boolean isUpperOrSpace(char ch) {
        return ch == 0x20 || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * Encodes digits as base-900 values, up to 44 digits at a time.
     */
    public static void encodeNumeric(int startpos, int count, String msg, StringBuilder sb) {
        int idx = 0;
        StringBuilder tmp = new StringBuilder(count / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);
        while (idx < count) {
            tmp.setLength(0);
            // Each group has at most 44 digits, so 100 digits are split into groups of 44, 44 and
            // 12.
            int len = Math.min(44, count - idx);
            // The prepended 1 keeps leading zeros. For example, 1234 becomes 11234, which gives
            // 11234 mod 900 = 434 and 11234 / 900 = 12. tmp then holds 434, 12, and the values are
            // appended as 12, 434.
            String part = '1' + msg.substring(startpos + idx, startpos + idx + len);
            BigInteger bigint = new BigInteger(part);
            do {
                tmp.append((char)bigint.mod(num900).intValue());
                bigint = bigint.divide(num900);
            } while (!bigint.equals(zero));
            // Reverse output
            for (int i = tmp.length() - 1; i >=0; i--) {
                sb.append(tmp.charAt(i));            
            }
            idx += len;
        }
    }

    /**
     * Encodes text as values below 30, switching modes as needed,
     * and returns the mode in effect at the end.
     */
    public static int encodeSegment(CharSequence msg, int offset, int count, StringBuilder sb, int mode) {
        // temp collects one value per character plus any switch values, and it is packed into sb
        // only after the loop ends.
        StringBuilder temp = new StringBuilder(count);
        int end = offset + count;
        // A mode switch re-reads the same character, so the index only advances at the end
        for (int i = offset; ; ) {
            char c;
            switch (mode) {
                case 0: // Upper
                    c = msg.charAt(i);
                    if (isUpperOrSpace(c)) {
                        if (c == ' ') {
                            temp.append((char) 26);
                        } else {
                            temp.append((char) (c - 65));
                        }
                    } else {
                        // Writing 27 latches into lower mode, and the same letter is then encoded
                        // again under that mode.
                        if (isLowerOrSpace(c)) {
                            temp.append((char) 27);
                            mode = 1;
                            continue;

                        } else if (decodeA[c] != -1) {
                            temp.append((char) 28);
                            mode = 2;
                            continue;
                        } else {
                            // A character that is neither a letter nor in alphabetA is written as
                            // 29 followed by its alphabetB index, and upper mode stays in effect.
                            temp.append((char) 29);
                            temp.append((char) decodeB[c]);
                            break;
                        }
                    }
                    break;
                case 1: // Lower
                    c = msg.charAt(i);
                    if (isLowerOrSpace(c)) {
                        if (c == ' ') {
                            temp.append((char) 26);
                        } else {
                            temp.append((char) (c - 97));
                        }
                    } else {
                        if (isUpperOrSpace(c)) {
                            // An uppercase letter inside lower mode is written as 27 plus its
                            // value without leaving lower mode, so 'C' gives 27, 2.
                            temp.append((char) 27);
                            temp.append((char) (c - 65));
                        } else if (decodeA[c] != -1) {
                            temp.append((char) 28);
                            mode = 2;
                            continue;
                        } else {
                            temp.append((char) 29);
                            temp.append((char) decodeB[c]);
                        }
                    }
                    break;
                case 2: // Characters of alphabetA
                    c = msg.charAt(i);
                    if (decodeA[c] != -1) {
                        temp.append((char) decodeA[c]);
                    } else if (isUpperOrSpace(c)) {
                        temp.append((char) 28);
                        mode = 0;
                        continue;
                    } else if (isLowerOrSpace(c)) {
                        temp.append((char) 27);
                        mode = 1;
                        continue;
                    } else {
                        // Mode 3 is entered only when the next character is also in alphabetB.
                        // Otherwise this single character is written as 29 plus its index.
                        if (i + 1 < count && decodeB[msg.charAt(i + 1)] != -1) {
                            temp.append((char) 25);
                            mode = 3;
                            continue;
                        } else {
                            temp.append((char) 29);
                            temp.append((char) decodeB[c]);
                        }
                    }
                    break;
                default: // Characters of alphabetB
                    c = msg.charAt(i);
                    if (decodeB[c] != -1) {
                        temp.append((char) decodeB[c]);
                    } else {
                        // Leaving mode 3 always returns to upper mode through the value 29.
                        temp.append((char) 29);
                        mode = 0;
                        continue;
                    }
            }
            // The index moves forward only here, after a character has actually been written.
            if (++i >= end) {
                break;
            }
        }
        // Combine each pair of values into one base-30 value; an odd last value is padded with 29.
        int code = 0;
        int length = temp.length();
        for (int i = 0; i < length; i++) {
            if (i % 2 != 0) {
                // For example, the values 7 and 4 pack to 7*30+4 = 214.
                code = temp.charAt(i) + (code * 30);
                sb.append((char) code);
            } else {
                code = temp.charAt(i);
            }
        }
        if (length % 2 != 0) {
            // For example, a lone final 11 becomes 11*30+29 = 359.
            code = (code * 30) + 29;
            sb.append((char) code);
        }
        // The result reflects any latch made inside the segment. One-character shifts, such as 27
        // from lower mode, leave it unchanged.
        return mode;
    }

    /**
     * Encodes bytes, six at a time as five base-900 values, the rest one value each.
     */
    public static void encodeBytes(byte[] msg, int count, int mode, StringBuilder sb) {
        // The header is 913 for one byte with mode 0, and 924 when count is a multiple of six,
        // including zero. Every other case gets 901, so a count of 8 gives 901.
        if (count == 1 && mode == 0) {
            sb.append((char) 913);
        } else if ((count % 6) == 0) {
            sb.append((char) 924);
        } else {
            sb.append((char) 901);
        }
        int idx = 0;
        int end = count;
        // With fewer than six bytes, idx stays 0 and the last loop writes every byte raw.
        if (count >= 6) {
            long t;
            long[] tmp = new long[5];            
            for (idx = 0; (count - idx) >= 6; idx += 6) {
                // Six bytes form a 48-bit value, which fits in a long. Five base-900 digits are
                // enough because 900^5 is larger than 2^48.
                t = 0;
                for (int i = 0; i < 6; i++) {
                    t <<= 8;
                    // The mask with 0xff reads each byte as 0 to 255 instead of a sign-extended
                    // negative.
                    t += msg[idx + i] & 0xff;
                }
                for (int i = 0; i < 5; i++) {
                    tmp[i] = t % 900;
                    t /= 900;
                }
                // tmp holds the digits least significant first, so they are walked backwards to
                // append the most significant first.
                for (int i = tmp.length - 1; i >= 0; i--) {
                    sb.append((char) tmp[i]);
                }
            }
        }
        // Leftover bytes, such as the last two of eight, are appended as one value each.
        for (int i = idx; i < end; i++) {
            sb.append((char) (msg[i] & 0xff));
        }
    }
}
