/*
 * A plain record of a name, an image address and a link, with no logic.
 */
package net.lanvifen.lanvifen;

public class Child {
    public String name;
    public String img;
    public String url;
}
