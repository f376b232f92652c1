/*
 * Declares a store type that has no fields or methods of its own.
 */
package com.syvonor.hearing.bean;

public class StoreBean {
}
