package net.lanvifen.lanvifen;

import java.util.ArrayList;

/**
 * Gson target for a new_kala array of entries holding name, gheymat, gheymat_takhfifi, image_url
 * and url strings.
 */
public class KalaNewClass {
    public ArrayList<Items> new_kala;

    public class Items {
        public String name;
        public String gheymat;
        public String gheymat_takhfifi;
        public String image_url;
        public String url;
    }
}
