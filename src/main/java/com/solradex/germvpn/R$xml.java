/*
 * IDs of three XML resources; passing one to getXml yields a parser over that file's contents.
 */
package com.solradex.germvpn;

public final class R$xml {
    public static int backup_rules = 2132017152;
    public static int data_extraction_rules = 2132017153;
    public static int network_security_config = 2132017155;

    private R$xml() {
    }
}
