// Stands in for Play-services measurement's consent type under its obfuscated name; called members only.
package V4;

public enum x0_2 {
    AD_STORAGE, AD_USER_DATA, ANALYTICS_STORAGE;
}
