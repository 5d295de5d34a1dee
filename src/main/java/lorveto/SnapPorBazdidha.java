/*
 * Pairs a gravity and a title text with an array of MainClass.Por_bazdid items, all fixed at
 * construction; each getter returns its stored field as is.
 */
package lorveto;

import net.lanvifen.lanvifen.MainClass;

/**
 * Snap model object
 */
public class SnapPorBazdidha {

    private int mGravity;
    private String mText;
    MainClass.Por_bazdid[] mListOfRecivePor_bazdid;

    public SnapPorBazdidha(int gravity, String text,MainClass.Por_bazdid[] listOfRecivePor_bazdid) {
        mGravity = gravity;
        mText = text;
        mListOfRecivePor_bazdid = listOfRecivePor_bazdid;
    }


    public String getText() {
        return mText;
    }

    public int getGravity() {
        return mGravity;
    }

    public MainClass.Por_bazdid[] getPor_bazdid() {
        return mListOfRecivePor_bazdid;
    }
}
