// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's callers:
// one point: x, y, optional data and icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    private float x;
    private float y;
    private Object data;
    // transient: Gson serialises entries (the audiogram points the app sends); the icon is a view's,
    // never data, and the JVM's module rules keep Gson out of Drawable's fields
    private transient Drawable icon;

    public Entry() {
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Entry copy() {
        Entry copy = new Entry();
        copy.x = x;
        copy.y = y;
        copy.data = data;
        copy.icon = icon;
        return copy;
    }
}
