package com.ixnotia.android.ayurvedabook;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int auyr_bg1=0x7f020001;
        public static final int down=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int next=0x7f020004;
        public static final int plus=0x7f020005;
        public static final int previous=0x7f020006;
        public static final int splash=0x7f020007;
        public static final int splash_land=0x7f020008;
        public static final int tab_icon_star=0x7f020009;
        public static final int tab_icon_toc=0x7f02000a;
        public static final int up=0x7f02000b;
    }
    public static final class id {
        public static final int chapter_name=0x7f060002;
        public static final int chapter_web_content=0x7f060001;
        public static final int current_chapter_name=0x7f060000;
        public static final int textview1=0x7f060003;
        public static final int textview2=0x7f060004;
    }
    public static final class layout {
        public static final int bookmark_list=0x7f030000;
        public static final int chapter_detail=0x7f030001;
        public static final int chapter_item=0x7f030002;
        public static final int chapter_list=0x7f030003;
        public static final int main=0x7f030004;
        public static final int splash=0x7f030005;
    }
    public static final class raw {
        public static final int defaultsmartbook=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int chapter_name=0x7f050004;
        public static final int chapter_summary_text=0x7f050003;
        public static final int chapters=0x7f050002;
        public static final int hello=0x7f050000;
    }
}
