package com.zalvarex.cir;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int abouthover=0x7f020001;
        public static final int btn=0x7f020002;
        public static final int btn_image=0x7f020003;
        public static final int btnhover=0x7f020004;
        public static final int button=0x7f020005;
        public static final int cmbbox=0x7f020006;
        public static final int cmbboxhover=0x7f020007;
        public static final int daytxtbox=0x7f020008;
        public static final int daytxtboxhover=0x7f020009;
        public static final int evenrowbg=0x7f02000a;
        public static final int header=0x7f02000b;
        public static final int help_button=0x7f02000c;
        public static final int home=0x7f02000d;
        public static final int home_button=0x7f02000e;
        public static final int homehover=0x7f02000f;
        public static final int ic_launcher=0x7f020010;
        public static final int icon72=0x7f020011;
        public static final int intro=0x7f020012;
        public static final int length_txt=0x7f020013;
        public static final int lengthtxtbox=0x7f020014;
        public static final int lengthtxtboxhover=0x7f020015;
        public static final int logo=0x7f020016;
        public static final int more_button=0x7f020017;
        public static final int oddrowbg=0x7f020018;
        public static final int other=0x7f020019;
        public static final int otherhover=0x7f02001a;
        public static final int resultbg=0x7f02001b;
        public static final int rowbghover=0x7f02001c;
        public static final int selectedbox=0x7f02001d;
        public static final int selectedrowbg=0x7f02001e;
        public static final int separetor=0x7f02001f;
        public static final int titlebg=0x7f020020;
        public static final int yeartxtbox=0x7f020021;
        public static final int yeartxtboxhover=0x7f020022;
    }
    public static final class id {
        public static final int btnh=0x7f050001;
        public static final int btnhome=0x7f050002;
        public static final int btninfo=0x7f050000;
        public static final int button1=0x7f050021;
        public static final int datePicker1=0x7f050015;
        public static final int descView=0x7f05002b;
        public static final int editText1=0x7f050017;
        public static final int footer_rexult_page=0x7f050004;
        public static final int footerpage=0x7f050005;
        public static final int header_result_page=0x7f050003;
        public static final int imageView1=0x7f05000b;
        public static final int linearLayout1=0x7f05000e;
        public static final int linearLayout1_about=0x7f050007;
        public static final int linearLayout2=0x7f050010;
        public static final int linearLayout3=0x7f050016;
        public static final int linearLayout4=0x7f050012;
        public static final int linearLayout5=0x7f05001b;
        public static final int linearLayout6=0x7f050022;
        public static final int linearLayout7=0x7f050013;
        public static final int linearLayout8=0x7f05001c;
        public static final int linearLayout9=0x7f05000f;
        public static final int listView_more_page=0x7f050027;
        public static final int otherItemImage=0x7f050029;
        public static final int otherItemTitle=0x7f05002a;
        public static final int other_content=0x7f050028;
        public static final int relativeLayout1=0x7f05000c;
        public static final int relativeLayout2=0x7f05000d;
        public static final int scrollView1=0x7f050006;
        public static final int textView1=0x7f050025;
        public static final int textView10=0x7f05001d;
        public static final int textView11=0x7f05001e;
        public static final int textView12=0x7f05001f;
        public static final int textView13=0x7f050020;
        public static final int textView1_about=0x7f050008;
        public static final int textView2=0x7f050023;
        public static final int textView3=0x7f050011;
        public static final int textView4=0x7f050024;
        public static final int textView5=0x7f050026;
        public static final int textView6=0x7f05001a;
        public static final int textView7=0x7f050014;
        public static final int textView8=0x7f050019;
        public static final int textView9=0x7f050018;
        public static final int textView_about_words=0x7f050009;
        public static final int textView_tsmem_we_tatwer=0x7f05000a;
    }
    public static final class layout {
        public static final int footer=0x7f030000;
        public static final int help_page=0x7f030001;
        public static final int intro=0x7f030002;
        public static final int main=0x7f030003;
        public static final int more_page=0x7f030004;
        public static final int other_item=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
