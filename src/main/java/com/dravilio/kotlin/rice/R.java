package com.dravilio.kotlin.rice;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int bg_me_header = 2131165296;
        public static final int border_all = 2131165307;
        public static final int border_bottom = 2131165308;
        public static final int border_bottom_gray = 2131165309;
        public static final int border_corner_all = 2131165310;
        public static final int border_corner_all_blue = 2131165311;
        public static final int border_top = 2131165312;
        public static final int bottom_nav_cart_selector = 2131165313;
        public static final int btn_common_disable = 2131165320;
        public static final int btn_common_nor = 2131165321;
        public static final int btn_common_pressed = 2131165322;
        public static final int btn_common_selector = 2131165323;
        public static final int btn_nav_cart_normal = 2131165324;
        public static final int btn_nav_cart_press = 2131165325;
        public static final int btn_nav_category_normal = 2131165326;
        public static final int btn_nav_category_press = 2131165327;
        public static final int btn_nav_home_normal = 2131165328;
        public static final int btn_nav_home_press = 2131165329;
        public static final int btn_nav_msg_normal = 2131165330;
        public static final int btn_nav_msg_press = 2131165331;
        public static final int btn_nav_user_normal = 2131165332;
        public static final int btn_nav_user_press = 2131165333;
        public static final int collect_selector = 2131165343;
        public static final int common_check_selector = 2131165344;
        public static final int corner_blue_white_bg = 2131165346;
        public static final int corner_gray_white_bg = 2131165347;
        public static final int corner_news_bg = 2131165348;
        public static final int default_loading = 2131165349;
        public static final int dialog_bg_update = 2131165355;
        public static final int dot_focus = 2131165356;
        public static final int dot_normal = 2131165357;
        public static final int home_header_corner_bg = 2131165364;
        public static final int icon_address = 2131165397;
        public static final int icon_arrow = 2131165398;
        public static final int icon_box_checked = 2131165401;
        public static final int icon_box_nor = 2131165402;
        public static final int icon_close = 2131165405;
        public static final int icon_default_user = 2131165408;
        public static final int icon_favorite_checked = 2131165409;
        public static final int icon_favorite_nor = 2131165410;
        public static final int icon_news = 2131165417;
        public static final int icon_order = 2131165418;
        public static final int icon_order_completed = 2131165419;
        public static final int icon_order_wait_confirm = 2131165420;
        public static final int icon_order_wait_pay = 2131165421;
        public static final int icon_search = 2131165424;
        public static final int icon_setting = 2131165425;
        public static final int icon_share = 2131165426;
        public static final int icon_state_error = 2131165427;
        public static final int progress_dialog_bg = 2131165480;
        public static final int tab_selector = 2131165494;

        private drawable() {
        }
    }

    public static final class string {
        public static final int about_us = 2131755035;
        public static final int add_attension_child = 2131755036;
        public static final int add_child = 2131755037;
        public static final int add_fail = 2131755038;
        public static final int add_mistake_exercise = 2131755039;
        public static final int add_success = 2131755040;
        public static final int after_cancel_attension = 2131755041;
        public static final int aila_learn_app = 2131755042;
        public static final int app_name = 2131755043;
        public static final int avatar = 2131755045;
        public static final int back = 2131755046;
        public static final int boy = 2131755049;
        public static final int camera_correct = 2131755054;
        public static final int camera_crop = 2131755055;
        public static final int camera_teach = 2131755056;
        public static final int cancel = 2131755057;
        public static final int cancel_attension_fail = 2131755058;
        public static final int cancel_attension_success = 2131755059;
        public static final int cancel_attesion_message = 2131755060;
        public static final int capture = 2131755061;
        public static final int change_status_fail = 2131755062;
        public static final int change_to_correct = 2131755063;
        public static final int change_to_mistake = 2131755064;
        public static final int children_info = 2131755069;
        public static final int children_nickname = 2131755070;
        public static final int click_camera_correct = 2131755073;
        public static final int click_edit_children_info = 2131755074;
        public static final int click_retry = 2131755075;
        public static final int close = 2131755076;
        public static final int company_colon = 2131755077;
        public static final int confirm_add = 2131755078;
        public static final int confirm_delete = 2131755079;
        public static final int confirm_edit = 2131755080;
        public static final int delete_child = 2131755083;
        public static final int delete_child_message_1 = 2131755084;
        public static final int delete_child_message_2 = 2131755085;
        public static final int delete_child_message_3 = 2131755086;
        public static final int delete_fail = 2131755087;
        public static final int delete_success = 2131755088;
        public static final int distinguish_correct = 2131755089;
        public static final int distinguish_mistake = 2131755090;
        public static final int edit_fail = 2131755093;
        public static final int edit_password = 2131755094;
        public static final int edit_success = 2131755095;
        public static final int ellipsis = 2131755096;
        public static final int example = 2131755098;
        public static final int exercise_body = 2131755099;
        public static final int exercise_grade = 2131755100;
        public static final int exercise_info = 2131755101;
        public static final int exercise_type = 2131755102;
        public static final int dravilio = 2131755106;
        public static final int feedback_mistake_answer = 2131755107;
        public static final int female = 2131755108;
        public static final int get_homework_detail_fail = 2131755112;
        public static final int get_mistake_exercise_list_error = 2131755113;
        public static final int get_photo_fail = 2131755114;
        public static final int girl = 2131755115;
        public static final int grade = 2131755116;
        public static final int home = 2131755118;
        public static final int homework = 2131755119;
        public static final int i_known_above_info = 2131755120;
        public static final int is_confirm_delete_child_account = 2131755124;
        public static final int is_confirm_logout = 2131755125;
        public static final int is_exit = 2131755126;
        public static final int learned = 2131755128;
        public static final int limit_10 = 2131755129;
        public static final int login = 2131755130;
        public static final int login_fail = 2131755131;
        public static final int login_success = 2131755132;
        public static final int logout = 2131755133;
        public static final int male = 2131755134;
        public static final int maybe_photo_blur = 2131755155;
        public static final int mistake_answer_feedback_to_us = 2131755156;
        public static final int mistake_exercise_book = 2131755157;
        public static final int mistake_exercise_sum = 2131755158;
        public static final int mistake_exercise_table = 2131755159;
        public static final int mistake_statistic = 2131755160;
        public static final int mistake_type_distribute = 2131755161;
        public static final int my_answer = 2131755197;
        public static final int my_capture_exercise = 2131755198;
        public static final int name_colon = 2131755199;
        public static final int nickname = 2131755201;
        public static final int nickname_limit_10 = 2131755202;
        public static final int no_add_mistake_exercise = 2131755203;
        public static final int no_attension = 2131755204;
        public static final int no_examine_recogonized_exercise = 2131755205;
        public static final int no_grasp = 2131755206;
        public static final int no_grasp_mistake_exercise = 2131755207;
        public static final int no_grasp_percent = 2131755208;
        public static final int no_homework = 2131755209;
        public static final int no_mistake_exercise = 2131755210;
        public static final int no_more = 2131755211;
        public static final int no_submit_homework = 2131755213;
        public static final int no_ungrasp_mistake_exercise = 2131755214;
        public static final int ok = 2131755216;
        public static final int old_password_mistake = 2131755217;
        public static final int only_see_no_grasp = 2131755218;
        public static final int password_colon = 2131755219;
        public static final int password_not_same = 2131755220;
        public static final int password_reset_success = 2131755221;
        public static final int phone_colon = 2131755227;
        public static final int plase_input_confirm_password = 2131755228;
        public static final int plase_select_grade = 2131755229;
        public static final int please = 2131755230;
        public static final int please_add_attension_child = 2131755231;
        public static final int please_add_exercise_body = 2131755232;
        public static final int please_attension_child = 2131755233;
        public static final int please_capture_need_teach_exercise = 2131755234;
        public static final int please_input = 2131755235;
        public static final int please_input_company = 2131755236;
        public static final int please_input_mistake_answer_description = 2131755237;
        public static final int please_input_name = 2131755238;
        public static final int please_input_new_password = 2131755239;
        public static final int please_input_nickname = 2131755240;
        public static final int please_input_old_password = 2131755241;
        public static final int please_input_password = 2131755242;
        public static final int please_input_phone = 2131755243;
        public static final int please_input_username = 2131755244;
        public static final int please_limit_6_20 = 2131755245;
        public static final int please_login = 2131755246;
        public static final int please_select = 2131755247;
        public static final int please_select_exercise = 2131755248;
        public static final int please_select_exercise_body = 2131755249;
        public static final int please_select_exercise_grade = 2131755250;
        public static final int please_select_exercise_type = 2131755251;
        public static final int please_select_sex = 2131755252;
        public static final int privacy_agreement = 2131755254;
        public static final int profile = 2131755255;
        public static final int record_child_learn_path_after_add = 2131755256;
        public static final int reference_answer = 2131755257;
        public static final int register_account = 2131755258;
        public static final int register_fail = 2131755259;
        public static final int retry_camera = 2131755260;
        public static final int scan_result = 2131755261;
        public static final int see_all = 2131755263;
        public static final int select_from_album = 2131755264;
        public static final int service_agreement = 2131755265;
        public static final int sex = 2131755266;
        public static final int skip_example = 2131755267;
        public static final int smart_teach = 2131755268;
        public static final int sorry_exercise_no_support_teach = 2131755269;
        public static final int start_add_attension_child = 2131755270;
        public static final int start_camera_correct = 2131755271;
        public static final int start_correct = 2131755272;
        public static final int subimt_apply = 2131755274;
        public static final int submit = 2131755275;
        public static final int submit_fail = 2131755276;
        public static final int submit_mistake_exercise_fail = 2131755277;
        public static final int submit_mistake_exercise_success = 2131755278;
        public static final int submit_success = 2131755279;
        public static final int submit_success_wait_examine = 2131755280;
        public static final int success = 2131755281;
        public static final int tag_learn = 2131755283;
        public static final int tag_no_grasp = 2131755284;
        public static final int tap_torch = 2131755285;
        public static final int this_exercise_type_no_scan_result = 2131755286;
        public static final int today = 2131755289;
        public static final int today_recommend_mistake_exercise = 2131755290;
        public static final int upload_photo_fail = 2131755303;
        public static final int upload_photo_success = 2131755304;
        public static final int username_colon = 2131755305;
        public static final int username_password_mistake = 2131755306;
        public static final int version_name = 2131755307;
        public static final int wechat_grant_login = 2131755308;
        public static final int week_new_mistake_exercise_count = 2131755309;

        private string() {
        }
    }

    public static final class anim {
        public static final int news_bottom_in = 2130772003;
        public static final int news_bottom_out = 2130772004;
        public static final int push_bottom_in = 2130772009;
        public static final int push_bottom_out = 2130772010;

        private anim() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131034162;
        public static final int colorPrimary = 2131034163;
        public static final int colorPrimaryDark = 2131034164;
        public static final int common_bg = 2131034165;
        public static final int common_black = 2131034166;
        public static final int common_blue = 2131034167;
        public static final int common_blue_dark = 2131034168;
        public static final int common_blue_light = 2131034169;
        public static final int common_disable = 2131034170;
        public static final int common_divider = 2131034171;
        public static final int common_gray = 2131034172;
        public static final int common_purple = 2131034173;
        public static final int common_red = 2131034174;
        public static final int common_white = 2131034175;
        public static final int common_yellow = 2131034176;
        public static final int tabbar = 2131034356;
        public static final int tabbar_background = 2131034357;
        public static final int tabbar_select = 2131034358;
        public static final int text_dark = 2131034366;
        public static final int text_light_dark = 2131034367;
        public static final int text_normal = 2131034368;
        public static final int transparent = 2131034372;

        private color() {
        }
    }

    public static final class dimen {
        public static final int common_border_size = 2131099758;
        public static final int common_divider_height = 2131099759;
        public static final int common_divider_width = 2131099760;
        public static final int common_header_bar_height = 2131099761;
        public static final int common_icon_height = 2131099762;
        public static final int common_icon_width = 2131099763;
        public static final int common_line_height = 2131099764;
        public static final int common_margin = 2131099765;
        public static final int common_margin_middle = 2131099766;
        public static final int common_margin_small = 2131099767;
        public static final int common_padding = 2131099768;
        public static final int common_padding_middle = 2131099769;
        public static final int common_padding_small = 2131099770;
        public static final int common_radius = 2131099771;
        public static final int msg_icon_height = 2131099952;
        public static final int msg_icon_width = 2131099953;
        public static final int news_height = 2131100149;
        public static final int text_big_size = 2131100207;
        public static final int text_huge_size = 2131100208;
        public static final int text_large_size = 2131100209;
        public static final int text_middle_size = 2131100210;
        public static final int text_small_size = 2131100211;

        private dimen() {
        }
    }

    public static final class xml {
        public static final int apk_file_provider = 2131951616;
        public static final int network_security_config = 2131951620;

        private xml() {
        }
    }

    public static final class style {
        public static final int AnimBottom = 2131820553;
        public static final int AutoMatch = 2131820560;
        public static final int AutoMatch_Horizontal = 2131820561;
        public static final int AutoMatch_Vertical = 2131820562;
        public static final int AutoWrap = 2131820563;
        public static final int AutoWrap_Horizontal = 2131820564;
        public static final int AutoWrap_Vertical = 2131820565;
        public static final int MatchAuto = 2131820825;
        public static final int MatchAuto_Horizontal = 2131820826;
        public static final int MatchAuto_Vertical = 2131820827;
        public static final int MatchMatch = 2131820828;
        public static final int MatchMatch_Common = 2131820829;
        public static final int MatchMatch_Horizontal = 2131820830;
        public static final int MatchMatch_Vertical = 2131820831;
        public static final int MatchMatch_Vertical_Common = 2131820832;
        public static final int MatchOne = 2131820833;
        public static final int MatchWrap = 2131820834;
        public static final int MatchWrap_Common = 2131820835;
        public static final int MatchWrap_Horizontal = 2131820836;
        public static final int MatchWrap_Vertical = 2131820837;
        public static final int OneMatch = 2131820848;
        public static final int WeightMatch = 2131821133;
        public static final int WrapAuto = 2131821340;
        public static final int WrapAuto_Horizontal = 2131821341;
        public static final int WrapAuto_Vertical = 2131821342;
        public static final int WrapMatch = 2131821343;
        public static final int WrapMatch_Horizontal = 2131821344;
        public static final int WrapMatch_Vertical = 2131821345;
        public static final int WrapWrap = 2131821346;
        public static final int WrapWrap_Horizontal = 2131821347;
        public static final int WrapWrap_Vertical = 2131821348;
        public static final int dialogloader = 2131821352;

        private style() {
        }
    }
}
