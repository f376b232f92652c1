/*
 * Holds one banner's url string as a public, mutable field.
 */
package com.syvonor.hearing.bean;

public class BannerBean {

    public String url;

}
