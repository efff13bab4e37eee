// Stands in for Play services' IAccountAccessor under its obfuscated name; called members only.
package D4;

public interface i {
}
