// Stands in for Play services' ApiKey under its obfuscated name; called members only.
package C4;

public class a_2 {
}
