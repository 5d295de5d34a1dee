/*
 * Plain menu entry: display text, a value string and an image resource id.
 */
package net.lanvifen.lanvifen;

public class menuItem {
    public String text;
    public String value;
    public int img_resorce;
}
