/*
 * Plain holder pairing a name with an image string.
 */
package net.lanvifen.lanvifen;

public class Item {
    public String name;
    public String image;
}
