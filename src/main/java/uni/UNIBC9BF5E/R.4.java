package uni.UNIBC9BF5E;

/**
 * Holds the id constants for view names, from toolbar through widget.
 */
public final class R {
  public static final class id {
    private id() {}

    public static int toolbar = 2131363765;

    public static int toolbarBack = 2131363766;

    public static int toolbarIcons = 2131363767;

    public static int toolbarNickname = 2131363768;

    public static int toolbar_layout = 2131363769;

    public static int top = 2131363771;

    public static int topBorder = 2131363772;

    public static int topImg = 2131363773;

    public static int topLayout = 2131363774;

    public static int topbar = 2131363779;

    public static int topbar_edit_button = 2131363780;

    public static int topicNameLinear = 2131363781;

    public static int topicNameText = 2131363782;

    public static int topic_recyclerView = 2131363783;

    public static int touch_overlay = 2131363785;

    public static int tv = 2131363826;

    public static int tv1 = 2131363827;

    public static int tv2 = 2131363828;

    public static int tv3 = 2131363829;

    public static int tvAppleId = 2131363830;

    public static int tvBadgeCount = 2131363831;

    public static int tvCancel = 2131363833;

    public static int tvCity = 2131363835;

    public static int tvColumn1 = 2131363836;

    public static int tvColumn2 = 2131363837;

    public static int tvConfirm = 2131363838;

    public static int tvContent = 2131363839;

    public static int tvCreateTime = 2131363840;

    public static int tvDetail = 2131363841;

    public static int tvHeader = 2131363842;

    public static int tvIdSetting = 2131363843;

    public static int tvItem = 2131363844;

    public static int tvLetterHint = 2131363845;

    public static int tvName = 2131363846;

    public static int tvNickname = 2131363847;

    public static int tvPainPoints = 2131363848;

    public static int tvPermissionDescription = 2131363849;

    public static int tvPermissionName = 2131363850;

    public static int tvPermissionStatus = 2131363851;

    public static int tvPhone = 2131363852;

    public static int tvPhoneSetting = 2131363853;

    public static int tvProgress = 2131363854;

    public static int tvQrCodeSetting = 2131363855;

    public static int tvReason = 2131363856;

    public static int tvReply = 2131363857;

    public static int tvStatus = 2131363859;

    public static int tvSuggestions = 2131363860;

    public static int tvTime = 2131363861;

    public static int tvTimeTitle = 2131363862;

    public static int tvTitle = 2131363863;

    public static int tvTopic = 2131363864;

    public static int tvUpdateTime = 2131363865;

    public static int tvWechat = 2131363866;

    public static int tv_EndTime = 2131363867;

    public static int tv_StartTime = 2131363868;

    public static int tv_WeekdayTitle = 2131363869;

    public static int tv_action = 2131363870;

    public static int tv_address = 2131363871;

    public static int tv_age = 2131363872;

    public static int tv_articles = 2131363878;

    public static int tv_author_count = 2131363880;

    public static int tv_badge_count = 2131363881;

    public static int tv_battery_count = 2131363882;

    public static int tv_birthday = 2131363883;

    public static int tv_brands = 2131363884;

    public static int tv_cancel = 2131363885;

    public static int tv_cash = 2131363886;

    public static int tv_cash_record = 2131363887;

    public static int tv_catalogName = 2131363888;

    public static int tv_code = 2131363889;

    public static int tv_coin = 2131363890;

    public static int tv_coin_record = 2131363891;

    public static int tv_collect_count = 2131363892;

    public static int tv_comment_count = 2131363893;

    public static int tv_commit = 2131363894;

    public static int tv_confirm = 2131363895;

    public static int tv_contacts = 2131363896;

    public static int tv_content = 2131363897;

    public static int tv_content_count = 2131363898;

    public static int tv_current = 2131363899;

    public static int tv_date = 2131363903;

    public static int tv_describe = 2131363904;

    public static int tv_detail = 2131363906;

    public static int tv_diamond_num = 2131363907;

    public static int tv_distance = 2131363908;

    public static int tv_fans = 2131363911;

    public static int tv_fire_count = 2131363912;

    public static int tv_follow = 2131363914;

    public static int tv_forget_pass = 2131363915;

    public static int tv_from = 2131363916;

    public static int tv_gallery = 2131363917;

    public static int tv_gender = 2131363918;

    public static int tv_get_code = 2131363919;

    public static int tv_get_code_next = 2131363920;

    public static int tv_grade = 2131363922;

    public static int tv_id = 2131363923;

    public static int tv_intro = 2131363924;

    public static int tv_invite_code = 2131363925;

    public static int tv_ip = 2131363926;

    public static int tv_ip_address = 2131363927;

    public static int tv_like_num = 2131363928;

    public static int tv_likes = 2131363929;

    public static int tv_location = 2131363933;

    public static int tv_login = 2131363934;

    public static int tv_make = 2131363935;

    public static int tv_message = 2131363937;

    public static int tv_model = 2131363938;

    public static int tv_month_title = 2131363939;

    public static int tv_more = 2131363940;

    public static int tv_name = 2131363941;

    public static int tv_near = 2131363942;

    public static int tv_nickname = 2131363943;

    public static int tv_notice = 2131363944;

    public static int tv_notify = 2131363945;

    public static int tv_num = 2131363946;

    public static int tv_ohter = 2131363947;

    public static int tv_old = 2131363948;

    public static int tv_one = 2131363949;

    public static int tv_pain_points = 2131363950;

    public static int tv_pass = 2131363951;

    public static int tv_permission_description_message = 2131363953;

    public static int tv_phone = 2131363955;

    public static int tv_post_count = 2131363956;

    public static int tv_price = 2131363957;

    public static int tv_protocol = 2131363959;

    public static int tv_reLocation = 2131363960;

    public static int tv_real_name_prompt = 2131363961;

    public static int tv_region = 2131363962;

    public static int tv_result = 2131363963;

    public static int tv_score = 2131363964;

    public static int tv_search = 2131363965;

    public static int tv_send_code = 2131363967;

    public static int tv_series = 2131363968;

    public static int tv_sex = 2131363969;

    public static int tv_spuName = 2131363972;

    public static int tv_start_time = 2131363973;

    public static int tv_state = 2131363974;

    public static int tv_status = 2131363975;

    public static int tv_store = 2131363976;

    public static int tv_submit = 2131363977;

    public static int tv_subtitle = 2131363978;

    public static int tv_suggestions = 2131363979;

    public static int tv_sure = 2131363980;

    public static int tv_technician_score = 2131363981;

    public static int tv_time = 2131363982;

    public static int tv_time_info = 2131363983;

    public static int tv_tip4 = 2131363984;

    public static int tv_tips = 2131363985;

    public static int tv_title = 2131363986;

    public static int tv_title1 = 2131363987;

    public static int tv_total_score = 2131363989;

    public static int tv_two = 2131363990;

    public static int tv_type = 2131363991;

    public static int tv_valid_time = 2131363992;

    public static int tv_view_count = 2131363993;

    public static int tv_week1 = 2131363994;

    public static int tv_week2 = 2131363995;

    public static int tv_week3 = 2131363996;

    public static int tv_week4 = 2131363997;

    public static int tv_week5 = 2131363998;

    public static int tv_week6 = 2131363999;

    public static int tv_week7 = 2131364000;

    public static int tv_year = 2131364001;

    public static int tx = 2131364002;

    public static int tx1 = 2131364003;

    public static int tx120m = 2131364004;

    public static int tx2 = 2131364005;

    public static int tx3 = 2131364006;

    public static int tx4 = 2131364007;

    public static int tx60m = 2131364008;

    public static int tx60s = 2131364009;

    public static int txAd = 2131364010;

    public static int txAddress = 2131364011;

    public static int txAgree = 2131364012;

    public static int txAllTime = 2131364013;

    public static int txAlreadyTime = 2131364014;

    public static int txAnswer = 2131364015;

    public static int txAppName = 2131364016;

    public static int txAttention = 2131364017;

    public static int txBoxTop1 = 2131364018;

    public static int txBoxTop2 = 2131364019;

    public static int txBoxTop3 = 2131364020;

    public static int txBoxTop4 = 2131364021;

    public static int txBoxTop5 = 2131364022;

    public static int txBoxTop6 = 2131364023;

    public static int txBrashValue = 2131364024;

    public static int txChangeIng = 2131364025;

    public static int txClear = 2131364026;

    public static int txClose = 2131364027;

    public static int txCommentNum = 2131364028;

    public static int txCommentNumTip = 2131364029;

    public static int txComplete = 2131364030;

    public static int txCompleteR = 2131364031;

    public static int txContent = 2131364032;

    public static int txCopy = 2131364033;

    public static int txDay = 2131364034;

    public static int txDayTip = 2131364035;

    public static int txDel = 2131364036;

    public static int txDescripe = 2131364037;

    public static int txDescription = 2131364038;

    public static int txDetail = 2131364039;

    public static int txDiamond = 2131364040;

    public static int txDiamondTip = 2131364041;

    public static int txDisAgree = 2131364042;

    public static int txElectric = 2131364043;

    public static int txEnergyFull = 2131364044;

    public static int txEnergyTime = 2131364045;

    public static int txEnergyTip1 = 2131364046;

    public static int txErrorDescription = 2131364047;

    public static int txExpTip = 2131364048;

    public static int txExpTip1 = 2131364049;

    public static int txExpValue = 2131364050;

    public static int txGoldMax = 2131364051;

    public static int txGoldTip = 2131364052;

    public static int txGoldTip1 = 2131364053;

    public static int txGoldValue = 2131364054;

    public static int txGoldWatch = 2131364055;

    public static int txHz = 2131364056;

    public static int txId = 2131364057;

    public static int txInform = 2131364058;

    public static int txLeave = 2131364059;

    public static int txLoadingTip = 2131364060;

    public static int txLocation = 2131364061;

    public static int txMark = 2131364062;

    public static int txMidBad = 2131364063;

    public static int txMonth = 2131364064;

    public static int txMore = 2131364065;

    public static int txName = 2131364066;

    public static int txNext = 2131364067;

    public static int txNice = 2131364068;

    public static int txNothing = 2131364069;

    public static int txNum = 2131364070;

    public static int txOption = 2131364071;

    public static int txPartName = 2131364072;

    public static int txPicNum = 2131364073;

    public static int txPinYin = 2131364074;

    public static int txPinYinEnd = 2131364075;

    public static int txPinYinStart = 2131364076;

    public static int txPinyin = 2131364077;

    public static int txReason = 2131364078;

    public static int txReasonTime = 2131364079;

    public static int txRedPackTip = 2131364080;

    public static int txRemainTime = 2131364081;

    public static int txReply = 2131364082;

    public static int txReplyGroup = 2131364083;

    public static int txReplyTime = 2131364084;

    public static int txResult = 2131364085;

    public static int txRightTip1 = 2131364086;

    public static int txRightValue = 2131364087;

    public static int txRule = 2131364088;

    public static int txSingle = 2131364089;

    public static int txSingleEnd = 2131364090;

    public static int txSmall = 2131364091;

    public static int txState = 2131364092;

    public static int txStateDescription = 2131364093;

    public static int txStateTip = 2131364094;

    public static int txStrokeTx = 2131364095;

    public static int txTag1 = 2131364096;

    public static int txTag2 = 2131364097;

    public static int txTag3 = 2131364098;

    public static int txText1 = 2131364099;

    public static int txTime = 2131364100;

    public static int txTimeBtn = 2131364101;

    public static int txTimeTip1 = 2131364102;

    public static int txTimeValue = 2131364103;

    public static int txTip = 2131364104;

    public static int txTip1 = 2131364105;

    public static int txTip2 = 2131364106;

    public static int txTip3 = 2131364107;

    public static int txTip3Num = 2131364108;

    public static int txTip4 = 2131364109;

    public static int txTipReason = 2131364110;

    public static int txTipReply = 2131364111;

    public static int txTipVersion = 2131364112;

    public static int txTitle = 2131364113;

    public static int txTitle2 = 2131364114;

    public static int txTop = 2131364115;

    public static int txTop2 = 2131364116;

    public static int txTopic = 2131364117;

    public static int txTopicCon = 2131364118;

    public static int txTopicConEnd = 2131364119;

    public static int txTopicEnd = 2131364120;

    public static int txValue = 2131364121;

    public static int txVersion = 2131364122;

    public static int txVersionState = 2131364123;

    public static int txVoiceChangeText = 2131364124;

    public static int txWatchAd = 2131364125;

    public static int txWinCount = 2131364126;

    public static int tx_action_name = 2131364127;

    public static int tx_activity_describe = 2131364128;

    public static int tx_activity_end = 2131364129;

    public static int tx_activity_going = 2131364130;

    public static int tx_add = 2131364131;

    public static int tx_add_copy = 2131364132;

    public static int tx_address = 2131364133;

    public static int tx_address1 = 2131364134;

    public static int tx_age = 2131364135;

    public static int tx_all = 2131364136;

    public static int tx_all_complete = 2131364137;

    public static int tx_all_del = 2131364138;

    public static int tx_all_select = 2131364139;

    public static int tx_apply_now = 2131364140;

    public static int tx_attention = 2131364141;

    public static int tx_author = 2131364142;

    public static int tx_back = 2131364143;

    public static int tx_baidu = 2131364144;

    public static int tx_base_state = 2131364145;

    public static int tx_bottom = 2131364146;

    public static int tx_bottom2 = 2131364147;

    public static int tx_brands = 2131364148;

    public static int tx_categories = 2131364149;

    public static int tx_categories2 = 2131364150;

    public static int tx_center = 2131364151;

    public static int tx_certificate_level = 2131364152;

    public static int tx_chargingMode = 2131364153;

    public static int tx_chat_num = 2131364154;

    public static int tx_click_data_more = 2131364155;

    public static int tx_collect = 2131364156;

    public static int tx_collect_num = 2131364157;

    public static int tx_comment = 2131364158;

    public static int tx_comment_num = 2131364159;

    public static int tx_comment_num2 = 2131364160;

    public static int tx_compare = 2131364161;

    public static int tx_concat_man = 2131364162;

    public static int tx_concat_man_phone = 2131364163;

    public static int tx_conditions = 2131364164;

    public static int tx_conditions_detail = 2131364165;

    public static int tx_contact_to_us_tip = 2131364166;

    public static int tx_contact_to_us_tip_shaw = 2131364167;

    public static int tx_content = 2131364168;

    public static int tx_content1 = 2131364169;

    public static int tx_content2 = 2131364170;

    public static int tx_content3 = 2131364171;

    public static int tx_content_child = 2131364172;

    public static int tx_content_num = 2131364173;

    public static int tx_copy_link = 2131364174;

    public static int tx_count = 2131364175;

    public static int tx_data_submit = 2131364176;

    public static int tx_date = 2131364177;

    public static int tx_day = 2131364178;

    public static int tx_day_tip = 2131364179;

    public static int tx_descrip = 2131364180;

    public static int tx_descripe = 2131364181;

    public static int tx_detail = 2131364182;

    public static int tx_detail_gone = 2131364183;

    public static int tx_discuss_num = 2131364184;

    public static int tx_distance = 2131364185;

    public static int tx_ear = 2131364186;

    public static int tx_email = 2131364187;

    public static int tx_equipment_tip = 2131364188;

    public static int tx_error = 2131364189;

    public static int tx_exit = 2131364190;

    public static int tx_expend = 2131364191;

    public static int tx_function = 2131364192;

    public static int tx_gaode = 2131364193;

    public static int tx_hand_concat = 2131364194;

    public static int tx_head = 2131364195;

    public static int tx_hint = 2131364196;

    public static int tx_hour = 2131364197;

    public static int tx_hour_tip = 2131364198;

    public static int tx_id = 2131364199;

    public static int tx_ill = 2131364200;

    public static int tx_ill_left_value = 2131364201;

    public static int tx_ill_right_value = 2131364202;

    public static int tx_ill_state_left = 2131364203;

    public static int tx_ill_state_right = 2131364204;

    public static int tx_info = 2131364205;

    public static int tx_informer = 2131364206;

    public static int tx_input = 2131364207;

    public static int tx_input2 = 2131364208;

    public static int tx_introduction = 2131364209;

    public static int tx_introduction_num = 2131364210;

    public static int tx_label = 2131364211;

    public static int tx_left = 2131364212;

    public static int tx_left_mask_tip = 2131364213;

    public static int tx_left_tip = 2131364214;

    public static int tx_left_value = 2131364215;

    public static int tx_left_value1 = 2131364216;

    public static int tx_left_value_name = 2131364217;

    public static int tx_licensure = 2131364218;

    public static int tx_like_num = 2131364219;

    public static int tx_logo = 2131364220;

    public static int tx_love_num = 2131364221;

    public static int tx_love_num_child = 2131364222;

    public static int tx_materials = 2131364223;

    public static int tx_message = 2131364224;

    public static int tx_minute = 2131364225;

    public static int tx_minute_tip = 2131364226;

    public static int tx_more = 2131364227;

    public static int tx_name = 2131364228;

    public static int tx_name_child = 2131364229;

    public static int tx_name_num = 2131364230;

    public static int tx_navigation_num = 2131364231;

    public static int tx_navigation_record = 2131364232;

    public static int tx_nickName = 2131364233;

    public static int tx_noise_state = 2131364234;

    public static int tx_nothing = 2131364235;

    public static int tx_num = 2131364236;

    public static int tx_period = 2131364237;

    public static int tx_phone = 2131364238;

    public static int tx_picture_tip = 2131364239;

    public static int tx_pk = 2131364240;

    public static int tx_pk_record = 2131364241;

    public static int tx_price = 2131364242;

    public static int tx_price_tip = 2131364243;

    public static int tx_prices = 2131364244;

    public static int tx_product_data = 2131364245;

    public static int tx_project = 2131364246;

    public static int tx_project_content = 2131364247;

    public static int tx_protocol = 2131364248;

    public static int tx_pull_black = 2131364249;

    public static int tx_read_num = 2131364250;

    public static int tx_remark = 2131364251;

    public static int tx_rest_man_num = 2131364252;

    public static int tx_result = 2131364253;

    public static int tx_result_content = 2131364254;

    public static int tx_right = 2131364255;

    public static int tx_right_mask_tip = 2131364256;

    public static int tx_right_tip = 2131364257;

    public static int tx_right_value = 2131364258;

    public static int tx_right_value1 = 2131364259;

    public static int tx_right_value_name = 2131364260;

    public static int tx_rule = 2131364261;

    public static int tx_sale_tip = 2131364262;

    public static int tx_save = 2131364263;

    public static int tx_save_pic = 2131364264;

    public static int tx_score = 2131364265;

    public static int tx_score3 = 2131364266;

    public static int tx_search = 2131364267;

    public static int tx_second = 2131364268;

    public static int tx_second_tip = 2131364269;

    public static int tx_select = 2131364270;

    public static int tx_select_content = 2131364271;

    public static int tx_send_friend = 2131364272;

    public static int tx_sex = 2131364273;

    public static int tx_sick = 2131364274;

    public static int tx_simlar_data = 2131364275;

    public static int tx_state = 2131364276;

    public static int tx_state1 = 2131364277;

    public static int tx_state2 = 2131364278;

    public static int tx_state_describe = 2131364279;

    public static int tx_store_name = 2131364280;

    public static int tx_submit_time = 2131364281;

    public static int tx_t1 = 2131364282;

    public static int tx_t11 = 2131364283;

    public static int tx_t2 = 2131364284;

    public static int tx_t3 = 2131364285;

    public static int tx_t4 = 2131364286;

    public static int tx_tence = 2131364287;

    public static int tx_term_tip = 2131364288;

    public static int tx_time = 2131364289;

    public static int tx_time_compare = 2131364290;

    public static int tx_time_recommend = 2131364291;

    public static int tx_tip = 2131364292;

    public static int tx_tip0 = 2131364293;

    public static int tx_tip1 = 2131364294;

    public static int tx_tip11 = 2131364295;

    public static int tx_tip2 = 2131364296;

    public static int tx_tip21 = 2131364297;

    public static int tx_tip3 = 2131364298;

    public static int tx_tip4 = 2131364299;

    public static int tx_tip5 = 2131364300;

    public static int tx_tip6 = 2131364301;

    public static int tx_tip7 = 2131364302;

    public static int tx_tips = 2131364303;

    public static int tx_title = 2131364304;

    public static int tx_title1 = 2131364305;

    public static int tx_title2 = 2131364306;

    public static int tx_title3 = 2131364307;

    public static int tx_title4 = 2131364308;

    public static int tx_toggel = 2131364309;

    public static int tx_top = 2131364310;

    public static int tx_top1 = 2131364311;

    public static int tx_top2 = 2131364312;

    public static int tx_top3 = 2131364313;

    public static int tx_top4 = 2131364314;

    public static int tx_topic_title = 2131364315;

    public static int tx_tx_tip = 2131364316;

    public static int tx_userNeme = 2131364317;

    public static int tx_user_name = 2131364318;

    public static int tx_view = 2131364319;

    public static int tx_visit_num = 2131364320;

    public static int tx_weekday_end = 2131364321;

    public static int tx_weekday_start = 2131364322;

    public static int tx_work_photo = 2131364323;

    public static int tx_wx_friend = 2131364324;

    public static int tx_wx_group = 2131364325;

    public static int tx_xw = 2131364326;

    public static int tx_years = 2131364327;

    public static int tx_yuan = 2131364328;

    public static int userIntro = 2131364343;

    public static int userName = 2131364344;

    public static int userRecyclerView = 2131364345;

    public static int user_avatar = 2131364346;

    public static int v1 = 2131364351;

    public static int v2 = 2131364352;

    public static int vAnchorTop = 2131364353;

    public static int view = 2131364359;

    public static int view1 = 2131364360;

    public static int view2 = 2131364361;

    public static int viewLine = 2131364363;

    public static int viewPage = 2131364364;

    public static int viewPager = 2131364365;

    public static int viewPager2 = 2131364366;

    public static int viewSpace = 2131364367;

    public static int view_more = 2131364372;

    public static int view_page = 2131364375;

    public static int view_pager = 2131364376;

    public static int view_pager2 = 2131364377;

    public static int visitTotal = 2131364386;

    public static int volumeOscilloscopeView = 2131364387;

    public static int webView = 2131364389;

    public static int web_content = 2131364390;

    public static int webview = 2131364391;

    public static int wheel_date_picker_day = 2131364393;

    public static int wheel_date_picker_day2 = 2131364394;

    public static int wheel_date_picker_month = 2131364396;

    public static int wheel_date_picker_year = 2131364398;

    public static int wheel_picker_hour = 2131364400;

    public static int wheel_picker_minute = 2131364401;

    public static int widget = 2131364402;
  }
}
