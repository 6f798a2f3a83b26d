/*
 * Holds the view identifiers as named int constants, so that other classes can refer to a view by
 * name instead of by a bare number. The class has no methods and no state beyond these values, so
 * there is no call order to keep. Each field is a static final int with a literal initializer,
 * which makes it a compile-time constant: the compiler copies the number into every class that
 * reads it. If a value here changes, any class compiled against the old value keeps the old number
 * until that class is recompiled too. The names are listed in character-code order, so capitalised
 * names come before lowercase ones, while the values follow no order tied to their place in the
 * list.
 */
package vortex.jokbazaar;

/**
 * 与布局文件res/layout中的ID匹配, 构建时动态生成
 * 
 */
public final class ViewIds
{

	/**
	 * The position of a constant in this list says nothing about its value. ChangeLogTextView is
	 * 2131165619, yet the next constant, ChangeLogWebView, is 2131165605, which is lower. Code
	 * must not work out one identifier from another's place in this file.
	 */
	public static final int ChangeLogTextView = 2131165619;

	public static final int ChangeLogWebView = 2131165605;

	public static final int GridItem = 2131165638;

	/**
	 * LinearLayout1 (2131165606) and linearLayout (2131165615) are two separate constants with
	 * different values. Java names are case-sensitive, so choosing the wrong spelling still
	 * compiles but gives a different identifier.
	 */
	public static final int LinearLayout1 = 2131165606;

	/**
	 * Every field here is a constant expression, so it can be used as a case label in a switch.
	 * Because of that, two of these names with the same value could not share one switch; the
	 * compiler would report a duplicate label.
	 */
	public static final int about = 2131165656;

	public static final int about_us = 2131165674;

	/**
	 * The abs__ constants do not form one unbroken run of values. abs__home is 2131165527,
	 * abs__action_bar_title is 2131165565, and unrelated names such as left (2131165533) fall
	 * between them. No range check over "all abs__ values" can be built from the first and last
	 * entries.
	 */
	public static final int abs__action_bar = 2131165581;

	public static final int abs__action_bar_container = 2131165580;

	public static final int abs__action_bar_subtitle = 2131165566;

	public static final int abs__action_bar_title = 2131165565;

	public static final int abs__action_context_bar = 2131165582;

	public static final int abs__action_menu_divider = 2131165529;

	public static final int abs__action_menu_presenter = 2131165530;

	public static final int abs__action_mode_bar = 2131165586;

	public static final int abs__action_mode_bar_stub = 2131165585;

	public static final int abs__action_mode_close_button = 2131165569;

	public static final int abs__activity_chooser_view_content = 2131165570;

	public static final int abs__checkbox = 2131165577;

	public static final int abs__content = 2131165583;

	public static final int abs__default_activity_button = 2131165573;

	public static final int abs__expand_activities_button = 2131165571;

	public static final int abs__home = 2131165527;

	public static final int abs__icon = 2131165575;

	public static final int abs__image = 2131165572;

	public static final int abs__imageButton = 2131165567;

	public static final int abs__list_item = 2131165574;

	public static final int abs__progress_circular = 2131165531;

	public static final int abs__progress_horizontal = 2131165532;

	public static final int abs__radio = 2131165578;

	public static final int abs__search_badge = 2131165589;

	public static final int abs__search_bar = 2131165588;

	public static final int abs__search_button = 2131165590;

	public static final int abs__search_close_btn = 2131165595;

	public static final int abs__search_edit_frame = 2131165591;

	public static final int abs__search_go_btn = 2131165597;

	public static final int abs__search_mag_icon = 2131165592;

	public static final int abs__search_plate = 2131165593;

	public static final int abs__search_src_text = 2131165594;

	public static final int abs__search_voice_btn = 2131165598;

	public static final int abs__shortcut = 2131165579;

	public static final int abs__split_action_bar = 2131165584;

	public static final int abs__submit_area = 2131165596;

	public static final int abs__textButton = 2131165568;

	public static final int abs__title = 2131165576;

	public static final int abs__up = 2131165528;

	public static final int accept = 2131165618;

	public static final int action_bar_add_sms = 2131165547;

	public static final int action_bar_clear = 2131165544;

	public static final int action_bar_favorate = 2131165538;

	public static final int action_bar_food_menu = 2131165542;

	public static final int action_bar_go_back = 2131165541;

	public static final int action_bar_help = 2131165540;

	public static final int action_bar_lock = 2131165539;

	public static final int action_bar_refresh = 2131165543;

	public static final int action_bar_search = 2131165546;

	public static final int action_bar_send_form = 2131165545;

	public static final int action_bar_sort = 2131165548;

	public static final int action_buy_premium = 2131165554;

	public static final int action_open_right_drawer = 2131165556;

	public static final int action_select_mood = 2131165552;

	public static final int action_share_app = 2131165555;

	public static final int ad = 2131165600;

	public static final int adContainer = 2131165599;

	public static final int all = 2131165553;

	public static final int all_foods = 2131165672;

	/**
	 * From auto_focus (2131165199) to search_book_contents_succeeded (2131165210) the values rise
	 * by one at each name, and here the alphabetical order matches the numeric order. This is a
	 * coincidence of this stretch and does not hold for the rest of the file.
	 */
	public static final int auto_focus = 2131165199;

	/**
	 * bottom is 2131165515 and top is 2131165516. They sit next to none (2131165512), triangle
	 * (2131165513), underline (2131165514), wrap_content (2131165517) and normal (2131165518), all
	 * in one numeric run spread far apart in this list.
	 */
	public static final int bottom = 2131165515;

	/**
	 * The four direction constants take consecutive values in an order unlike the order in this
	 * file: rightToLeft is 2131165559, bottomToTop 2131165560, leftToRight 2131165561 and
	 * topToBottom 2131165562.
	 */
	public static final int bottomToTop = 2131165560;

	public static final int btnAccount = 2131165449;

	public static final int btnCall = 2131165402;

	public static final int btnCancel = 2131165305;

	public static final int btnCancelPaste = 2131165234;

	public static final int btnCheckUpdate = 2131165220;

	public static final int btnCloud = 2131165450;

	public static final int btnCommit = 2131165411;

	public static final int btnConfigWifiNetwork = 2131165369;

	public static final int btnConnection = 2131165452;

	public static final int btnDisconnect = 2131165313;

	public static final int btnDropDown = 2131165446;

	public static final int btnEditPwd = 2131165429;

	public static final int btnFacebook = 2131165216;

	public static final int btnFb = 2131165563;

	public static final int btnGoOn = 2131165396;

	public static final int btnIknow = 2131165398;

	public static final int btnInstagram = 2131165564;

	public static final int btnKill = 2131165293;

	public static final int btnLogin = 2131165253;

	public static final int btnLogout = 2131165335;

	public static final int btnOK = 2131165376;

	public static final int btnOpen = 2131165394;

	public static final int btnPaste = 2131165233;

	public static final int btnRecommends = 2131165454;

	public static final int btnRefresh = 2131165321;

	public static final int btnRegister = 2131165252;

	public static final int btnReleaseMen = 2131165291;

	public static final int btnReload = 2131165468;

	public static final int btnResetPassword = 2131165237;

	public static final int btnScanQRCode = 2131165367;

	public static final int btnSelectAll = 2131165292;

	public static final int btnShare = 2131165218;

	public static final int btnSignIn = 2131165368;

	public static final int btnStart = 2131165362;

	public static final int btnStartUsb = 2131165314;

	public static final int btnStartWifiAp = 2131165315;

	public static final int btnStop = 2131165310;

	public static final int btnTools = 2131165453;

	public static final int btnTwitter = 2131165217;

	public static final int btnUnlock = 2131165401;

	public static final int button = 2131165466;

	/**
	 * The four button constants take values in the order buttonfirst 2131165633, buttonprev
	 * 2131165634, buttonlast 2131165635, buttonnext 2131165636. That differs from the alphabetical
	 * order used here (first, last, next, prev). Adding an offset to buttonfirst therefore reaches
	 * buttonprev at +1, not buttonlast.
	 */
	public static final int buttonfirst = 2131165633;

	public static final int buttonlast = 2131165635;

	public static final int buttonnext = 2131165636;

	public static final int buttonprev = 2131165634;

	public static final int buy_premium = 2131165625;

	public static final int buy_premium_new = 2131165626;

	public static final int cancel = 2131165620;

	public static final int cards = 2131165186;

	public static final int cbAppSelected = 2131165463;

	public static final int cbSelected = 2131165297;

	public static final int childList = 2131165631;

	public static final int clear = 2131165352;

	public static final int clearContent = 2131165408;

	public static final int clearEmail = 2131165409;

	/**
	 * clickRemove (2131165504) is separate from click_remove (2131165551) further down. The
	 * underscore sorts after capital letters, which is why click_remove comes second.
	 */
	public static final int clickRemove = 2131165504;

	public static final int click_remove = 2131165551;

	public static final int close = 2131165349;

	/**
	 * The numbered cloud constants fall as their suffix rises: cloud1 is 2131165244, cloud2 is
	 * 2131165242 and cloud3 is 2131165241. Looping from cloud1 by +1 would not reach cloud2.
	 */
	public static final int cloud1 = 2131165244;

	public static final int cloud2 = 2131165242;

	public static final int cloud3 = 2131165241;

	public static final int confirm = 2131165622;

	public static final int contact_us = 2131165558;

	public static final int content = 2131165340;

	public static final int control_hint = 2131165681;

	public static final int control_layout = 2131165680;

	public static final int copyright = 2131165298;

	public static final int curl = 2131165187;

	public static final int custom_view_image = 2131165602;

	public static final int custom_view_progress = 2131165604;

	public static final int custom_view_text = 2131165603;

	public static final int date = 2131165456;

	public static final int decode = 2131165200;

	public static final int decode_failed = 2131165201;

	public static final int decode_succeeded = 2131165202;

	public static final int del = 2131165650;

	/**
	 * disableHome (2131165526) closes a run that starts at listMode (2131165519). Within it are
	 * tabMode 520, useLogo 521, showHome 522, homeAsUp 523, showTitle 524 and showCustom 525.
	 */
	public static final int disableHome = 2131165526;

	public static final int displaying = 2131165637;

	public static final int drag_pivot = 2131165550;

	public static final int drawer_layout = 2131165627;

	public static final int drawer_menu_item_icon = 2131165668;

	public static final int drawer_menu_item_name = 2131165669;

	public static final int drawer_menu_item_parent = 2131165666;

	public static final int drawer_menu_item_selected = 2131165667;

	/**
	 * The numeric suffixes here do not order the values. driver02 is 2131165673, lower than
	 * driver00 at 2131165676, while driver03 is 2131165677.
	 */
	public static final int driver00 = 2131165676;

	public static final int driver02 = 2131165673;

	public static final int driver03 = 2131165677;

	public static final int edit_query = 2131165587;

	public static final int edit_text = 2131165351;

	public static final int encode_failed = 2131165203;

	public static final int encode_succeeded = 2131165204;

	public static final int etAccount = 2131165250;

	public static final int etContentDescr = 2131165407;

	public static final int etEdittext = 2131165373;

	public static final int etEmail = 2131165236;

	public static final int etNickName = 2131165294;

	public static final int etPwd = 2131165251;

	public static final int etPwdPermantPwd = 2131165426;

	public static final int expandableListView = 2131165628;

	public static final int fade = 2131165196;

	public static final int fan = 2131165193;

	public static final int fav = 2131165644;

	public static final int fg = 2131165640;

	public static final int flCloud = 2131165239;

	public static final int flContent = 2131165470;

	public static final int flingRemove = 2131165505;

	public static final int flip = 2131165189;

	public static final int fly = 2131165190;

	public static final int fullscreen = 2131165536;

	public static final int general = 2131165675;

	public static final int goFullScreen = 2131165692;

	public static final int grid_item_image = 2131165639;

	public static final int grid_item_text = 2131165641;

	/**
	 * group1 is 2131165483, group2 is 2131165491 and group3 is 2131165485, so group3 lies between
	 * the other two. group3 falls just after menu_sort (2131165484), and group2 just after
	 * menu_new_folder (2131165490).
	 */
	public static final int group1 = 2131165483;

	public static final int group2 = 2131165491;

	public static final int group3 = 2131165485;

	public static final int grow = 2131165185;

	public static final int gvTool = 2131165443;

	public static final int helix = 2131165192;

	public static final int homeAsUp = 2131165523;

	public static final int ibToggle = 2131165475;

	public static final int icon = 2131165261;

	public static final int image = 2131165212;

	public static final int imageView1 = 2131165623;

	public static final int imgLogo = 2131165687;

	public static final int indicator = 2131165659;

	public static final int indicatorContainer = 2131165658;

	public static final int install = 2131165610;

	public static final int isNew = 2131165657;

	public static final int isPlaying = 2131165645;

	public static final int item_layout = 2131165679;

	public static final int ivAppIcon = 2131165341;

	public static final int ivAppUninstall = 2131165344;

	public static final int ivArrow = 2131165331;

	public static final int ivBatteryIcon = 2131165276;

	public static final int ivCPUIcon = 2131165281;

	public static final int ivClose = 2131165377;

	public static final int ivDeviceIcon = 2131165395;

	public static final int ivDot = 2131165448;

	public static final int ivExternalIcon = 2131165271;

	public static final int ivFileIcon = 2131165388;

	public static final int ivFileUpLevel = 2131165225;

	public static final int ivFlow = 2131165356;

	public static final int ivIcon = 2131165381;

	public static final int ivInternalIcon = 2131165266;

	public static final int ivLine = 2131165327;

	public static final int ivLocalMode = 2131165358;

	public static final int ivLogo = 2131165214;

	public static final int ivMemoryIcon = 2131165286;

	public static final int ivMsgIcon = 2131165460;

	public static final int ivPremium = 2131165318;

	public static final int ivProtectIcon = 2131165397;

	public static final int ivRemoteMode = 2131165354;

	public static final int ivSeperator = 2131165246;

	public static final int ivShortcutIcon = 2131165295;

	public static final int ivThirdImage = 2131165301;

	public static final int ivTitleIcon = 2131165378;

	public static final int ivToolIcon = 2131165444;

	public static final int keep_screen_on = 2131165661;

	public static final int launch_product_query = 2131165205;

	public static final int layout = 2131165690;

	public static final int left = 2131165533;

	public static final int leftToRight = 2131165561;

	public static final int line = 2131165259;

	/**
	 * This is the second of the two similarly named layout constants; see LinearLayout1. Its
	 * value, 2131165615, is the number that lies between mood2 and mood3.
	 */
	public static final int linearLayout = 2131165615;

	public static final int list = 2131165211;

	public static final int listMode = 2131165519;

	public static final int ll1 = 2131165612;

	public static final int llBtnPane = 2131165375;

	public static final int llButtons = 2131165240;

	public static final int llFileCopyOper = 2131165232;

	public static final int llFileList = 2131165223;

	public static final int llFileOperationBar = 2131165226;

	public static final int llGoActivationCode = 2131165334;

	public static final int llGoGift = 2131165333;

	public static final int llGoPremium = 2131165332;

	public static final int llLayout = 2131165370;

	public static final int llLoading = 2131165316;

	public static final int llLocalMode = 2131165311;

	public static final int llMessages = 2131165328;

	public static final int llMoreFlow = 2131165325;

	public static final int llMsg = 2131165399;

	public static final int llPwd = 2131165423;

	public static final int llPwdDisplay = 2131165427;

	public static final int llPwdEdit = 2131165425;

	public static final int llRemoteMode = 2131165353;

	public static final int llSDNotAvailable = 2131165235;

	public static final int llServerInfo = 2131165473;

	public static final int llSignInOrRegister = 2131165245;

	public static final int llSkip = 2131165247;

	public static final int llThirdImage = 2131165300;

	public static final int llWebAddress = 2131165364;

	public static final int llWifiInfo = 2131165471;

	public static final int logo = 2131165299;

	public static final int lvList = 2131165380;

	public static final int mainList = 2131165630;

	public static final int main_left_drawer_parent = 2131165671;

	public static final int margin = 2131165535;

	public static final int mediaController = 2131165601;

	public static final int menu_accounts = 2131165495;

	/**
	 * The menu_bak constants take values menu_bak 2131165706, menu_bak_group 2131165707,
	 * menu_bak_none 2131165708 and menu_bak_gradient 2131165709. That is not their alphabetical
	 * order, in which gradient comes before group.
	 */
	public static final int menu_bak = 2131165706;

	public static final int menu_bak_gradient = 2131165709;

	public static final int menu_bak_group = 2131165707;

	public static final int menu_bak_none = 2131165708;

	public static final int menu_both = 2131165697;

	public static final int menu_item_autoscroll = 2131165549;

	public static final int menu_item_share_action_provider_action_bar = 2131165710;

	public static final int menu_logo = 2131165699;

	/**
	 * From menu_nav (2131165701) the run goes menu_nav_group 702, menu_nav_tabs 703,
	 * menu_nav_drop_down 704, menu_nav_label 705. It is immediately followed by menu_bak at
	 * 2131165706.
	 */
	public static final int menu_nav = 2131165701;

	public static final int menu_nav_drop_down = 2131165704;

	public static final int menu_nav_group = 2131165702;

	public static final int menu_nav_label = 2131165705;

	public static final int menu_nav_tabs = 2131165703;

	public static final int menu_new_folder = 2131165490;

	public static final int menu_othertest = 2131165496;

	public static final int menu_refresh = 2131165493;

	public static final int menu_search = 2131165696;

	public static final int menu_show_dot = 2131165492;

	public static final int menu_sort = 2131165484;

	/**
	 * The four sort-by constants run from 2131165486 (name) through 487 (size) and 488 (time) to
	 * 2131165489 (type). This is one of the few places where alphabetical and numeric order agree.
	 */
	public static final int menu_sort_by_name = 2131165486;

	public static final int menu_sort_by_size = 2131165487;

	public static final int menu_sort_by_time = 2131165488;

	public static final int menu_sort_by_type = 2131165489;

	public static final int menu_text = 2131165698;

	public static final int menu_up = 2131165700;

	public static final int menu_usbdebug = 2131165494;

	public static final int mnKill = 2131165497;

	public static final int mnSoftwareDetail = 2131165499;

	public static final int mnUninstall = 2131165498;

	public static final int mn_am_Info = 2131165476;

	public static final int mn_am_Open = 2131165477;

	public static final int mn_am_Share = 2131165479;

	public static final int mn_am_Uninstall = 2131165478;

	/**
	 * The three mn_am_sort constants are numbered name 2131165480, time 2131165481, size
	 * 2131165482. The file lists them as name, size, time, so size and time are swapped compared
	 * with their values.
	 */
	public static final int mn_am_sort_name = 2131165480;

	public static final int mn_am_sort_size = 2131165482;

	public static final int mn_am_sort_time = 2131165481;

	/**
	 * The mood values are 2131165613, 2131165614, 2131165616 and 2131165617, with 2131165615
	 * (linearLayout) between mood2 and mood3. Computing the third mood as mood1 + 2 would give
	 * 2131165615, the linearLayout value, not mood3.
	 */
	public static final int mood1 = 2131165613;

	public static final int mood2 = 2131165614;

	public static final int mood3 = 2131165616;

	public static final int mood4 = 2131165617;

	public static final int more = 2131165458;

	public static final int next = 2131165695;

	public static final int none = 2131165512;

	public static final int normal = 2131165518;

	/**
	 * onDown (2131165506), onMove (2131165507) and onLongPress (2131165508) are consecutive.
	 * Alphabetically onLongPress comes between the other two, so list order and value order differ
	 * here as well.
	 */
	public static final int onDown = 2131165506;

	public static final int onLongPress = 2131165508;

	public static final int onMove = 2131165507;

	public static final int pager = 2131165455;

	public static final int pbBattery = 2131165277;

	public static final int pbCPU = 2131165282;

	public static final int pbExternal = 2131165272;

	public static final int pbFlow = 2131165322;

	public static final int pbInternal = 2131165267;

	public static final int pbMemory = 2131165287;

	public static final int pbProgress = 2131165386;

	public static final int pbThirdImage = 2131165302;

	public static final int plane = 2131165243;

	public static final int pmCheckPushService = 2131165415;

	public static final int pmFacebook = 2131165256;

	public static final int pmGooglePlus = 2131165255;

	public static final int pmLocationSet = 2131165417;

	public static final int pmSetLockPwd = 2131165418;

	public static final int pmTwitter = 2131165257;

	public static final int pmUninstall = 2131165420;

	public static final int premium = 2131165684;

	public static final int premium_ad = 2131165660;

	public static final int premium_bg = 2131165663;

	public static final int preview_view = 2131165404;

	public static final int progressBar1 = 2131165248;

	/**
	 * The ptr constants are numbered ptr_content 2131165500, ptr_text_opaque_bg 2131165501,
	 * ptr_text 2131165502 and ptr_progress 2131165503. This is again a numeric order that does not
	 * follow the alphabetical listing.
	 */
	public static final int ptr_content = 2131165500;

	public static final int ptr_progress = 2131165503;

	public static final int ptr_text = 2131165502;

	public static final int ptr_text_opaque_bg = 2131165501;

	public static final int quit = 2131165206;

	/**
	 * radioGroup1 is 2131165607, one below radio0 (2131165608). radio1 follows at 2131165609, so
	 * the group value comes first numerically though it is listed last.
	 */
	public static final int radio0 = 2131165608;

	public static final int radio1 = 2131165609;

	public static final int radioGroup1 = 2131165607;

	public static final int rate = 2131165621;

	public static final int ray_menu = 2131165652;

	public static final int read = 2131165651;

	public static final int refresh = 2131165264;

	public static final int reload = 2131165339;

	public static final int request = 2131165557;

	public static final int restart_preview = 2131165207;

	public static final int return_scan_result = 2131165208;

	public static final int reverse_fly = 2131165191;

	public static final int right = 2131165534;

	public static final int rightList = 2131165683;

	public static final int rightToLeft = 2131165559;

	public static final int rlbtn = 2131165632;

	public static final int rlmAccount = 2131165447;

	public static final int runOrInstall = 2131165653;

	public static final int runOrInstallBtn = 2131165654;

	public static final int runOrInstallText = 2131165655;

	public static final int sdWebView = 2131165336;

	public static final int search_book_contents_failed = 2131165209;

	public static final int search_book_contents_succeeded = 2131165210;

	public static final int selected_view = 2131165537;

	public static final int setRing = 2131165646;

	public static final int sgGridView = 2131165258;

	public static final int shareBtn = 2131165648;

	public static final int share_app = 2131165678;

	public static final int showCustom = 2131165525;

	public static final int showHome = 2131165522;

	public static final int showTitle = 2131165524;

	public static final int show_tour = 2131165665;

	/**
	 * The showcase values run button 2131165509, title_text 2131165510, sub_text 2131165511. In
	 * this list sub_text comes before title_text.
	 */
	public static final int showcase_button = 2131165509;

	public static final int showcase_sub_text = 2131165511;

	public static final int showcase_title_text = 2131165510;

	public static final int slide_in = 2131165198;

	public static final int slidingmenumain = 2131165685;

	public static final int sms = 2131165649;

	public static final int smsContainer = 2131165647;

	public static final int spShortcut = 2131165441;

	public static final int spbImageCache = 2131165434;

	public static final int spbPort = 2131165435;

	public static final int splashL = 2131165686;

	public static final int sptbAutoStart = 2131165436;

	public static final int sptbAwake = 2131165437;

	public static final int sptbCheckUpdate = 2131165440;

	public static final int sptbConfirm = 2131165432;

	public static final int sptbNotification = 2131165438;

	public static final int sptbNotify = 2131165439;

	public static final int sptbPredefined = 2131165422;

	public static final int sptbSSL = 2131165431;

	public static final int sptbSaveBattery = 2131165419;

	/**
	 * standard (2131165184) begins a run that rises by one through grow, cards, curl, wave, flip,
	 * fly, reverse_fly, helix, fan, tilt, zipper, fade and twirl to slide_in (2131165198). The run
	 * then continues into auto_focus at 2131165199.
	 */
	public static final int standard = 2131165184;

	public static final int summary = 2131165457;

	public static final int svCamera = 2131165350;

	public static final int sview = 2131165611;

	public static final int t = 2131165682;

	public static final int tabMode = 2131165520;

	public static final int tbFileSelected = 2131165393;

	public static final int tbGetDeviceAdmin = 2131165416;

	public static final int tbPushService = 2131165414;

	public static final int text = 2131165213;

	public static final int textLogo = 2131165688;

	public static final int textView = 2131165643;

	public static final int textView1 = 2131165412;

	public static final int text_font = 2131165664;

	public static final int text_type = 2131165662;

	public static final int thumbnail = 2131165642;

	public static final int tilt = 2131165194;

	public static final int title = 2131165260;

	public static final int tivIndictor = 2131165451;

	public static final int toggle_button = 2131165467;

	public static final int top = 2131165516;

	public static final int topToBottom = 2131165562;

	public static final int triangle = 2131165513;

	public static final int tvAirDroidv2Block = 2131165413;

	public static final int tvAllRight = 2131165222;

	public static final int tvAppMem = 2131165462;

	public static final int tvAppName = 2131165343;

	public static final int tvAppSize = 2131165342;

	public static final int tvArrow = 2131165262;

	public static final int tvAvailable = 2131165323;

	public static final int tvBatteryProgress = 2131165278;

	public static final int tvBatterySummary = 2131165280;

	/**
	 * tvBatteryTip (2131165279) is one below tvBatterySummary (2131165280), and both follow
	 * pbBattery (2131165277) and tvBatteryProgress (2131165278). The CPU, memory, internal and
	 * external constants show the same five-step pattern, for example ivCPUIcon 2131165281 up to
	 * tvCPUSummary 2131165285.
	 */
	public static final int tvBatteryTip = 2131165279;

	public static final int tvCPUProgress = 2131165283;

	public static final int tvCPUSummary = 2131165285;

	public static final int tvCPUTip = 2131165284;

	public static final int tvConnectedUsr = 2131165312;

	public static final int tvContent = 2131165403;

	public static final int tvCpuRadio = 2131165465;

	public static final int tvCurPath = 2131165224;

	public static final int tvDeviceName = 2131165265;

	public static final int tvEmail = 2131165372;

	public static final int tvExternalProgress = 2131165273;

	public static final int tvExternalSummary = 2131165275;

	public static final int tvExternalTip = 2131165274;

	public static final int tvFAQ = 2131165410;

	public static final int tvFileChildCount = 2131165390;

	public static final int tvFileModifiedTime = 2131165391;

	public static final int tvFileName = 2131165389;

	public static final int tvFileOperCopy = 2131165228;

	public static final int tvFileOperDel = 2131165227;

	public static final int tvFileOperMove = 2131165229;

	public static final int tvFileOperSelectAll = 2131165231;

	public static final int tvFileOperSend = 2131165230;

	public static final int tvFileSize = 2131165392;

	public static final int tvForgetPwd = 2131165254;

	public static final int tvHotNameTip = 2131165307;

	public static final int tvInternalProgress = 2131165268;

	public static final int tvInternalSummary = 2131165270;

	public static final int tvInternalTip = 2131165269;

	public static final int tvIp = 2131165309;

	public static final int tvIpTip = 2131165308;

	public static final int tvLiteBlock = 2131165430;

	public static final int tvLoading = 2131165249;

	public static final int tvLocalAddress = 2131165366;

	public static final int tvLocalModeConnectedUsr = 2131165359;

	public static final int tvMail = 2131165319;

	public static final int tvMemAvail = 2131165464;

	public static final int tvMemoryProgress = 2131165288;

	public static final int tvMemorySummary = 2131165290;

	public static final int tvMemoryTip = 2131165289;

	public static final int tvMessage = 2131165379;

	public static final int tvMessage1 = 2131165384;

	public static final int tvMessage2 = 2131165387;

	public static final int tvMessages = 2131165329;

	public static final int tvModeTip = 2131165360;

	public static final int tvMoreFlowTip = 2131165326;

	public static final int tvMsg = 2131165382;

	public static final int tvMsgContent = 2131165461;

	public static final int tvMsgInfo = 2131165371;

	public static final int tvNetworkInfo = 2131165442;

	public static final int tvNickName = 2131165317;

	public static final int tvNotice = 2131165469;

	public static final int tvOthersBlock = 2131165433;

	public static final int tvPercent = 2131165385;

	public static final int tvPhone = 2131165400;

	public static final int tvPwd = 2131165474;

	public static final int tvPwdBlock = 2131165421;

	public static final int tvPwdEditor = 2131165424;

	public static final int tvPwdPermanent = 2131165428;

	public static final int tvROMAvail = 2131165346;

	public static final int tvRemoteFlow = 2131165357;

	public static final int tvRemoteModeConnectedUsr = 2131165355;

	public static final int tvResult = 2131165374;

	public static final int tvSDCardAvail = 2131165347;

	public static final int tvSecs = 2131165383;

	public static final int tvShareTip = 2131165219;

	public static final int tvShortcutName = 2131165296;

	public static final int tvThirdInfo = 2131165304;

	public static final int tvThirdName = 2131165303;

	public static final int tvTip = 2131165320;

	public static final int tvTipOnWifiNotAvailable = 2131165361;

	public static final int tvTitle = 2131165263;

	public static final int tvTitleView = 2131165459;

	public static final int tvToolTitle = 2131165445;

	public static final int tvTotal = 2131165324;

	public static final int tvUnreadCount = 2131165330;

	public static final int tvUpdateTip = 2131165221;

	public static final int tvVersionName = 2131165215;

	public static final int tvWebAddress = 2131165365;

	public static final int tvWebAddressForOnlyForward = 2131165363;

	public static final int tvWifiInfo = 2131165472;

	public static final int twirl = 2131165197;

	public static final int txtResult = 2131165406;

	public static final int underline = 2131165514;

	public static final int update = 2131165691;

	public static final int useLogo = 2131165521;

	public static final int vHeader = 2131165345;

	public static final int vfContent = 2131165306;

	public static final int vfShowView = 2131165238;

	public static final int viewSwitcher = 2131165629;

	public static final int viewfinder_view = 2131165405;

	public static final int viewflipper = 2131165337;

	public static final int vortex_text = 2131165670;

	public static final int wave = 2131165188;

	/**
	 * webView (2131165689) and webview (2131165338) differ only in the case of one letter but hold
	 * very different values. A lookup written with the wrong case still compiles and silently uses
	 * the other identifier.
	 */
	public static final int webView = 2131165689;

	public static final int webkit = 2131165624;

	/**
	 * This is the lowercase partner of webView. webkit (2131165624) sorts between the two because
	 * a capital V has a lower character code than a lowercase k.
	 */
	public static final int webview = 2131165338;

	public static final int widgetPlay = 2131165693;

	public static final int widgetStop = 2131165694;

	public static final int wrap_content = 2131165517;

	public static final int wvContent = 2131165348;

	/**
	 * zipper is last by name but among the lowest values, at 2131165195, inside the run that
	 * starts at standard. It shows again that the last entry in this file is not the largest
	 * identifier.
	 */
	public static final int zipper = 2131165195;
}
