// Stands in for Play services' TaskExecutors under its obfuscated name; called members only.
package Z4;

public class j {
    public static Z4.q_2 b;
}
