/*
 * Integer handles for drawable resources such as icons, flags, backgrounds and status images; code
 * passes a field to a view or resource call to load the image. The fields are static but not
 * final, so they are not compile-time constants: they cannot serve as switch case labels, and each
 * use reads the field when it runs.
 */
package com.solradex.germvpn;

public final class R$drawable {
    /**
     * IDs run in alphabetical order of name, so gem_query_img sorts and numbers before every germ_
     * entry; within a run they step by one.
     */
    public static int gem_query_img = 2131165328;
    public static int germ_agree_button = 2131165329;
    public static int germ_arrow_down = 2131165330;
    public static int germ_auto_img = 2131165331;
    public static int germ_close = 2131165332;
    public static int germ_cover = 2131165333;
    public static int germ_dialog_bg = 2131165334;
    public static int germ_dialog_button = 2131165335;
    public static int germ_dialog_left_button = 2131165336;
    public static int germ_dialog_right_button = 2131165337;
    public static int germ_fqa_bg = 2131165338;
    public static int germ_fqa_tag_img = 2131165339;
    /**
     * Flag images: several countries have a plain and a _round variant with adjacent IDs
     * (germ_ic_canada 2131165343, germ_ic_canada_round 2131165344), so code that shows a flag must
     * name the exact variant it wants.
     */
    public static int germ_ic_australia = 2131165340;
    public static int germ_ic_baxi = 2131165341;
    public static int germ_ic_brazil = 2131165342;
    public static int germ_ic_canada = 2131165343;
    public static int germ_ic_canada_round = 2131165344;
    public static int germ_ic_deguo = 2131165345;
    public static int germ_ic_flag_finland = 2131165346;
    public static int germ_ic_flag_luxemburg = 2131165347;
    public static int germ_ic_flag_poland = 2131165348;
    public static int germ_ic_flag_thailand = 2131165349;
    public static int germ_ic_flag_vietnam = 2131165350;
    public static int germ_ic_france = 2131165351;
    public static int germ_ic_france_round = 2131165352;
    public static int germ_ic_germany = 2131165353;
    public static int germ_ic_guoqi_aus = 2131165354;
    public static int germ_ic_guoqi_usa = 2131165355;
    public static int germ_ic_helan_round = 2131165356;
    public static int germ_ic_hongkong = 2131165357;
    public static int germ_ic_hongkong_round = 2131165358;
    public static int germ_ic_india = 2131165359;
    public static int germ_ic_italy = 2131165360;
    public static int germ_ic_italy_round = 2131165361;
    public static int germ_ic_japan = 2131165362;
    public static int germ_ic_japan_round = 2131165363;
    public static int germ_ic_korea = 2131165364;
    public static int germ_ic_korea_round = 2131165365;
    public static int germ_ic_lao = 2131165366;
    public static int germ_ic_netherlands = 2131165367;
    public static int germ_ic_russia = 2131165368;
    public static int germ_ic_russia_round = 2131165369;
    public static int germ_ic_singapore = 2131165370;
    public static int germ_ic_spain = 2131165371;
    public static int germ_ic_sweden = 2131165372;
    public static int germ_ic_sweden_round = 2131165373;
    public static int germ_ic_switzerland = 2131165374;
    public static int germ_ic_switzerland_round = 2131165375;
    public static int germ_ic_taiguo_round = 2131165376;
    public static int germ_ic_uk = 2131165377;
    public static int germ_ic_uk_round = 2131165378;
    public static int germ_ic_usa = 2131165379;
    public static int germ_ic_xibanya_round = 2131165380;
    public static int germ_ic_xinjiapo_round = 2131165381;
    public static int germ_ic_yindu_round = 2131165382;
    public static int germ_ic_yuenna_round = 2131165383;
    /**
     * Item background variants for selected, unselected, top and bottom positions; each is a
     * separate drawable, so a state change swaps the ID.
     */
    public static int germ_item_bg_bottom = 2131165384;
    public static int germ_item_bg_noselect = 2131165385;
    public static int germ_item_bg_select = 2131165386;
    public static int germ_item_bg_top = 2131165387;
    public static int germ_loc_img = 2131165388;
    public static int germ_main_bg = 2131165389;
    public static int germ_main_button = 2131165390;
    public static int germ_main_circle1 = 2131165391;
    public static int germ_main_circle2 = 2131165392;
    public static int germ_main_switch = 2131165393;
    public static int germ_map_bg = 2131165394;
    public static int germ_map_info = 2131165395;
    public static int germ_mask_img = 2131165396;
    public static int germ_menu_img = 2131165397;
    public static int germ_more = 2131165398;
    public static int germ_no_select = 2131165399;
    public static int germ_phone_image = 2131165400;
    public static int germ_position = 2131165401;
    public static int germ_problem_image = 2131165402;
    public static int germ_proc_img = 2131165403;
    public static int germ_refresh = 2131165404;
    public static int germ_refresh_gray = 2131165405;
    public static int germ_return_arrow = 2131165406;
    public static int germ_right_arrow = 2131165407;
    public static int germ_right_arrow_black = 2131165408;
    public static int germ_select_img = 2131165409;
    public static int germ_server_layout_img = 2131165410;
    public static int germ_share_img = 2131165411;
    public static int germ_star = 2131165412;
    public static int germ_stroke_bg = 2131165413;
    public static int germ_success_img = 2131165414;
    public static int germ_tag = 2131165415;
    public static int germ_tcp_img = 2131165416;
    /**
     * The tree images don't share one naming pattern: germ_tree_three lacks the _img suffix its
     * siblings carry, and the end states are germ_tree_suc and germ_tree_failed, so code building
     * these names as strings must match them exactly.
     */
    public static int germ_tree_failed = 2131165417;
    public static int germ_tree_four_img = 2131165418;
    public static int germ_tree_one_img = 2131165419;
    public static int germ_tree_suc = 2131165420;
    public static int germ_tree_three = 2131165421;
    public static int germ_tree_two_img = 2131165422;
    public static int germ_udp_img = 2131165423;
    public static int germ_web_img = 2131165424;
    /**
     * The numbering jumps here, from germ_web_img 2131165424 to ic_arrow 2131165427, so IDs must
     * not be computed by adding an offset to a neighbor.
     */
    public static int ic_arrow = 2131165427;
    /**
     * Two play and pause pairs exist, ic_baseline_* and ic_menu_*, with different IDs; code
     * toggling between play and pause must use the fields from one pair.
     */
    public static int ic_baseline_pause_24 = 2131165428;
    public static int ic_baseline_play_arrow_24 = 2131165429;
    public static int ic_menu_close_clear_cancel = 2131165435;
    public static int ic_menu_pause = 2131165436;
    public static int ic_menu_play = 2131165437;
    public static int ic_rocket = 2131165442;
    public static int ic_xinhao_sel = 2131165443;
    public static int img_404 = 2131165444;
    public static int img_home = 2131165445;
    public static int img_success = 2131165446;
    public static int img_unconnected = 2131165447;
    public static int img_welcome = 2131165448;
    public static int img_yuan1 = 2131165449;
    public static int img_yuan2 = 2131165450;

    /**
     * Private constructor, so the class cannot be instantiated from outside; only its static
     * fields are used.
     */
    private R$drawable() {
    }
}
