// Stands in for Play-services measurement's consent value under its obfuscated name; called members only.
package V4;

public enum A0_2 {
    UNINITIALIZED;
}
