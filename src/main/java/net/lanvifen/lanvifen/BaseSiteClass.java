/*
 * A plain data shape for the site's base settings: a list of Items with public fields and no
 * logic. Each Items field has a like-named SharedPrefsTypes entry in Configuration, such as
 * splash_color and SPLASH_COLOR.
 */
package net.lanvifen.lanvifen;

import java.util.ArrayList;

public class BaseSiteClass {
    public ArrayList<Items> base;

    public class Items {
        public String created;
        public String created_link;
        public String logo;
        public String splash;
        public String splash_color;
        public String color;
        public String navigation;
        public String font_size;
        public String title_site;
        public String status;
        public String site_url;
        public String obsolote;
        public String current;
        public String url;
        public int slider1;
        public int slider2;
        public int slider3;
    }
}
