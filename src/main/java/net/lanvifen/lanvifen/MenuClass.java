package net.lanvifen.lanvifen;

import java.util.ArrayList;

/**
 * Gson target for a menus list; each entry holds display strings, a link, two flags and nested
 * ChildMenu entries.
 */
public class MenuClass {
    public ArrayList<Items> menus;

    public class Items {
        public boolean highlighted;
        public String name;
        public String image_url;
        public String url;
        public boolean login;
        public ChildMenu[] child;
    }
}
