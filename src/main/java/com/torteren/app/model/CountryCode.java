/*
 * A mutable row holder: callers set each column through its setter and read it back through its
 * getter, with no checks or conversion. Codes are kept as strings, so leading zeros stay as
 * written. Fields never set stay null, and id stays 0.
 */
package com.torteren.app.model;

/**
 * One row of the countrycode table: a country, its calling code and a city with its area code.
 */
public class CountryCode {

    /**
     * The table's row id; 0 until setId is called.
     */
    private long id;
    private String countryName;
    private String countryCode;
    private String cityName;
    private String cityCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
