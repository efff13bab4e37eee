// Stands in for Play services Tasks' RuntimeExecutionException under its obfuscated name; called members only.
package Z4;

public class g_2 extends RuntimeException {
}
