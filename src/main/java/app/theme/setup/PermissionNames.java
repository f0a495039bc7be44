/*
 * Holds this app's package-scoped C2D_MESSAGE permission name as a constant.
 */
package app.theme.setup;

public final class PermissionNames {

  public static final class C2dMessagePermission {
    public static final java.lang.String PERMISSION_C2D_MESSAGE = "app.glitter.diamond.kitty.launcher.permission.C2D_MESSAGE";
  }
}
