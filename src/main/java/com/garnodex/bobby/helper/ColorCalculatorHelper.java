/*
 * Derives lighter and darker variants of a packed color int; ActionAndStatusBarHelper uses the
 * darker one for status-bar colors.
 */
package com.garnodex.bobby.helper;

import android.graphics.Color;

//this helper calculates darker or lighter colors
public class ColorCalculatorHelper {

    /**
     * Works in HSV: saturation of 0.7 or more is lowered, a value of 0.4 or less is raised by up
     * to 0.6, and the hue is never touched. HSVToColor returns an opaque color, so input alpha is
     * lost; black, for example, comes back as a mid gray.
     */
    public static int returnLighterColor(int colorToLighten) {
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(colorToLighten), Color.green(colorToLighten), Color.blue(colorToLighten), hsv);
        // lower the saturation of strongly saturated colors
        if (hsv[1] >= 0.9) {
            hsv[1] -= 0.3f;
        } else if (hsv[1] >= 0.8) {
            hsv[1] -= 0.1f;
        } else if (hsv[1] >= 0.7) {
            hsv[1] -= 0.05f;
        }

        // raise the brightness, the more the darker the color
        if (hsv[2] <= 0) {
            hsv[2] += 0.6f;
        } else if (hsv[2] <= 0.1) {
            hsv[2] += 0.4f;
        } else if (hsv[2] <= 0.2) {
            hsv[2] += 0.3f;
        } else if (hsv[2] <= 0.3) {
            hsv[2] += 0.2f;
        } else if (hsv[2] <= 0.4) {
            hsv[2] += 0.1f;
        }

        return Color.HSVToColor(hsv);
    }

    /**
     * Keeps alpha and scales red, green and blue each to 80%, truncating, so every result is the
     * same or darker.
     */
    public static int returnDarkerColor(int colorToDarken) {
        int a = (colorToDarken >> 24) & 0xff;
        int r = (int) ((colorToDarken >> 16 & 0xff) * 0.8f);
        int g = (int) ((colorToDarken >> 8 & 0xff) * 0.8f);
        int b = (int) ((colorToDarken & 0xff) * 0.8f);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

}
