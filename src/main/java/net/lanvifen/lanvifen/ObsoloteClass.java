package net.lanvifen.lanvifen;

/**
 * Holder for a single obsolote string, filled by field name.
 */
public class ObsoloteClass {
    public String obsolote;
}
