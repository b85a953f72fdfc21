package com.galradex.distancelandareameasure.unit_convetor.model;

/**
 * One area unit of the converter: its name, which is also its key, and its symbol.
 */
public class UnitModel {

    private final String name;
    private final String symbol;

    public UnitModel(String name, String symbol) {
        this.name = name;
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }
}
