package com.brisaria.librarynativeweakwatermark;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int in_from_left = 2130772001;

    public static final int in_from_right = 2130772002;

    public static final int out_to_left = 2130772003;

    public static final int out_to_right = 2130772004;

    public static final int slide_from_bottom = 2130772015;

    public static final int slide_from_center = 2130772016;

    public static final int slide_from_top = 2130772017;

    public static final int slide_out_bottom = 2130772018;

    public static final int slide_out_center = 2130772019;
  }

  public static final class attr {
    private attr() {}

    public static final int animat_id = 2130968618;
  }

  public static final class color {
    private color() {}

    public static final int album_item_bg = 2131099679;

    public static final int aliceblue = 2131099681;

    public static final int antiquewhite = 2131099683;

    public static final int azure = 2131099689;

    public static final int beige = 2131099696;

    public static final int bisque = 2131099705;

    public static final int blanchedalmond = 2131099711;

    public static final int burlywood = 2131099725;

    public static final int common_text_yellow = 2131099797;

    public static final int common_title_bg = 2131099798;

    public static final int common_title_text = 2131099799;

    public static final int coral = 2131099802;

    public static final int cornsilk = 2131099803;

    public static final int crimson = 2131099804;

    public static final int darkorange = 2131099806;

    public static final int darksalmon = 2131099807;

    public static final int deeppink = 2131099810;

    public static final int floralwhite = 2131099842;

    public static final int fuchsia = 2131099846;

    public static final int gainsboro = 2131099847;

    public static final int ghostwhite = 2131099850;

    public static final int gold = 2131099851;

    public static final int goldenrod = 2131099852;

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

    public static final int primary_title_text_color = 2131100001;

    public static final int red = 2131100008;

    public static final int salmon = 2131100020;

    public static final int sandybrown = 2131100021;

    public static final int seashell = 2131100029;

    public static final int snow = 2131100040;

    public static final int thistle = 2131100058;

    public static final int tomato = 2131100062;

    public static final int transition = 2131100066;

    public static final int video_playter_bg = 2131100079;

    public static final int violet = 2131100082;

    public static final int wheat = 2131100083;

    public static final int white = 2131100084;

    public static final int white_frosted = 2131100087;

    public static final int whitesmoke = 2131100088;

    public static final int yellow = 2131100089;
  }

  public static final class dimen {
    private dimen() {}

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

    public static final int thumbnail_imageview_size = 2131165541;

    public static final int title_view_left_back_padding_left = 2131165545;

    public static final int title_view_left_back_padding_right = 2131165546;

    public static final int top_menu_bar_height = 2131165555;

    public static final int video_bottom_bar_height = 2131165557;

    public static final int videodetails_textsize_time = 2131165558;
  }

  public static final class drawable {
    private drawable() {}

    public static final int directory = 2131230890;

    public static final int file = 2131230908;

    public static final int jpegfile = 2131230952;

    public static final int selector_common_button = 2131231030;

    public static final int shape_common_button_click = 2131231049;

    public static final int shape_common_button_normal = 2131231050;
  }

  public static final class id {
    private id() {}

    public static final int btn_file_io_exit = 2131296438;

    public static final int btn_file_io_last = 2131296439;

    public static final int btn_file_io_ok = 2131296440;

    public static final int dw_name = 2131296652;

    public static final int image = 2131296786;

    public static final int lv_file_io_data = 2131297107;

    public static final int progressbar = 2131297190;

    public static final int tv_file_io_public = 2131297486;

    public static final int tv_progress = 2131297589;

    public static final int webView = 2131297725;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_web_view = 2131492979;

    public static final int download_notification_layout = 2131493032;

    public static final int layout_for_file_io = 2131493113;
  }

  public static final class string {
    private string() {}

    public static final int Files = 2131755008;

    public static final int Image = 2131755009;

    public static final int Sound = 2131755015;

    public static final int Thumbnail = 2131755016;

    public static final int Txt = 2131755017;

    public static final int Video = 2131755018;

    public static final int action_settings = 2131755047;

    public static final int app_name = 2131755077;

    public static final int hello_world = 2131755194;

    public static final int help = 2131755195;

    public static final int no_permissions = 2131755226;

    public static final int permission = 2131755236;

    public static final int quit = 2131755268;

    public static final int settings = 2131755293;

    public static final int string_help_text = 2131755342;
  }

  public static final class style {
    private style() {}

    public static final int AppBaseTheme = 2131820551;

    public static final int AppTheme = 2131820552;

    public static final int CheckBoxStyle = 2131820747;

    public static final int video_detail_player = 2131821089;

    public static final int video_detail_player_bottom_btn = 2131821090;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] TempImageView = new int[] {
        0x7f04002a /* animat_id */
    };

    public static final int TempImageView_animat_id = 0;
  }
}
