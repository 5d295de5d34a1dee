package net.lanvifen.lanvifen;

/**
 * A child row of the drawer's site menu. login is "true", "false" or the signed-in user's name.
 */
public class ChildMenu {
    public String name;
    public String url;
    public String image_url;
    /**
     * A String, not a boolean: compare with equals, not ==.
     */
    public String login;
}
