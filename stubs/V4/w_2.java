// Stands in for Play-services measurement's flags under its obfuscated name; called members only.
package V4;

public class w_2 {
    public static V4.Q_2 H0;
    public static V4.Q_2 M0;
    public static V4.Q_2 d;
}
