package com.st;

public final class R {
    public static final class array {
        public static final int digits=0x7f050000;
        public static final int total=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int cell=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int buttonNumber=0x7f060003;
        public static final int checkAscending=0x7f060002;
        public static final int spinnerDigits=0x7f060000;
        public static final int spinnerTotal=0x7f060001;
        public static final int tableNumbers=0x7f060005;
        public static final int textNumbers=0x7f060004;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int getnumber=0x7f040004;
        public static final int nodigts=0x7f040001;
        public static final int numbers=0x7f040005;
        public static final int order=0x7f040003;
        public static final int total=0x7f040002;
    }
}
