package com.galradex.distancelandareameasure.gps.models;

/**
 * One row of the language list: flag drawable, shown name and language code (e.g. "en").
 */
public class LanguageModel {

    int icon;
    String name;
    String code;

    public LanguageModel(int icon, String name, String code) {
        this.icon = icon;
        this.name = name;
        this.code = code;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
