package com.brisaria.watermark.salt;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int in_from_left = 0x7f010021;
        public static final int in_from_right = 0x7f010022;
        public static final int out_to_left = 0x7f010023;
        public static final int out_to_right = 0x7f010024;
        public static final int slide_from_bottom = 0x7f01002f;
        public static final int slide_from_center = 0x7f010030;
        public static final int slide_from_top = 0x7f010031;
        public static final int slide_out_bottom = 0x7f010032;
        public static final int slide_out_center = 0x7f010033;

        private anim() {
        }
    }

    public static final class attr {
        public static final int animat_id = 0x7f04002a;

        private attr() {
        }
    }

    public static final class color {

        public static final int album_item_bg = 0x7f06001f;
        public static final int aliceblue = 0x7f060021;
        public static final int antiquewhite = 0x7f060023;
        public static final int azure = 0x7f060029;
        public static final int beige = 0x7f060030;
        public static final int bisque = 0x7f060039;
        public static final int black = 0x7f06003a;
        public static final int blanchedalmond = 0x7f06003f;
        public static final int blue = 0x7f060040;
        public static final int burlywood = 0x7f06004d;
        public static final int capture_text_cover_bg = 0x7f060051;
        public static final int colorAccent = 0x7f060057;
        public static final int colorPrimary = 0x7f060059;
        public static final int colorPrimaryDark = 0x7f06005a;
        public static final int common_text_yellow = 0x7f060095;
        public static final int common_title_bg = 0x7f060096;
        public static final int common_title_text = 0x7f060097;
        public static final int contents_text = 0x7f060098;
        public static final int copy = 0x7f060099;
        public static final int coral = 0x7f06009a;
        public static final int cornsilk = 0x7f06009b;
        public static final int crimson = 0x7f06009c;
        public static final int darkorange = 0x7f06009e;
        public static final int darksalmon = 0x7f06009f;
        public static final int deeppink = 0x7f0600a2;
        public static final int defined = 0x7f0600a8;
        public static final int divide_line = 0x7f0600ba;
        public static final int encode_view = 0x7f0600bc;
        public static final int floralwhite = 0x7f0600c2;
        public static final int fuchsia = 0x7f0600c6;
        public static final int gainsboro = 0x7f0600c7;
        public static final int ghostwhite = 0x7f0600ca;
        public static final int gold = 0x7f0600cb;
        public static final int goldenrod = 0x7f0600cc;
        public static final int green = 0x7f0600d1;
        public static final int honeydew = 0x7f0600e1;
        public static final int hotpink = 0x7f0600e2;
        public static final int ivory = 0x7f0600e9;
        public static final int khaki = 0x7f0600ef;
        public static final int lavender = 0x7f0600f1;
        public static final int lavenderblush = 0x7f0600f2;
        public static final int lemonchiffon = 0x7f0600f3;
        public static final int lightcoral = 0x7f0600f9;
        public static final int lightcyan = 0x7f0600fa;
        public static final int lightgoldenrodyellow = 0x7f0600fb;
        public static final int lightgray = 0x7f0600fc;
        public static final int lightgrey = 0x7f0600fd;
        public static final int lightpink = 0x7f0600fe;
        public static final int lightsalmon = 0x7f0600ff;
        public static final int lightyellow = 0x7f060100;
        public static final int linen = 0x7f060103;
        public static final int magenta = 0x7f060105;
        public static final int main_menu_bg = 0x7f06010e;
        public static final int mintcream = 0x7f06011d;
        public static final int mistyrose = 0x7f06011e;
        public static final int moccasin = 0x7f06011f;
        public static final int navajowhite = 0x7f06013b;
        public static final int oldlace = 0x7f060140;
        public static final int orange = 0x7f060141;
        public static final int orangered = 0x7f060143;
        public static final int orchid = 0x7f060144;
        public static final int palegoldenrod = 0x7f060145;
        public static final int palevioletred = 0x7f060146;
        public static final int papayawhip = 0x7f060147;
        public static final int peachpuff = 0x7f060148;
        public static final int pink = 0x7f060152;
        public static final int plum = 0x7f060153;
        public static final int possible_result_points = 0x7f060154;
        public static final int primary_title_text_color = 0x7f060161;
        public static final int red = 0x7f060168;
        public static final int result_minor_text = 0x7f06016d;
        public static final int result_points = 0x7f06016e;
        public static final int result_text = 0x7f06016f;
        public static final int result_view = 0x7f060170;
        public static final int salmon = 0x7f060174;
        public static final int sandybrown = 0x7f060175;
        public static final int seashell = 0x7f06017d;
        public static final int seek_bar_text = 0x7f060182;
        public static final int snow = 0x7f060188;
        public static final int soure = 0x7f060189;
        public static final int status_text = 0x7f06018a;
        public static final int thistle = 0x7f06019a;
        public static final int tomato = 0x7f06019e;
        public static final int transition = 0x7f0601a2;
        public static final int transparent = 0x7f0601a3;
        public static final int video_playter_bg = 0x7f0601af;
        public static final int viewfinder_laser = 0x7f0601b0;
        public static final int viewfinder_mask = 0x7f0601b1;
        public static final int violet = 0x7f0601b2;
        public static final int wheat = 0x7f0601b3;
        public static final int white = 0x7f0601b4;
        public static final int white_frosted = 0x7f0601b7;
        public static final int whitesmoke = 0x7f0601b8;
        public static final int yellow = 0x7f0601b9;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f07004f;
        public static final int activity_vertical_margin = 0x7f070050;
        public static final int album_header_bar_height = 0x7f070051;
        public static final int album_header_btn_width = 0x7f070052;
        public static final int album_rooter_bar_height = 0x7f070053;
        public static final int album_rooter_bar_text_size = 0x7f070054;
        public static final int bottom_bar_height = 0x7f070055;
        public static final int button_textsize = 0x7f07005b;
        public static final int camera_setting_padding_size = 0x7f07005c;
        public static final int edittext_textsize = 0x7f0700a7;
        public static final int inside_imageview_size = 0x7f0700c6;
        public static final int list_item_h = 0x7f0700d5;
        public static final int menu_preview_size = 0x7f0700e3;
        public static final int menu_shutter_size = 0x7f0700e4;
        public static final int menu_user_size = 0x7f0700e5;
        public static final int padding_size = 0x7f070128;
        public static final int padding_size_lager = 0x7f070129;
        public static final int picture_h = 0x7f070132;
        public static final int qr_textsize = 0x7f070133;
        public static final int qr_textsize_x = 0x7f070134;
        public static final int shutter_bottom_size = 0x7f07013e;
        public static final int smaller_textview_size = 0x7f070142;
        public static final int textview_margin_left = 0x7f07015f;
        public static final int textview_margin_left2 = 0x7f070160;
        public static final int textview_size_big = 0x7f070161;
        public static final int textview_size_big_big = 0x7f070162;
        public static final int textview_size_small = 0x7f070163;
        public static final int thumbnail_imageview_size = 0x7f070165;
        public static final int title_height = 0x7f070167;
        public static final int title_view_left_back_padding_left = 0x7f070169;
        public static final int title_view_left_back_padding_right = 0x7f07016a;
        public static final int top_menu_bar_height = 0x7f070173;
        public static final int video_bottom_bar_height = 0x7f070175;
        public static final int videodetails_textsize_time = 0x7f070176;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int back_left = 0x7f080061;
        public static final int bg_xijiu = 0x7f080076;
        public static final int button_caution = 0x7f080087;
        public static final int button_xijiu = 0x7f080088;
        public static final int cation_guide = 0x7f08008b;
        public static final int cuo = 0x7f0800a0;
        public static final int directory = 0x7f0800aa;
        public static final int dui = 0x7f0800af;
        public static final int error = 0x7f0800b0;
        public static final int error_guotai = 0x7f0800b1;
        public static final int file = 0x7f0800bc;
        public static final int ic_launcher = 0x7f0800d4;
        public static final int information = 0x7f0800e6;
        public static final int jpegfile = 0x7f0800e8;
        public static final int ok_guotai = 0x7f08010d;
        public static final int right = 0x7f080115;
        public static final int scan_corner_bottom_left = 0x7f080118;
        public static final int scan_corner_bottom_right = 0x7f080119;
        public static final int scan_corner_top_left = 0x7f08011a;
        public static final int scan_corner_top_right = 0x7f08011b;
        public static final int scan_fail = 0x7f08011c;
        public static final int scan_flashlight = 0x7f08011d;
        public static final int scan_flashlight_normal = 0x7f08011e;
        public static final int scan_flashlight_pressed = 0x7f08011f;
        public static final int scan_history = 0x7f080120;
        public static final int scan_history_normal = 0x7f080121;
        public static final int scan_history_pressed = 0x7f080122;
        public static final int scan_laser = 0x7f080123;
        public static final int scan_photo = 0x7f080124;
        public static final int scan_photo_normal = 0x7f080125;
        public static final int scan_photo_pressed = 0x7f080126;
        public static final int seekbar_bg = 0x7f080132;
        public static final int seekbar_style = 0x7f080133;
        public static final int selector_common_button = 0x7f080136;
        public static final int shape_button_for_xijiu = 0x7f080141;
        public static final int shape_button_for_xijiu2 = 0x7f080142;
        public static final int shape_cauton_for_xijiu = 0x7f080146;
        public static final int shape_cauton_for_xijiu2 = 0x7f080147;
        public static final int shape_cauton_for_xijiu3 = 0x7f080148;
        public static final int shape_common_button_click = 0x7f080149;
        public static final int shape_common_button_normal = 0x7f08014a;
        public static final int shape_popup_imageinfo_background = 0x7f080156;
        public static final int switch_click = 0x7f08015f;
        public static final int switch_normal = 0x7f080160;
        public static final int t001 = 0x7f080169;
        public static final int t002 = 0x7f08016a;
        public static final int t003 = 0x7f08016b;
        public static final int thumb_unfocus = 0x7f080172;
        public static final int tip01 = 0x7f080173;
        public static final int tip02 = 0x7f080174;
        public static final int tip03 = 0x7f080175;
        public static final int tip04 = 0x7f080176;
        public static final int tip05 = 0x7f080177;
        public static final int tip06 = 0x7f080178;
        public static final int tip07 = 0x7f080179;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_settings = 0x7f090057;
        public static final int auto_focus = 0x7f09007d;
        public static final int btnControl = 0x7f09008f;
        public static final int btnDownLoadFileForOSS = 0x7f090090;
        public static final int btnUpLoadFileForOSS = 0x7f090092;
        public static final int btn_DoPictureCollet = 0x7f090095;
        public static final int btn_Exit = 0x7f090096;
        public static final int btn_SaveErrorQR_CopyToSource = 0x7f090097;
        public static final int btn_SaveErrorQR_SourceToCopy = 0x7f090098;
        public static final int btn_file_io_exit = 0x7f0900b6;
        public static final int btn_file_io_last = 0x7f0900b7;
        public static final int btn_file_io_ok = 0x7f0900b8;
        public static final int can_not_decode = 0x7f090113;
        public static final int capture_flashlight = 0x7f090117;
        public static final int capture_flashlight2 = 0x7f090118;
        public static final int capture_frame = 0x7f090119;
        public static final int capture_preview_view = 0x7f09011f;
        public static final int capture_scan_photo = 0x7f090123;
        public static final int capture_top_hint = 0x7f090124;
        public static final int capture_viewfinder_view = 0x7f090125;
        public static final int decode = 0x7f09015a;
        public static final int decode_failed = 0x7f09015b;
        public static final int decode_succeeded = 0x7f09015c;
        public static final int decode_succeeded_lack_env = 0x7f09015d;
        public static final int decode_succeeded_not_extract = 0x7f09015e;
        public static final int do_previewing = 0x7f09017b;
        public static final int dw_name = 0x7f09018c;
        public static final int fl_ShowCautionGuide = 0x7f0901eb;
        public static final int image = 0x7f090212;
        public static final int ivShowTestImage0 = 0x7f09022b;
        public static final int ivShowTestImage1 = 0x7f09022c;
        public static final int ivShowTestImage2 = 0x7f09022d;
        public static final int ivTestImage = 0x7f09022e;
        public static final int ivTipsShowPictrue01 = 0x7f09022f;
        public static final int ivViewConvert = 0x7f090230;
        public static final int iv_SP_Back = 0x7f090231;
        public static final int iv_SecondWatermarkBm = 0x7f090232;
        public static final int iv_ShowCautionGuide = 0x7f090233;
        public static final int iv_ShowOperationInfo = 0x7f090234;
        public static final int iv_ShowTestImage = 0x7f090235;
        public static final int iv_ShowTestPoint1 = 0x7f090236;
        public static final int iv_ShowTestPoint2 = 0x7f090237;
        public static final int iv_ShowTestPoint3 = 0x7f090238;
        public static final int iv_ShowTestPoint4 = 0x7f090239;
        public static final int iv_ShowTestPoint5 = 0x7f09023a;
        public static final int iv_ShowTestPoint6 = 0x7f09023b;
        public static final int iv_ShowTestStatus = 0x7f09023c;
        public static final int iv_ShowWatermark2Bitmap = 0x7f09023d;
        public static final int launch_product_query = 0x7f09029d;
        public static final int llShowTestImage0 = 0x7f0902bb;
        public static final int llShowTestImage1 = 0x7f0902bc;
        public static final int llShowTestImage2 = 0x7f0902bd;
        public static final int ll_Copy = 0x7f0902be;
        public static final int ll_SP_Back = 0x7f0902bf;
        public static final int ll_SP_Back_Webview = 0x7f0902c0;
        public static final int ll_ScanStatus = 0x7f0902c1;
        public static final int ll_ShowTestImageBlack = 0x7f0902c2;
        public static final int ll_ShowTestImageYellow = 0x7f0902c3;
        public static final int ll_Source = 0x7f0902c4;
        public static final int ll_TestBottomPanel = 0x7f0902c5;
        public static final int lv_file_io_data = 0x7f090353;
        public static final int pbShowTimeProgress = 0x7f090392;
        public static final int pdfView_Webview = 0x7f090396;
        public static final int pop_layout = 0x7f090399;
        public static final int progressbar = 0x7f0903a6;
        public static final int quit = 0x7f0903a7;
        public static final int restart_preview = 0x7f0903b9;
        public static final int return_scan_result = 0x7f0903ba;
        public static final int search_book_contents_failed = 0x7f0903ee;
        public static final int search_book_contents_succeeded = 0x7f0903ef;
        public static final int setEdageBottom = 0x7f0903ff;
        public static final int setEdageTop = 0x7f090400;
        public static final int svShoTestDtas = 0x7f090425;
        public static final int textTile = 0x7f09043f;
        public static final int tvSetEmail = 0x7f090464;
        public static final int tvShowEdageDetectInofs = 0x7f090465;
        public static final int tvShowTestDatas = 0x7f090466;
        public static final int tvShowTestDatas0 = 0x7f090467;
        public static final int tvTipsShowPictrue01 = 0x7f090468;
        public static final int tv_CopyScanTime = 0x7f09046a;
        public static final int tv_Copy_Tip1 = 0x7f09046b;
        public static final int tv_Copy_Tip2 = 0x7f09046c;
        public static final int tv_Copy_Tip3 = 0x7f09046d;
        public static final int tv_Copy_Tip4 = 0x7f09046e;
        public static final int tv_Copy_Tip5 = 0x7f09046f;
        public static final int tv_Copy_Tip6 = 0x7f090470;
        public static final int tv_Copy_Tip7 = 0x7f090471;
        public static final int tv_Copy_Tip8 = 0x7f090472;
        public static final int tv_Copy_Tip9 = 0x7f090473;
        public static final int tv_Copy_WMResult = 0x7f090474;
        public static final int tv_DDDDialogTips = 0x7f090475;
        public static final int tv_DDDStatus = 0x7f090476;
        public static final int tv_LinkToDownloadPdfCopy = 0x7f090477;
        public static final int tv_LinkToDownloadPdfSrc = 0x7f090478;
        public static final int tv_LinkToMainAtyCopy = 0x7f090479;
        public static final int tv_MainLogoText = 0x7f09047a;
        public static final int tv_OperationDialogTips1 = 0x7f09047b;
        public static final int tv_OperationDialogTips2 = 0x7f09047c;
        public static final int tv_OperationDialogTips3 = 0x7f09047d;
        public static final int tv_OperationDialogTips4 = 0x7f09047e;
        public static final int tv_OperationDialogTips5 = 0x7f09047f;
        public static final int tv_ScanCount = 0x7f090480;
        public static final int tv_ScanStatus = 0x7f090481;
        public static final int tv_ShowBrightness = 0x7f090482;
        public static final int tv_ShowCautionTips1 = 0x7f090483;
        public static final int tv_ShowCautionTips2 = 0x7f090484;
        public static final int tv_ShowDecodeResult = 0x7f090485;
        public static final int tv_ShowPictureNumber = 0x7f090486;
        public static final int tv_ShowProvince = 0x7f090487;
        public static final int tv_ShowScanInfos = 0x7f090488;
        public static final int tv_ShowScanLocation = 0x7f090489;
        public static final int tv_ShowScanTime = 0x7f09048a;
        public static final int tv_ShowTestText1 = 0x7f09048b;
        public static final int tv_ShowTestText2 = 0x7f09048c;
        public static final int tv_ShowTestText3 = 0x7f09048d;
        public static final int tv_ShowTestText4 = 0x7f09048e;
        public static final int tv_ShowTestText5 = 0x7f09048f;
        public static final int tv_ShowTestText6 = 0x7f090490;
        public static final int tv_ShowTestTitleBlack = 0x7f090491;
        public static final int tv_ShowTestTitleYellow = 0x7f090492;
        public static final int tv_ShowWMResult = 0x7f090493;
        public static final int tv_Source_Tip1 = 0x7f090494;
        public static final int tv_Source_Tip2 = 0x7f090495;
        public static final int tv_Source_Tip3 = 0x7f090496;
        public static final int tv_Source_Tip4 = 0x7f090497;
        public static final int tv_Source_WMResult = 0x7f090498;
        public static final int tv_Tips = 0x7f090499;
        public static final int tv_Title = 0x7f09049a;
        public static final int tv_file_io_public = 0x7f0904ce;
        public static final int tv_progress = 0x7f090535;
        public static final int webView = 0x7f0905bd;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main_lanucher = 0x7f0c0049;
        public static final int activity_main_libraryoss = 0x7f0c004a;
        public static final int activity_scan_lubang_for_guotai = 0x7f0c005c;
        public static final int activity_scan_result = 0x7f0c005d;
        public static final int activity_show_pdf_in_matrix_webview = 0x7f0c0064;
        public static final int activity_show_pdf_in_webview = 0x7f0c0065;
        public static final int activity_show_tip_in_webview = 0x7f0c0066;
        public static final int activity_show_watermark_aty = 0x7f0c0067;
        public static final int activity_tip_infos = 0x7f0c006e;
        public static final int activity_web_view = 0x7f0c0073;
        public static final int capture_activity_title = 0x7f0c0084;
        public static final int capture_for_anti_fake = 0x7f0c0085;
        public static final int capture_for_nomal_qr = 0x7f0c0086;
        public static final int download_notification_layout = 0x7f0c00a8;
        public static final int layout_for_change_edage_detect_infos = 0x7f0c00f7;
        public static final int layout_for_dd_dialog = 0x7f0c00f8;
        public static final int layout_for_file_io = 0x7f0c00f9;
        public static final int layout_for_operation_dialog = 0x7f0c00fa;
        public static final int layout_popup_longpress_tips = 0x7f0c00fb;
        public static final int layout_popup_watermarkinfo = 0x7f0c00fc;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main = 0x7f0d0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int qr_scan_icon = 0x7f0e0104;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int beep = 0x7f0f0001;

        private raw() {
        }
    }

    public static final class string {

        public static final int Files = 0x7f100000;
        public static final int Image = 0x7f100001;
        public static final int Sound = 0x7f100007;
        public static final int Thumbnail = 0x7f100008;
        public static final int Txt = 0x7f100009;
        public static final int Video = 0x7f10000a;
        public static final int action_settings = 0x7f100027;
        public static final int alert_exitapp = 0x7f10003c;
        public static final int alert_title = 0x7f100042;
        public static final int app_name = 0x7f100045;
        public static final int bottom_hint = 0x7f10004b;
        public static final int button_ok = 0x7f100051;
        public static final int cancel = 0x7f100059;
        public static final int create = 0x7f100093;
        public static final int dddtips = 0x7f100096;
        public static final int hello_world = 0x7f1000ba;
        public static final int help = 0x7f1000bb;
        public static final int link_yufeicc = 0x7f1000c9;
        public static final int msg_camera_framework_bug = 0x7f1000d4;
        public static final int no_permissions = 0x7f1000da;
        public static final int permission = 0x7f1000e4;
        public static final int placeHolder = 0x7f1000fd;
        public static final int quit = 0x7f100104;
        public static final int scan_failed = 0x7f10010b;
        public static final int seekbar_add = 0x7f100117;
        public static final int seekbar_minus = 0x7f100118;
        public static final int settings = 0x7f10011d;
        public static final int string_help_text = 0x7f10014e;
        public static final int title_activity_about = 0x7f100167;
        public static final int title_activity_contact = 0x7f100168;
        public static final int title_activity_extract = 0x7f100169;
        public static final int title_activity_main = 0x7f10016a;
        public static final int title_activity_result = 0x7f10016b;
        public static final int title_activity_scan_copy_result = 0x7f10016c;
        public static final int title_activity_video = 0x7f10016d;
        public static final int title_activity_web_link = 0x7f10016e;
        public static final int title_webview = 0x7f100172;
        public static final int top_hint = 0x7f100174;

        private string() {
        }
    }

    public static final class style {

        public static final int AppBaseTheme = 0x7f110007;
        public static final int AppTheme = 0x7f110008;
        public static final int CheckBoxStyle = 0x7f1100cb;
        public static final int NoTitleBar_FullScreen = 0x7f1100cf;
        public static final int dialogstyle = 0x7f110211;
        public static final int mystyle_pop_for_image_info_show_or_close = 0x7f110215;
        public static final int video_detail_player = 0x7f110221;
        public static final int video_detail_player_bottom_btn = 0x7f110222;

        private style() {
        }
    }

    public static final class styleable {
        public static final int TempImageView_animat_id = 0;
        public static final int[] TempImageView = {0x7f04002a};

        private styleable() {
        }
    }

}
