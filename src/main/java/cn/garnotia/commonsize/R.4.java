package cn.garnotia.commonsize;

/**
 * Resource ids, including the sized "normal" dimen values.
 */
public final class R {

    public static final class dimen {
        public static int normal_0dp = 0x7f070abc;

        public static int normal_0sp = 0x7f070abd;

        public static int normal_1000dp = 0x7f070abe;

        public static int normal_1000sp = 0x7f070abf;

        public static int normal_1001dp = 0x7f070ac0;

        public static int normal_1001sp = 0x7f070ac1;

        public static int normal_1002dp = 0x7f070ac2;

        public static int normal_1002sp = 0x7f070ac3;

        public static int normal_1003dp = 0x7f070ac4;

        public static int normal_1003sp = 0x7f070ac5;

        public static int normal_1004dp = 0x7f070ac6;

        public static int normal_1004sp = 0x7f070ac7;

        public static int normal_1005dp = 0x7f070ac8;

        public static int normal_1005sp = 0x7f070ac9;

        public static int normal_1006dp = 0x7f070aca;

        public static int normal_1006sp = 0x7f070acb;

        public static int normal_1007dp = 0x7f070acc;

        public static int normal_1007sp = 0x7f070acd;

        public static int normal_1008dp = 0x7f070ace;

        public static int normal_1008sp = 0x7f070acf;

        public static int normal_1009dp = 0x7f070ad0;

        public static int normal_1009sp = 0x7f070ad1;

        public static int normal_100dp = 0x7f070ad2;

        public static int normal_100sp = 0x7f070ad3;

        public static int normal_1010dp = 0x7f070ad4;

        public static int normal_1010sp = 0x7f070ad5;

        public static int normal_1011dp = 0x7f070ad6;

        public static int normal_1011sp = 0x7f070ad7;

        public static int normal_1012dp = 0x7f070ad8;

        public static int normal_1012sp = 0x7f070ad9;

        public static int normal_1013dp = 0x7f070ada;

        public static int normal_1013sp = 0x7f070adb;

        public static int normal_1014dp = 0x7f070adc;

        public static int normal_1014sp = 0x7f070add;

        public static int normal_1015dp = 0x7f070ade;

        public static int normal_1015sp = 0x7f070adf;

        public static int normal_1016dp = 0x7f070ae0;

        public static int normal_1016sp = 0x7f070ae1;

        public static int normal_1017dp = 0x7f070ae2;

        public static int normal_1017sp = 0x7f070ae3;

        public static int normal_1018dp = 0x7f070ae4;

        public static int normal_1018sp = 0x7f070ae5;

        public static int normal_1019dp = 0x7f070ae6;

        public static int normal_1019sp = 0x7f070ae7;

        public static int normal_101dp = 0x7f070ae8;

        public static int normal_101sp = 0x7f070ae9;

        public static int normal_1020dp = 0x7f070aea;

        public static int normal_1020sp = 0x7f070aeb;

        public static int normal_1021dp = 0x7f070aec;

        public static int normal_1021sp = 0x7f070aed;

        public static int normal_1022dp = 0x7f070aee;

        public static int normal_1022sp = 0x7f070aef;

        public static int normal_1023dp = 0x7f070af0;

        public static int normal_1023sp = 0x7f070af1;

        public static int normal_1024dp = 0x7f070af2;

        public static int normal_1024sp = 0x7f070af3;

        public static int normal_1025dp = 0x7f070af4;

        public static int normal_1025sp = 0x7f070af5;

        public static int normal_1026dp = 0x7f070af6;

        public static int normal_1026sp = 0x7f070af7;

        public static int normal_1027dp = 0x7f070af8;

        public static int normal_1027sp = 0x7f070af9;

        public static int normal_1028dp = 0x7f070afa;

        public static int normal_1028sp = 0x7f070afb;

        public static int normal_1029dp = 0x7f070afc;

        public static int normal_1029sp = 0x7f070afd;

        public static int normal_102dp = 0x7f070afe;

        public static int normal_102sp = 0x7f070aff;

        public static int normal_1030dp = 0x7f070b00;

        public static int normal_1030sp = 0x7f070b01;

        public static int normal_1031dp = 0x7f070b02;

        public static int normal_1031sp = 0x7f070b03;

        public static int normal_1032dp = 0x7f070b04;

        public static int normal_1032sp = 0x7f070b05;

        public static int normal_1033dp = 0x7f070b06;

        public static int normal_1033sp = 0x7f070b07;

        public static int normal_1034dp = 0x7f070b08;

        public static int normal_1034sp = 0x7f070b09;

        public static int normal_1035dp = 0x7f070b0a;

        public static int normal_1035sp = 0x7f070b0b;

        public static int normal_1036dp = 0x7f070b0c;

        public static int normal_1036sp = 0x7f070b0d;

        public static int normal_1037dp = 0x7f070b0e;

        public static int normal_1037sp = 0x7f070b0f;

        public static int normal_1038dp = 0x7f070b10;

        public static int normal_1038sp = 0x7f070b11;

        public static int normal_1039dp = 0x7f070b12;

        public static int normal_1039sp = 0x7f070b13;

        public static int normal_103dp = 0x7f070b14;

        public static int normal_103sp = 0x7f070b15;

        public static int normal_1040dp = 0x7f070b16;

        public static int normal_1040sp = 0x7f070b17;

        public static int normal_1041dp = 0x7f070b18;

        public static int normal_1041sp = 0x7f070b19;

        public static int normal_1042dp = 0x7f070b1a;

        public static int normal_1042sp = 0x7f070b1b;

        public static int normal_1043dp = 0x7f070b1c;

        public static int normal_1043sp = 0x7f070b1d;

        public static int normal_1044dp = 0x7f070b1e;

        public static int normal_1044sp = 0x7f070b1f;

        public static int normal_1045dp = 0x7f070b20;

        public static int normal_1045sp = 0x7f070b21;

        public static int normal_1046dp = 0x7f070b22;

        public static int normal_1046sp = 0x7f070b23;

        public static int normal_1047dp = 0x7f070b24;

        public static int normal_1047sp = 0x7f070b25;

        public static int normal_1048dp = 0x7f070b26;

        public static int normal_1048sp = 0x7f070b27;

        public static int normal_1049dp = 0x7f070b28;

        public static int normal_1049sp = 0x7f070b29;

        public static int normal_104dp = 0x7f070b2a;

        public static int normal_104sp = 0x7f070b2b;

        public static int normal_1050dp = 0x7f070b2c;

        public static int normal_1050sp = 0x7f070b2d;

        public static int normal_1051dp = 0x7f070b2e;

        public static int normal_1051sp = 0x7f070b2f;

        public static int normal_1052dp = 0x7f070b30;

        public static int normal_1052sp = 0x7f070b31;

        public static int normal_1053dp = 0x7f070b32;

        public static int normal_1053sp = 0x7f070b33;

        public static int normal_1054dp = 0x7f070b34;

        public static int normal_1054sp = 0x7f070b35;

        public static int normal_1055dp = 0x7f070b36;

        public static int normal_1055sp = 0x7f070b37;

        public static int normal_1056dp = 0x7f070b38;

        public static int normal_1056sp = 0x7f070b39;

        public static int normal_1057dp = 0x7f070b3a;

        public static int normal_1057sp = 0x7f070b3b;

        public static int normal_1058dp = 0x7f070b3c;

        public static int normal_1058sp = 0x7f070b3d;

        public static int normal_1059dp = 0x7f070b3e;

        public static int normal_1059sp = 0x7f070b3f;

        public static int normal_105dp = 0x7f070b40;

        public static int normal_105sp = 0x7f070b41;

        public static int normal_1060dp = 0x7f070b42;

        public static int normal_1060sp = 0x7f070b43;

        public static int normal_1061dp = 0x7f070b44;

        public static int normal_1061sp = 0x7f070b45;

        public static int normal_1062dp = 0x7f070b46;

        public static int normal_1062sp = 0x7f070b47;

        public static int normal_1063dp = 0x7f070b48;

        public static int normal_1063sp = 0x7f070b49;

        public static int normal_1064dp = 0x7f070b4a;

        public static int normal_1064sp = 0x7f070b4b;

        public static int normal_1065dp = 0x7f070b4c;

        public static int normal_1065sp = 0x7f070b4d;

        public static int normal_1066dp = 0x7f070b4e;

        public static int normal_1066sp = 0x7f070b4f;

        public static int normal_1067dp = 0x7f070b50;

        public static int normal_1067sp = 0x7f070b51;

        public static int normal_1068dp = 0x7f070b52;

        public static int normal_1068sp = 0x7f070b53;

        public static int normal_1069dp = 0x7f070b54;

        public static int normal_1069sp = 0x7f070b55;

        public static int normal_106dp = 0x7f070b56;

        public static int normal_106sp = 0x7f070b57;

        public static int normal_1070dp = 0x7f070b58;

        public static int normal_1070sp = 0x7f070b59;

        public static int normal_1071dp = 0x7f070b5a;

        public static int normal_1071sp = 0x7f070b5b;

        public static int normal_1072dp = 0x7f070b5c;

        public static int normal_1072sp = 0x7f070b5d;

        public static int normal_1073dp = 0x7f070b5e;

        public static int normal_1073sp = 0x7f070b5f;

        public static int normal_1074dp = 0x7f070b60;

        public static int normal_1074sp = 0x7f070b61;

        public static int normal_1075dp = 0x7f070b62;

        public static int normal_1075sp = 0x7f070b63;

        public static int normal_1076dp = 0x7f070b64;

        public static int normal_1076sp = 0x7f070b65;

        public static int normal_1077dp = 0x7f070b66;

        public static int normal_1077sp = 0x7f070b67;

        public static int normal_1078dp = 0x7f070b68;

        public static int normal_1078sp = 0x7f070b69;

        public static int normal_1079dp = 0x7f070b6a;

        public static int normal_1079sp = 0x7f070b6b;

        public static int normal_107dp = 0x7f070b6c;

        public static int normal_107sp = 0x7f070b6d;

        public static int normal_1080dp = 0x7f070b6e;

        public static int normal_1080sp = 0x7f070b6f;

        public static int normal_1081dp = 0x7f070b70;

        public static int normal_1081sp = 0x7f070b71;

        public static int normal_1082dp = 0x7f070b72;

        public static int normal_1082sp = 0x7f070b73;

        public static int normal_1083dp = 0x7f070b74;

        public static int normal_1083sp = 0x7f070b75;

        public static int normal_1084dp = 0x7f070b76;

        public static int normal_1084sp = 0x7f070b77;

        public static int normal_1085dp = 0x7f070b78;

        public static int normal_1085sp = 0x7f070b79;

        public static int normal_1086dp = 0x7f070b7a;

        public static int normal_1086sp = 0x7f070b7b;

        public static int normal_1087dp = 0x7f070b7c;

        public static int normal_1087sp = 0x7f070b7d;

        public static int normal_1088dp = 0x7f070b7e;

        public static int normal_1088sp = 0x7f070b7f;

        public static int normal_1089dp = 0x7f070b80;

        public static int normal_1089sp = 0x7f070b81;

        public static int normal_108dp = 0x7f070b82;

        public static int normal_108sp = 0x7f070b83;

        public static int normal_1090dp = 0x7f070b84;

        public static int normal_1090sp = 0x7f070b85;

        public static int normal_1091dp = 0x7f070b86;

        public static int normal_1091sp = 0x7f070b87;

        public static int normal_1092dp = 0x7f070b88;

        public static int normal_1092sp = 0x7f070b89;

        public static int normal_1093dp = 0x7f070b8a;

        public static int normal_1093sp = 0x7f070b8b;

        public static int normal_1094dp = 0x7f070b8c;

        public static int normal_1094sp = 0x7f070b8d;

        public static int normal_1095dp = 0x7f070b8e;

        public static int normal_1095sp = 0x7f070b8f;

        public static int normal_1096dp = 0x7f070b90;

        public static int normal_1096sp = 0x7f070b91;

        public static int normal_1097dp = 0x7f070b92;

        public static int normal_1097sp = 0x7f070b93;

        public static int normal_1098dp = 0x7f070b94;

        public static int normal_1098sp = 0x7f070b95;

        public static int normal_1099dp = 0x7f070b96;

        public static int normal_1099sp = 0x7f070b97;

        public static int normal_109dp = 0x7f070b98;

        public static int normal_109sp = 0x7f070b99;

        public static int normal_10dp = 0x7f070b9a;

        public static int normal_10sp = 0x7f070b9b;

        public static int normal_1100dp = 0x7f070b9c;

        public static int normal_1100sp = 0x7f070b9d;

        public static int normal_1101dp = 0x7f070b9e;

        public static int normal_1101sp = 0x7f070b9f;

        public static int normal_1102dp = 0x7f070ba0;

        public static int normal_1102sp = 0x7f070ba1;

        public static int normal_1103dp = 0x7f070ba2;

        public static int normal_1103sp = 0x7f070ba3;

        public static int normal_1104dp = 0x7f070ba4;

        public static int normal_1104sp = 0x7f070ba5;

        public static int normal_1105dp = 0x7f070ba6;

        public static int normal_1105sp = 0x7f070ba7;

        public static int normal_1106dp = 0x7f070ba8;

        public static int normal_1106sp = 0x7f070ba9;

        public static int normal_1107dp = 0x7f070baa;

        public static int normal_1107sp = 0x7f070bab;

        public static int normal_1108dp = 0x7f070bac;

        public static int normal_1108sp = 0x7f070bad;

        public static int normal_1109dp = 0x7f070bae;

        public static int normal_1109sp = 0x7f070baf;

        public static int normal_110dp = 0x7f070bb0;

        public static int normal_110sp = 0x7f070bb1;

        public static int normal_1110dp = 0x7f070bb2;

        public static int normal_1110sp = 0x7f070bb3;

        public static int normal_1111dp = 0x7f070bb4;

        public static int normal_1111sp = 0x7f070bb5;

        public static int normal_1112dp = 0x7f070bb6;

        public static int normal_1112sp = 0x7f070bb7;

        public static int normal_1113dp = 0x7f070bb8;

        public static int normal_1113sp = 0x7f070bb9;

        public static int normal_1114dp = 0x7f070bba;

        public static int normal_1114sp = 0x7f070bbb;

        public static int normal_1115dp = 0x7f070bbc;

        public static int normal_1115sp = 0x7f070bbd;

        public static int normal_1116dp = 0x7f070bbe;

        public static int normal_1116sp = 0x7f070bbf;

        public static int normal_1117dp = 0x7f070bc0;

        public static int normal_1117sp = 0x7f070bc1;

        public static int normal_1118dp = 0x7f070bc2;

        public static int normal_1118sp = 0x7f070bc3;

        public static int normal_1119dp = 0x7f070bc4;

        public static int normal_1119sp = 0x7f070bc5;

        public static int normal_111dp = 0x7f070bc6;

        public static int normal_111sp = 0x7f070bc7;

        public static int normal_1120dp = 0x7f070bc8;

        public static int normal_1120sp = 0x7f070bc9;

        public static int normal_1121dp = 0x7f070bca;

        public static int normal_1121sp = 0x7f070bcb;

        public static int normal_1122dp = 0x7f070bcc;

        public static int normal_1122sp = 0x7f070bcd;

        public static int normal_1123dp = 0x7f070bce;

        public static int normal_1123sp = 0x7f070bcf;

        public static int normal_1124dp = 0x7f070bd0;

        public static int normal_1124sp = 0x7f070bd1;

        public static int normal_1125dp = 0x7f070bd2;

        public static int normal_1125sp = 0x7f070bd3;

        public static int normal_1126dp = 0x7f070bd4;

        public static int normal_1126sp = 0x7f070bd5;

        public static int normal_1127dp = 0x7f070bd6;

        public static int normal_1127sp = 0x7f070bd7;

        public static int normal_1128dp = 0x7f070bd8;

        public static int normal_1128sp = 0x7f070bd9;

        public static int normal_1129dp = 0x7f070bda;

        public static int normal_1129sp = 0x7f070bdb;

        public static int normal_112dp = 0x7f070bdc;

        public static int normal_112sp = 0x7f070bdd;

        public static int normal_1130dp = 0x7f070bde;

        public static int normal_1130sp = 0x7f070bdf;

        public static int normal_1131dp = 0x7f070be0;

        public static int normal_1131sp = 0x7f070be1;

        public static int normal_1132dp = 0x7f070be2;

        public static int normal_1132sp = 0x7f070be3;

        public static int normal_1133dp = 0x7f070be4;

        public static int normal_1133sp = 0x7f070be5;

        public static int normal_1134dp = 0x7f070be6;

        public static int normal_1134sp = 0x7f070be7;

        public static int normal_1135dp = 0x7f070be8;

        public static int normal_1135sp = 0x7f070be9;

        public static int normal_1136dp = 0x7f070bea;

        public static int normal_1136sp = 0x7f070beb;

        public static int normal_1137dp = 0x7f070bec;

        public static int normal_1137sp = 0x7f070bed;

        public static int normal_1138dp = 0x7f070bee;

        public static int normal_1138sp = 0x7f070bef;

        public static int normal_1139dp = 0x7f070bf0;

        public static int normal_1139sp = 0x7f070bf1;

        public static int normal_113dp = 0x7f070bf2;

        public static int normal_113sp = 0x7f070bf3;

        public static int normal_1140dp = 0x7f070bf4;

        public static int normal_1140sp = 0x7f070bf5;

        public static int normal_1141dp = 0x7f070bf6;

        public static int normal_1141sp = 0x7f070bf7;

        public static int normal_1142dp = 0x7f070bf8;

        public static int normal_1142sp = 0x7f070bf9;

        public static int normal_1143dp = 0x7f070bfa;

        public static int normal_1143sp = 0x7f070bfb;

        public static int normal_1144dp = 0x7f070bfc;

        public static int normal_1144sp = 0x7f070bfd;

        public static int normal_1145dp = 0x7f070bfe;

        public static int normal_1145sp = 0x7f070bff;

        public static int normal_1146dp = 0x7f070c00;

        public static int normal_1146sp = 0x7f070c01;

        public static int normal_1147dp = 0x7f070c02;

        public static int normal_1147sp = 0x7f070c03;

        public static int normal_1148dp = 0x7f070c04;

        public static int normal_1148sp = 0x7f070c05;

        public static int normal_1149dp = 0x7f070c06;

        public static int normal_1149sp = 0x7f070c07;

        public static int normal_114dp = 0x7f070c08;

        public static int normal_114sp = 0x7f070c09;

        public static int normal_1150dp = 0x7f070c0a;

        public static int normal_1150sp = 0x7f070c0b;

        public static int normal_1151dp = 0x7f070c0c;

        public static int normal_1151sp = 0x7f070c0d;

        public static int normal_1152dp = 0x7f070c0e;

        public static int normal_1152sp = 0x7f070c0f;

        public static int normal_1153dp = 0x7f070c10;

        public static int normal_1153sp = 0x7f070c11;

        public static int normal_1154dp = 0x7f070c12;

        public static int normal_1154sp = 0x7f070c13;

        public static int normal_1155dp = 0x7f070c14;

        public static int normal_1155sp = 0x7f070c15;

        public static int normal_1156dp = 0x7f070c16;

        public static int normal_1156sp = 0x7f070c17;

        public static int normal_1157dp = 0x7f070c18;

        public static int normal_1157sp = 0x7f070c19;

        public static int normal_1158dp = 0x7f070c1a;

        public static int normal_1158sp = 0x7f070c1b;

        public static int normal_1159dp = 0x7f070c1c;

        public static int normal_1159sp = 0x7f070c1d;

        public static int normal_115dp = 0x7f070c1e;

        public static int normal_115sp = 0x7f070c1f;

        public static int normal_1160dp = 0x7f070c20;

        public static int normal_1160sp = 0x7f070c21;

        public static int normal_1161dp = 0x7f070c22;

        public static int normal_1161sp = 0x7f070c23;

        public static int normal_1162dp = 0x7f070c24;

        public static int normal_1162sp = 0x7f070c25;

        public static int normal_1163dp = 0x7f070c26;

        public static int normal_1163sp = 0x7f070c27;

        public static int normal_1164dp = 0x7f070c28;

        public static int normal_1164sp = 0x7f070c29;

        public static int normal_1165dp = 0x7f070c2a;

        public static int normal_1165sp = 0x7f070c2b;

        public static int normal_1166dp = 0x7f070c2c;

        public static int normal_1166sp = 0x7f070c2d;

        public static int normal_1167dp = 0x7f070c2e;

        public static int normal_1167sp = 0x7f070c2f;

        public static int normal_1168dp = 0x7f070c30;

        public static int normal_1168sp = 0x7f070c31;

        public static int normal_1169dp = 0x7f070c32;

        public static int normal_1169sp = 0x7f070c33;

        public static int normal_116dp = 0x7f070c34;

        public static int normal_116sp = 0x7f070c35;

        public static int normal_1170dp = 0x7f070c36;

        public static int normal_1170sp = 0x7f070c37;

        public static int normal_1171dp = 0x7f070c38;

        public static int normal_1171sp = 0x7f070c39;

        public static int normal_1172dp = 0x7f070c3a;

        public static int normal_1172sp = 0x7f070c3b;

        public static int normal_1173dp = 0x7f070c3c;

        public static int normal_1173sp = 0x7f070c3d;

        public static int normal_1174dp = 0x7f070c3e;

        public static int normal_1174sp = 0x7f070c3f;

        public static int normal_1175dp = 0x7f070c40;

        public static int normal_1175sp = 0x7f070c41;

        public static int normal_1176dp = 0x7f070c42;

        public static int normal_1176sp = 0x7f070c43;

        public static int normal_1177dp = 0x7f070c44;

        public static int normal_1177sp = 0x7f070c45;

        public static int normal_1178dp = 0x7f070c46;

        public static int normal_1178sp = 0x7f070c47;

        public static int normal_1179dp = 0x7f070c48;

        public static int normal_1179sp = 0x7f070c49;

        public static int normal_117dp = 0x7f070c4a;

        public static int normal_117sp = 0x7f070c4b;

        public static int normal_1180dp = 0x7f070c4c;

        public static int normal_1180sp = 0x7f070c4d;

        public static int normal_1181dp = 0x7f070c4e;

        public static int normal_1181sp = 0x7f070c4f;

        public static int normal_1182dp = 0x7f070c50;

        public static int normal_1182sp = 0x7f070c51;

        public static int normal_1183dp = 0x7f070c52;

        public static int normal_1183sp = 0x7f070c53;

        public static int normal_1184dp = 0x7f070c54;

        public static int normal_1184sp = 0x7f070c55;

        public static int normal_1185dp = 0x7f070c56;

        public static int normal_1185sp = 0x7f070c57;

        public static int normal_1186dp = 0x7f070c58;

        public static int normal_1186sp = 0x7f070c59;

        public static int normal_1187dp = 0x7f070c5a;

        public static int normal_1187sp = 0x7f070c5b;

        public static int normal_1188dp = 0x7f070c5c;

        public static int normal_1188sp = 0x7f070c5d;

        public static int normal_1189dp = 0x7f070c5e;

        public static int normal_1189sp = 0x7f070c5f;

        public static int normal_118dp = 0x7f070c60;

        public static int normal_118sp = 0x7f070c61;

        public static int normal_1190dp = 0x7f070c62;

        public static int normal_1190sp = 0x7f070c63;

        public static int normal_1191dp = 0x7f070c64;

        public static int normal_1191sp = 0x7f070c65;

        public static int normal_1192dp = 0x7f070c66;

        public static int normal_1192sp = 0x7f070c67;

        public static int normal_1193dp = 0x7f070c68;

        public static int normal_1193sp = 0x7f070c69;

        public static int normal_1194dp = 0x7f070c6a;

        public static int normal_1194sp = 0x7f070c6b;

        public static int normal_1195dp = 0x7f070c6c;

        public static int normal_1195sp = 0x7f070c6d;

        public static int normal_1196dp = 0x7f070c6e;

        public static int normal_1196sp = 0x7f070c6f;

        public static int normal_1197dp = 0x7f070c70;

        public static int normal_1197sp = 0x7f070c71;

        public static int normal_1198dp = 0x7f070c72;

        public static int normal_1198sp = 0x7f070c73;

        public static int normal_1199dp = 0x7f070c74;

        public static int normal_1199sp = 0x7f070c75;

        public static int normal_119dp = 0x7f070c76;

        public static int normal_119sp = 0x7f070c77;

        public static int normal_11dp = 0x7f070c78;

        public static int normal_11sp = 0x7f070c79;

        public static int normal_1200dp = 0x7f070c7a;

        public static int normal_1200sp = 0x7f070c7b;

        public static int normal_1201dp = 0x7f070c7c;

        public static int normal_1201sp = 0x7f070c7d;

        public static int normal_1202dp = 0x7f070c7e;

        public static int normal_1202sp = 0x7f070c7f;

        public static int normal_1203dp = 0x7f070c80;

        public static int normal_1203sp = 0x7f070c81;

        public static int normal_1204dp = 0x7f070c82;

        public static int normal_1204sp = 0x7f070c83;

        public static int normal_1205dp = 0x7f070c84;

        public static int normal_1205sp = 0x7f070c85;

        public static int normal_1206dp = 0x7f070c86;

        public static int normal_1206sp = 0x7f070c87;

        public static int normal_1207dp = 0x7f070c88;

        public static int normal_1207sp = 0x7f070c89;

        public static int normal_1208dp = 0x7f070c8a;

        public static int normal_1208sp = 0x7f070c8b;

        public static int normal_1209dp = 0x7f070c8c;

        public static int normal_1209sp = 0x7f070c8d;

        public static int normal_120dp = 0x7f070c8e;

        public static int normal_120sp = 0x7f070c8f;

        public static int normal_1210dp = 0x7f070c90;

        public static int normal_1210sp = 0x7f070c91;
    }
}
