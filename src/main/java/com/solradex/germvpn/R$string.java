/*
 * IDs of string resources used for labels, messages, format patterns and configuration values;
 * code reads the text through getString or a view's text setter. The values rise in alphabetical
 * order of name with occasional gaps, and none are compile-time constants.
 */
package com.solradex.germvpn;

public final class R$string {
    /**
     * Numbering skips 2131820574 between agree_text and another_lnode, the first of several gaps,
     * so no string ID may be computed from another.
     */
    public static int about_us_title = 2131820571;
    public static int ad_text = 2131820572;
    public static int agree_text = 2131820573;
    public static int another_lnode = 2131820575;
    /**
     * The *_url entries are IDs of address strings; the address text itself is a resource value,
     * and code sees it only after getString.
     */
    public static int api_url = 2131820576;
    public static int app_name = 2131820577;
    public static int auto_text = 2131820579;
    public static int base_url = 2131820580;
    public static int bf_cbc_requires_legacy = 2131820581;
    /**
     * Rate units form a ladder from bits to gbits, but alphabetical numbering scrambles it:
     * bits_per_second 2131820582, gbits_per_second 2131820674, kbits_per_second 2131820713,
     * mbits_per_second 2131820765, so a formatter must map each magnitude to its field explicitly.
     */
    public static int bits_per_second = 2131820582;
    public static int building_configration = 2131820585;
    public static int built_by = 2131820586;
    public static int cancel_connection = 2131820587;
    public static int cannotparsecert = 2131820588;
    /**
     * Notification channel names and descriptions do not pair one to one: service has only a name
     * and deta only a description, so each text must be fetched through its own field.
     */
    public static int channel_description_background = 2131820589;
    public static int channel_description_deta = 2131820590;
    public static int channel_description_status = 2131820591;
    public static int channel_description_userreq = 2131820592;
    public static int channel_name_background = 2131820593;
    public static int channel_name_service = 2131820594;
    public static int channel_name_status = 2131820595;
    public static int channel_name_userreq = 2131820596;
    public static int click_on_the_rocket_to_connect = 2131820602;
    public static int close_vpn = 2131820603;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820604;
    public static int connecting = 2131820646;
    public static int connecting_vpn = 2131820647;
    public static int connection_failed_title = 2131820648;
    public static int connection_success_title = 2131820649;
    public static int consent_agreement_text = 2131820650;
    public static int crtext_requested = 2131820652;
    public static int custom_route_format_error = 2131820653;
    public static int data_download_name = 2131820654;
    public static int data_upload_name = 2131820655;
    public static int debug_build = 2131820656;
    public static int default_web_client_id = 2131820657;
    public static int deprecated_tls_remote = 2131820658;
    public static int disagree_text = 2131820659;
    public static int duration_name = 2131820660;
    public static int error_extapp_sign = 2131820661;
    public static int error_orbot_and_proxy_options = 2131820663;
    public static int error_rsa_sign = 2131820664;
    public static int failed_text_1 = 2131820668;
    public static int failed_text_2 = 2131820669;
    public static int faq = 2131820673;
    public static int gbits_per_second = 2131820674;
    public static int gcm_defaultSenderId = 2131820675;
    public static int germ_01 = 2131820676;
    public static int germ_02 = 2131820677;
    public static int germ_03 = 2131820678;
    public static int germ_04 = 2131820679;
    public static int germ_admob = 2131820680;
    public static int germ_agreement = 2131820681;
    public static int germ_clear = 2131820682;
    public static int germ_connect_inter = 2131820683;
    public static int germ_contact = 2131820684;
    public static int germ_disconnect_inter = 2131820685;
    public static int germ_exit_vpn = 2131820686;
    public static int germ_fb_id = 2131820687;
    public static int germ_fb_token = 2131820688;
    public static int germ_feedback = 2131820689;
    public static int germ_home_native = 2131820690;
    public static int germ_location_native = 2131820691;
    public static int germ_map_url = 2131820692;
    public static int germ_menu = 2131820693;
    public static int germ_notify = 2131820694;
    public static int germ_open_inter = 2131820695;
    public static int germ_optimal_line = 2131820696;
    public static int germ_percent = 2131820697;
    public static int germ_problem_description = 2131820698;
    public static int germ_query = 2131820699;
    public static int germ_refuse_use = 2131820700;
    public static int germ_seat = 2131820701;
    public static int germ_submit = 2131820702;
    public static int germ_update = 2131820703;
    public static int google_api_key = 2131820704;
    public static int google_app_id = 2131820705;
    public static int google_crash_reporting_api_key = 2131820706;
    public static int google_storage_bucket = 2131820707;
    public static int ipv4_format_error = 2131820710;
    public static int jelly_keystore_alphanumeric_bug = 2131820712;
    public static int kbits_per_second = 2131820713;
    /**
     * keyChainAccessError is camelCase while keychain_access and keychain_nocacert are snake case;
     * all three are distinct entries with their own IDs.
     */
    public static int keyChainAccessError = 2131820714;
    public static int keychain_access = 2131820715;
    public static int keychain_nocacert = 2131820716;
    public static int like_germvpn = 2131820717;
    public static int loading_text = 2131820718;
    public static int location_title = 2131820719;
    public static int mbits_per_second = 2131820765;
    public static int missing_ca_certificate = 2131820767;
    public static int missing_certificates = 2131820768;
    public static int missing_tlsauth = 2131820769;
    public static int mobile_info = 2131820770;
    public static int my_account_text = 2131820807;
    public static int no_ca_cert_selected = 2131820811;
    public static int no_error_found = 2131820812;
    public static int no_keystore_cert_selected = 2131820813;
    public static int no_orbotfound = 2131820814;
    public static int notifcation_title = 2131820815;
    public static int notifcation_title_notconnect = 2131820816;
    public static int notification_swutch = 2131820817;
    public static int official_build = 2131820818;
    public static int open_text = 2131820826;
    public static int openurl_requested = 2131820827;
    public static int openvpn3_nostatickeys = 2131820828;
    public static int openvpn3_pkcs12 = 2131820829;
    public static int openvpn3_socksproxy = 2131820830;
    public static int password = 2131820831;
    public static int pauseVPN = 2131820837;
    /**
     * percent_text and germ_percent are separate resources with different IDs; changing one's text
     * leaves the other unchanged.
     */
    public static int percent_text = 2131820838;
    public static int pkcs12_file_encryption_key = 2131820839;
    public static int privacy_policy_text = 2131820840;
    public static int private_key_password = 2131820841;
    public static int project_id = 2131820842;
    public static int query_url = 2131820843;
    public static int rate_us = 2131820844;
    public static int rate_us_text = 2131820845;
    public static int remote_no_server_selected = 2131820846;
    public static int resumevpn = 2131820847;
    public static int server_name = 2131820856;
    public static int session_ipv4string = 2131820857;
    public static int session_ipv6string = 2131820858;
    public static int setting_nar = 2131820859;
    public static int setting_title = 2131820860;
    public static int shareApps = 2131820861;
    public static int share_text = 2131820862;
    /**
     * Connection state labels, one per state, numbered alphabetically from state_add_routes
     * 2131820863 to state_waitorbot 2131820882; the numbers only reflect name order, so mapping a
     * state to its label needs an explicit table or a switch on the state.
     */
    public static int state_add_routes = 2131820863;
    public static int state_assign_ip = 2131820864;
    public static int state_auth = 2131820865;
    public static int state_auth_failed = 2131820866;
    public static int state_auth_pending = 2131820867;
    public static int state_connected = 2131820868;
    public static int state_connecting = 2131820869;
    public static int state_disconnected = 2131820870;
    public static int state_exiting = 2131820871;
    public static int state_get_config = 2131820872;
    public static int state_nonetwork = 2131820873;
    public static int state_noprocess = 2131820874;
    public static int state_reconnecting = 2131820875;
    public static int state_resolve = 2131820876;
    public static int state_screenoff = 2131820877;
    public static int state_tcp_connect = 2131820878;
    public static int state_userpause = 2131820879;
    public static int state_wait = 2131820880;
    public static int state_waitconnectretry = 2131820881;
    public static int state_waitorbot = 2131820882;
    public static int statusline_bytecount = 2131820884;
    public static int success_text = 2131820885;
    public static int tcp_text = 2131820886;
    public static int term_of_user = 2131820887;
    public static int unconnected = 2131820888;
    public static int unhandled_exception = 2131820889;
    public static int unhandled_exception_context = 2131820890;
    public static int unknown_state = 2131820891;
    /**
     * Volume units run byte, gbyte, kbyte, mbyte in ID order (2131820892 to 2131820895), not by
     * size, so a byte formatter must pick the field for each magnitude by name.
     */
    public static int volume_byte = 2131820892;
    public static int volume_gbyte = 2131820893;
    public static int volume_kbyte = 2131820894;
    public static int volume_mbyte = 2131820895;
    public static int wait_text = 2131820896;
    public static int zero = 2131820897;

    /**
     * Private constructor so the holder cannot be instantiated from outside; all access goes
     * through the static fields.
     */
    private R$string() {
    }
}
