/*
 * Holds one app's package name, icon, label and flag exactly as passed in; the constructor neither
 * checks nor copies them.
 */
package app.launcher.theme.setup.common.model;

import android.graphics.drawable.Drawable;

/**
 * An app shortcut: its package, icon, label and a flag.
 */
public class AppItem {

    public String packageName;
    public Drawable icon;
    public String label;
    public boolean flag;

    public AppItem(String packageName, Drawable icon, String label, boolean flag) {
        this.packageName = packageName;
        this.icon = icon;
        this.label = label;
        this.flag = flag;
    }
}
