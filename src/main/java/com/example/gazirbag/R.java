package com.example.gazirbag;

public final class R {
    private R() {
    }

    public static final class array {
        public static int Biswanath_items = 2130903040;
        public static int Companiganj_items = 2130903041;
        public static int Dakshin_Surma_items = 2130903042;
        public static int District = 2130903043;
        public static int Fenchugan_items = 2130903044;
        public static int Hobiganj_items = 2130903045;
        public static int Mowlovibazar_items = 2130903046;
        public static int Sunam_Ganj_items = 2130903047;
        public static int Sylhet_itmes = 2130903048;
        public static int balaganj_items = 2130903049;
        public static int beiyanibazar_items = 2130903050;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int gray = 2131099757;
        public static int green = 2131099758;
        public static int navy_blue = 2131100415;
        public static int purple = 2131100426;
        public static int red = 2131100427;
        public static int viewcolor = 2131100442;
        public static int white = 2131100443;
        public static int whiteyllow = 2131100444;
        public static int yallow = 2131100445;

        private color() {
        }
    }

    public static final class drawable {
        public static int aboutus = 2131230840;
        public static int adapter = 2131230841;
        public static int add_more = 2131230842;
        public static int appion_ic = 2131230843;
        public static int bacground_bluebox = 2131230846;
        public static int back_icon = 2131230847;
        public static int backgroundbox = 2131230848;
        public static int belt_icon = 2131230849;
        public static int bg_current_status = 2131230850;
        public static int bg_discount = 2131230851;
        public static int briefcase = 2131230852;
        public static int cable = 2131230861;
        public static int cancelbtn = 2131230862;
        public static int close_btn = 2131230863;
        public static int corner_redious = 2131230883;
        public static int decrease_icon = 2131230884;
        public static int drawmenu = 2131230890;
        public static int frame = 2131230891;
        public static int gray_effect = 2131230894;
        public static int grid_item_selector = 2131230895;
        public static int headphone = 2131230896;
        public static int home = 2131230897;
        public static int ic_check = 2131230905;
        public static int ic_check_green = 2131230906;
        public static int ic_launcher_background = 2131230910;
        public static int ic_launcher_foreground = 2131230911;
        public static int ic_pending = 2131230922;
        public static int inboxgot = 2131230924;
        public static int increase_icon = 2131230925;
        public static int invoice_pdf_uper = 2131230927;
        public static int location = 2131230928;
        public static int logo_gazi = 2131230929;
        public static int minus_icon = 2131230951;
        public static int more_icon = 2131230952;
        public static int mymemos = 2131230990;
        public static int navy_blue_ripple = 2131230992;
        public static int notification = 2131230993;
        public static int others = 2131231007;
        public static int password = 2131231008;
        public static int pdflink = 2131231009;
        public static int person_24 = 2131231010;
        public static int privacy = 2131231011;
        public static int product = 2131231012;
        public static int purse = 2131231013;
        public static int ractangle_blue = 2131231014;
        public static int ripple_effect = 2131231015;
        public static int schoolbag = 2131231016;
        public static int send_order = 2131231017;
        public static int sending = 2131231018;
        public static int settings = 2131231019;
        public static int shop_name = 2131231020;
        public static int shopping = 2131231021;
        public static int shoppingbag = 2131231022;
        public static int smartphone_24 = 2131231023;
        public static int star = 2131231024;
        public static int status_icon = 2131231025;
        public static int thrme = 2131231027;
        public static int travel = 2131231030;
        public static int trolly = 2131231031;

        private drawable() {
        }
    }

    public static final class font {
        public static int sutonymj = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int ImageRela = 2131361797;
        public static int Pricetv = 2131361800;
        public static int Priceview = 2131361801;
        public static int aboutText = 2131361809;
        public static int aboutus = 2131361810;
        public static int actv_market_name = 2131361867;
        public static int actv_select_market = 2131361868;
        public static int allpgirdview = 2131361876;
        public static int back_button = 2131361889;
        public static int before = 2131361892;
        public static int bottom_navigation = 2131361898;
        public static int brandImage = 2131361904;
        public static int brandtv = 2131361905;
        public static int btnSupport = 2131361911;
        public static int btn_ok = 2131361912;
        public static int btn_otpsubmit = 2131361913;
        public static int buymoretext = 2131361915;
        public static int buynow = 2131361916;
        public static int cancel_button = 2131361919;
        public static int cardView = 2131361920;
        public static int categoryrext = 2131361922;
        public static int closeButton = 2131361940;
        public static int companyName = 2131361943;
        public static int confirm = 2131361945;
        public static int coordinator = 2131361953;
        public static int creatacc = 2131361957;
        public static int curenttotalid = 2131361958;
        public static int currentPrice = 2131361959;
        public static int custname = 2131361961;
        public static int dDescription = 2131361965;
        public static int datetext = 2131361968;
        public static int dbrandImage = 2131361969;
        public static int decrease_button = 2131361973;
        public static int deleteacc = 2131361975;
        public static int deliverd = 2131361976;
        public static int description_text = 2131361979;
        public static int discntview = 2131361992;
        public static int drating = 2131362002;
        public static int drawlayout = 2131362003;
        public static int dstock = 2131362005;
        public static int dtitle = 2131362006;
        public static int due_price = 2131362007;
        public static int dueatext = 2131362008;
        public static int dueid = 2131362009;
        public static int forget_mobil = 2131362041;
        public static int forgotButton = 2131362042;
        public static int fullscreenImage = 2131362045;
        public static int girdvieworder = 2131362049;
        public static int gridviewid = 2131362054;
        public static int haveAcc = 2131362058;
        public static int have_acctext = 2131362059;
        public static int history = 2131362063;
        public static int historygirdview = 2131362064;
        public static int horizontal_button_layout = 2131362069;
        public static int id_name_text = 2131362074;
        public static int image = 2131362078;
        public static int imageSlider = 2131362079;
        public static int imageView1 = 2131362080;
        public static int imagecard = 2131362081;
        public static int imgStatus = 2131362082;
        public static int increase_button = 2131362085;
        public static int increment_button = 2131362086;
        public static int indicator = 2131362088;
        public static int itemhedline = 2131362094;
        public static int itemlay = 2131362095;
        public static int line = 2131362105;
        public static int listlay = 2131362111;
        public static int lmobil = 2131362112;
        public static int loginButton = 2131362113;
        public static int loginText = 2131362114;
        public static int logout = 2131362115;
        public static int lpass = 2131362116;
        public static int maequee = 2131362118;
        public static int main = 2131362119;
        public static int main_image = 2131362120;
        public static int memo = 2131362146;
        public static int mhome = 2131362148;
        public static int mname = 2131362152;
        public static int mobile = 2131362153;
        public static int mplace = 2131362161;
        public static int mtoolbar = 2131362162;
        public static int navigationView = 2131362187;
        public static int new_pass = 2131362198;
        public static int newdue = 2131362199;
        public static int newduelay = 2131362200;
        public static int newhbtn = 2131362201;
        public static int newtext = 2131362202;
        public static int no_noty_text = 2131362205;
        public static int no_orders = 2131362206;
        public static int no_orders_text = 2131362207;
        public static int notification = 2131362211;
        public static int notitoll = 2131362215;
        public static int noty_message = 2131362216;
        public static int notygirdview = 2131362217;
        public static int notyimg = 2131362218;
        public static int nowdueeamount = 2131362219;
        public static int offerbtn = 2131362221;
        public static int oldPrice = 2131362222;
        public static int orderstatus = 2131362239;
        public static int otp = 2131362240;
        public static int otp_digit1 = 2131362241;
        public static int otp_digit2 = 2131362242;
        public static int otp_digit3 = 2131362243;
        public static int otp_digit4 = 2131362244;
        public static int otp_digit5 = 2131362245;
        public static int otp_digit6 = 2131362246;
        public static int otp_input_container = 2131362247;
        public static int otplay = 2131362248;
        public static int owner = 2131362252;
        public static int password = 2131362259;
        public static int pcode = 2131362263;
        public static int pcodenumber = 2131362264;
        public static int pdf_webview = 2131362265;
        public static int pdfviews = 2131362266;
        public static int please = 2131362270;
        public static int price = 2131362274;
        public static int priceTv = 2131362275;
        public static int price_quantity_total_layout = 2131362276;
        public static int price_text = 2131362277;
        public static int price_total_layout = 2131362278;
        public static int privecy_policyid = 2131362279;
        public static int privecy_text = 2131362280;
        public static int product_id_text = 2131362281;
        public static int product_image = 2131362282;
        public static int product_name_text = 2131362283;
        public static int protitle = 2131362286;
        public static int qrImage = 2131362287;
        public static int qrTitle = 2131362288;
        public static int quantity_adjust_layout = 2131362289;
        public static int quantity_text = 2131362290;
        public static int ratininumber = 2131362293;
        public static int received = 2131362295;
        public static int recyclerTracking = 2131362297;
        public static int recyclerView = 2131362298;
        public static int registrationText = 2131362299;
        public static int resend = 2131362302;
        public static int resenlay = 2131362303;
        public static int save_to_order_button = 2131362316;
        public static int scrll = 2131362320;
        public static int scrlpdf = 2131362321;
        public static int searchView = 2131362327;
        public static int searchbtn = 2131362338;
        public static int selected_items_list = 2131362341;
        public static int sendOtpBtn = 2131362343;
        public static int send_button = 2131362344;
        public static int send_button_layout = 2131362345;
        public static int sendingicon = 2131362346;
        public static int sentamount = 2131362347;
        public static int share = 2131362348;
        public static int shimmer = 2131362351;
        public static int shopname = 2131362352;
        public static int sideImage = 2131362357;
        public static int side_listview = 2131362358;
        public static int siderelly = 2131362359;
        public static int signup = 2131362360;
        public static int submitButton = 2131362391;
        public static int tiet_mobile_number = 2131362424;
        public static int tiet_owner_name = 2131362425;
        public static int tiet_shop_name = 2131362426;
        public static int til_market_name = 2131362427;
        public static int til_mobile_number = 2131362428;
        public static int til_owner_name = 2131362429;
        public static int til_select_market = 2131362430;
        public static int til_shop_name = 2131362431;
        public static int title_text = 2131362436;
        public static int titleid = 2131362437;
        public static int todaytotal_text = 2131362438;
        public static int top_bar = 2131362442;
        public static int total_text = 2131362444;
        public static int totalview = 2131362445;
        public static int totalviewtext = 2131362446;
        public static int travelicon = 2131362458;
        public static int tv_confirm_address = 2131362460;
        public static int txtAmount = 2131362461;
        public static int txtCurrent = 2131362462;
        public static int txtLocation = 2131362463;
        public static int txtOrderID = 2131362464;
        public static int txtTime = 2131362465;
        public static int txtTitle = 2131362466;
        public static int user_name = 2131362472;
        public static int userid = 2131362473;
        public static int useridnumber = 2131362474;
        public static int viewPager = 2131362477;
        public static int welcomeText = 2131362486;
        public static int wheel_Image = 2131362488;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_aboutus = 2131558428;
        public static int activity_allproduct = 2131558429;
        public static int activity_delivery = 2131558430;
        public static int activity_detail = 2131558431;
        public static int activity_forgot = 2131558432;
        public static int activity_login = 2131558433;
        public static int activity_main = 2131558434;
        public static int activity_mymemo = 2131558435;
        public static int activity_newproduct = 2131558436;
        public static int activity_offer = 2131558437;
        public static int activity_payment_history = 2131558438;
        public static int activity_product = 2131558439;
        public static int activity_saved_list = 2131558440;
        public static int activity_sent_confirmation = 2131558441;
        public static int activity_shownoty = 2131558442;
        public static int activity_signup = 2131558443;
        public static int activity_tracking = 2131558444;
        public static int addres = 2131558445;
        public static int addto_card_dialog = 2131558446;
        public static int dialog_fullscreen_image = 2131558465;
        public static int fullscreen_image_item = 2131558466;
        public static int haight_waith = 2131558467;
        public static int history_item = 2131558468;
        public static int item_list = 2131558471;
        public static int item_shimmer = 2131558472;
        public static int item_tracking = 2131558473;
        public static int list_product = 2131558474;
        public static int navigation_header = 2131558526;
        public static int noty_item = 2131558533;
        public static int otp_dialog = 2131558534;
        public static int pdfile_customer = 2131558535;
        public static int pdfile_delivered = 2131558536;
        public static int product_slip = 2131558537;
        public static int qrscanner = 2131558538;
        public static int side_item = 2131558542;
        public static int slider_item = 2131558543;

        private layout() {
        }
    }

    public static final class menu {
        public static int nav_items = 2131689472;
        public static int toolbar_items = 2131689473;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class string {
        public static int action_new = 2131951643;
        public static int action_offers = 2131951644;
        public static int action_search = 2131951645;
        public static int app_home_title = 2131951649;
        public static int app_name = 2131951650;
        public static int default_user_id = 2131951688;
        public static int drawer_close = 2131951690;
        public static int gcm_defaultSenderId = 2131951700;
        public static int google_api_key = 2131951701;
        public static int google_app_id = 2131951702;
        public static int google_crash_reporting_api_key = 2131951703;
        public static int google_storage_bucket = 2131951704;
        public static int label_categories = 2131951708;
        public static int label_id = 2131951709;
        public static int open_drawer = 2131951819;
        public static int privecy_text = 2131951825;
        public static int project_id = 2131951826;
        public static int welcome_message = 2131951834;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Gazirbag = 2132017241;
        public static int Theme_Gazirbag = 2132017704;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int network_security_config = 2132148227;

        private xml() {
        }
    }
}
