package com.brisaria.libraryqr;

public final class R {
	private R() {
	}

	public static final class anim {
		public static final int in_from_left = 2130772001;
		public static final int in_from_right = 2130772002;
		public static final int out_to_left = 2130772003;
		public static final int out_to_right = 2130772004;
		public static final int slide_from_bottom = 2130772015;
		public static final int slide_from_center = 2130772016;
		public static final int slide_from_top = 2130772017;
		public static final int slide_out_bottom = 2130772018;
		public static final int slide_out_center = 2130772019;

		private anim() {
		}
	}

	public static final class attr {
		public static final int animat_id = 2130968618;

		private attr() {
		}
	}

	public static final class color {
		public static final int album_item_bg = 2131099679;
		public static final int aliceblue = 2131099681;
		public static final int antiquewhite = 2131099683;
		public static final int azure = 2131099689;
		public static final int beige = 2131099696;
		public static final int bisque = 2131099705;
		public static final int black = 2131099706;
		public static final int blanchedalmond = 2131099711;
		public static final int blue = 2131099712;
		public static final int burlywood = 2131099725;
		public static final int capture_text_cover_bg = 2131099729;
		public static final int common_text_yellow = 2131099797;
		public static final int common_title_bg = 2131099798;
		public static final int common_title_text = 2131099799;
		public static final int contents_text = 2131099800;
		public static final int copy = 2131099801;
		public static final int coral = 2131099802;
		public static final int cornsilk = 2131099803;
		public static final int crimson = 2131099804;
		public static final int darkorange = 2131099806;
		public static final int darksalmon = 2131099807;
		public static final int deeppink = 2131099810;
		public static final int defined = 2131099816;
		public static final int divide_line = 2131099834;
		public static final int encode_view = 2131099836;
		public static final int floralwhite = 2131099842;
		public static final int fuchsia = 2131099846;
		public static final int gainsboro = 2131099847;
		public static final int ghostwhite = 2131099850;
		public static final int gold = 2131099851;
		public static final int goldenrod = 2131099852;
		public static final int green = 2131099857;
		public static final int honeydew = 2131099873;
		public static final int hotpink = 2131099874;
		public static final int ivory = 2131099881;
		public static final int khaki = 2131099887;
		public static final int lavender = 2131099889;
		public static final int lavenderblush = 2131099890;
		public static final int lemonchiffon = 2131099891;
		public static final int lightcoral = 2131099897;
		public static final int lightcyan = 2131099898;
		public static final int lightgoldenrodyellow = 2131099899;
		public static final int lightgray = 2131099900;
		public static final int lightgrey = 2131099901;
		public static final int lightpink = 2131099902;
		public static final int lightsalmon = 2131099903;
		public static final int lightyellow = 2131099904;
		public static final int linen = 2131099907;
		public static final int magenta = 2131099909;
		public static final int main_menu_bg = 2131099918;
		public static final int mintcream = 2131099933;
		public static final int mistyrose = 2131099934;
		public static final int moccasin = 2131099935;
		public static final int navajowhite = 2131099963;
		public static final int oldlace = 2131099968;
		public static final int orange = 2131099969;
		public static final int orangered = 2131099971;
		public static final int orchid = 2131099972;
		public static final int palegoldenrod = 2131099973;
		public static final int palevioletred = 2131099974;
		public static final int papayawhip = 2131099975;
		public static final int peachpuff = 2131099976;
		public static final int pink = 2131099986;
		public static final int plum = 2131099987;
		public static final int possible_result_points = 2131099988;
		public static final int primary_title_text_color = 2131100001;
		public static final int red = 2131100008;
		public static final int result_minor_text = 2131100013;
		public static final int result_points = 2131100014;
		public static final int result_text = 2131100015;
		public static final int result_view = 2131100016;
		public static final int salmon = 2131100020;
		public static final int sandybrown = 2131100021;
		public static final int seashell = 2131100029;
		public static final int seek_bar_text = 2131100034;
		public static final int snow = 2131100040;
		public static final int soure = 2131100041;
		public static final int status_text = 2131100042;
		public static final int thistle = 2131100058;
		public static final int tomato = 2131100062;
		public static final int transition = 2131100066;
		public static final int transparent = 2131100067;
		public static final int video_playter_bg = 2131100079;
		public static final int viewfinder_laser = 2131100080;
		public static final int viewfinder_mask = 2131100081;
		public static final int violet = 2131100082;
		public static final int wheat = 2131100083;
		public static final int white = 2131100084;
		public static final int white_frosted = 2131100087;
		public static final int whitesmoke = 2131100088;
		public static final int yellow = 2131100089;

		private color() {
		}
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131165263;
		public static final int activity_vertical_margin = 2131165264;
		public static final int album_header_bar_height = 2131165265;
		public static final int album_header_btn_width = 2131165266;
		public static final int album_rooter_bar_height = 2131165267;
		public static final int album_rooter_bar_text_size = 2131165268;
		public static final int bottom_bar_height = 2131165269;
		public static final int button_textsize = 2131165275;
		public static final int camera_setting_padding_size = 2131165276;
		public static final int edittext_textsize = 2131165351;
		public static final int inside_imageview_size = 2131165382;
		public static final int list_item_h = 2131165397;
		public static final int menu_preview_size = 2131165411;
		public static final int menu_shutter_size = 2131165412;
		public static final int menu_user_size = 2131165413;
		public static final int padding_size = 2131165480;
		public static final int padding_size_lager = 2131165481;
		public static final int picture_h = 2131165490;
		public static final int qr_textsize = 2131165491;
		public static final int qr_textsize_x = 2131165492;
		public static final int shutter_bottom_size = 2131165502;
		public static final int smaller_textview_size = 2131165506;
		public static final int textview_margin_left = 2131165535;
		public static final int textview_margin_left2 = 2131165536;
		public static final int textview_size_big = 2131165537;
		public static final int textview_size_big_big = 2131165538;
		public static final int textview_size_small = 2131165539;
		public static final int thumbnail_imageview_size = 2131165541;
		public static final int title_height = 2131165543;
		public static final int title_view_left_back_padding_left = 2131165545;
		public static final int title_view_left_back_padding_right = 2131165546;
		public static final int top_menu_bar_height = 2131165555;
		public static final int video_bottom_bar_height = 2131165557;
		public static final int videodetails_textsize_time = 2131165558;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int back_left = 2131230817;
		public static final int bg_xijiu = 2131230838;
		public static final int button_caution = 2131230855;
		public static final int button_xijiu = 2131230856;
		public static final int cation_guide = 2131230859;
		public static final int cuo = 2131230880;
		public static final int directory = 2131230890;
		public static final int dui = 2131230895;
		public static final int error = 2131230896;
		public static final int error_guotai = 2131230897;
		public static final int file = 2131230908;
		public static final int ic_launcher = 2131230932;
		public static final int information = 2131230950;
		public static final int jpegfile = 2131230952;
		public static final int ok_guotai = 2131230989;
		public static final int right = 2131230997;
		public static final int scan_corner_bottom_left = 2131231000;
		public static final int scan_corner_bottom_right = 2131231001;
		public static final int scan_corner_top_left = 2131231002;
		public static final int scan_corner_top_right = 2131231003;
		public static final int scan_fail = 2131231004;
		public static final int scan_flashlight = 2131231005;
		public static final int scan_flashlight_normal = 2131231006;
		public static final int scan_flashlight_pressed = 2131231007;
		public static final int scan_history = 2131231008;
		public static final int scan_history_normal = 2131231009;
		public static final int scan_history_pressed = 2131231010;
		public static final int scan_laser = 2131231011;
		public static final int scan_photo = 2131231012;
		public static final int scan_photo_normal = 2131231013;
		public static final int scan_photo_pressed = 2131231014;
		public static final int seekbar_bg = 2131231026;
		public static final int seekbar_style = 2131231027;
		public static final int selector_common_button = 2131231030;
		public static final int shape_button_for_xijiu = 2131231041;
		public static final int shape_button_for_xijiu2 = 2131231042;
		public static final int shape_cauton_for_xijiu = 2131231046;
		public static final int shape_cauton_for_xijiu2 = 2131231047;
		public static final int shape_cauton_for_xijiu3 = 2131231048;
		public static final int shape_common_button_click = 2131231049;
		public static final int shape_common_button_normal = 2131231050;
		public static final int shape_popup_imageinfo_background = 2131231062;
		public static final int switch_click = 2131231071;
		public static final int switch_normal = 2131231072;
		public static final int t001 = 2131231081;
		public static final int t002 = 2131231082;
		public static final int t003 = 2131231083;
		public static final int thumb_unfocus = 2131231090;
		public static final int tip01 = 2131231091;
		public static final int tip02 = 2131231092;
		public static final int tip03 = 2131231093;
		public static final int tip04 = 2131231094;
		public static final int tip05 = 2131231095;
		public static final int tip06 = 2131231096;
		public static final int tip07 = 2131231097;

		private drawable() {
		}
	}

	public static final class id {
		public static final int action_settings = 2131296343;
		public static final int auto_focus = 2131296381;
		public static final int btnControl = 2131296399;
		public static final int btnDownLoadFileForOSS = 2131296400;
		public static final int btnUpLoadFileForOSS = 2131296402;
		public static final int btn_DoPictureCollet = 2131296405;
		public static final int btn_Exit = 2131296406;
		public static final int btn_SaveErrorQR_CopyToSource = 2131296407;
		public static final int btn_SaveErrorQR_SourceToCopy = 2131296408;
		public static final int btn_file_io_exit = 2131296438;
		public static final int btn_file_io_last = 2131296439;
		public static final int btn_file_io_ok = 2131296440;
		public static final int can_not_decode = 2131296531;
		public static final int capture_flashlight = 2131296535;
		public static final int capture_flashlight2 = 2131296536;
		public static final int capture_frame = 2131296537;
		public static final int capture_preview_view = 2131296543;
		public static final int capture_scan_photo = 2131296547;
		public static final int capture_top_hint = 2131296548;
		public static final int capture_viewfinder_view = 2131296549;
		public static final int decode = 2131296602;
		public static final int decode_failed = 2131296603;
		public static final int decode_succeeded = 2131296604;
		public static final int decode_succeeded_lack_env = 2131296605;
		public static final int decode_succeeded_not_extract = 2131296606;
		public static final int do_previewing = 2131296635;
		public static final int dw_name = 2131296652;
		public static final int fl_ShowCautionGuide = 2131296747;
		public static final int image = 2131296786;
		public static final int ivShowTestImage0 = 2131296811;
		public static final int ivShowTestImage1 = 2131296812;
		public static final int ivShowTestImage2 = 2131296813;
		public static final int ivTestImage = 2131296814;
		public static final int ivTipsShowPictrue01 = 2131296815;
		public static final int ivViewConvert = 2131296816;
		public static final int iv_SP_Back = 2131296817;
		public static final int iv_SecondWatermarkBm = 2131296818;
		public static final int iv_ShowCautionGuide = 2131296819;
		public static final int iv_ShowOperationInfo = 2131296820;
		public static final int iv_ShowTestImage = 2131296821;
		public static final int iv_ShowTestPoint1 = 2131296822;
		public static final int iv_ShowTestPoint2 = 2131296823;
		public static final int iv_ShowTestPoint3 = 2131296824;
		public static final int iv_ShowTestPoint4 = 2131296825;
		public static final int iv_ShowTestPoint5 = 2131296826;
		public static final int iv_ShowTestPoint6 = 2131296827;
		public static final int iv_ShowTestStatus = 2131296828;
		public static final int iv_ShowWatermark2Bitmap = 2131296829;
		public static final int launch_product_query = 2131296925;
		public static final int llShowTestImage0 = 2131296955;
		public static final int llShowTestImage1 = 2131296956;
		public static final int llShowTestImage2 = 2131296957;
		public static final int ll_Copy = 2131296958;
		public static final int ll_SP_Back = 2131296959;
		public static final int ll_SP_Back_Webview = 2131296960;
		public static final int ll_ScanStatus = 2131296961;
		public static final int ll_ShowTestImageBlack = 2131296962;
		public static final int ll_ShowTestImageYellow = 2131296963;
		public static final int ll_Source = 2131296964;
		public static final int ll_TestBottomPanel = 2131296965;
		public static final int lv_file_io_data = 2131297107;
		public static final int pbShowTimeProgress = 2131297170;
		public static final int pdfView_Webview = 2131297174;
		public static final int pop_layout = 2131297177;
		public static final int progressbar = 2131297190;
		public static final int quit = 2131297191;
		public static final int restart_preview = 2131297209;
		public static final int return_scan_result = 2131297210;
		public static final int search_book_contents_failed = 2131297262;
		public static final int search_book_contents_succeeded = 2131297263;
		public static final int setEdageBottom = 2131297279;
		public static final int setEdageTop = 2131297280;
		public static final int svShoTestDtas = 2131297317;
		public static final int textTile = 2131297343;
		public static final int tvSetEmail = 2131297380;
		public static final int tvShowEdageDetectInofs = 2131297381;
		public static final int tvShowTestDatas = 2131297382;
		public static final int tvShowTestDatas0 = 2131297383;
		public static final int tvTipsShowPictrue01 = 2131297384;
		public static final int tv_CopyScanTime = 2131297386;
		public static final int tv_Copy_Tip1 = 2131297387;
		public static final int tv_Copy_Tip2 = 2131297388;
		public static final int tv_Copy_Tip3 = 2131297389;
		public static final int tv_Copy_Tip4 = 2131297390;
		public static final int tv_Copy_Tip5 = 2131297391;
		public static final int tv_Copy_Tip6 = 2131297392;
		public static final int tv_Copy_Tip7 = 2131297393;
		public static final int tv_Copy_Tip8 = 2131297394;
		public static final int tv_Copy_Tip9 = 2131297395;
		public static final int tv_Copy_WMResult = 2131297396;
		public static final int tv_DDDDialogTips = 2131297397;
		public static final int tv_DDDStatus = 2131297398;
		public static final int tv_LinkToDownloadPdfCopy = 2131297399;
		public static final int tv_LinkToDownloadPdfSrc = 2131297400;
		public static final int tv_LinkToMainAtyCopy = 2131297401;
		public static final int tv_MainLogoText = 2131297402;
		public static final int tv_OperationDialogTips1 = 2131297403;
		public static final int tv_OperationDialogTips2 = 2131297404;
		public static final int tv_OperationDialogTips3 = 2131297405;
		public static final int tv_OperationDialogTips4 = 2131297406;
		public static final int tv_OperationDialogTips5 = 2131297407;
		public static final int tv_ScanCount = 2131297408;
		public static final int tv_ScanStatus = 2131297409;
		public static final int tv_ShowBrightness = 2131297410;
		public static final int tv_ShowCautionTips1 = 2131297411;
		public static final int tv_ShowCautionTips2 = 2131297412;
		public static final int tv_ShowDecodeResult = 2131297413;
		public static final int tv_ShowPictureNumber = 2131297414;
		public static final int tv_ShowProvince = 2131297415;
		public static final int tv_ShowScanInfos = 2131297416;
		public static final int tv_ShowScanLocation = 2131297417;
		public static final int tv_ShowScanTime = 2131297418;
		public static final int tv_ShowTestText1 = 2131297419;
		public static final int tv_ShowTestText2 = 2131297420;
		public static final int tv_ShowTestText3 = 2131297421;
		public static final int tv_ShowTestText4 = 2131297422;
		public static final int tv_ShowTestText5 = 2131297423;
		public static final int tv_ShowTestText6 = 2131297424;
		public static final int tv_ShowTestTitleBlack = 2131297425;
		public static final int tv_ShowTestTitleYellow = 2131297426;
		public static final int tv_ShowWMResult = 2131297427;
		public static final int tv_Source_Tip1 = 2131297428;
		public static final int tv_Source_Tip2 = 2131297429;
		public static final int tv_Source_Tip3 = 2131297430;
		public static final int tv_Source_Tip4 = 2131297431;
		public static final int tv_Source_WMResult = 2131297432;
		public static final int tv_Tips = 2131297433;
		public static final int tv_Title = 2131297434;
		public static final int tv_file_io_public = 2131297486;
		public static final int tv_progress = 2131297589;
		public static final int webView = 2131297725;

		private id() {
		}
	}

	public static final class layout {
		public static final int activity_main_libraryoss = 2131492938;
		public static final int activity_main_lanucher = 2131492937;
		public static final int activity_scan_lubang_for_guotai = 2131492956;
		public static final int activity_scan_result = 2131492957;
		public static final int activity_show_pdf_in_matrix_webview = 2131492964;
		public static final int activity_show_pdf_in_webview = 2131492965;
		public static final int activity_show_tip_in_webview = 2131492966;
		public static final int activity_show_watermark_aty = 2131492967;
		public static final int activity_tip_infos = 2131492974;
		public static final int activity_web_view = 2131492979;
		public static final int capture_activity_title = 2131492996;
		public static final int capture_for_anti_fake = 2131492997;
		public static final int capture_for_nomal_qr = 2131492998;
		public static final int download_notification_layout = 2131493032;
		public static final int layout_for_change_edage_detect_infos = 2131493111;
		public static final int layout_for_dd_dialog = 2131493112;
		public static final int layout_for_file_io = 2131493113;
		public static final int layout_for_operation_dialog = 2131493114;
		public static final int layout_popup_longpress_tips = 2131493115;
		public static final int layout_popup_watermarkinfo = 2131493116;

		private layout() {
		}
	}

	public static final class menu {
		public static final int main = 2131558400;

		private menu() {
		}
	}

	public static final class raw {
		public static final int beep = 2131689473;

		private raw() {
		}
	}

	public static final class string {
		public static final int Files = 2131755008;
		public static final int Image = 2131755009;
		public static final int Sound = 2131755015;
		public static final int Thumbnail = 2131755016;
		public static final int Txt = 2131755017;
		public static final int Video = 2131755018;
		public static final int action_settings = 2131755047;
		public static final int app_name = 2131755077;
		public static final int bottom_hint = 2131755083;
		public static final int button_ok = 2131755089;
		public static final int cancel = 2131755097;
		public static final int create = 2131755155;
		public static final int dddtips = 2131755158;
		public static final int hello_world = 2131755194;
		public static final int help = 2131755195;
		public static final int msg_camera_framework_bug = 2131755220;
		public static final int no_permissions = 2131755226;
		public static final int permission = 2131755236;
		public static final int placeHolder = 2131755261;
		public static final int quit = 2131755268;
		public static final int scan_failed = 2131755275;
		public static final int seekbar_add = 2131755287;
		public static final int seekbar_minus = 2131755288;
		public static final int settings = 2131755293;
		public static final int string_help_text = 2131755342;
		public static final int title_activity_main = 2131755370;
		public static final int title_activity_scan_copy_result = 2131755372;
		public static final int top_hint = 2131755380;

		private string() {
		}
	}

	public static final class style {
		public static final int AppBaseTheme = 2131820551;
		public static final int AppTheme = 2131820552;
		public static final int CheckBoxStyle = 2131820747;
		public static final int NoTitleBar_FullScreen = 2131820751;
		public static final int dialogstyle = 2131821073;
		public static final int mystyle_pop_for_image_info_show_or_close = 2131821077;
		public static final int video_detail_player = 2131821089;
		public static final int video_detail_player_bottom_btn = 2131821090;

		private style() {
		}
	}

	public static final class styleable {
		public static final int TempImageView_animat_id = 0;
		public static final int[] TempImageView = { 2130968618 };

		private styleable() {
		}
	}
}
