package uni.UNIBC9BF5E;

/**
 * Resource-identifier holder, grouped by resource type.
 */
public final class R {

    private R() {
    }

    public static final class anim {
        public static int bottom_in = 0x7f01000d;
        public static int bottom_out = 0x7f01000e;
        public static int right_in = 0x7f01006e;
        public static int right_out = 0x7f01006f;
        public static int scan_line_anim = 0x7f010074;
        public static int slide_down = 0x7f01007d;
        public static int slide_up = 0x7f010084;
        public static int top_in = 0x7f010088;
        public static int top_out = 0x7f010089;
        private anim() {}
    }

    public static final class array {
        public static int gradient_colors = 0x7f030002;
        public static int gradient_positions = 0x7f030003;
        public static int gradient_tx_colors = 0x7f030004;
        public static int progress_gradient_colors1 = 0x7f030005;
        public static int progress_gradient_colors2 = 0x7f030006;
        private array() {}
    }

    public static final class attr {
        public static int barBackIconDrawable = 0x7f040094;
        public static int barRightIconDrawable = 0x7f040096;
        public static int barTitleAlpha = 0x7f040098;
        public static int barTitleContent = 0x7f040099;
        public static int bgColor = 0x7f0400a9;
        public static int circleBackgroundColor = 0x7f040115;
        public static int circleWidth = 0x7f040117;
        public static int civ_border_color = 0x7f040126;
        public static int civ_border_overlay = 0x7f040127;
        public static int civ_border_width = 0x7f040128;
        public static int civ_fill_color = 0x7f040129;
        public static int completedColor = 0x7f040183;
        public static int currentStep = 0x7f0401b2;
        public static int danceDuration = 0x7f0401c0;
        public static int dayTextColor = 0x7f0401c4;
        public static int dayTextSize = 0x7f0401c5;
        public static int default_star_count = 0x7f0401cc;
        public static int disabledDayColor = 0x7f0401d3;
        public static int empty_star_drawable = 0x7f040200;
        public static int enableIdleAnimation = 0x7f040203;
        public static int fill_star_drawable = 0x7f04023a;
        public static int gradientColors = 0x7f040275;
        public static int half_star_drawable = 0x7f040282;
        public static int idleDuration = 0x7f0402a4;
        public static int indexBarPressBackground = 0x7f0402af;
        public static int indexBarTextSize = 0x7f0402b0;
        public static int is_can_change = 0x7f0402bd;
        public static int is_show_half_star = 0x7f0402be;
        public static int lineHeight = 0x7f040355;
        public static int maxDanceDelay = 0x7f0403bc;
        public static int maxIdleHeight = 0x7f0403be;
        public static int maxProgress = 0x7f0403c3;
        public static int maxVolume = 0x7f0403c5;
        public static int maxVolumeBarHeight = 0x7f0403c6;
        public static int minVolume = 0x7f0403d2;
        public static int minVolumeBarHeight = 0x7f0403d3;
        public static int monthTitleColor = 0x7f0403db;
        public static int progress = 0x7f040457;
        public static int progressColor = 0x7f04045a;
        public static int progressSecondTextColor = 0x7f04045b;
        public static int progressSecondTextSize = 0x7f04045c;
        public static int progressTextColor = 0x7f04045d;
        public static int progressTextSize = 0x7f04045e;
        public static int radius = 0x7f040607;
        public static int rowSpacing = 0x7f04062a;
        public static int selectedDayColor = 0x7f040637;
        public static int selectedDayTextColor = 0x7f040638;
        public static int showMonthTitle = 0x7f04065a;
        public static int showProgressSecondText = 0x7f04065d;
        public static int showProgressText = 0x7f04065e;
        public static int specialDayColor = 0x7f040675;
        public static int specialDayTextColor = 0x7f040676;
        public static int star_count = 0x7f0406bf;
        public static int startAngle = 0x7f0406c0;
        public static int stepCount = 0x7f0406d5;
        public static int stepRadius = 0x7f0406d6;
        public static int stepTexts = 0x7f0406d7;
        public static int textColor = 0x7f04073f;
        public static int textSize = 0x7f040754;
        public static int textSpacing = 0x7f040755;
        public static int todayColor = 0x7f040795;
        public static int todayTextColor = 0x7f040796;
        public static int touchSlop = 0x7f0407a6;
        public static int uncompletedColor = 0x7f0407cf;
        public static int volumeBarColor = 0x7f0407df;
        public static int volumeBarHalfWidth = 0x7f0407e0;
        public static int volumeBarMargin = 0x7f0407e1;
        public static int volumeCount = 0x7f0407e2;
        public static int volumeIdleCount = 0x7f0407e3;
        private attr() {}
    }
}
