package net.lanvifen.lanvifen;

import java.util.ArrayList;

/**
 * Gson target. Field names are case-sensitive and must match the capitalised JSON keys.
 */
public class SliderClass {
    public ArrayList<Items> Sliders;
    public int Id;
    public String Message;
    public int StatusCode;
    public int Count;

    public class Items {
        public int Id;
        public int Action;
        public String Value1;
        public String Value2;
        public String ImageUrl;
    }
}
