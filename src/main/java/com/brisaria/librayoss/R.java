package com.brisaria.librayoss;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class attr {
        /**
         * 定义获取在一个组合动画中的第几次在动画的id，用于执行不同的动画
         */
        public static final int animat_id=0x7f04002a;

        private attr() {}
    }
    public static final class color {
        /**
         * 相册列表Item背景颜色
         */
        public static final int album_item_bg=0x7f06001f;
        /**
         * 蓝白色
         */
        public static final int aliceblue=0x7f060021;
        /**
         * 古代的白色
         */
        public static final int antiquewhite=0x7f060023;
        /**
         * 纯天蓝
         */
        public static final int azure=0x7f060029;
        /**
         * 米色（浅黄色）
         */
        public static final int beige=0x7f060030;
        /**
         * 陶坯黄
         */
        public static final int bisque=0x7f060039;
        /**
         * 白杏色
         */
        public static final int blanchedalmond=0x7f06003f;
        /**
         * 实木色
         */
        public static final int burlywood=0x7f06004d;
        public static final int common_text_yellow=0x7f060095;
        public static final int common_title_bg=0x7f060096;
        public static final int common_title_text=0x7f060097;
        /**
         * 珊瑚红
         */
        public static final int coral=0x7f06009a;
        /**
         * 玉米丝色
         */
        public static final int cornsilk=0x7f06009b;
        /**
         * 深红色
         */
        public static final int crimson=0x7f06009c;
        /**
         * 深橙色
         */
        public static final int darkorange=0x7f06009e;
        /**
         * 深鲜肉色
         */
        public static final int darksalmon=0x7f06009f;
        /**
         * 深粉色
         */
        public static final int deeppink=0x7f0600a2;
        /**
         * 花的白色
         */
        public static final int floralwhite=0x7f0600c2;
        /**
         * 紫红色
         */
        public static final int fuchsia=0x7f0600c6;
        /**
         * 淡灰色
         */
        public static final int gainsboro=0x7f0600c7;
        /**
         * 幽灵的白色
         */
        public static final int ghostwhite=0x7f0600ca;
        /**
         * 金色
         */
        public static final int gold=0x7f0600cb;
        /**
         * 金麒麟色
         */
        public static final int goldenrod=0x7f0600cc;
        /**
         * 蜜白色
         */
        public static final int honeydew=0x7f0600e1;
        /**
         * 粉亮色
         */
        public static final int hotpink=0x7f0600e2;
        /**
         * 象牙色
         */
        public static final int ivory=0x7f0600e9;
        /**
         * 黄褐色
         */
        public static final int khaki=0x7f0600ef;
        /**
         * 淡紫色
         */
        public static final int lavender=0x7f0600f1;
        /**
         * 淡紫红色
         */
        public static final int lavenderblush=0x7f0600f2;
        /**
         * 柠檬薄纱
         */
        public static final int lemonchiffon=0x7f0600f3;
        /**
         * 淡珊瑚色
         */
        public static final int lightcoral=0x7f0600f9;
        /**
         * 淡青色
         */
        public static final int lightcyan=0x7f0600fa;
        /**
         * 亮金麒麟色
         */
        public static final int lightgoldenrodyellow=0x7f0600fb;
        /**
         * 淡灰色
         */
        public static final int lightgray=0x7f0600fc;
        public static final int lightgrey=0x7f0600fd;
        /**
         * 浅粉红
         */
        public static final int lightpink=0x7f0600fe;
        /**
         * 亮鲑鱼肉色
         */
        public static final int lightsalmon=0x7f0600ff;
        /**
         * 浅黄色
         */
        public static final int lightyellow=0x7f060100;
        /**
         * 亚麻布
         */
        public static final int linen=0x7f060103;
        /**
         * 红紫色
         */
        public static final int magenta=0x7f060105;
        /**
         * MAIN 通用主色调
         */
        public static final int main_menu_bg=0x7f06010e;
        /**
         * 薄荷色
         */
        public static final int mintcream=0x7f06011d;
        /**
         * 浅玫瑰色
         */
        public static final int mistyrose=0x7f06011e;
        /**
         * 鹿皮色
         */
        public static final int moccasin=0x7f06011f;
        /**
         * 纳瓦白
         */
        public static final int navajowhite=0x7f06013b;
        /**
         * 老花色
         */
        public static final int oldlace=0x7f060140;
        /**
         * 橙色
         */
        public static final int orange=0x7f060141;
        /**
         * 红橙色
         */
        public static final int orangered=0x7f060143;
        /**
         * 暗紫色
         */
        public static final int orchid=0x7f060144;
        /**
         * 灰金黄
         */
        public static final int palegoldenrod=0x7f060145;
        /**
         * 弱紫罗兰色
         */
        public static final int palevioletred=0x7f060146;
        /**
         * 番木色
         */
        public static final int papayawhip=0x7f060147;
        /**
         * 桃色
         */
        public static final int peachpuff=0x7f060148;
        /**
         * 粉色
         */
        public static final int pink=0x7f060152;
        /**
         * 洋李色
         */
        public static final int plum=0x7f060153;
        /**
         * 设置里面的主要字体颜色
         */
        public static final int primary_title_text_color=0x7f060161;
        /**
         * 纯红
         */
        public static final int red=0x7f060168;
        /**
         * 鲜肉色
         */
        public static final int salmon=0x7f060174;
        /**
         * 沙棕色
         */
        public static final int sandybrown=0x7f060175;
        /**
         * 贝壳色
         */
        public static final int seashell=0x7f06017d;
        /**
         * 雪白色
         */
        public static final int snow=0x7f060188;
        /**
         * 苍紫罗兰色
         */
        public static final int thistle=0x7f06019a;
        /**
         * 番茄色
         */
        public static final int tomato=0x7f06019e;
        public static final int transition=0x7f0601a2;
        /**
         * 视频播放界面的背景
         */
        public static final int video_playter_bg=0x7f0601af;
        /**
         * 紫罗兰色
         */
        public static final int violet=0x7f0601b2;
        /**
         * 小麦色
         */
        public static final int wheat=0x7f0601b3;
        /**
         * 白色
         */
        public static final int white=0x7f0601b4;
        /**
         * 白烟色
         */
        public static final int white_frosted=0x7f0601b7;
        /**
         * 烟白色
         */
        public static final int whitesmoke=0x7f0601b8;
        /**
         * 纯黄
         */
        public static final int yellow=0x7f0601b9;

        private color() {}
    }
    public static final class anim {
        /**
         * 左边进入动画
         */
        public static final int in_from_left=0x7f010021;
        /**
         * 右边进入动画
         */
        public static final int in_from_right=0x7f010022;
        /**
         * 向左滑出
         */
        public static final int out_to_left=0x7f010023;
        /**
         * 向右滑出
         */
        public static final int out_to_right=0x7f010024;
        /**
         * 底滑入动画，一般用于底部弹出布局
         */
        public static final int slide_from_bottom=0x7f01002f;
        /**
         * 中心滑入动画，中心是目前的X方向
         */
        public static final int slide_from_center=0x7f010030;
        /**
         * 顶部滑入动画
         */
        public static final int slide_from_top=0x7f010031;
        /**
         * 底滑出动画
         */
        public static final int slide_out_bottom=0x7f010032;
        /**
         * 左向中心滑入的动画，同时，右边向中心滑出
         */
        public static final int slide_out_center=0x7f010033;

        private anim() {}
    }
    public static final class drawable {
        /**
         * 目录图片资源
         */
        public static final int directory=0x7f0800aa;
        /**
         * 文件图片资源
         */
        public static final int file=0x7f0800bc;
        public static final int ic_launcher=0x7f0800d4;
        /**
         * jpeg
         */
        public static final int jpegfile=0x7f0800e8;
        /**
         * 通用的提交按钮
         */
        public static final int selector_common_button=0x7f080136;
        /**
         * 提交按钮的样式，按下时态
         */
        public static final int shape_common_button_click=0x7f080149;
        /**
         * 提交按钮的样式
         */
        public static final int shape_common_button_normal=0x7f08014a;

        private drawable() {}
    }
    public static final class dimen {
        /**
         * Default screen margins, per the Android Design guidelines.
         */
        public static final int activity_horizontal_margin=0x7f07004f;
        public static final int activity_vertical_margin=0x7f070050;
        /**
         * 相册头部标题栏的高度
         */
        public static final int album_header_bar_height=0x7f070051;
        /**
         * 相册头部按钮的宽度
         */
        public static final int album_header_btn_width=0x7f070052;
        /**
         * 相册底部栏的高度
         */
        public static final int album_rooter_bar_height=0x7f070053;
        /**
         * 相册底部栏的字体大小
         */
        public static final int album_rooter_bar_text_size=0x7f070054;
        /**
         * 底部栏所有控件的高度
         */
        public static final int bottom_bar_height=0x7f070055;
        /**
         * 通用按钮的字体大小
         */
        public static final int button_textsize=0x7f07005b;
        /**
         * 相机设置界面的控件的padding_size选项的文字大小
         */
        public static final int camera_setting_padding_size=0x7f07005c;
        /**
         * 通用的EditText的字体尺寸
         */
        public static final int edittext_textsize=0x7f0700a7;
        /**
         * 内层ImageView的尺寸大小
         */
        public static final int inside_imageview_size=0x7f0700c6;
        /**
         * ListView每个条目的高度
         */
        public static final int list_item_h=0x7f0700d5;
        /**
         * 相机人脸菜单预览图片的尺寸大小
         */
        public static final int menu_preview_size=0x7f0700e3;
        /**
         * 相机拍照快门的尺寸大小
         */
        public static final int menu_shutter_size=0x7f0700e4;
        /**
         * 相机人脸菜单用户选择的尺寸大小
         */
        public static final int menu_user_size=0x7f0700e5;
        /**
         * 通用的一个边距
         */
        public static final int padding_size=0x7f070128;
        /**
         * 通用的尺寸比较大的边距
         */
        public static final int padding_size_lager=0x7f070129;
        /**
         * 驾车界面ListView的高度
         */
        public static final int picture_h=0x7f070132;
        /**
         * 二维码的字体大小
         */
        public static final int qr_textsize=0x7f070133;
        /**
         * 二维码的字体大小
         */
        public static final int qr_textsize_x=0x7f070134;
        /**
         * 快门控件的底部边距
         */
        public static final int shutter_bottom_size=0x7f07013e;
        /**
         * 通用的比较小的TextView的字号
         */
        public static final int smaller_textview_size=0x7f070142;
        /**
         * 标题栏相册缩略图的宽高
         */
        public static final int thumbnail_imageview_size=0x7f070165;
        /**
         * 标题栏退出控件的左边距
         */
        public static final int title_view_left_back_padding_left=0x7f070169;
        /**
         * 标题栏退出控件的右边距
         */
        public static final int title_view_left_back_padding_right=0x7f07016a;
        /**
         * 顶部菜单的高度
         */
        public static final int top_menu_bar_height=0x7f070173;
        /**
         * video管理器的底部栏高度
         */
        public static final int video_bottom_bar_height=0x7f070175;
        /**
         * 显示视频长度时间的TextView的字体尺寸
         */
        public static final int videodetails_textsize_time=0x7f070176;

        private dimen() {}
    }
    public static final class id {
        /**
         * 系统通用的主菜单入口
         */
        public static final int action_settings=0x7f090057;
        /**
         * Test for Download file to OSS.
         */
        public static final int btnDownLoadFileForOSS=0x7f090090;
        /**
         * 测试上传上OSS的按钮
         */
        public static final int btnUpLoadFileForOSS=0x7f090092;
        public static final int btn_file_io_exit=0x7f0900b6;
        public static final int btn_file_io_last=0x7f0900b7;
        public static final int btn_file_io_ok=0x7f0900b8;
        public static final int dw_name=0x7f09018c;
        public static final int image=0x7f090212;
        /**
         * 列出来的文件或目录
         */
        public static final int lv_file_io_data=0x7f090353;
        /**
         * 模拟进度条
         */
        public static final int progressbar=0x7f0903a6;
        /**
         * 显示进度
         */
        public static final int tv_progress=0x7f090535;
        /**
         * 当前IO存在的区域
         */
        public static final int tv_file_io_public=0x7f0904ce;
        public static final int webView=0x7f0905bd;

        private id() {}
    }
    public static final class layout {
        public static final int activity_main_libraryoss=0x7f0c004a;
        public static final int activity_web_view=0x7f0c0073;
        public static final int download_notification_layout=0x7f0c00a8;
        public static final int layout_for_file_io=0x7f0c00f9;

        private layout() {}
    }
    public static final class menu {
        public static final int main=0x7f0d0000;

        private menu() {}
    }
    public static final class string {
        /**
         * 文件夹
         */
        public static final int Files=0x7f100000;
        /**
         * 图片
         */
        public static final int Image=0x7f100001;
        /**
         * 音乐
         */
        public static final int Sound=0x7f100007;
        /**
         * 缩略图
         */
        public static final int Thumbnail=0x7f100008;
        /**
         * txt文本
         */
        public static final int Txt=0x7f100009;
        /**
         * 视频
         */
        public static final int Video=0x7f10000a;
        /**
         * 系统通用的主菜单入口
         */
        public static final int action_settings=0x7f100027;
        /**
         * 计算机服务名称
         */
        public static final int app_name=0x7f100045;
        /**
         * 功能测试，显示英文HelloWorld
         */
        public static final int hello_world=0x7f1000ba;
        /**
         * 程序的说明，和帮助
         */
        public static final int help=0x7f1000bb;
        /**
         * 当你的权限被拒绝，执行没有权限的操作时
         */
        public static final int no_permissions=0x7f1000da;
        /**
         * 要执行操作时，发现没有权限，会提示你没有权限，让你去手动给你程序权限
         */
        public static final int permission=0x7f1000e4;
        public static final int quit=0x7f100104;
        /**
         * 设置选项
         */
        public static final int settings=0x7f10011d;
        /**
         * 智能识别二维码的说明信息
         */
        public static final int string_help_text=0x7f10014e;

        private string() {}
    }
    public static final class style {
        /**
         * Base application theme, dependent on API level. This theme is replaced
         * by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
         */
        public static final int AppBaseTheme=0x7f110007;
        /**
         * Application theme. All customizations that are NOT specific to a particular API-level can go here.
         */
        public static final int AppTheme=0x7f110008;
        /**
         * 记住密码的样式
         */
        public static final int CheckBoxStyle=0x7f1100cb;
        /**
         * 播放详情页的播放框样式
         */
        public static final int video_detail_player=0x7f110221;
        /**
         * 播放详情页的播放按钮样式
         */
        public static final int video_detail_player_bottom_btn=0x7f110222;

        private style() {}
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a TempImageView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #TempImageView_animat_id com.brisaria.librayoss:animat_id}</code></td><td> 定义获取在一个组合动画中的第几次在动画的id，用于执行不同的动画</td></tr>
         * </table>
         * @see #TempImageView_animat_id
         */
        public static final int[] TempImageView={
            0x7f04002a
        };
        /**
         * <p>
         * @attr description
         * 定义获取在一个组合动画中的第几次在动画的id，用于执行不同的动画
         * @attr name com.brisaria.librayoss:animat_id
         */
        public static final int TempImageView_animat_id=0;

        private styleable() {}
    }
}
