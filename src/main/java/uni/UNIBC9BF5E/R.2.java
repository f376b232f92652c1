package uni.UNIBC9BF5E;

public final class R {

    public static final class drawable {


        public static int bg_product_detail_center2=0x7f08014d;

        public static int bg_product_series=0x7f08014e;

        public static int bg_product_spuinfovos=0x7f08014f;

        public static int bg_publish=0x7f080150;

        public static int bg_rect_20=0x7f080151;

        public static int bg_right_voiceing=0x7f080152;

        public static int bg_shape_10=0x7f080153;

        public static int bg_shape_10_stroke_1=0x7f080154;

        public static int bg_shape_10_stroke_1_5=0x7f080155;

        public static int bg_shape_10_stroke_1_5_already=0x7f080156;

        public static int bg_shape_10_stroke_1_5_error=0x7f080157;

        public static int bg_shape_10_stroke_1_5_right=0x7f080158;

        public static int bg_shape_10_stroke_1_5_select=0x7f080159;

        public static int bg_shape_113_yellow=0x7f08015a;

        public static int bg_shape_12=0x7f08015b;

        public static int bg_shape_165=0x7f08015c;

        public static int bg_shape_165_yelow=0x7f08015d;

        public static int bg_shape_185=0x7f08015e;

        public static int bg_shape_187=0x7f08015f;

        public static int bg_shape_18_stroke_1=0x7f080160;

        public static int bg_shape_22=0x7f080161;

        public static int bg_shape_224=0x7f080162;

        public static int bg_shape_23=0x7f080163;

        public static int bg_shape_27_stroke_1_5=0x7f080164;

        public static int bg_shape_3=0x7f080165;

        public static int bg_shape_3_faeded=0x7f080166;

        public static int bg_shape_664=0x7f080167;

        public static int bg_shape_7=0x7f080168;

        public static int bg_shape_7_stroke=0x7f080169;

        public static int bg_shape_7_stroke_ffd0a8=0x7f08016a;

        public static int bg_shape_8_8_stroke_4_cyan=0x7f08016b;

        public static int bg_shape_8_8_stroke_4_green=0x7f08016c;

        public static int bg_shape_8_8_stroke_4_orange=0x7f08016d;

        public static int bg_shape_8_8_stroke_4_pink=0x7f08016e;

        public static int bg_shape_check_in=0x7f08016f;

        public static int bg_shape_gray_10_fff=0x7f080170;

        public static int bg_shape_gray_14=0x7f080171;

        public static int bg_shape_gray_145=0x7f080172;

        public static int bg_shape_gray_14_f5=0x7f080173;

        public static int bg_shape_gray_17=0x7f080174;

        public static int bg_shape_gray_254=0x7f080175;

        public static int bg_shape_gray_31=0x7f080176;

        public static int bg_shape_gray_482=0x7f080177;

        public static int bg_shape_gray_49=0x7f080178;

        public static int bg_shape_top_10=0x7f080179;

        public static int bg_shape_white_36=0x7f08017a;

        public static int bg_shape_white_36_2=0x7f08017b;

        public static int bg_shape_white_39=0x7f08017c;

        public static int bg_special1=0x7f08017d;

        public static int bg_special2=0x7f08017e;

        public static int bg_store_tag2=0x7f08017f;

        public static int bg_stroke594=0x7f080180;

        public static int bg_top_left_right_13_476bad=0x7f080181;

        public static int bg_top_left_right_28=0x7f080182;

        public static int board_bg_item_dialog_text=0x7f080184;

        public static int board_bg_item_dialog_text_detail=0x7f080185;

        public static int board_bg_item_dialog_voice=0x7f080186;

        public static int board_bg_item_dialog_voice_detail=0x7f080187;

        public static int bt_right_bg=0x7f08018a;

        public static int btn_bg11=0x7f08018b;

        public static int btn_bg_gray17=0x7f08018c;

        public static int btn_bg_grey=0x7f08018d;

        public static int btn_yellow_bg14=0x7f080196;

        public static int cbt_state=0x7f080197;

        public static int cbt_state_red=0x7f080198;

        public static int checkbox_check_in_state_bg=0x7f080199;

        public static int circle_bg=0x7f08019a;

        public static int cursor_color=0x7f0801aa;

        public static int dialog_bg49=0x7f0801b1;

        public static int dialog_bg_white_53=0x7f0801b2;

        public static int diamond_line_top=0x7f0801b3;

        public static int diveder_padding_0_5=0x7f0801b4;

        public static int divider_padding_10=0x7f0801b5;

        public static int divider_padding_17=0x7f0801b6;

        public static int divider_padding_4=0x7f0801b7;

        public static int divider_padding_8=0x7f0801b8;

        public static int divier1=0x7f0801b9;

        public static int ed_bg17=0x7f0801ba;

        public static int edittext_focused_border=0x7f0801bd;

        public static int energy_empty_center_bg=0x7f0801bf;

        public static int energy_line_top=0x7f0801c0;

        public static int gradle_bg1=0x7f0801c8;

        public static int gradle_bg2=0x7f0801c9;

        public static int gradle_bg3=0x7f0801ca;

        public static int gradle_bg4=0x7f0801cb;

        public static int gradle_bg5=0x7f0801cc;

        public static int gradle_bg6=0x7f0801cd;

        public static int gradle_bg7=0x7f0801ce;

        public static int group=0x7f0801cf;

        public static int guide11_bg=0x7f0801d0;

        public static int guide11_tip1=0x7f0801d1;

        public static int guide1_address1=0x7f0801d2;

        public static int guide1_bg=0x7f0801d3;

        public static int guide1_center_bg1=0x7f0801d4;

        public static int guide1_house_bg=0x7f0801d5;

        public static int guide1_road1=0x7f0801d6;

        public static int guide1_search_bg=0x7f0801d7;

        public static int guide1_search_tip=0x7f0801d8;

        public static int guide1_tip1=0x7f0801d9;

        public static int guide2_bg=0x7f0801da;

        public static int guide2_tip2=0x7f0801db;

        public static int guide2_top=0x7f0801dc;

        public static int guide2_top_tip1=0x7f0801dd;

        public static int guide31_bg=0x7f0801de;

        public static int guide31_tip2=0x7f0801df;

        public static int guide3_bg=0x7f0801e0;

        public static int guide3_text1=0x7f0801e1;

        public static int guide3_top1=0x7f0801e2;

        public static int guide4_bg=0x7f0801e3;

        public static int guide4_text=0x7f0801e4;

        public static int guide4_top1=0x7f0801e5;

        public static int guide5_bg=0x7f0801e6;

        public static int guide5_btn_bg=0x7f0801e7;

        public static int guide5_text=0x7f0801e8;

        public static int guide_ico_hear1=0x7f0801e9;

        public static int guide_tab_unselect_bg=0x7f0801ea;

        public static int hear_practice_loading1=0x7f0801eb;

        public static int hear_practice_part2_tip2=0x7f0801ec;

        public static int hear_practice_part5_tip2=0x7f0801ed;

        public static int hear_practice_part65_tip2=0x7f0801ee;

        public static int hear_practice_share1=0x7f0801ef;

        public static int hp_bottom_error=0x7f0801f0;

        public static int hp_bottom_ok=0x7f0801f1;

        public static int ic_address=0x7f0801f2;

        public static int ic_brands_search=0x7f0801f5;

        public static int ic_close=0x7f080206;

        public static int ic_connect=0x7f080207;

        public static int ic_customer=0x7f080208;

        public static int ic_down1=0x7f080209;

        public static int ic_electric_quantity_25=0x7f08020a;

        public static int ic_electric_quantity_25_gray=0x7f08020b;

        public static int ic_energy_time=0x7f08020e;

        public static int ic_hear_practice_document=0x7f080210;

        public static int ic_hp_box1=0x7f080211;

        public static int ic_hp_box2=0x7f080212;

        public static int ic_hp_box3=0x7f080213;

        public static int ic_kefu=0x7f080214;

        public static int ic_launcher=0x7f080216;

        public static int ic_launcher_background=0x7f080217;

        public static int ic_launcher_foreground=0x7f080218;

        public static int ic_lock_gray=0x7f080219;

        public static int ic_more=0x7f08021d;

        public static int ic_open=0x7f080222;

        public static int ic_pedestal_bottom=0x7f080223;

        public static int ic_pedestal_top=0x7f080224;

        public static int ic_pen=0x7f080225;

        public static int ic_phone=0x7f080226;

        public static int ic_radio_checked=0x7f08022b;

        public static int ic_radio_unchecked=0x7f08022c;

        public static int ic_selected=0x7f08022e;

        public static int ic_series_search=0x7f08022f;

        public static int ic_share2=0x7f080230;

        public static int ic_split=0x7f080231;

        public static int ic_spuinfovos_search=0x7f080232;

        public static int ic_store_search=0x7f080233;

        public static int ic_triangle=0x7f080234;

        public static int ic_triangle2_stroke=0x7f080235;

        public static int ic_unselected=0x7f080236;

        public static int ic_wen_search=0x7f080237;

        public static int ico_add=0x7f080238;

        public static int ico_add2=0x7f080239;

        public static int ico_add3=0x7f08023a;

        public static int ico_add4=0x7f08023b;

        public static int ico_add5=0x7f08023c;

        public static int ico_add_friend=0x7f08023d;

        public static int ico_airplane=0x7f08023e;

        public static int ico_amazing=0x7f08023f;

        public static int ico_back=0x7f080240;

        public static int ico_back15=0x7f080241;

        public static int ico_bell=0x7f080242;

        public static int ico_bell2=0x7f080243;

        public static int ico_bg_banner=0x7f080244;

        public static int ico_camera1=0x7f080245;

        public static int ico_challenge_question=0x7f080246;

        public static int ico_chat=0x7f080247;

        public static int ico_check_in_check_normal=0x7f080248;

        public static int ico_check_in_check_ok=0x7f080249;

        public static int ico_circle1=0x7f08024a;

        public static int ico_circle2=0x7f08024b;

        public static int ico_circle_green=0x7f08024c;

        public static int ico_circle_no=0x7f08024d;

        public static int ico_circle_no2=0x7f08024e;

        public static int ico_circle_ok=0x7f08024f;

        public static int ico_circle_ok2=0x7f080250;

        public static int ico_circle_ok_red3=0x7f080251;

        public static int ico_circle_point_blue=0x7f080252;

        public static int ico_circle_red=0x7f080253;

        public static int ico_circle_red_ok=0x7f080254;

        public static int ico_close=0x7f080255;

        public static int ico_close1=0x7f080256;

        public static int ico_close2=0x7f080257;

        public static int ico_close5=0x7f080258;

        public static int ico_comment1=0x7f080259;

        public static int ico_copy=0x7f08025a;

        public static int ico_custom_thumb1=0x7f08025b;

        public static int ico_del=0x7f08025c;

        public static int ico_del1=0x7f08025d;

        public static int ico_del2=0x7f08025e;

        public static int ico_del3=0x7f08025f;

        public static int ico_del4=0x7f080260;

        public static int ico_delet=0x7f080261;

        public static int ico_ding_un=0x7f080262;

        public static int ico_dollar=0x7f080263;

        public static int ico_dot1=0x7f080264;

        public static int ico_dot4=0x7f080265;

        public static int ico_dot6=0x7f080266;

        public static int ico_dot7=0x7f080267;

        public static int ico_dot8=0x7f080268;

        public static int ico_dot9=0x7f080269;

        public static int ico_down=0x7f08026a;

        public static int ico_edit=0x7f08026b;

        public static int ico_edit1=0x7f08026c;

        public static int ico_edit2=0x7f08026d;

        public static int ico_electric_quantity_0=0x7f08026e;

        public static int ico_electric_quantity_0_5=0x7f08026f;

        public static int ico_electric_quantity_25=0x7f080270;

        public static int ico_electric_quantity_5_25=0x7f080271;

        public static int ico_exclamation_mark=0x7f080272;

        public static int ico_eye_close=0x7f080273;

        public static int ico_forward15=0x7f080274;

        public static int ico_gear=0x7f080275;

        public static int ico_go_to=0x7f080276;

        public static int ico_hear_practice_look_ad=0x7f080277;

        public static int ico_hear_practice_voice1=0x7f080278;

        public static int ico_hot_search=0x7f080279;

        public static int ico_hp_bottom_logo_error=0x7f08027a;

        public static int ico_hp_bottom_logo_ok=0x7f08027b;

        public static int ico_hp_part_base1=0x7f08027c;

        public static int ico_hp_part_base2=0x7f08027d;

        public static int ico_hp_part_base3=0x7f08027e;

        public static int ico_hp_part_logo1=0x7f08027f;

        public static int ico_hp_part_logo2=0x7f080280;

        public static int ico_hp_part_logo3=0x7f080281;

        public static int ico_hp_part_logo4=0x7f080282;

        public static int ico_hp_part_logo5=0x7f080283;

        public static int ico_input=0x7f080284;

        public static int ico_left_ear=0x7f080285;

        public static int ico_left_ear_no=0x7f080286;

        public static int ico_left_ear_ok=0x7f080287;

        public static int ico_line1=0x7f080288;

        public static int ico_line2=0x7f080289;

        public static int ico_link=0x7f08028a;

        public static int ico_listener_check4=0x7f08028b;

        public static int ico_listener_check_1=0x7f08028c;

        public static int ico_listener_check_2=0x7f08028d;

        public static int ico_listener_check_3=0x7f08028e;

        public static int ico_loading1=0x7f08028f;

        public static int ico_location=0x7f080290;

        public static int ico_location_success=0x7f080291;

        public static int ico_logo=0x7f080292;

        public static int ico_love=0x7f080293;

        public static int ico_love_no=0x7f080294;

        public static int ico_message_comment=0x7f080295;

        public static int ico_message_heart=0x7f080296;

        public static int ico_message_man=0x7f080297;

        public static int ico_message_re_send=0x7f080298;

        public static int ico_message_tip=0x7f080299;

        public static int ico_more=0x7f08029a;

        public static int ico_more1=0x7f08029b;

        public static int ico_more2=0x7f08029c;

        public static int ico_more3=0x7f08029d;

        public static int ico_more4=0x7f08029e;

        public static int ico_more5=0x7f08029f;

        public static int ico_more6=0x7f0802a0;

        public static int ico_music=0x7f0802a1;

        public static int ico_music2=0x7f0802a2;

        public static int ico_music_check=0x7f0802a3;

        public static int ico_no_network1=0x7f0802a4;

        public static int ico_off_line=0x7f0802a5;

        public static int ico_ok1=0x7f0802a6;

        public static int ico_pause1=0x7f0802a7;

        public static int ico_phone=0x7f0802a8;

        public static int ico_phone1=0x7f0802a9;

        public static int ico_pic1=0x7f0802aa;

        public static int ico_pk=0x7f0802ab;

        public static int ico_play1=0x7f0802ac;

        public static int ico_player2=0x7f0802ad;

        public static int ico_point1=0x7f0802ae;

        public static int ico_post_no_pic=0x7f0802af;

        public static int ico_product_detail_data_close=0x7f0802b0;

        public static int ico_product_detail_data_more=0x7f0802b1;

        public static int ico_question=0x7f0802b2;

        public static int ico_question2=0x7f0802b3;

        public static int ico_radio_uncheck=0x7f0802b4;

        public static int ico_rectangle_blue=0x7f0802b5;

        public static int ico_registered=0x7f0802b6;

        public static int ico_retry_question=0x7f0802b7;

        public static int ico_right=0x7f0802b8;

        public static int ico_right2=0x7f0802b9;

        public static int ico_right4=0x7f0802ba;

        public static int ico_right_ear=0x7f0802bb;

        public static int ico_right_ear_no=0x7f0802bc;

        public static int ico_right_ear_ok=0x7f0802bd;

        public static int ico_right_orange=0x7f0802be;

        public static int ico_right_rect_select=0x7f0802bf;

        public static int ico_right_rect_unselect=0x7f0802c0;

        public static int ico_sand_clock=0x7f0802c1;

        public static int ico_search=0x7f0802c2;

        public static int ico_search_gray=0x7f0802c3;

        public static int ico_select_item_bg=0x7f0802c4;

        public static int ico_shape_63=0x7f0802c5;

        public static int ico_share=0x7f0802c6;

        public static int ico_share2=0x7f0802c7;

        public static int ico_share_store1=0x7f0802c8;

        public static int ico_similar=0x7f0802c9;

        public static int ico_special3=0x7f0802ca;

        public static int ico_star=0x7f0802cb;

        public static int ico_star2=0x7f0802cc;

        public static int ico_star2_no=0x7f0802cd;

        public static int ico_star_no=0x7f0802ce;

        public static int ico_state_no=0x7f0802cf;

        public static int ico_state_yes=0x7f0802d0;

        public static int ico_store_comment_label1=0x7f0802d1;

        public static int ico_store_tag_bg=0x7f0802d2;

        public static int ico_store_tag_music=0x7f0802d3;

        public static int ico_store_tag_music2=0x7f0802d4;

        public static int ico_sub=0x7f0802d5;

        public static int ico_tab_bg1=0x7f0802d6;

        public static int ico_talk=0x7f0802d7;

        public static int ico_ten_bg=0x7f0802d8;

        public static int ico_ten_logo=0x7f0802d9;

        public static int ico_thirty_bg=0x7f0802da;

        public static int ico_thirty_logo=0x7f0802db;

        public static int ico_time2=0x7f0802dc;

        public static int ico_tip_bg2=0x7f0802dd;

        public static int ico_triganle_red=0x7f0802de;

        public static int ico_twenty_bg1=0x7f0802df;

        public static int ico_twenty_logo1=0x7f0802e0;

        public static int ico_up=0x7f0802e1;

        public static int ico_up1=0x7f0802e2;

        public static int ico_upload_logo=0x7f0802e3;

        public static int ico_user1=0x7f0802e4;

        public static int ico_user_blue=0x7f0802e5;

        public static int ico_user_no=0x7f0802e6;

        public static int ico_voice2_text=0x7f0802e7;

        public static int ico_wx=0x7f0802e8;

        public static int ico_wx_group=0x7f0802e9;

        public static int icon_diamond=0x7f0802eb;

        public static int icon_fire=0x7f0802ec;

        public static int icon_fire_no=0x7f0802ed;

        public static int icon_input=0x7f0802ee;

        public static int icon_more=0x7f0802ef;

        public static int img_15=0x7f0802f1;

        public static int img_tx_bg=0x7f0802f2;

        public static int indicator_dot_normal=0x7f0802f4;

        public static int indicator_dot_selected=0x7f0802f5;

        public static int item_bg_left_hear=0x7f0802f7;

        public static int item_bg_left_text=0x7f0802f8;

        public static int iv_gold_medal=0x7f0802fc;

        public static int iv_splash_bg=0x7f0802fd;

        public static int iv_splash_gradient_bg=0x7f0802fe;

        public static int iv_splash_top=0x7f0802ff;

        public static int iv_store=0x7f080300;

        public static int line_divider=0x7f08030a;

        public static int location_gary=0x7f08030d;

        public static int login_ed_bg=0x7f08030e;

        public static int logo_bg=0x7f08030f;

        public static int man=0x7f08031b;

        public static int map_jump=0x7f08031c;

        public static int nothing_wihte=0x7f08034f;

        public static int permission_description_popup_bg=0x7f08035d;

        public static int pinyin1=0x7f08035e;

        public static int pinyin2=0x7f08035f;

        public static int pinyin3=0x7f080360;

        public static int pinyin4=0x7f080361;

        public static int pop_bg1=0x7f080362;

        public static int pop_bg2=0x7f080363;

        public static int pop_bg3=0x7f080364;

        public static int pop_bg4=0x7f080365;

        public static int progress_background1=0x7f080367;

        public static int progress_bg_red_pack=0x7f080368;

        public static int progress_energy_gradient=0x7f080369;

        public static int progress_hp_do_top_green=0x7f08036a;

        public static int progress_hp_do_top_orange=0x7f08036b;

        public static int progressbar_custom=0x7f08036c;

        public static int radio_bg=0x7f0803cc;

        public static int radio_bg2=0x7f0803cd;

        public static int radio_btn_selector1=0x7f0803ce;

        public static int radio_button_background=0x7f0803cf;

        public static int radio_checked=0x7f0803d0;

        public static int radio_unchecked=0x7f0803d2;

        public static int rbtn_250_1=0x7f0803d3;

        public static int rbtn_250_stroke1=0x7f0803d4;

        public static int re1=0x7f0803d5;

        public static int re2=0x7f0803d6;

        public static int re3=0x7f0803d7;

        public static int re_blue_bg=0x7f0803d8;

        public static int re_fail=0x7f0803d9;

        public static int re_gray=0x7f0803da;

        public static int rounded_corners25=0x7f0803df;

        public static int rounded_corners_300=0x7f0803e0;

        public static int rounded_corners_blue=0x7f0803e1;

        public static int rounded_corners_pink=0x7f0803e2;

        public static int rounded_corners_un_yellow_10=0x7f0803e3;

        public static int rounded_corners_yellow10=0x7f0803e4;

        public static int rounded_corners_yellow300=0x7f0803e5;

        public static int sale_rbtn_right_state_select=0x7f0803e6;

        public static int scan_frame_border=0x7f0803e7;

        public static int scan_line=0x7f0803e8;

        public static int select_friend=0x7f0803ea;

        public static int select_hearing=0x7f0803eb;

        public static int select_home=0x7f0803ec;

        public static int select_message=0x7f0803ed;

        public static int select_my=0x7f0803ee;

        public static int select_password=0x7f0803ef;

        public static int select_pay_type=0x7f0803f0;

        public static int select_protocol=0x7f0803f1;

        public static int select_reason=0x7f0803f2;

        public static int select_recommond=0x7f0803f3;

        public static int select_recommond_bg=0x7f0803f4;

        public static int shadow_background1=0x7f0803f9;

        public static int shape_button=0x7f0803fe;

        public static int shape_connect=0x7f0803ff;

        public static int shape_f59a_5=0x7f080402;

        public static int shape_faf5_5=0x7f080403;

        public static int shape_fffa_5=0x7f080404;

        public static int shape_gradient=0x7f080405;

        public static int shape_gradient_button=0x7f080406;

        public static int shape_gradient_line=0x7f080407;

        public static int shape_gray_10=0x7f080408;

        public static int shape_gray_20=0x7f080409;

        public static int shape_gray_40=0x7f08040a;

        public static int shape_gray_5=0x7f08040b;

        public static int shape_gray_f740=0x7f08040c;

        public static int shape_gray_f740_2344=0x7f08040d;

        public static int shape_gray_stroke10=0x7f08040e;

        public static int shape_hp_part_bottom_dot=0x7f08040f;

        public static int shape_white=0x7f080411;

        public static int shape_white_17=0x7f080412;

        public static int shape_white_20=0x7f080413;

        public static int shape_white_25=0x7f080414;

        public static int shape_white_bot=0x7f080415;

        public static int shape_white_top=0x7f080416;

        public static int shape_yellow=0x7f080417;

        public static int shape_yellow5=0x7f080418;

        public static int shape_yellow_10=0x7f080419;

        public static int shape_yellow_f7=0x7f08041a;

        public static int splash_background=0x7f08041c;

        public static int splash_bg=0x7f08041d;

        public static int store_tags_big=0x7f08041e;

        public static int store_tags_device=0x7f08041f;

        public static int store_tags_gold=0x7f080420;

        public static int switch_selector=0x7f080421;

        public static int table_title_line_bg=0x7f080422;

        public static int toggle_button=0x7f080427;

        public static int transparent_divider=0x7f08042a;

        public static int tx_bg1=0x7f0804da;

        public static int tx_bg2=0x7f0804db;

        public static int tx_congratulation=0x7f0804dc;

        public static int tx_enjoy_circle_select=0x7f0804dd;

        public static int tx_enjoy_circle_unselect=0x7f0804de;

        public static int tx_hear_circle_select=0x7f0804df;

        public static int tx_hear_circle_unselect=0x7f0804e0;

        public static int tx_hear_square=0x7f0804e1;

        public static int tx_hear_square_select=0x7f0804e2;

        public static int tx_hear_square_unselect=0x7f0804e3;

        public static int tx_hot_search=0x7f0804e4;

        public static int tx_question=0x7f0804e5;

        public static int uncollect_white=0x7f0804fb;

        public static int woman=0x7f0804ff;

        private drawable() {}
    }
}
