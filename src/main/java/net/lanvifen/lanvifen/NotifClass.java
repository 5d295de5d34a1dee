package net.lanvifen.lanvifen;

import java.util.ArrayList;

/**
 * Gson target for the not list that SendDataToServer reads, using only its first entry.
 */
public class NotifClass {
    public ArrayList<Items> not;

    public class Items {
        public String app_notification_title;
        public String app_notification_text;
        public String app_notification_url;
        public String app_notification_verjen;
    }
}
