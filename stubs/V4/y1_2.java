// Stands in for Play-services measurement's app metadata under its obfuscated name; called members only.
package V4;

public class y1_2 {
}
