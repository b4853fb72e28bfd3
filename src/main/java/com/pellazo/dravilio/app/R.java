package com.pellazo.dravilio.app;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black=0x7f050024;

    public static final int gradient=0x7f050071;

    public static final int gray_333=0x7f050072;

    public static final int gray_999=0x7f050073;

    public static final int green=0x7f050074;

    public static final int purple_200=0x7f0500e1;

    public static final int purple_500=0x7f0500e2;

    public static final int purple_700=0x7f0500e3;

    public static final int teal_200=0x7f0500f7;

    public static final int teal_700=0x7f0500f8;

    public static final int white=0x7f05011f;

    private color() {
    }
  }

  public static final class drawable {
    public static final int aboutus=0x7f070056;

    public static final int agreement=0x7f070057;

    public static final int arrow_right=0x7f070059;

    public static final int avatar=0x7f07005a;

    public static final int back=0x7f07005d;

    public static final int beauty=0x7f070060;

    public static final int bg_black=0x7f070061;

    public static final int bg_black_border=0x7f070062;

    public static final int bg_black_rect=0x7f070063;

    public static final int bg_gradient_black=0x7f070068;

    public static final int bg_gradient_blue=0x7f070069;

    public static final int bg_gradient_blue_rect=0x7f07006a;

    public static final int bg_gray_333=0x7f07006b;

    public static final int bg_gray_999=0x7f07006c;

    public static final int bg_green_border=0x7f07006d;

    public static final int bg_input=0x7f07006e;

    public static final int bg_input_select=0x7f07006f;

    public static final int bg_red=0x7f070075;

    public static final int bg_white=0x7f070079;

    public static final int check_green=0x7f07009b;

    public static final int circle_gray=0x7f07009c;

    public static final int circle_green=0x7f07009d;

    public static final int clean=0x7f07009e;

    public static final int contact=0x7f0700a1;

    public static final int email_white=0x7f0700ae;

    public static final int exit_white=0x7f0700b0;

    public static final int goldcoin=0x7f0700b2;

    public static final int home=0x7f0700b3;

    public static final int home_select=0x7f0700b5;

    public static final int home_video_border=0x7f0700b6;

    public static final int ic_launcher=0x7f0700c3;

    public static final int ic_launcher_background=0x7f0700c4;

    public static final int ic_launcher_foreground=0x7f0700c5;

    public static final int invite=0x7f0700f4;

    public static final int login_avatar=0x7f0700f5;

    public static final int logout_white=0x7f0700f6;

    public static final int mywork=0x7f070117;

    public static final int play_fill=0x7f070125;

    public static final int plus=0x7f070127;

    public static final int right=0x7f070129;

    public static final int ring_gray=0x7f07012a;

    public static final int rocket=0x7f07012b;

    public static final int shield=0x7f070133;

    public static final int splash=0x7f070134;

    public static final int suggest=0x7f070135;

    public static final int upload=0x7f070155;

    public static final int user=0x7f070156;

    public static final int user_select=0x7f070157;

    public static final int vip_diamond=0x7f070159;

    private drawable() {
    }
  }

  public static final class id {
    public static final int avatarbarItemIV=0x7f08005d;

    public static final int avatarbarItemRL=0x7f08005e;

    public static final int avatarbarListRV=0x7f08005f;

    public static final int avtarbarAddIV=0x7f080060;

    public static final int categoryLineV=0x7f08007b;

    public static final int categoryRV=0x7f08007c;

    public static final int categoryTitleTV=0x7f08007d;

    public static final int contactUsWechatTV=0x7f08009b;

    public static final int disguiseAllTV=0x7f0800c7;

    public static final int disguiseRV=0x7f0800c8;

    public static final int funcAccountLogoutLL=0x7f0800f3;

    public static final int funcAccountSafeLL=0x7f0800f4;

    public static final int funcContactUsLL=0x7f0800f5;

    public static final int funcMyOpusLL=0x7f0800f6;

    public static final int funcPayCoinLL=0x7f0800f7;

    public static final int funcPrivacyLL=0x7f0800f8;

    public static final int funcServiceLL=0x7f0800f9;

    public static final int guideAgreeLL=0x7f08010a;

    public static final int guideContentWV=0x7f08010b;

    public static final int guideLogoFragment=0x7f08010c;

    public static final int guideNoTV=0x7f08010d;

    public static final int guideTitleTV=0x7f08010e;

    public static final int guideYesTV=0x7f08010f;

    public static final int homeHeaderbar=0x7f08011b;

    public static final int homeImageView=0x7f08011c;

    public static final int homeLL=0x7f08011d;

    public static final int homeSwipeRL=0x7f08011e;

    public static final int homeTextView=0x7f08011f;

    public static final int homeVideoCoverIV=0x7f080120;

    public static final int homeVideoCoverLL=0x7f080121;

    public static final int homeVideoPlayIV=0x7f080122;

    public static final int homeVideoTitleTV=0x7f080123;

    public static final int itemDisguiseBorderRL=0x7f080139;

    public static final int itemDisguiseCoverIV=0x7f08013a;

    public static final int itemMyOpusAvatarIV=0x7f08013b;

    public static final int itemMyOpusBorderRL=0x7f08013c;

    public static final int itemMyOpusDeleteTV=0x7f08013d;

    public static final int itemMyOpusOpusIV=0x7f08013e;

    public static final int itemMyOpusOpusRL=0x7f08013f;

    public static final int itemMyOpusTimeLL=0x7f080140;

    public static final int itemMyOpusTimeTV=0x7f080141;

    public static final int itemMyOpusTipTV=0x7f080142;

    public static final int itemMyOpusTtlTV=0x7f080143;

    public static final int loginCheckIV=0x7f08015f;

    public static final int loginHeaderbar=0x7f080160;

    public static final int loginLL=0x7f080161;

    public static final int loginPrivacyTV=0x7f080162;

    public static final int loginServiceTV=0x7f080163;

    public static final int loginSubmitTV=0x7f080164;

    public static final int makeCoverIV=0x7f080166;

    public static final int makeHeaderbar=0x7f080167;

    public static final int makePB=0x7f080168;

    public static final int mobileET=0x7f080199;

    public static final int myOpusFragment=0x7f0801c0;

    public static final int myOpusStateLineV=0x7f0801c1;

    public static final int myOpusStateRV=0x7f0801c2;

    public static final int myOpusStateTitleTV=0x7f0801c3;

    public static final int myOpusSwipeRL=0x7f0801c4;

    public static final int myOpusWorkRV=0x7f0801c5;

    public static final int otherFuncFragment=0x7f0801dd;

    public static final int outputHeaderbar=0x7f0801df;

    public static final int outputSaveTV=0x7f0801e0;

    public static final int outputVideoVV=0x7f0801e1;

    public static final int pageContainer=0x7f0801e4;

    public static final int payCoinBuyRL=0x7f0801f0;

    public static final int payCoinBuyTV=0x7f0801f1;

    public static final int payCoinCoverIV=0x7f0801f2;

    public static final int payCoinItemBorderRL=0x7f0801f3;

    public static final int payCoinItemPriceTV=0x7f0801f4;

    public static final int payCoinItemRV=0x7f0801f5;

    public static final int payCoinItemRecommendTV=0x7f0801f6;

    public static final int payCoinItemTipTV=0x7f0801f7;

    public static final int payCoinItemTitleTV=0x7f0801f8;

    public static final int payCoinItemYuanTV=0x7f0801f9;

    public static final int payCoinMyCoinTV=0x7f0801fa;

    public static final int payCoinVideoVV=0x7f0801fb;

    public static final int payVipBackIV=0x7f0801fc;

    public static final int payVipHeadFragment=0x7f0801fd;

    public static final int payVipTip1Tv=0x7f0801fe;

    public static final int payVipTip2Tv=0x7f0801ff;

    public static final int profileImageView=0x7f080207;

    public static final int profileLL=0x7f080208;

    public static final int profileTextView=0x7f080209;

    public static final int securityDeleteAccountLL=0x7f080233;

    public static final int securityHeadbar=0x7f080234;

    public static final int sendSmsCodeTV=0x7f080238;

    public static final int smsCodeET=0x7f080246;

    public static final int tagLineV=0x7f08026b;

    public static final int tagRV=0x7f08026c;

    public static final int tagTitleTV=0x7f08026d;

    public static final int templateHeadbar=0x7f08027b;

    public static final int templateMergeV=0x7f08027c;

    public static final int templateVideoVV=0x7f08027d;

    public static final int videoRV=0x7f0802c1;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_contact_us=0x7f0b001c;

    public static final int activity_guide=0x7f0b001d;

    public static final int activity_login=0x7f0b001e;

    public static final int activity_main=0x7f0b001f;

    public static final int activity_make=0x7f0b0020;

    public static final int activity_my_opus=0x7f0b0021;

    public static final int activity_output=0x7f0b0022;

    public static final int activity_pay_coin=0x7f0b0023;

    public static final int activity_security=0x7f0b0025;

    public static final int activity_template=0x7f0b0026;

    public static final int fragment_disguise=0x7f0b003f;

    public static final int fragment_home=0x7f0b0040;

    public static final int fragment_logo=0x7f0b0041;

    public static final int fragment_other_func=0x7f0b0042;

    public static final int fragment_pay_head=0x7f0b0043;

    public static final int fragment_profile=0x7f0b0044;

    public static final int item_avatarbar=0x7f0b0045;

    public static final int item_coin=0x7f0b0046;

    public static final int item_disguise=0x7f0b0048;

    public static final int item_home_category=0x7f0b004b;

    public static final int item_home_tag=0x7f0b004c;

    public static final int item_home_video=0x7f0b004d;

    public static final int item_my_opus=0x7f0b004e;

    public static final int item_my_opus_state=0x7f0b004f;

    public static final int layout_avatarbar=0x7f0b0050;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f0d0003;

    public static final int ic_launcher_round=0x7f0d0004;

    private mipmap() {
    }
  }

  public static final class raw {
    public static final int demo=0x7f0f0000;

    private raw() {
    }
  }

  public static final class string {
    public static final int app_name=0x7f100023;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_BlackPage=0x7f1101df;

    public static final int Theme_DravilioAndroid=0x7f1101e6;

    public static final int Theme_Facecoolandriod=0x7f1101e7;

    public static final int Theme_SplashPage=0x7f110219;

    public static final int Theme_WhitePage=0x7f11021b;

    private style() {
    }
  }

  public static final class xml {
    public static final int backup_rules=0x7f130001;

    public static final int data_extraction_rules=0x7f130002;

    private xml() {
    }
  }
}
