package net.lanvifen.lanvifen;

/**
 * Gson target for a response made of several named arrays. Each array maps by field name to an
 * inner class of strings, and Menu nests a further child array. A key missing from the response
 * leaves its array null.
 */
public class MainClass {
    public Slider_takfif[] slider_takfif;
    public Slider_1[] slider_1;
    public Slider_2[] slider_2;
    public Tasvir_6tayi[] tasvir_6tayi;
    public Por_bazdid[] por_bazdid;
    public Menu[] menu;

    public class Slider_2 {
        public String image_url;
        public String url;
    }

    public class Slider_1 {
        public String url;
        public String image_url;
    }

    public class Slider_takfif {
        public String image_url;
        public String time_end_takhfif;
        public String url;
    }

    public class Tasvir_6tayi {
        public String image_url;
        public String url;
    }

    public class Menu {
        public String name;
        public Child[] child;
    }

    public class Por_bazdid {
        public String name;
        public String gheymat;
        public String gheymat_takhfifi;
        public String image_url;
        public String url;
    }
}
