package net.lanvifen.lanvifen;

/**
 * Callback whose single method receives one text string.
 */
public interface OnSendHadithListener {

    void onSendHadith(String text);
}
