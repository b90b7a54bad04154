package com.brisaria.libraryautolayout;

public final class R {
	    public static final class attr {
		        public static int layout_auto_baseheight = 2130771969;
		        public static int layout_auto_basewidth = 2130771968;
		        public static int metro_divider = 2130771970;
		    }
	    public static final class id {
		        public static int id_tag_autolayout_size = 2130837504;
		        public static int id_tag_autolayout_padding = 2130837505;
		        public static int id_tag_autolayout_margin = 2130837506;
		        public static int height = 2130837507;
		        public static int margin = 2130837508;
		        public static int marginBottom = 2130837509;
		        public static int marginLeft = 2130837510;
		        public static int marginRight = 2130837511;
		        public static int marginTop = 2130837512;
		        public static int maxHeight = 2130837520;
		        public static int maxWidth = 2130837521;
		        public static int minHeight = 2130837522;
		        public static int minWidth = 2130837523;
		        public static int padding = 2130837513;
		        public static int paddingBottom = 2130837514;
		        public static int paddingLeft = 2130837515;
		        public static int paddingRight = 2130837516;
		        public static int paddingTop = 2130837517;
		        public static int textSize = 2130837518;
		        public static int width = 2130837519;
		    }
	    public static final class string {
		        public static int app_name = 2130903040;
		    }
	    public static final class styleable {
		        public static final int[] AutoLayout_Layout = { 2130771968, 2130771969 };
		        public static int AutoLayout_Layout_layout_auto_baseheight = 1;
		        public static int AutoLayout_Layout_layout_auto_basewidth = 0;
		        public static final int[] MetroLayout = { 2130771970 };
		        public static int MetroLayout_metro_divider = 0;
		    }
	}
