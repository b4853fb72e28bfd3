package com.pellazo.dravilio.meat;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int pop_bottom_in = 2130772005;
        public static final int pop_bottom_out = 2130772006;

        private anim() {
        }
    }

    public static final class attr {
        public static final int coverUrl = 2130903299;
        public static final int default_height_ratio = 2130903326;
        public static final int default_width_ratio = 2130903327;
        public static final int fromColor = 2130903455;
        public static final int isBackgroundBlack = 2130903499;
        public static final int isGuidelineOn = 2130903500;
        public static final int isShowBack = 2130903503;
        public static final int min_length = 2130903698;
        public static final int radius = 2130903789;
        public static final int rightResourceId = 2130903800;
        public static final int title = 2130903968;
        public static final int toColor = 2130903981;
        public static final int videoUrl = 2130904030;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int alipay = 2131165272;
        public static final int back_black;
        public static final int back_white;
        public static final int bg_dialog_button_left = 2131165284;
        public static final int bg_dialog_button_right = 2131165285;
        public static final int bg_dialog_ok_cancel = 2131165286;
        public static final int bg_grade_select_button = 2131165287;
        public static final int bg_popup_window = 2131165298;
        public static final int bg_rectangle_blue = 2131165299;
        public static final int bg_rectangle_white = 2131165300;
        public static final int butterfly = 2131165338;
        public static final int example = 2131165359;
        public static final int focus_area = 2131165361;
        public static final int ic_exchange = 2131165373;
        public static final int ic_flash_auto = 2131165374;
        public static final int ic_flash_close = 2131165375;
        public static final int ic_flash_open = 2131165376;
        public static final int ic_launcher_background = 2131165380;
        public static final int ic_setting = 2131165386;
        public static final int ic_start = 2131165387;
        public static final int ic_stop = 2131165388;
        public static final int play_white = 2131165478;
        public static final int rotate = 2131165484;
        public static final int scan_horizontal = 2131165485;
        public static final int select_circle = 2131165486;
        public static final int shape_blue_circle = 2131165487;
        public static final int shape_gray_circle = 2131165488;
        public static final int shape_white_circle = 2131165489;
        public static final int shape_white_ring = 2131165490;
        public static final int torch = 2131165499;
        public static final int torch_select = 2131165500;
        public static final int triangle_down = 2131165504;
        public static final int triangle_up = 2131165505;
        public static final int wechat = 2131165530;
        public static final int yes_blue = 2131165531;
        public static final int yes_white = 2131165532;

        static {
            back_black = 2131165278;
            back_white = 2131165279;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int albumTV = 2131230795;
        public static final int boyTV = 2131230833;
        public static final int cameraTV = 2131230838;
        public static final int cancelButton = 2131230839;
        public static final int cancelTV = 2131230840;
        public static final int closeTV = 2131230865;
        public static final int dayCancelButton = 2131230897;
        public static final int dayMenuLinearLayout = 2131230898;
        public static final int dayRecyclerView = 2131230899;
        public static final int dayTextView = 2131230900;
        public static final int exerciseTypeMenuLL = 2131230940;
        public static final int exerciseTypeRecyclerView = 2131230941;
        public static final int girlTV = 2131230972;
        public static final int gradeMenuLinearLayout = 2131230975;
        public static final int gradeRecyclerView = 2131230976;
        public static final int gradeTV = 2131230977;
        public static final int headerbarLeftIV = 2131230994;
        public static final int headerbarRL = 2131230995;
        public static final int headerbarRightIV = 2131230996;
        public static final int headerbarTitleTV = 2131230997;
        public static final int load_more_load_complete_view = 2131231065;
        public static final int load_more_load_end_view = 2131231066;
        public static final int load_more_load_fail_view = 2131231067;
        public static final int load_more_loading_view = 2131231068;
        public static final int loading_progress = 2131231069;
        public static final int loading_text = 2131231070;
        public static final int mWebView = 2131231077;
        public static final int menuLL = 2131231123;
        public static final int monthRecyclerView = 2131231135;
        public static final int off = 2131231188;
        public static final int okCancelDialogCancelTV = 2131231189;
        public static final int okCancelDialogMessageTV = 2131231190;
        public static final int okCancelDialogOkTV = 2131231191;
        public static final int okcancelDialogTitleTV = 2131231192;
        public static final int on = 2131231193;
        public static final int onTouch = 2131231196;
        public static final int payChannelAlipayIV = 2131231213;
        public static final int payChannelContentLL = 2131231214;
        public static final int payChannelWxIV = 2131231215;
        public static final int previewIV = 2131231237;
        public static final int sexMenuLinearLayout = 2131231289;
        public static final int submitButton = 2131231334;
        public static final int subtitleTV = 2131231336;
        public static final int titleTV = 2131231386;
        public static final int tv_prompt = 2131231406;
        public static final int typeTV = 2131231409;
        public static final int videoCoverIV = 2131231424;
        public static final int videoWidgetVV = 2131231426;
        public static final int yearRecyclerView = 2131231444;
        public static final int yesBoyIV = 2131231447;
        public static final int yesGirlIV = 2131231448;
        public static final int yesIV = 2131231449;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_preview = 2131427364;
        public static final int activity_webview = 2131427367;
        public static final int dialog_close = 2131427387;
        public static final int dialog_ok_cancel = 2131427388;
        public static final int dialog_tip = 2131427389;
        public static final int item_day_select = 2131427399;
        public static final int item_exercise_type_select = 2131427401;
        public static final int item_grade_select = 2131427402;
        public static final int popwin_day_select = 2131427494;
        public static final int popwin_exercise_type_select = 2131427495;
        public static final int popwin_grade_select = 2131427496;
        public static final int popwin_pay_channel = 2131427497;
        public static final int popwin_photo_menu = 2131427498;
        public static final int popwin_sex_select = 2131427499;
        public static final int view_load_more = 2131427529;
        public static final int widget_header_bar = 2131427533;
        public static final int widget_video = 2131427534;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int album = 2131558400;
        public static final int capture = 2131558401;
        public static final int cross = 2131558402;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int AnimBottom = 2131820553;
        public static final int Theme_WebViewPage = 2131821082;
        public static final int dialog_ok_cancel = 2131821351;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CropImageView_default_height_ratio = 0;
        public static final int CropImageView_default_width_ratio = 1;
        public static final int CropImageView_isGuidelineOn = 2;
        public static final int CropImageView_min_length = 3;
        public static final int GradientColorTextView_fromColor = 0;
        public static final int GradientColorTextView_toColor = 1;
        public static final int HeaderBar_isBackgroundBlack = 0;
        public static final int HeaderBar_isShowBack = 1;
        public static final int HeaderBar_rightResourceId = 2;
        public static final int HeaderBar_title = 3;
        public static final int RoundImageView_radius = 0;
        public static final int VideoWidget_coverUrl = 0;
        public static final int VideoWidget_videoUrl = 1;
        public static final int[] CropImageView = {2130903326, 2130903327, 2130903500, 2130903698};
        public static final int[] GradientColorTextView = {2130903455, 2130903981};
        public static final int[] HeaderBar = {2130903499, 2130903503, 2130903800, 2130903968};
        public static final int[] RoundImageView = {2130903789};
        public static final int[] VideoWidget = {2130903299, 2130904030};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int image_file_provider = 2131951619;

        private xml() {
        }
    }
}
