/*
 * Lists the font styles, each carrying the lowercase suffix that FontManager appends to the family
 * name to form a font resource name.
 */
package com.melriro.core.ui.fonts;

public enum FontStyle {
    REGULAR("regular"),
    BOLD("bold"),
    ITALIC("italic"),
    LIGHT("light");

    private String fontFileNameExtension;

    FontStyle(final String fontNameExtension) {
        this.fontFileNameExtension = fontNameExtension;
    }

    public String getFontFileExtension() {
        return fontFileNameExtension;
    }
}
