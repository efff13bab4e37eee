// Stand-in for the fragment special-effects state of a view (visible, invisible, gone).
package effects

enum class Visibility {
    VISIBLE,
    INVISIBLE,
    GONE
}
