package cn.ralvefen.commonlibrary;

@SuppressWarnings("all")
public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static int pop_enter_anim = 0x7f010059;
        public static int pop_exit_anim = 0x7f01005a;
    }

    public static final class attr {
        private attr() {}
        public static int backgroundColor = 0x7f040062;
        public static int badgeBackgroundColor = 0x7f04006c;
        public static int buttonTextSize = 0x7f0400d7;
        public static int empty_drawable = 0x7f0401fe;
        public static int empty_layout = 0x7f0401ff;
        public static int empty_text = 0x7f040201;
        public static int fitStatusBar = 0x7f04023c;
        public static int image_view_id = 0x7f0402ac;
        public static int leftDrawable = 0x7f040341;
        public static int leftText = 0x7f040349;
        public static int leftTextColor = 0x7f04034a;
        public static int lineColor = 0x7f040353;
        public static int max_size = 0x7f0403c8;
        public static int no_tab_count = 0x7f04041d;
        public static int rightDrawable = 0x7f040618;
        public static int rightText = 0x7f040620;
        public static int rightTextColor = 0x7f040621;
        public static int showLeftImage = 0x7f040656;
        public static int showLeftText = 0x7f040657;
        public static int showLine = 0x7f040658;
        public static int showRightImage = 0x7f04065f;
        public static int showRightText = 0x7f040660;
        public static int tabIconNormal = 0x7f0406f2;
        public static int tabIconSelected = 0x7f0406f3;
        public static int tabText = 0x7f04070b;
        public static int tabTextSize = 0x7f04070e;
        public static int textColorNormal = 0x7f040741;
        public static int textColorSelected = 0x7f040743;
        public static int textPadding = 0x7f040751;
        public static int text_view_id = 0x7f040757;
        public static int titleText = 0x7f04078f;
        public static int titleTextColor = 0x7f040791;
        public static int titleTextSize = 0x7f040793;
    }

    public static final class color {
        private color() {}
        public static int baseColorAccent = 0x7f060028;
        public static int baseColorPrimary = 0x7f060029;
        public static int baseColorPrimaryDark = 0x7f06002a;
        public static int black = 0x7f06002e;
        public static int black2 = 0x7f06002f;
        public static int dark_status = 0x7f0601a0;
        public static int default_on_pressed = 0x7f0601a1;
        public static int default_on_pressed_no_alpha = 0x7f0601a2;
        public static int line_color = 0x7f060209;
        public static int ripple_color_default = 0x7f060515;
        public static int ripple_color_default_borderless = 0x7f060516;
        public static int title_bottom_line_color = 0x7f06052e;
        public static int title_text_color = 0x7f060531;
        public static int transparent = 0x7f060534;
        public static int waiting_dialog_bg_color = 0x7f0605a1;
        public static int waiting_dialog_message_color = 0x7f0605a2;
        public static int white = 0x7f0605a3;
    }

    public static final class dimen {
        private dimen() {}
        public static int alpha_tab_text_padding = 0x7f070058;
        public static int title_button_text_size = 0x7f0719fc;
        public static int title_text_size = 0x7f0719fd;
        public static int waiting_dialog_bg_radius = 0x7f071a21;
        public static int waiting_dialog_message_margin = 0x7f071a22;
        public static int waiting_dialog_message_size = 0x7f071a23;
        public static int waiting_dialog_min_size = 0x7f071a24;
        public static int waiting_dialog_pb_size = 0x7f071a25;
    }

    public static final class drawable {
        private drawable() {}
        public static int clickable_bg = 0x7f0801a2;
        public static int clickable_bg_borderless = 0x7f0801a3;
        public static int clickable_bg_item = 0x7f0801a4;
        public static int clickable_bg_white = 0x7f0801a5;
        public static int clickable_trans = 0x7f0801a6;
        public static int cp_search_box_bg = 0x7f0801a9;
        public static int ripple_default = 0x7f0803db;
        public static int ripple_default_action_item = 0x7f0803dc;
        public static int ripple_default_borderless = 0x7f0803dd;
        public static int ripple_default_white_selector = 0x7f0803de;
        public static int selector_default_pressed = 0x7f0803f5;
        public static int selector_default_white_pressed = 0x7f0803f6;
        public static int selector_transparent = 0x7f0803f8;
        public static int shape_defalut_divider = 0x7f080400;
        public static int shape_waiting_dialog_bg = 0x7f080410;
        public static int title_bar_button_bg = 0x7f080425;
        public static int title_bar_text_bg = 0x7f080426;
    }

    public static final class id {
        private id() {}
        public static int bottomLine = 0x7f0a00cd;
        public static int et_search = 0x7f0a0289;
        public static int iv_search_clear = 0x7f0a0468;
        public static int leftImage = 0x7f0a0486;
        public static int leftText = 0x7f0a0487;
        public static int pb = 0x7f0a05b3;
        public static int rightImage = 0x7f0a068d;
        public static int rightText = 0x7f0a068f;
        public static int statusHolder = 0x7f0a0752;
        public static int titleText = 0x7f0a07aa;
        public static int tv_message = 0x7f0a0861;
    }

    public static final class layout {
        private layout() {}
        public static int dialog_waiting = 0x7f0d011a;
        public static int view_search = 0x7f0d02c6;
        public static int view_title_bar_fit_status_bar = 0x7f0d02ca;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int back = 0x7f100000;
        public static int cp_ic_back = 0x7f100014;
        public static int cp_ic_locate = 0x7f100015;
        public static int cp_ic_search = 0x7f100016;
        public static int cp_ic_search_clear = 0x7f100017;
        public static int ic_arrow_left = 0x7f100040;
        public static int ic_arrow_right = 0x7f100041;
        public static int ic_default_avatar = 0x7f100049;
    }

    public static final class string {
        private string() {}
        public static int waiting_dialog_default_message = 0x7f1302e7;
    }

    public static final class style {
        private style() {}
        public static int ButtonTextStyle = 0x7f14013b;
        public static int CommonDialogStyle = 0x7f14013f;
        public static int CommonTheme = 0x7f140140;
        public static int ForDesignWithTranslucentStatus = 0x7f140158;
        public static int PopupStyle = 0x7f140197;
        public static int TranslucentStatus = 0x7f140397;
        public static int WaitingDialog = 0x7f140398;
        public static int WaitingProgressBar = 0x7f140399;
    }

    public static final class styleable {
        private styleable() {}
        public static int AlphaTabView_badgeBackgroundColor = 0x00000000;
        public static int AlphaTabView_tabIconNormal = 0x00000001;
        public static int AlphaTabView_tabIconSelected = 0x00000002;
        public static int AlphaTabView_tabText = 0x00000003;
        public static int AlphaTabView_tabTextSize = 0x00000004;
        public static int AlphaTabView_textColorNormal = 0x00000005;
        public static int AlphaTabView_textColorSelected = 0x00000006;
        public static int AlphaTabView_textPadding = 0x00000007;
        public static int AlphaTabsIndicator_no_tab_count = 0x00000000;
        public static int EmptyView_empty_drawable = 0x00000000;
        public static int EmptyView_empty_layout = 0x00000001;
        public static int EmptyView_empty_text = 0x00000002;
        public static int EmptyView_image_view_id = 0x00000003;
        public static int EmptyView_text_view_id = 0x00000004;
        public static int MaxWrapFrameLayout_max_size = 0x00000000;
        public static int SearchWidget_android_hint = 0x00000001;
        public static int SearchWidget_android_imeOptions = 0x00000003;
        public static int SearchWidget_android_inputType = 0x00000002;
        public static int SearchWidget_android_text = 0x00000000;
        public static int TopFrameLayout_fitStatusBar = 0x00000000;
        public static int TopLinearLayout_fitStatusBar = 0x00000000;
        public static int TopRelativeLayout_fitStatusBar = 0x00000000;
        public static int[] AlphaTabView = { 0x7f04006c, 0x7f0406f2, 0x7f0406f3, 0x7f04070b, 0x7f04070e, 0x7f040741, 0x7f040743, 0x7f040751 };
        public static int[] AlphaTabsIndicator = { 0x7f04041d };
        public static int[] EmptyView = { 0x7f0401fe, 0x7f0401ff, 0x7f040201, 0x7f0402ac, 0x7f040757 };
        public static int[] MaxWrapFrameLayout = { 0x7f0403c8 };
        public static int[] SearchWidget = { 0x0101014f, 0x01010150, 0x01010220, 0x01010264 };
        public static int[] TopFrameLayout = { 0x7f04023c };
        public static int[] TopLinearLayout = { 0x7f04023c };
        public static int[] TopRelativeLayout = { 0x7f04023c };
    }
}
