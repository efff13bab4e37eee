// Stands in for Guava's ListenableFuture under its obfuscated name; called members only.
package P5;

public class c_2 {
}
