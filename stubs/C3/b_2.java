// Stands in for RecyclerView's ListUpdateCallback under its obfuscated name; called members only.
package C3;

public class b_2 {
}
