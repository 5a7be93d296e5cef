package netinfo;

/** The kind of the active network connection; UNDEFINED when there is none. */
public enum NetworkType {
    UNDEFINED,
    CELLULAR,
    WIFI,
    BLUETOOTH,
    ETHERNET,
    VPN
}
