package com.selreto.gold.G2020;

//Counts clicks and sets a flag on every fourth one
public class AdFlagCounter {
    public static int counter = 1;
    public static boolean adFlag = false;

    public static void resetAdFlag() {
        adFlag = false;
    }

    /**
     * The count starts at 1, so the third call reaches 4 and sets the flag.
     */
    public static void advanceCounter() {
        counter++;
        if (counter % 4 == 0) adFlag = true;
    }

    public static boolean isAdFlagSet() {
        return adFlag;
    }
}
