/*
 * Field names must match the database keys exactly; renaming one leaves that id null when read.
 */
package app.theme.setup.util;

/**
 * Ad unit ids as the remote database holds them; each field takes the key of its name.
 */
public class AdIdsConfig {
    public String fbbanner;
    public String fbfull;
    public String app_id_native;
    public String app_id_banner;
    public String app_id_full;
    public String app_id_openads;
}
