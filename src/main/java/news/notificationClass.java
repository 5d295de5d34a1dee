/*
 * Plain data holder for one notification: text, title, image, background and ids.
 */
package news;

public class notificationClass {
    public String txt;
    public String title;
    public String position;
    public String img;
    public String background;
    public int n_id;
    public String privatied;
    public String id;
}
