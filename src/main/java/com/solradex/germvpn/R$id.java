/*
 * View IDs that code passes to findViewById to reach widgets in inflated layouts. The values are
 * distinct and rise in alphabetical order of name, mostly in steps of one, so their numeric order
 * says nothing about screen position.
 */
package com.solradex.germvpn;

public final class R$id {
    public static int germ_about_us_faq = 2131296466;
    public static int germ_about_us_feed = 2131296467;
    public static int germ_about_us_privacy = 2131296468;
    public static int germ_about_us_rate = 2131296469;
    public static int germ_about_us_return = 2131296470;
    public static int germ_about_us_share = 2131296471;
    public static int germ_about_us_terms = 2131296472;
    public static int germ_about_us_version = 2131296473;
    public static int germ_agreement_button = 2131296474;
    public static int germ_agreement_disagree = 2131296475;
    public static int germ_agreement_info = 2131296476;
    public static int germ_agreement_linear = 2131296477;
    public static int germ_agreement_privacy = 2131296478;
    public static int germ_agreement_terms = 2131296479;
    public static int germ_agreement_title = 2131296480;
    /**
     * Answer IDs pair by number with germ_question_text_1 to _4 further down; because numbering is
     * alphabetical, germ_answer_1 2131296481 and germ_question_text_1 2131296546 are far apart, so
     * pairing must go by name, not by offset.
     */
    public static int germ_answer_1 = 2131296481;
    public static int germ_answer_2 = 2131296482;
    public static int germ_answer_3 = 2131296483;
    public static int germ_answer_4 = 2131296484;
    /**
     * The big_ and small_ sets are parallel, but only the big set has an image view ID
     * (germ_big_image_view); findViewById returns null for any ID absent from the inflated layout,
     * so check the result before use.
     */
    public static int germ_big_button_view = 2131296485;
    public static int germ_big_image_view = 2131296486;
    public static int germ_big_media_view = 2131296487;
    public static int germ_big_rate_view = 2131296488;
    public static int germ_big_text_view = 2131296489;
    public static int germ_big_title_view = 2131296490;
    public static int germ_city_text = 2131296491;
    public static int germ_connect_button = 2131296492;
    public static int germ_country_image = 2131296493;
    public static int germ_country_text = 2131296494;
    public static int germ_data_download_text = 2131296495;
    public static int germ_data_upload_text = 2131296496;
    public static int germ_dialog_anim = 2131296497;
    public static int germ_dialog_image = 2131296498;
    public static int germ_dialog_left = 2131296499;
    public static int germ_dialog_linear = 2131296500;
    public static int germ_dialog_right = 2131296501;
    public static int germ_dialog_text = 2131296502;
    public static int germ_duration_text = 2131296503;
    public static int germ_failed_return = 2131296504;
    public static int germ_failed_text_one = 2131296505;
    public static int germ_failed_text_three = 2131296506;
    public static int germ_failed_text_two = 2131296507;
    public static int germ_fb_edittext1 = 2131296508;
    public static int germ_fb_edittext2 = 2131296509;
    public static int germ_fb_return = 2131296510;
    /**
     * The tree IDs do not follow step order: germ_first_tree 2131296511, germ_four_tree
     * 2131296512, germ_second_tree 2131296550, germ_third_tree 2131296564, because numbering is
     * alphabetical; code stepping through them needs an explicit list.
     */
    public static int germ_first_tree = 2131296511;
    public static int germ_four_tree = 2131296512;
    /**
     * Only views 1, 4 and 7 of the fqa set have IDs, so a loop over consecutive numbers would ask
     * for names that do not exist.
     */
    public static int germ_fqa_view1 = 2131296513;
    public static int germ_fqa_view4 = 2131296514;
    public static int germ_fqa_view7 = 2131296515;
    public static int germ_hello_anim = 2131296516;
    public static int germ_hello_appname = 2131296517;
    public static int germ_hello_image = 2131296518;
    public static int germ_hello_version = 2131296519;
    public static int germ_item_flag = 2131296520;
    public static int germ_item_layout = 2131296521;
    public static int germ_item_load = 2131296522;
    public static int germ_item_speed = 2131296523;
    public static int germ_item_text = 2131296524;
    public static int germ_item_type = 2131296525;
    public static int germ_loading_linear = 2131296526;
    public static int germ_loc_fasted = 2131296527;
    public static int germ_loc_fasted_anim = 2131296528;
    public static int germ_loc_fasted_speed = 2131296529;
    public static int germ_main_flag = 2131296530;
    public static int germ_main_more = 2131296531;
    public static int germ_main_navigation = 2131296532;
    public static int germ_main_position = 2131296533;
    public static int germ_main_progress_layout = 2131296534;
    public static int germ_main_progress_text = 2131296535;
    public static int germ_main_query = 2131296536;
    public static int germ_main_server_name = 2131296537;
    public static int germ_main_share = 2131296538;
    public static int germ_main_switch = 2131296539;
    public static int germ_native_frame = 2131296540;
    public static int germ_nodes_list = 2131296541;
    public static int germ_nodes_refresh = 2131296542;
    public static int germ_nodes_return = 2131296543;
    public static int germ_question_return_image = 2131296544;
    public static int germ_question_tag1 = 2131296545;
    public static int germ_question_text_1 = 2131296546;
    public static int germ_question_text_2 = 2131296547;
    public static int germ_question_text_3 = 2131296548;
    public static int germ_question_text_4 = 2131296549;
    public static int germ_second_tree = 2131296550;
    public static int germ_small_button_view = 2131296551;
    public static int germ_small_media_view = 2131296552;
    public static int germ_small_rate_view = 2131296553;
    public static int germ_small_text_view = 2131296554;
    public static int germ_small_title_view = 2131296555;
    public static int germ_submit_com_button = 2131296556;
    public static int germ_success_frame = 2131296557;
    public static int germ_success_image = 2131296558;
    public static int germ_success_refresh = 2131296559;
    public static int germ_success_return = 2131296560;
    public static int germ_text_return = 2131296561;
    public static int germ_text_title = 2131296562;
    public static int germ_textview = 2131296563;
    public static int germ_third_tree = 2131296564;
    /**
     * germ_webView is the only camelCase name in the list, so it must be spelled exactly when
     * referenced from layout XML or code.
     */
    public static int germ_webView = 2131296565;
    /**
     * Numbering skips from germ_webView 2131296565 to gla_main_drawer 2131296568; IDs must never
     * be derived from a neighbor by offset.
     */
    public static int gla_main_drawer = 2131296568;
    /**
     * Six image_test and three numbered text_test IDs sit beside text_test_auto, _tcp and _udp;
     * the named ones do not continue the 1 to 3 sequence, so code addressing them uses each field
     * by name.
     */
    public static int image_test_1 = 2131296588;
    public static int image_test_2 = 2131296589;
    public static int image_test_3 = 2131296590;
    public static int image_test_4 = 2131296591;
    public static int image_test_5 = 2131296592;
    public static int image_test_6 = 2131296593;
    /**
     * Each of the auto, tcp and udp modes has four view IDs (bg, image, layout, text) one apart,
     * from main_auto_bg 2131296618 to main_auto_text 2131296621, with main_mask_image between the
     * auto and tcp groups because of alphabetical order.
     */
    public static int main_auto_bg = 2131296618;
    public static int main_auto_image = 2131296619;
    public static int main_auto_layout = 2131296620;
    public static int main_auto_text = 2131296621;
    public static int main_mask_image = 2131296622;
    public static int main_tcp_bg = 2131296623;
    public static int main_tcp_image = 2131296624;
    public static int main_tcp_layout = 2131296625;
    public static int main_tcp_text = 2131296626;
    public static int main_udp_bg = 2131296627;
    public static int main_udp_image = 2131296628;
    public static int main_udp_layout = 2131296629;
    public static int main_udp_text = 2131296630;
    /**
     * native_ad_view falls outside the germ_ prefix, so a search for germ_ IDs will not find it.
     */
    public static int native_ad_view = 2131296687;
    public static int test_mask_image = 2131296812;
    public static int text_test_1 = 2131296825;
    public static int text_test_2 = 2131296826;
    public static int text_test_3 = 2131296827;
    public static int text_test_auto = 2131296828;
    public static int text_test_tcp = 2131296829;
    public static int text_test_udp = 2131296830;

    /**
     * Private constructor so the holder cannot be instantiated from outside.
     */
    private R$id() {
    }
}
