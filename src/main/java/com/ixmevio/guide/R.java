package com.ixmevio.guide;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int background_title_subtitle_item_list = 0x7f06003a;
        public static final int colorAccent = 0x7f06004c;
        public static final int colorBtnUpdate = 0x7f06004d;
        public static final int colorOnPrimary = 0x7f06004e;
        public static final int colorOnSecondary = 0x7f06004f;
        public static final int colorPrimary = 0x7f060050;
        public static final int colorPrimaryVariant = 0x7f060052;
        public static final int colorSecondary = 0x7f060053;
        public static final int colorSecondaryVariant = 0x7f060054;
        public static final int colorTextCard = 0x7f060055;
        public static final int native_back = 0x7f0602ab;
        public static final int native_background = 0x7f0602ac;
        public static final int native_button = 0x7f0602ad;
        public static final int native_button_install = 0x7f0602ae;
        public static final int native_description = 0x7f0602af;
        public static final int native_label_ads_background = 0x7f0602b0;
        public static final int native_stroke_background = 0x7f0602b1;
        public static final int native_text_button = 0x7f0602b2;
        public static final int native_title = 0x7f0602b3;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_baseline_info_24 = 0x7f080128;
        public static final int ic_baseline_search_24 = 0x7f080129;
        public static final int ic_launcher_background = 0x7f08012d;
        public static final int ic_launcher_foreground = 0x7f08012e;
        public static final int logo_google_play = 0x7f080138;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actionAboutApp = 0x7f0a0031;
        public static final int actionSearch = 0x7f0a0034;
        public static final int bottomBanner = 0x7f0a00b7;
        public static final int btnUpdate = 0x7f0a00c1;
        public static final int content = 0x7f0a00de;
        public static final int imageView = 0x7f0a014c;
        public static final int imageView6 = 0x7f0a014d;
        public static final int imgLogo = 0x7f0a014f;
        public static final int progress = 0x7f0a01e1;
        public static final int progressBar = 0x7f0a01e2;
        public static final int recyclerView = 0x7f0a01e8;
        public static final int rl_native_ad = 0x7f0a01f3;
        public static final int topBanner = 0x7f0a026d;
        public static final int tvAppName = 0x7f0a0278;
        public static final int tvMessageUpdate = 0x7f0a0279;
        public static final int tvSubtitle = 0x7f0a027a;
        public static final int tvTitle = 0x7f0a027b;
        public static final int tvVersion = 0x7f0a027c;

        private id() {
        }
    }

    public static final class layout {
        public static final int about_app = 0x7f0d001c;
        public static final int activity_details = 0x7f0d001d;
        public static final int activity_main = 0x7f0d001e;
        public static final int activity_splash = 0x7f0d001f;
        public static final int item_list = 0x7f0d0047;
        public static final int native_ad_container = 0x7f0d0090;
        public static final int update_app = 0x7f0d00a5;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_main = 0x7f0f0002;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int about_app = 0x7f13001b;
        public static final int admob_app_id = 0x7f13001c;
        public static final int app_name = 0x7f130054;
        public static final int applovin_sdk_key = 0x7f130059;
        public static final int exit_app = 0x7f130079;
        public static final int info = 0x7f130083;
        public static final int loading_data = 0x7f130085;
        public static final int msg_exit_app = 0x7f1300ab;
        public static final int msg_update_app_format = 0x7f1300ac;
        public static final int ok = 0x7f1300f7;
        public static final int privacy_policy = 0x7f130100;
        public static final int search = 0x7f130108;
        public static final int title_update_app_format = 0x7f130110;
        public static final int update = 0x7f130111;
        public static final int version_format = 0x7f130112;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f14002a;
        public static final int NoActionBar = 0x7f140153;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
        public static final int network_config = 0x7f160003;

        private xml() {
        }
    }
}
